/*
 * Robolectric test that runs the real render on the host machine, so ffmpeg and ffprobe must be on
 * its PATH. ffmpeg makes a black, 3 s, 540 x 960 template with a tone, a 2 s song and six frames
 * of solid colour; their paths are saved under the GalleryUtils keys, and CreateVideoActivity is
 * started. A screen blend over black keeps each frame's colour, so every half-second share of the
 * result can be checked by colour. The test then follows both answers of the music dialog to the
 * share screen.
 */
package world.media.wave.beat.videomaker.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.media.picker.GalleryUtils;
import world.media.wave.beat.videomaker.R;

@RunWith(RobolectricTestRunner.class)
public class CreateVideoActivityTest {
    static final String[] COLOURS = {"FF0000", "00FF00", "0000FF", "FFFF00", "FF00FF", "00FFFF"};

    /**
     * Discards stderr and decodes stdout as ISO-8859-1, which maps each byte to one char, so raw
     * pixel bytes can be turned back into bytes; also asserts exit code 0.
     */
    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), "ISO-8859-1");
        assertEquals(0, p.waitFor());
        return out;
    }

    /** "video\naudio\n<seconds>" style: the stream types, then the duration. */
    static String probe(String path) throws Exception {
        // csv=p=0 prints bare values one per line: each stream's codec_type, then the container's
        // duration last.
        return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration", "-of", "csv=p=0", path);
    }

    /**
     * The last line is the duration: "video\naudio\n3.000000" gives 3.0.
     */
    static double seconds(String probe) {
        String[] lines = probe.trim().split("\n");
        return Double.parseDouble(lines[lines.length - 1]);
    }

    /**
     * Up to 2400 rounds of 50 ms, about two minutes, which leaves room for a full render.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int t = 0; t < 2400 && !done.getAsBoolean(); t++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the screen and waits until the rendered video is shown. */
    static CreateVideoActivity render() throws Exception {
        CreateVideoActivity activity = Robolectric.buildActivity(CreateVideoActivity.class).setup().get();
        await(() -> activity.isProcessing);
        return activity;
    }

    /**
     * Waits for a started activity, consumes its intent and checks it is the share screen.
     */
    static Intent shareScreen(Activity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void rendersFramesUnderTemplateThenKeepsOrReplacesMusic() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "input");
        dir.mkdirs();
        String template = new File(dir, "video.mp4").getPath(), song = new File(dir, "song.wav").getPath();
        // The color source gives 3 s of black at 25 fps and sine a 3 s tone; -shortest ends the
        // file with the shorter one, so the template lasts 3 s and has sound.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=black:s=540x960:d=3:r=25", "-f", "lavfi",
                "-i", "sine=d=3", "-pix_fmt", "yuv420p", "-shortest", template);
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=f=440:d=2", song);
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(GalleryUtils.folderName, 0).edit().putString(GalleryUtils.pathKey, template);
        for (int i = 0; i < 6; i++) {
            String frame = new File(dir, "f" + i + ".jpg").getPath();
            run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=0x" + COLOURS[i] + ":s=540x960", "-frames:v", "1", frame);
            prefs.putString(GalleryUtils.imageKey + i, frame);
        }
        prefs.commit();

        CreateVideoActivity activity = render();
        String recorded = probe(activity.recordedVideoPath);
        assertTrue(recorded, recorded.contains("audio"));
        // Six frames over 3 s give 0.5 s each; the result must keep the template's length, within
        // 0.2 s, and its sound.
        assertEquals(3.0, seconds(recorded), 0.2);
        for (int i = 0; i < 6; i++) {
            // Seeks to the middle of share i, (i + 0.5) / 2 seconds (1.25 s for i = 2), and scales
            // that picture to one pixel of raw RGB24, three bytes in all.
            byte[] rgb = run("ffmpeg", "-v", "error", "-ss", String.valueOf((i + 0.5) / 2), "-i", activity.recordedVideoPath,
                    "-frames:v", "1", "-s", "1x1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").getBytes("ISO-8859-1");
            for (int c = 0; c < 3; c++) {
                // Each byte, masked to 0..255, is compared with its hex pair in COLOURS[i], within
                // 40: for "FFFF00", red and green near 255 and blue near 0.
                assertEquals("share " + i, Integer.parseInt(COLOURS[i].substring(2 * c, 2 * c + 2), 16), rgb[c] & 0xFF, 40);
            }
        }

        // "No": the recorded video, copied to My Video, opens on the share screen.
        activity.option(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.frmNo).performClick();
        Intent share = shareScreen(activity);
        File copy = new File(share.getStringExtra("videopath"));
        assertEquals(activity.getString(R.string.my_video), copy.getParentFile().getName());
        assertEquals(3.0, seconds(probe(copy.getPath())), 0.2);
        // The default given is true, so the test passes only if isDelete was sent as false.
        assertFalse(share.getBooleanExtra("isDelete", true));

        // "Yes": the trimmed song replaces the sound, and the result opens on the share screen.
        activity = render();
        activity.option(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.frmOk).performClick();
        // "Yes" opens a chooser; the test then delivers its reply itself, request code 7777 with
        // the song's path under trimSong.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        activity.onActivityResult(7777, Activity.RESULT_OK, new Intent().putExtra("trimSong", song));
        share = shareScreen(activity);
        assertEquals(CreateVideoActivity.outputVideoPath, share.getStringExtra("videopath"));
        String result = probe(CreateVideoActivity.outputVideoPath);
        assertTrue(result, result.contains("audio"));
        // The result follows the 2 s song, not the 3 s template, within 0.3 s.
        assertEquals(2.0, seconds(result), 0.3);
        // The wait dialog is closed, so back reaches the screen and goes Home.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals("Create Video", ((TextView) wait.findViewById(R.id.dailog_title)).getText().toString());
        assertFalse(wait.isShowing());
        activity.onBackPressed();
        // Back on the screen starts Home.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
