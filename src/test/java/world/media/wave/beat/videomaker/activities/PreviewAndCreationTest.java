/*
 * Robolectric tests for the template preview and the My Creation list. Each test lays out files
 * under Robolectric's external storage in folders named by app string resources, opens the
 * activity, and checks what it plays, lists and starts next. The preview test needs ffmpeg on the
 * path to make a real clip.
 */
package world.media.wave.beat.videomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import app.media.picker.GalleryUtils;
import world.media.wave.beat.videomaker.R;

@RunWith(RobolectricTestRunner.class)
public class PreviewAndCreationTest {

    /**
     * name is a string resource id; the folder is made if absent and returned either way.
     */
    static File folder(int name) {
        File dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(name));
        dir.mkdirs();
        return dir;
    }

    @Test
    public void previewLoopsTheTemplateAndStartOpensTheGallery() throws Exception {
        File dir = new File(folder(R.string.app_name_folder), "3");
        dir.mkdirs();
        String tmp = new File(dir, "tmp.mp4").getPath(), video = new File(dir, "video.mp4").getPath();
        // ffmpeg's lavfi color source writes a 1 s, 320x240 clip; exit code 0 is required, and
        // start() throws if ffmpeg can't be run.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=s=320x240:d=1", "-pix_fmt",
                "yuv420p", tmp).start().waitFor());
        // Only an empty file: just its path is checked, in the preferences after Start.
        new File(video).createNewFile();
        // The template list opens the preview with these extras.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PreviewVideoActivity.class)
                .putExtra("folder", tmp).putExtra("folder_main_video", video);
        PreviewVideoActivity activity = Robolectric.buildActivity(PreviewVideoActivity.class, open).setup().get();
        ShadowVideoView player = shadowOf(activity.videoView);
        assertEquals(tmp, player.getVideoURIString());
        // Gives the shadow player a 1000 ms duration and no preparation delay for tmp, so the
        // MediaPlayer below can be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tmp), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(tmp);
        media.prepare();
        // The activity's listeners are called by hand, as the VideoView would call them; pausing
        // and then completing must restart playback, which is the loop.
        player.getOnPreparedListener().onPrepared(media);
        assertTrue(media.isPlaying());
        media.pause();
        player.getOnCompletionListener().onCompletion(media);
        assertTrue(media.isPlaying());

        // Only views on show are found: the start button must be one the user can tap.
        ArrayList<View> start = new ArrayList<>();
        // Only content descriptions are matched, case aside, not button text; exactly one view
        // must carry Start.
        activity.getWindow().getDecorView().findViewsWithText(start, "Start", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, start.size());
        start.get(0).performClick();
        assertEquals(video, activity.getSharedPreferences(GalleryUtils.folderName, 0).getString(GalleryUtils.pathKey, null));
        assertEquals(GalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myCreationListsNewestFirstDropsTempAndOpensTheShareScreen() throws Exception {
        File dir = new File(folder(R.string.app_name), RuntimeEnvironment.getApplication().getString(R.string.my_video));
        dir.mkdirs();
        // contemporary.mp4 has temp inside its name but must be kept; only temp_1.mp4 must be
        // deleted.
        for (String name : new String[]{"Video_100.mp4", "Video_300.mp4", "temp_1.mp4", "Video_200.mp4", "contemporary.mp4"}) {
            new File(dir, name).createNewFile();
        }
        MySavedVideoActivity activity = Robolectric.buildActivity(MySavedVideoActivity.class).setup().get();
        // Runs the loading the activity posted before the grid is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(dir, "temp_1.mp4").exists());
        assertEquals(4, activity.gridView.getChildCount());
        // Expected order: the Video_ files by number, highest first, then contemporary.mp4 last.
        String[] order = {"Video_300.mp4", "Video_200.mp4", "Video_100.mp4", "contemporary.mp4"};
        for (int i = 0; i < 4; i++) {
            assertEquals(new File(dir, order[i]).getPath(), MySavedVideoActivity.videoPaths.get(i));
        }

        // Tile 1 is Video_200.mp4 in that order, the path the share screen must receive.
        activity.gridView.getChildAt(1).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(new File(dir, "Video_200.mp4").getPath(), share.getStringExtra("videopath"));
        assertTrue(share.getBooleanExtra("isDelete", false));
    }
}
