/*
 * One Robolectric test walks the share screen for a video opened from My Creation. The player's
 * listeners are called by hand with a prepared shadow MediaPlayer for an empty file. The play
 * icon, the share intent and the delete button are then checked in turn. click runs the main
 * looper after each tap, so posted work is done before the next check.
 */
package world.media.wave.beat.videomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import world.media.wave.beat.videomaker.R;

@RunWith(RobolectricTestRunner.class)
public class VideoShareActivityTest {

    @Test
    public void playsSharesAndDeletesAVideoFromMyCreation() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "My Video/clip.mp4");
        file.getParentFile().mkdirs();
        // A zero-length file: playback is shadowed, and the file's deletion is checked at the end.
        new FileOutputStream(file).close();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoShareActivity.class)
                .putExtra("videopath", file.getAbsolutePath()).putExtra("isDelete", true);
        VideoShareActivity activity = Robolectric.buildActivity(VideoShareActivity.class, open).setup().get();
        ShadowVideoView player = shadowOf(activity.videoView);
        // The MediaPlayer the listeners are handed: the file, prepared, 5 s long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(file.getAbsolutePath());
        media.prepare();

        // The play button follows what the player's listeners report.
        player.getOnPreparedListener().onPrepared(media);
        assertIcon(activity, R.drawable.btn_pause);
        // pendingValue must be the 5000 ms duration the media info gave.
        assertEquals(5000, activity.pendingValue);
        click(activity, R.id.playButton);
        assertIcon(activity, R.drawable.btn_play);
        assertFalse(activity.videoView.isPlaying());
        player.getOnCompletionListener().onCompletion(media);
        assertIcon(activity, R.drawable.btn_pause);
        assertTrue(activity.videoView.isPlaying());
        // what 1 is MediaPlayer's unknown-error code; after it pendingFlag must be false.
        player.getOnErrorListener().onError(media, 1, 0);
        assertFalse(activity.pendingFlag);

        click(activity, R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent itself under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete shows because the screen was opened with isDelete true.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delete).getVisibility());
        click(activity, R.id.delete);
        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
    }

    private static void click(VideoShareActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertIcon(VideoShareActivity activity, int drawable) {
        // The shadow drawable keeps the resource id it was made from, so the icon is compared by
        // id.
        assertEquals(drawable, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
    }
}
