package app.listeners;

import android.os.AsyncTask;
import android.util.Log;

import world.media.wave.beat.videomaker.activities.CreateVideoActivity;

public class CreateVideoFfmpegListener extends k.a.a.c {
    public final CreateVideoActivity activity;
    public CreateVideoFfmpegListener(CreateVideoActivity createVideoActivity) {

        activity=createVideoActivity;
    }

    @Override // k.a.a.c
    public void a(String str)
    {
    }

    @Override // k.a.a.c
    public void b(String str)
    {

        Log.e(" FFMPEG Failed :",str);
        activity.waitDialog.dismiss();
    }

    @Override // k.a.a.c
    public void c(String str)
    {

        // Uses the shared thread pool, so MergeAudioTask does not wait behind serially queued
        // AsyncTasks.
        this.activity.new MergeAudioTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
    }

    @Override // k.a.a.c
    public void a()
    {

    }

    @Override // k.a.a.c
    public void E()
    {

        Log.e(" FFMPEG onStart :","data");
    }

}
