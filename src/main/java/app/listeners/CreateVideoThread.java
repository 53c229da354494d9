/*
 * Prepares the creation preview on a worker thread, then sets up playback on the UI thread. run()
 * first passes the saved file through the project's EZFilter builder into recordedVideoPath, then
 * posts a runnable that feeds that file to the library's looping player and renders it into the
 * activity's renderView. When the player is prepared, the callback takes the screen out of its
 * loading state, empties a frame folder, records the video as tempFile and stores its length in
 * seconds in a static field. The UI step reads recordedVideoPath only after output() has returned.
 */
package app.listeners;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import cn.ezandroid.ezfilter.video.player.IMediaPlayer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.util.AppHelper;

import world.media.wave.beat.videomaker.activities.CreateVideoActivity;
import world.media.wave.beat.videomaker.ezutil.EZFilter;
import world.media.wave.beat.videomaker.ezutil.VideoBuilder;

public class CreateVideoThread extends Thread
{
    public final CreateVideoActivity activity;

    public CreateVideoThread(CreateVideoActivity createVideoActivity)
    {

        activity=createVideoActivity;
    }

    @Override
    public void run()
    {

        // Two classes share the name EZFilter: this is the project's ezutil wrapper, while the UI
        // step names the cn.ezandroid one in full.
        VideoBuilder inputFormatBuilder = EZFilter.input(Uri.parse(new File(this.activity.savedPreference).getAbsolutePath()));
        inputFormatBuilder.output(activity.context, this.activity.recordedVideoPath);
        // Views and the renderer must be touched on the main thread, so that part is posted with
        // runOnUiThread.
        this.activity.runOnUiThread(
                new Runnable()
                {
                    public void run()
                    {
                        final cn.ezandroid.ezfilter.video.VideoBuilder from = cn.ezandroid.ezfilter.EZFilter.input(Uri.parse(activity.recordedVideoPath));
                        from.setLoop(true);
                        from.setPreparedListener(new IMediaPlayer.OnPreparedListener()
                        {
                            @Override
                            public void onPrepared(IMediaPlayer player)

                            {
                                try
                                {
                                    // Once the player is ready, marks processing as on and swaps
                                    // the progress bar for the option and back buttons.
                                    activity.isProcessing = true;
                                    activity.progressBar.setVisibility(View.GONE);
                                    activity.optionButton.setVisibility(View.VISIBLE);
                                    activity.backButton.setVisibility(View.VISIBLE);
                                    // Builds "<frame folder>/Uimage", creates it if missing, then
                                    // passes the same path with a trailing slash to
                                    // AppHelper.deleteRecursive to clear it.
                                    String str = AppHelper.getFrameFolder(activity.context);
                                    StringBuilder file = new StringBuilder();
                                    file.append(str);
                                    file.append("/");
                                    file.append("Uimage");
                                    File file2 = new File(file.toString());
                                    file2.mkdirs();
                                    String absolutePath = file2.getAbsolutePath();
                                    StringBuilder file3 = new StringBuilder();
                                    file3.append(absolutePath);
                                    file3.append("/");
                                    AppHelper.deleteRecursive(new File(file3.toString()));
                                    // tempFile now points at the recorded preview, which
                                    // CreateVideoFfmpegDoneListener deletes after a successful
                                    // final run.
                                    activity.tempFile = new File(activity.recordedVideoPath);
                                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                    mediaMetadataRetriever.setDataSource(activity.recordedVideoPath);
                                    // The duration is in milliseconds. A
                                    // null value makes parseLong throw.
                                    long timeInMillisec = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                    mediaMetadataRetriever.release();
                                    // Stores whole seconds, truncated: for example, 12900 ms
                                    // stores 12.
                                    CreateVideoActivity.unusedCounter = (int) TimeUnit.MILLISECONDS.toSeconds(timeInMillisec);
                                } catch (Throwable thrown)
                                {
                                    // onPrepared cannot declare checked exceptions, so the
                                    // throwable is passed out through rethrow, whose generic cast
                                    // lets it leave unwrapped and undeclared.
                                    throw rethrow(thrown);
                                }
                            }

                            // Rethrows any throwable, checked ones included, without wrapping it
                            @SuppressWarnings("unchecked")
                            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
                            {
                                throw (T) thrown;
                            }
                        });

                        // The prepared listener is registered before into() is called, and the
                        // returned renderer is kept on the activity.
                        activity.renderer = from.into(activity.renderView);
                    }
                }
        );
    }
}
