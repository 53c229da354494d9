// Stand-in for EZFilter's video input builder: into(view) renders nothing and reports "prepared" for an existing file.
package cn.ezandroid.ezfilter.video;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.environment.SurfaceFitView;
import cn.ezandroid.ezfilter.video.player.IMediaPlayer;

/**
 * setLoop ignores its argument, and into draws nothing and calls the prepared listener only when
 * the file exists, whereas EZFilter decodes and plays the video into the view.
 */
public class VideoBuilder {
    private final Uri uri;
    private IMediaPlayer.OnPreparedListener preparedListener;

    public VideoBuilder(Uri uri) { this.uri = uri; }

    public VideoBuilder setLoop(boolean loop) { return this; }

    public VideoBuilder setPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
        return this;
    }

    public RenderPipeline into(SurfaceFitView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (preparedListener != null && new File(uri.getPath()).exists()) preparedListener.onPrepared(new IMediaPlayer() {});
        });
        return new RenderPipeline();
    }
}
