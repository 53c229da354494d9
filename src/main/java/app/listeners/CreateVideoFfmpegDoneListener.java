/*
 * Handles the final FFmpeg run of video creation. Progress, failure and start are only logged,
 * while success clears the working folders and opens the share screen with the output path. The
 * activity's wait dialog is closed only in onFinish. The listener reads the activity's tempFile,
 * interstitialAd and waitDialog, and the static outputVideoPath.
 */
package app.listeners;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

import java.io.File;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.activities.CreateVideoActivity;
import world.media.wave.beat.videomaker.activities.VideoShareActivity;

public class CreateVideoFfmpegDoneListener extends ExecuteBinaryResponseHandler {
    public final CreateVideoActivity activity;
    public CreateVideoFfmpegDoneListener(CreateVideoActivity createVideoActivity) {

        activity=createVideoActivity;
    }

    @Override
    public void onProgress(String str)
    {
        Log.e(" FFMPEG onProgress :",str);

    }

    @Override
    public void onFailure(String str)
    {

        Log.e(" FFMPEG Failed :",str);
    }


    /*

        SOME HOUSEKEEPING THEN SEND THE USER TO VideoShareActivity.class

    */

    @Override
    public void onSuccess(String str)
    {
        // Each working folder sits under external storage inside a folder named by the app_name
        // string, for example <storage>/<app name>/temp. They are removed only in onSuccess, so a
        // failed run leaves them in place.
        activity.deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/"+activity.getResources().getString(R.string.app_name)+"/temp"));
        activity.deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/"+activity.getResources().getString(R.string.app_name)+"/tempvideo"));
        activity.deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/"+activity.getResources().getString(R.string.app_name)+"/tempwithoutvideo"));
        activity.deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/"+activity.getResources().getString(R.string.app_name)+"/tempSongFolder"));
        activity.deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/"+activity.getResources().getString(R.string.app_name)+"/.Temp_Frame"));
        activity.deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/"+activity.getResources().getString(R.string.app_name)+"/.Temp_Previewvideo"));

        // tempFile is set to the recorded preview video in CreateVideoThread's prepared callback
        // and is removed here after the final run succeeds.
        if (activity.tempFile.exists()) {
            activity.tempFile.delete();
        }

        Intent intent = new Intent(activity, VideoShareActivity.class);
        // Reads the static output path, so it must already hold the finished video's path when
        // this callback runs; isDelete is sent as false.
        intent.putExtra("videopath", CreateVideoActivity.outputVideoPath);
        intent.putExtra("isDelete", false);
        // With CLEAR_TOP, if the share screen is already in the task, the activities above it are
        // closed rather than stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

        // The ad is shown only when it has loaded, after the share screen has been
        // started.
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        }
    }

    @Override
    public void onFinish()
    {
        activity.waitDialog.dismiss();
    }

    @Override
    public void onStart()
    {

        Log.e(" FFMPEG onStart :","data");
    }


}
