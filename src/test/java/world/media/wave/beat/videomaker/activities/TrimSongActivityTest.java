/*
 * Robolectric tests for trimming a song. One test builds a 5 s WAV whose samples can be told
 * apart, trims from 1 s to 3 s and compares the saved file byte for byte. The other opens a file
 * that is not a WAV and checks the error alert. await polls a condition while running the main
 * looper, because the reading and saving happen off it.
 */
package world.media.wave.beat.videomaker.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import world.media.wave.beat.videomaker.R;

/** Job 9: trimming the picked song, and a song that can't be read. */
@RunWith(RobolectricTestRunner.class)
public class TrimSongActivityTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static TrimSongActivity open(File song) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimSongActivity.class);
        return Robolectric.buildActivity(TrimSongActivity.class, intent.putExtra("selectedSongPath", song.getPath())).setup().get();
    }

    @Test
    public void savesThePartBetweenStartAndEnd() throws Exception {
        // 5 s of 16-bit mono at 8000 Hz, each sample its own index.
        ByteBuffer wav = ByteBuffer.allocate(44 + 80000).order(ByteOrder.LITTLE_ENDIAN);
        // A standard 44-byte PCM header: RIFF size 36 + data, fmt size 16, format 1, 1 channel,
        // 8000 Hz, 16000 bytes/s (8000 × 2), block 2, 16 bits, then 80000 data bytes.
        wav.put("RIFF".getBytes()).putInt(36 + 80000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(80000);
        // 40000 samples is 5 s at 8000 Hz; the short cast wraps above 32767 but keeps all 40000
        // values distinct.
        for (int i = 0; i < 40000; i++) {
            wav.putShort((short) i);
        }
        File song = new File(Environment.getExternalStorageDirectory(), "song.wav");
        Files.write(song.toPath(), wav.array());

        TrimSongActivity activity = open(song);
        // endBar's max becomes 5000 once the length, in ms, is read.
        await(() -> activity.endBar.getMax() == 5000);
        assertEquals("0:05.0", ((TextView) activity.findViewById(R.id.tvlength)).getText().toString());
        activity.startBar.setProgress(1000);
        activity.endBar.setProgress(3000);
        activity.findViewById(R.id.btnsave).performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        byte[] out = Files.readAllBytes(Paths.get(shadowOf(activity).getResultIntent().getStringExtra("trimSong")));
        ByteBuffer header = ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN);
        // Offset 24 holds the sample rate and offset 40 the data size: 2 s × 8000 Hz × 2 bytes =
        // 32000.
        assertEquals(8000, header.getInt(24));
        assertEquals(32000, header.getInt(40));
        // Samples from 1 s to 3 s sit at bytes 44 + 16000 to 44 + 48000 of the source.
        assertArrayEquals(Arrays.copyOfRange(wav.array(), 44 + 16000, 44 + 48000), Arrays.copyOfRange(out, 44, out.length));
    }

    @Test
    public void aSongThatIsNotAWavEndsInTheErrorAlert() throws Exception {
        File song = new File(Environment.getExternalStorageDirectory(), "song.mp3");
        Files.write(song.toPath(), "not a song".getBytes());

        TrimSongActivity activity = open(song);
        // The progress dialog is also an AlertDialog, so the wait is for a newer one.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != activity.progressDialog);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, activity.getPreferences(Context.MODE_PRIVATE).getInt("err_server_allowed", 0));
        assertTrue(activity.isFinishing());
    }
}
