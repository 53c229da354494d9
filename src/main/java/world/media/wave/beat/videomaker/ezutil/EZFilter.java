package world.media.wave.beat.videomaker.ezutil;

import android.net.Uri;

/**
 * The app's render step: input() takes the template's main video, VideoBuilder.output() renders it.
 */
public class EZFilter {

    public static VideoBuilder input(Uri uri) {
        return new VideoBuilder(uri);
    }
}
