package world.media.wave.beat.videomaker.ezutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.picker.GalleryUtils;

/**
 * Renders with the bundled ffmpeg binary a 540 x 960 video as long as the template: the stored
 * frames follow each other in order, each for an equal share of that length, the template's picture
 * is laid over them by a screen blend (its dark parts show the photos) and its sound is kept.
 */
public class VideoBuilder {
    public final Uri uri;

    public VideoBuilder(Uri uri) {
        this.uri = uri;
    }

    /** Returns once ffmpeg has exited, so the file at path is complete; a failure is only logged. */
    public void output(Context context, String path) {
        try {
            String template = uri.getPath();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(template);
            double seconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000.0;
            retriever.release();
            SharedPreferences prefs = context.getSharedPreferences(GalleryUtils.folderName, Context.MODE_PRIVATE);
            List<String> frames = new ArrayList<>();
            for (String frame; (frame = prefs.getString(GalleryUtils.imageKey + frames.size(), null)) != null; ) {
                frames.add(frame);
            }
            List<String> cmd = new ArrayList<>(Arrays.asList(new File(context.getFilesDir(), "ffmpeg").getAbsolutePath(), "-i", template));
            StringBuilder graph = new StringBuilder();
            for (int i = 0; i < frames.size(); i++) {
                // Input 0 is the template, so frame i is input i + 1.
                cmd.addAll(Arrays.asList("-loop", "1", "-t", String.valueOf(seconds / frames.size()), "-i", frames.get(i)));
                graph.append("[").append(i + 1).append(":v]");
            }
            // Blended in RGB, where a black template pixel leaves the photo's colour as it is.
            graph.append("concat=n=").append(frames.size()).append(",scale=540:960,format=gbrp[p];")
                    .append("[0:v]scale=540:960,format=gbrp[t];[t][p]blend=all_mode=screen,format=yuv420p[v]");
            cmd.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]", "-map", "0:a?",
                    "-c:v", "libx264", "-c:a", "aac", "-t", String.valueOf(seconds), path));
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            InputStream log = process.getInputStream();
            while (log.read() >= 0) {
                // ffmpeg's log is drained so a full pipe cannot stall it
            }
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
