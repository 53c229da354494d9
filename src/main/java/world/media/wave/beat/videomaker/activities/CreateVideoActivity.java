/*
 * Drives the screen that finishes a recorded video: onCreate requests native and interstitial ads,
 * builds timestamped paths for the recording, an audio-free intermediate and the final output,
 * installs the ffmpeg executable from assets, then starts a CreateVideoThread. The option dialog
 * either copies the recording unchanged to the output path and opens VideoShareActivity, or runs
 * an audio picker (request 6666) and TrimSongActivity (request 7777), after which RemoveAudioTask
 * strips the sound into tempVideoPath. MergeAudioTask muxes tempVideoPath with selectedSongPath
 * into outputVideoPath. The two static paths are shared by every instance and by the listener
 * classes, and isProcessing and pendingExit decide when the screen may be left.
 */
package world.media.wave.beat.videomaker.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;

import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.environment.SurfaceFitView;

import androidx.appcompat.app.AppCompatActivity;

import i.d.b.a.e.a.bn2;
import i.d.b.a.e.a.gm2;
import i.d.b.a.e.a.j5;
import i.d.b.a.e.a.lb;
import i.d.b.a.e.a.o2;
import i.d.b.a.e.a.pm2;
import i.d.b.a.e.a.ql2;
import i.d.b.a.e.a.rm2;
import i.d.b.a.e.a.tm2;

import nl.bravobit.ffmpeg.CpuArch;
import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.List;

import app.listeners.CreateVideoActivityCallback;
import app.listeners.CreateVideoCallback;
import app.listeners.CreateVideoFfmpegDoneListener;
import app.listeners.CreateVideoFfmpegListener;
import app.listeners.CreateVideoNativeAdListener;
import app.listeners.CreateVideoThread;
import world.media.wave.beat.videomaker.R;
import app.media.picker.GalleryUtils;
import app.util.AppHelper;

public class CreateVideoActivity extends AppCompatActivity {

    public SurfaceFitView renderView;
    public Context context;
    public RenderPipeline renderer;
    public ImageView backButton, optionButton;
    public LinearLayout progressBar;
    public Dialog waitDialog;
    /**
     * Read only by onBackPressed, which leaves the screen just when this is true; nothing in this
     * class sets it to true.
     */
    public boolean isProcessing = false;
    /**
     * When true, both onResume and onPause route through onBackPressed, so the exit still depends
     * on isProcessing.
     */
    public boolean pendingExit = false;
    /**
     * Deleted, when it exists, after the No branch of the option dialog has copied the recording
     * out.
     */
    public File tempFile;
    public File appFolder;
    public File tempFolder;
    public String savedPreference;
    /**
     * Rebuilt with fresh timestamped names on each onCreate; because they are static, a newer
     * instance overwrites the values an older one was using.
     */
    public static String tempVideoPath, outputVideoPath;
    /**
     * Timestamped file in the app folder, shaped like "<app_name> - <millis>.mp4"; it is the
     * source for both the plain copy in option and RemoveAudioTask.
     */
    public String recordedVideoPath;
    /**
     * Stays empty until a 7777 result arrives; MergeAudioTask passes it to ffmpeg as the second
     * input.
     */
    public String selectedSongPath = "";
    /**
     * Points at the process-wide FFmpeg.instance, so every activity that runs this code shares one
     * runner.
     */
    public static FFmpeg ffmpegRunner;
    public static int unusedCounter;

    public InterstitialAd interstitialAd;

    public LinearLayout nativeAdContainer;
    public CardView nativeAdCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_create_video);

        nativeAdCard = (CardView) findViewById(R.id.cv_native_ad);
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        // Build the native ad loader and request an ad
        Context applicationContext = getApplicationContext();
        String nativeAdId = getString(R.string.Native_ID);
        // Throws NullPointerException with this message if the application context is null, before
        // any ad builder is made.
        Preconditions.checkNotNull(applicationContext, "context cannot be null");
        gm2 adClient = tm2.j.b;
        lb adapterCreator = new lb();
        rm2<bn2> builderCall = new pm2(adClient, applicationContext, nativeAdId, adapterCreator);
        // The three try blocks below each attach one item to this builder; a RemoteException is
        // only logged, so the loader is still built, just without that item.
        bn2 adLoaderBuilder = builderCall.a(applicationContext, false);
        CreateVideoNativeAdListener nativeAdCallback = new CreateVideoNativeAdListener(this);
        try {
            adLoaderBuilder.a(new j5(nativeAdCallback));
        } catch (RemoteException ex) {
            i.d.b.a.b.m.d.c("Failed to add google native ad listener", ex);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video inside the native ad starts with sound on.
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            adLoaderBuilder.a(new o2(adOptions));
        } catch (RemoteException ex) {
            i.d.b.a.b.m.d.c("Failed to specify native ad options", ex);
        }
        CreateVideoActivityCallback nativeAdListener = new CreateVideoActivityCallback(this);
        try {
            adLoaderBuilder.a(new ql2(nativeAdListener));
        } catch (RemoteException ex) {
            i.d.b.a.b.m.d.c("Failed to set AdListener.", ex);
        }

        AdLoader adLoader;
        try {
            // If building fails the loader stays null and no native ad request is sent at all.
            adLoader = new AdLoader(applicationContext, adLoaderBuilder.X0());
        } catch (RemoteException ex) {
            i.d.b.a.b.m.d.b("Failed to build AdLoader.", ex);
            adLoader = null;
        }
        if (adLoader != null) adLoader.loadAd(new AdRequest.Builder().build());

        // Loaded now so that it may be ready by the time the No branch of option calls show();
        // that call is skipped if it has not loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.setAdListener(new CreateVideoCallback(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        context = this;
        optionButton = findViewById(R.id.ivoption);
        backButton = findViewById(R.id.backy);
        renderView = findViewById(R.id.render_view);
        progressBar = findViewById(R.id.progressbar);

        // The returned sizes are discarded here.
        AppHelper.getScreenWidth(context);
        AppHelper.getScreenHeight(context);

        // Falls back to "default" when the key is missing; this class does not read the value
        // again.
        savedPreference = context.getSharedPreferences(GalleryUtils.folderName, MODE_PRIVATE).getString(GalleryUtils.pathKey, "default");
        File videoPath = new File(Environment.getExternalStorageDirectory().toString() + "/" + context.getResources().getString(R.string.app_name));
        // mkdirs also creates missing parent folders; its result is not checked, so a failure only
        // shows later when files are written.
        videoPath.mkdirs();
        recordedVideoPath = videoPath.getAbsolutePath() + "/" + context.getResources().getString(R.string.app_name) + " - " + System.currentTimeMillis() + ".mp4";
        // The back and option buttons stay hidden while the video is being built; nothing in this
        // class shows them again.
        backButton.setVisibility(View.INVISIBLE);
        optionButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        appFolder = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/" + getResources().getString(R.string.app_name));
        if (!appFolder.exists())
            appFolder.mkdir();

        // Subfolder for the audio-free intermediate that RemoveAudioTask writes.
        tempFolder = new File(appFolder, "/tempwithoutvideo");
        if (!tempFolder.exists())
            tempFolder.mkdir();
        // Example: "<storage>/<app_name>/tempwithoutvideo/Video_<millis>.mp4".
        tempVideoPath = tempFolder.getAbsolutePath() + "/" + "Video_" + System.currentTimeMillis() + ".mp4";

        appFolder = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/" + getResources().getString(R.string.app_name));
        if (!appFolder.exists())
            appFolder.mkdir();
        // tempFolder now points at the final output folder; the intermediate folder survives only
        // through tempVideoPath.
        tempFolder = new File(appFolder, getResources().getString(R.string.my_video));
        if (!tempFolder.exists())
            tempFolder.mkdir();
        // A separate currentTimeMillis call, so this name can differ from tempVideoPath's by a few
        // milliseconds.
        outputVideoPath = tempFolder.getAbsolutePath() + "/" + "Video_" + System.currentTimeMillis() + ".mp4";

        // Created once per process; its context supplier returns the activity that first created
        // it, and later instances reuse that same runner.
        if (FFmpeg.instance == null) {
            FFmpeg.instance = new FFmpeg(() -> this);
        }
        ffmpegRunner = FFmpeg.instance;

        Log.d("Build.CPU_ABI : " + Build.CPU_ABI);
        CpuArch arch = CpuArch.NONE;
        // Both ARM ABIs select the "arm/" asset and both x86 ABIs the "x86/" asset; any other ABI
        // leaves NONE, which skips the binary setup and the capture thread.
        switch (Build.CPU_ABI) {
            case "armeabi-v7a":
                arch = CpuArch.ARMv7;
                break;
            case "arm64-v8a":
                arch = CpuArch.ARMv7;
                break;
            case "x86":
                arch = CpuArch.x86;
                break;
            case "x86_64":
                arch = CpuArch.x86;
                break;
        }

        if (arch == CpuArch.NONE) {
            if (Log.DEBUG) {
                android.util.Log.e(Log.TAG, "arch not supported");
            }
        } else {
            File ffmpegFile = new File(ffmpegRunner.context.provide().getFilesDir(), "ffmpeg");
            final SharedPreferences prefs = ffmpegRunner.context.provide().getSharedPreferences("ffmpeg_prefs", Context.MODE_PRIVATE);
            // A missing key reads as 0, which is below 17 and forces a copy.
            int version = prefs.getInt("ffmpeg_version", 0);

            // Copy the bundled ffmpeg binary for this architecture into app storage
            if (!ffmpegFile.exists() || version < 17) {
                // Asset path is either "x86/ffmpeg" or "arm/ffmpeg".
                String ffmpegBinary = (arch == CpuArch.x86 ? "x86/" : "arm/") + "ffmpeg";
                Log.d("file does not exist, creating it...");
                // Set to 1 only after the whole copy succeeds; a write error returns from onCreate
                // with no thread started and no version stored, so the next launch tries again.
                int copied = 0;
                try {
                    InputStream is = ffmpegRunner.context.provide().getAssets().open(ffmpegBinary);
                    try (InputStream bufferedIn = new BufferedInputStream(is);
                         OutputStream out = new FileOutputStream(ffmpegFile)) {
                        byte[] buf = new byte[1024];

                        int len;
                        while (true) {
                            // Copies in 1024-byte chunks until read returns -1; for example a
                            // 2500-byte asset is written as 1024, 1024 and 452 bytes.
                            len = bufferedIn.read(buf, 0, 1024);
                            if (len < 0) {
                                break;
                            }

                            out.write(buf, 0, len);
                        }

                        out.flush();
                        out.close();
                        bufferedIn.close();
                        copied = 1;
                    } catch (IOException writeError) {
                        Log.e("error while writing ff binary file", writeError);
                    }

                    if (copied == 0)
                        return;

                    Log.d("successfully wrote ffmpeg file!");
                    // Storing 17 means later launches skip the copy as long as the file still
                    // exists.
                    prefs.edit().putInt("ffmpeg_version", 17).apply();
                } catch (IOException openError) {
                    Log.e("error while opening assets", openError);
                    return;
                }
            }

            // chmod through a shell runs first and setExecutable is the fallback; any exception or
            // a file that stays non-executable returns from onCreate without starting the thread.
            if (!ffmpegFile.canExecute()) {
                try {
                    try {
                        Runtime runtime = Runtime.getRuntime();
                        Process proc = runtime.exec("chmod -R 777 " + ffmpegFile.getAbsolutePath());
                        proc.waitFor();
                    } catch (InterruptedException interruptedError) {
                        Log.e("interrupted exception", interruptedError);
                        return;
                    } catch (IOException ioError) {
                        Log.e("io exception", ioError);
                        return;
                    }

                    if (!ffmpegFile.canExecute() && !ffmpegFile.setExecutable(true)) {
                        if (Log.DEBUG) {
                            android.util.Log.e(Log.TAG, "unable to make executable");
                        }
                        return;
                    }
                } catch (SecurityException securityError) {
                    Log.e("security exception", securityError);
                    return;
                }
            }

            Log.d("ffmpeg is ready!");
            // Reached only when the binary exists and can be executed.
            CreateVideoThread captureThread = new CreateVideoThread(this);
            captureThread.start();
        }
    }

    /**
     * Depth-first: children are removed before their folder because File.delete does not remove a
     * non-empty directory; a path that does not exist is not a directory and its delete just
     * returns false.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6666 is the audio picker launched from option; its Uri is turned into a file path and
        // handed to TrimSongActivity, whose result returns as 7777.
        if (requestCode == 6666) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        Uri uri = data.getData();
                        Intent intent = new Intent(getApplicationContext(), TrimSongActivity.class);
                        String string = GalleryUtils.getPathFromUri(this, uri);
                        intent.putExtra("selectedSongPath", string);
                        startActivityForResult(intent, 7777);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == 7777) {
            if (resultCode == RESULT_OK) {
                // Cleared first, so a result without a "trimSong" extra leaves it null and no task
                // starts.
                selectedSongPath = null;
                if (data != null) {
                    selectedSongPath = data.getStringExtra("trimSong");
                    if (selectedSongPath != null && !selectedSongPath.equals("")) {
                        // THREAD_POOL_EXECUTOR lets it run beside other AsyncTasks instead of
                        // queuing on the serial executor.
                        new RemoveAudioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving is allowed only while isProcessing is true; otherwise the wait message is shown
        // as a toast and the screen stays.
        if (isProcessing) {
            try {
                // A null renderer throws here and is swallowed by the catch, so navigation still
                // happens.
                renderer.onSurfaceDestroyed();
                renderer.clean();
            } catch (Exception ignore) {
                ignore.toString();
            }
            Intent intent = new Intent(context, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            AppHelper.showToast(context, "Please wait, while video is in process");
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Same release as in onBackPressed; failures, including a null renderer, are ignored.
            renderer.onSurfaceDestroyed();
            renderer.clean();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (pendingExit) {
                onBackPressed();
            }
            // The renderer is released on every pause and nothing in onResume rebuilds it.
            renderer.onSurfaceDestroyed();
            renderer.clean();
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingExit) {
            onBackPressed();
        }
    }

    public void option(View view) {
        // Not cancellable, so one of the two buttons must be pressed to close it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.dailog_title)).setText("Replace Music");
        ((TextView) dialog.findViewById(R.id.dailog_msg)).setText("Do you want to replace music in your video?");
        ((ProgressBar) dialog.findViewById(R.id.progressBar)).setVisibility(View.GONE);
        ((FrameLayout) dialog.findViewById(R.id.frmNo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No keeps the recorded audio: the recording is copied byte for byte to
                // outputVideoPath.
                File source = new File(recordedVideoPath);
                File destination = new File(outputVideoPath);

                // If the recording is missing no copy is made, but the share screen is still
                // opened with the output path.
                if (source.exists()) {
                    try (InputStream in = new FileInputStream(source);
                         OutputStream out = new FileOutputStream(destination)) {

                        // Copy the bits from inputstream to outputstream
                        byte[] buf = new byte[1024];
                        int len;
                        // Stops when read returns 0 or -1; any exception is swallowed and the flow
                        // continues to the cleanup.
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                        in.close();
                        out.close();
                        android.util.Log.v("File Copy", "Copy file successful.");
                    } catch (Exception e) {
                        e.toString();
                    }
                }
                // Removes the working folders under the app folder, including tempwithoutvideo,
                // which holds tempVideoPath.
                deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/temp"));
                deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/tempvideo"));
                deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/tempwithoutvideo"));
                deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/tempSongFolder"));
                deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/.Temp_Frame"));
                deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/.Temp_Previewvideo"));
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                Intent intent = new Intent(CreateVideoActivity.this, VideoShareActivity.class);
                intent.putExtra("videopath", destination.getAbsolutePath());
                // Passed as false to VideoShareActivity under the "isDelete" key.
                intent.putExtra("isDelete", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                dialog.dismiss();
            }
        });
        ((FrameLayout) dialog.findViewById(R.id.frmOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks from external audio; the result returns to onActivityResult as request
                // 6666.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(intent, "Select Audio"), 6666);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Muxes the video stream of tempVideoPath, copied without re-encoding, with the first audio
     * stream of selectedSongPath encoded as AAC; -shortest ends at the shorter input, so a
     * 30-second video with a 20-second song gives 20 seconds.
     */
    public class MergeAudioTask extends AsyncTask<Integer, String, List<Bitmap>> {
        @Override
        @SuppressLint({"NewApi", "SdCardPath"})
        public List<Bitmap> doInBackground(Integer... params) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            final String[] str = new String[]{
                    "-i", tempVideoPath,
                    "-i", selectedSongPath,
                    "-c:v", "copy",
                    "-c:a", "aac",
                    "-map", "0:v:0",
                    "-map", "1:a:0",
                    "-shortest", outputVideoPath
            };

            try {
                // Any exception from execute is swallowed, and then CreateVideoFfmpegDoneListener
                // gets no result.
                ffmpegRunner.execute(str, new CreateVideoFfmpegDoneListener(CreateVideoActivity.this));
            } catch (Exception ignore) {
            }

            return null;
        }

        @Override
        public void onPostExecute(List<Bitmap> bitmap) {

        }

        @Override
        public void onPreExecute() {

        }
    }

    /**
     * -y overwrites an existing tempVideoPath, -vcodec copy keeps the video stream unchanged and
     * -an drops all audio.
     */
    public class RemoveAudioTask extends AsyncTask<Integer, String, List<Bitmap>> {
        @Override
        @SuppressLint({"NewApi", "SdCardPath"})
        public List<Bitmap> doInBackground(Integer... params) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            final String[] str = new String[]{
                    "-y", "-i", recordedVideoPath, "-vcodec", "copy", "-an", tempVideoPath
            };

            try {
                // The outcome goes to CreateVideoFfmpegListener; an exception thrown by execute is
                // swallowed and leaves waitDialog showing.
                ffmpegRunner.execute(str, new CreateVideoFfmpegListener(CreateVideoActivity.this));

            } catch (Exception ignore) {
            }

            return null;
        }

        @Override
        public void onPostExecute(List<Bitmap> bitmap) {

        }

        @Override
        public void onPreExecute() {
            // The dialog has no buttons and cannot be cancelled, so the user cannot leave it while
            // ffmpeg runs; the ffmpeg listeners dismiss it once that work has ended.
            final Dialog dialog = new Dialog(CreateVideoActivity.this);
            // Each run replaces the reference, so only the newest dialog is reachable through
            // waitDialog.
            waitDialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_layout);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((TextView) dialog.findViewById(R.id.dailog_title)).setText("Create Video");
            ((TextView) dialog.findViewById(R.id.dailog_msg)).setText("Please Wait\nWhile Video has been created.");
            ((ProgressBar) dialog.findViewById(R.id.progressBar)).setVisibility(View.VISIBLE);
            ((FrameLayout) dialog.findViewById(R.id.frmNo)).setVisibility(View.GONE);
            ((FrameLayout) dialog.findViewById(R.id.frmOk)).setVisibility(View.GONE);
            dialog.show();
        }
    }
}
