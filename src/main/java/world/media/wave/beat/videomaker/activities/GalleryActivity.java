/*
 * Lets the user pick images for a video. A background FolderLoadTask scans MediaStore for image
 * folders, then a horizontal folder strip and a four-column photo grid are shown. Chosen paths
 * collect in the static selectedPaths list, which is shown as a strip of thumbnails. Folder and
 * photo taps go to listener classes built with this activity. The static views and adapters let
 * the static updateSelectedView refresh the strip and grid without an instance. The option button
 * moves on to ArrangePhotoActivity only once the selection count equals
 * GalleryUtils.maxSelectionCount.
 */
package world.media.wave.beat.videomaker.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import app.gallery.adapter.FolderAdapter;
import app.gallery.adapter.ImageAdapter;
import app.gallery.adapter.SelectedImageAdapter;
import app.listeners.GalleryAdListener;
import app.listeners.GalleryItemClickListener;
import app.listeners.GalleryItemSelectListener;
import app.media.picker.GalleryUtils;
import app.media.picker.GridSpacingItemDecoration;
import app.media.picker.ImageItem;
import app.media.picker.RecyclerItemClickListener;
import app.util.AppHelper;

import world.media.wave.beat.videomaker.R;

public class GalleryActivity extends AppCompatActivity {
    /**
     * Static, so the list outlives this activity: HomeActivity clears it on resume, and the same
     * list object is passed to each SelectedImageAdapter built here.
     */
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public static ImageAdapter photoGridAdapter;
    public static RecyclerView photosRecycler;
    /**
     * Reset to 0 on each onCreate.
     */
    public static int selectedCount;
    public static RecyclerView selectedRecycler;
    public static SelectedImageAdapter selectedAdapter;
    public Context context;
    /**
     * Both lists are filled by FolderLoadTask on a background thread and read on the main thread
     * in onPostExecute. folderImages holds the first folder's images, or stays empty when no
     * folder is found.
     */
    public ArrayList<ImageItem> folders = new ArrayList<>();
    public ArrayList<String> folderImages = new ArrayList<>();
    public FolderAdapter folderAdapter;
    public RecyclerView folderRecycler;
    public ImageView optionButton;
    public RelativeLayout progressLayout;
    public InterstitialAd interstitialAd;
    public int screenWidth,screenHeight;

    /**
     * Rebuilds the strip of selected images and hides it when nothing is selected.
     * photoGridAdapter is first assigned in FolderLoadTask.onPostExecute, so call this after the
     * folder load has finished.
     */
    public static void updateSelectedView(Context context) {
        selectedAdapter = null;

        // A fresh adapter is made on each call that has items, instead of notifying the old one.
        // With an empty list the strip is hidden and selectedAdapter stays null.
        if (selectedPaths.size() > 0){
            selectedAdapter = new SelectedImageAdapter(context, selectedPaths);
            selectedRecycler.setAdapter(selectedAdapter);
            selectedRecycler.setVisibility(View.VISIBLE);
        }else
            selectedRecycler.setVisibility(View.GONE);
        // The grid is redrawn in both branches, including when the selection has just become
        // empty.
        photoGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The interstitial starts loading now and is shown later from option() only if it has
        // finished loading by then.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.setAdListener(new GalleryAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        context = this;
        folderRecycler = findViewById(R.id.rcvfolder);
        photosRecycler = findViewById(R.id.rcvphotos);
        selectedRecycler = findViewById(R.id.rcvselected);
        progressLayout = findViewById(R.id.relpbar);
        optionButton = findViewById(R.id.ivoption);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // 1080 * screenWidth / 1080 equals screenWidth (720 gives 720), so the folder strip spans
        // the full width with wrap_content (-2) height. The bottom margin scales 5 px from a
        // 1920-high design: a height of 1280 gives 6400 / 1920 = 3 px after integer division.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(1080 * screenWidth / 1080, -2);
        params1.setMargins(0, 0, 0, 5 * screenHeight / 1920);
        folderRecycler.setLayoutParams(params1);

        // Same 1080 by 1920 scaling: on a 720 by 1280 screen the strip is 720 by 252*1280/1920 =
        // 168 px, with 12*1280/1920 = 8 px of top padding. It stays hidden until
        // updateSelectedView finds a selection.
        selectedRecycler.setLayoutParams(new LinearLayout.LayoutParams(1080 * screenWidth / 1080, 252 * screenHeight / 1920));
        selectedRecycler.setPadding(0, 12 * screenHeight / 1920, 0, 0);
        selectedRecycler.setVisibility(View.GONE);
        optionButton.setVisibility(View.VISIBLE);

        selectedCount = 0;

        folderRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        folderRecycler.setItemAnimator(new DefaultItemAnimator());
        // Both lists stay hidden behind the progress layout until onPostExecute has given them
        // adapters.
        folderRecycler.setVisibility(View.GONE);
        photosRecycler.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // Runs the MediaStore scan off the main thread. Its onPostExecute is the first place
        // photoGridAdapter is assigned.
        FolderLoadTask folderLoadTask = new FolderLoadTask();
        folderLoadTask.execute();

        selectedRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        selectedRecycler.setItemAnimator(new DefaultItemAnimator());
        // An adapter over selectedPaths is attached while the strip is still hidden, so the
        // RecyclerView has one before any selection is made.
        selectedAdapter = new SelectedImageAdapter(context, selectedPaths);
        selectedRecycler.setAdapter(selectedAdapter);

        // Taps on folders and photos are routed through RecyclerItemClickListener to listener
        // classes that receive this activity.
        folderRecycler.addOnItemTouchListener(new RecyclerItemClickListener(context,
                folderRecycler, new GalleryItemClickListener(this)));

        photosRecycler.addOnItemTouchListener(new RecyclerItemClickListener(context,
                photosRecycler, new GalleryItemSelectListener(this)));
    }

    public void back(View v) {
        onBackPressed();
    }

    public void nothing(View view) { }

    public void option(View view) {
        // Only an exact match moves on. With a limit of 10 and 7 selected, the toast asks for 10
        // images instead. The interstitial is shown after startActivity, and only if it has
        // already loaded.
        if (selectedPaths.size() == GalleryUtils.maxSelectionCount){
            startActivity(new Intent(context, ArrangePhotoActivity.class));
            if (interstitialAd.isLoaded())
                interstitialAd.show();
        } else
            AppHelper.showToast(context,"Select total " + GalleryUtils.maxSelectionCount + " images to make a video");
    }

    /**
     * Inner and not static, so it reads and writes the activity's context, folders and
     * folderImages directly.
     */
    public class FolderLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<ImageItem> list = new ArrayList<>();
            ArrayList<String> bucketIds = new ArrayList<>();
            // Reads the bucket id, bucket name and file path of every external image, with no
            // filter or sort order.
            Cursor cursor = context.getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"bucket_id", "bucket_display_name", "_data"}, null, null, null);
            if (cursor != null) {
                // One entry per image bucket that still has images on disk
                while (cursor.moveToNext()) {
                    String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    String bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
                    // The checks short-circuit, so getBucketImages runs only for a row whose file
                    // exists and whose bucket is new. The first passing row fixes the folder's
                    // cover path. If the first row of a bucket points to a deleted file, the next
                    // row of that bucket becomes its entry.
                    if (new File(path).exists() && !bucketIds.contains(bucketId)
                            && AppHelper.getBucketImages(context, bucketId).size() != 0) {
                        list.add(new ImageItem(bucketId, bucketName, path));
                        bucketIds.add(bucketId);
                    }
                }
                cursor.close();
            }
            folders = list;
            if (!folders.isEmpty()) {
                // Preloads the first folder's images so the grid opens on that folder.
                folderImages = AppHelper.getBucketImages(context, folders.get(0).bucketId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            folderAdapter = new FolderAdapter(context, folders);
            folderRecycler.setAdapter(folderAdapter);

            photosRecycler.setLayoutManager(new GridLayoutManager(context, 4));
            // RecyclerView applies every decoration added to it, so this must run only once per
            // view. Spacing is 10 px on a 1080-wide design: 7200 / 1080 = 6 px on a 720 screen.
            photosRecycler.addItemDecoration(new GridSpacingItemDecoration(4, 10 * getResources().getDisplayMetrics().widthPixels / 1080, true));
            photoGridAdapter = new ImageAdapter(context, folderImages);
            photosRecycler.setAdapter(photoGridAdapter);

            // Swaps the progress layout for the now-populated folder strip and grid.
            progressLayout.setVisibility(View.GONE);
            folderRecycler.setVisibility(View.VISIBLE);
            photosRecycler.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
