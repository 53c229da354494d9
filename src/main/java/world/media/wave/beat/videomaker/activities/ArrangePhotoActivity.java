/*
 * Shows the photos picked on the gallery screen in a reorderable grid under an adaptive banner ad,
 * then turns them into video frames. The activity shares the gallery's path list through the
 * static selectedPaths, and the grid's drag, drop, click and long-click listeners each receive the
 * activity itself. The option button hides its icon and starts ImageSaveTask, which fits each
 * photo over a blurred copy of itself on a 540 x 960 frame and writes it as a JPEG into an Uimage
 * folder. When the task finishes, the written paths are stored in shared preferences and
 * CreateVideoActivity is started.
 */
package world.media.wave.beat.videomaker.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.grid.adapter.ImageGridAdapter;
import app.listeners.ArrangePhotoCallback;
import app.listeners.ArrangePhotoDragEndListener;
import app.listeners.ArrangePhotoDragListener;
import app.listeners.ArrangePhotoItemClickListener;
import app.listeners.ArrangePhotoLongClickListener;
import app.media.picker.GalleryUtils;
import app.util.AppHelper;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.dynamicGrid.DynamicGridView;

public class ArrangePhotoActivity extends AppCompatActivity {
    public Context context;
    public AdView adView;
    public FrameLayout adContainer;
    public ImageGridAdapter imageAdapter;
    /**
     * onCreate points this at GalleryActivity's own list object, so the grid adapter and
     * ImageSaveTask read that one list rather than a copy.
     */
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public DynamicGridView gridView;
    public String outputPath;
    /**
     * Shared with ImageSaveTask: onPreExecute clears it, doInBackground appends each written file,
     * and onPostExecute reads it to decide whether to continue.
     */
    public static ArrayList<String> savedPaths = new ArrayList();
    public ImageView optionIcon;
    public RelativeLayout progressLayout;

    @Override
    public void onBackPressed() {
        // While the grid is in edit mode, back only leaves edit mode (stopping the wobble
        // animation if it runs) and returns without closing the screen; a second press then falls
        // through to the default behaviour.
        if (this.gridView.editMode) {
            this.gridView.editMode = false;
            this.gridView.requestDisallowInterceptTouchEvent(false);
            if (this.gridView.wobbleInEditMode) {
                this.gridView.stopAnimation(true);
                return;
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_arrange_image);
        MobileAds.initialize(this, new ArrangePhotoCallback(this));

        this.adContainer = this.findViewById(R.id.ad_view_container);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(this.getString(R.string.Banner));
        this.adContainer.addView(this.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();
        // The width-based adaptive size is set on the view before loadAd is called with the built
        // request.
        AdSize adSize = this.getAdSize();
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.context = this;
        optionIcon = findViewById(R.id.ivoption);
        this.gridView = findViewById(R.id.swapgv);
        this.progressLayout = findViewById(R.id.relpbar);

        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int screenHight = this.getResources().getDisplayMetrics().heightPixels;
        selectedPaths = GalleryActivity.selectedPaths;
        this.imageAdapter = new ImageGridAdapter(this.context, selectedPaths, 2);
        this.gridView.setAdapter(this.imageAdapter);
        // Each listener gets the activity, so it can reach the grid, adapter and other public
        // fields.
        this.gridView.setOnDragListener(new ArrangePhotoDragListener(this));
        this.gridView.setOnDropListener(new ArrangePhotoDragEndListener(this));
        this.gridView.setOnItemClickListener(new ArrangePhotoItemClickListener(this));
        this.gridView.setOnItemLongClickListener(new ArrangePhotoLongClickListener(this));

    }

    public void option(View v) {
        // The icon stays hidden while the task runs; onResume, or an empty result in
        // onPostExecute, makes it visible again.
        this.optionIcon.setVisibility(View.INVISIBLE);
        // mkdirs also succeeds as a no-op when the folder already exists; the absolute path
        // becomes the task's output directory.
        File file = new File(AppHelper.getFrameFolder(this.context), "Uimage");
        file.mkdirs();
        ArrangePhotoActivity.this.outputPath = file.getAbsolutePath();
        new ImageSaveTask(this.context, this.progressLayout, ArrangePhotoActivity.this.outputPath, new ImageSaveTask.SaveCallback() {
        }).execute();
    }

    public void back(View v) {
        onBackPressed();
    }

    public void nothing(View v)
    {

    }

    /**
     * Static, so it reaches the screen only through the context it is given; the empty-result
     * branch of onPostExecute casts that context to ArrangePhotoActivity, so it must be started
     * from this activity.
     */
    public static class ImageSaveTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public String outputDir;
        public RelativeLayout progressLayout;
        public SaveCallback callback;
        /**
         * Counts files actually written and names them, so names stay contiguous when a photo is
         * skipped: with three photos where the second fails to decode, the outputs are image0.jpg
         * and image1.jpg.
         */
        public int index = 0;

        public ImageSaveTask(Context context, RelativeLayout progressLayout, String outputDir, SaveCallback callback) {
            this.context = context;
            this.outputDir = outputDir;
            this.progressLayout = progressLayout;
            this.callback = callback;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressLayout.setVisibility(View.VISIBLE);
            // Runs on the UI thread before doInBackground, so the list holds only this run's
            // outputs.
            savedPaths.clear();
        }

        @Override
        public Void doInBackground(Void... params) {

            int size = selectedPaths.size();
            Bitmap FrameBitmap = null;
            for (int i = 0; i < size; i++) {
                AppHelper.log("PPP", selectedPaths.get(i));
                // Each image is rendered onto a 540 x 960 frame
                if (i == 0) {
                    try {
                        Bitmap compressedBitmap = new Compressor(this.context).compressToBitmap(new File(selectedPaths.get(i)));
                        // The photo is fitted into 540 x 960, a blurred copy of it forms the
                        // background, and the two are merged; both intermediates are recycled
                        // afterwards and only FrameBitmap is written.
                        Bitmap scaledBitmap = AppHelper.fitBitmap(compressedBitmap, 540, 960);
                        Bitmap backgroundBitmap = AppHelper.blurBitmap(scaledBitmap, 540, 960);
                        FrameBitmap = AppHelper.mergeBitmaps(this.context, scaledBitmap, backgroundBitmap, 540, 960);
                        backgroundBitmap.recycle();
                        scaledBitmap.recycle();
                        System.gc();
                    }
                    catch (Exception e){ AppHelper.log("PPP", e.toString());}
                } else try {
                    Bitmap compressedBitmap = new Compressor(this.context).compressToBitmap(new File(selectedPaths.get(i)));
                    Bitmap scaledBitmap = AppHelper.fitBitmap(compressedBitmap, 540, 960);
                    Bitmap backgroundBitmap = AppHelper.blurBitmap(scaledBitmap, 540, 960);
                    FrameBitmap = AppHelper.mergeBitmaps(this.context, scaledBitmap, backgroundBitmap, 540, 960);
                    backgroundBitmap.recycle();
                    scaledBitmap.recycle();
                } catch (Exception e) {
                    // Logged and skipped, so the previous frame is not written in its place.
                    AppHelper.log("PPP", e.toString());
                    continue;
                }

                String fileName = "image" + this.index + ".jpg";
                File imageFile = new File(outputDir + "/" + fileName);
                // A file with the same name from an earlier run is removed before writing.
                if (imageFile.exists())
                    imageFile.delete();

                try (FileOutputStream out = new FileOutputStream(imageFile)) {
                    // JPEG at quality 100; the path is recorded and index advanced only after this
                    // write returns without an exception.
                    FrameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    savedPaths.add(imageFile.getAbsolutePath());
                    index++;
                } catch (Exception e) {
                    // A failed write is logged, its file removed, and skipped without advancing
                    // index, so the next frame reuses this file name.
                    AppHelper.log("PPP", e.toString());
                    imageFile.delete();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            Context context = this.context;
            RelativeLayout progressLayout = this.progressLayout;
            // Nothing else fills savedPaths before this runs, so an empty list means no image was
            // written. In that case the progress layout is hidden, the option icon shown again, and
            // no activity is started.
            if (savedPaths.size() != 0) {
                for (int i = 0; i < savedPaths.size(); i++) {
                    // Path i is stored under GalleryUtils.imageKey followed by i in the folderName
                    // preferences file, e.g. the first under imageKey + "0"; commit writes each
                    // entry synchronously before the next.
                    SharedPreferences.Editor editor = context.getSharedPreferences(GalleryUtils.folderName, Context.MODE_PRIVATE).edit();
                    editor.putString(GalleryUtils.imageKey + i, savedPaths.get(i));
                    editor.commit();
                }
                progressLayout.setVisibility(View.GONE);
                // Started only after every path has been stored, so the next screen can read them
                // from preferences.
                Intent intent = new Intent(context, CreateVideoActivity.class);
                context.startActivity(intent);
            } else {
                AppHelper.log("Blur-image path-list : empty");
                progressLayout.setVisibility(View.GONE);
                ((ArrangePhotoActivity) context).optionIcon.setVisibility(View.VISIBLE);
            }
        }

        public interface SaveCallback {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the option icon visible again when this screen returns to the foreground, e.g.
        // coming back from CreateVideoActivity.
        this.optionIcon.setVisibility(View.VISIBLE);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent width, e.g. 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
