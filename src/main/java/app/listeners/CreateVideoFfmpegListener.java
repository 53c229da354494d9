/*
 * Handles the first FFmpeg run of video creation. On success it starts the activity's
 * MergeAudioTask; on failure it logs the message and closes the wait dialog. Progress and finish
 * do nothing, and start is logged.
 */
package app.listeners;

import android.os.AsyncTask;
import android.util.Log;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

import world.media.wave.beat.videomaker.activities.CreateVideoActivity;

public class CreateVideoFfmpegListener extends ExecuteBinaryResponseHandler {
    public final CreateVideoActivity activity;
    public CreateVideoFfmpegListener(CreateVideoActivity createVideoActivity) {

        activity=createVideoActivity;
    }

    @Override
    public void onProgress(String str)
    {
    }

    @Override
    public void onFailure(String str)
    {

        Log.e(" FFMPEG Failed :",str);
        // Only the failure path closes the dialog here; on success the dialog stays up while the
        // merge task runs.
        activity.waitDialog.dismiss();
    }

    @Override
    public void onSuccess(String str)
    {

        // Uses the shared thread pool, so MergeAudioTask does not wait behind serially queued
        // AsyncTasks.
        this.activity.new MergeAudioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
    }

    @Override
    public void onFinish()
    {

    }

    @Override
    public void onStart()
    {

        Log.e(" FFMPEG onStart :","data");
    }

}
