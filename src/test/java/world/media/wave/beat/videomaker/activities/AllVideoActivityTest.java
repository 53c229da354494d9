/*
 * Robolectric tests for the template list screen against a local WaveServer. Before each test,
 * templates 1 and 2 are copied into a temporary folder and the server is started on it, and base
 * is set to the app's folder on external storage, where downloads land as base/<number>. open()
 * builds the activity, with or without an active network, and polls until the matching list shows
 * the expected number of tiles. tap() sends a single tap to a tile, and assertPreview checks and
 * consumes the intent that opens the preview.
 */
package world.media.wave.beat.videomaker.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.gallery.adapter.FileThumbAdapter;
import stubs.WaveServer;
import world.media.wave.beat.videomaker.R;

@RunWith(RobolectricTestRunner.class)
public class AllVideoActivityTest {
    /**
     * The three files each template folder holds; the download counter is expected to count over
     * these three.
     */
    static final String[] FILES = {"tmp.mp4", "video.mp4", "thumb.png"};
    @Rule public TemporaryFolder data = new TemporaryFolder();
    WaveServer server;
    File base;

    /**
     * Copies the named files of one template from the stubs data into to. Files.copy throws if a
     * target already exists, so to must not hold those names yet.
     */
    static void copy(String template, File to, String... names) throws Exception {
        to.mkdirs();
        for (String name : names)
            Files.copy(new File("stubs/server-data/templates/" + template, name).toPath(), new File(to, name).toPath());
    }

    @Before
    public void start() throws Exception {
        // The server reads a copy in the temporary folder, so a test can enlarge or delete a
        // served file without changing the stubs data.
        for (String n : new String[]{"1", "2"}) copy(n, new File(data.getRoot(), "templates/" + n), FILES);
        server = WaveServer.start(data.getRoot());
        // Marks external storage as mounted so that the folder under it is usable during the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        base = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name_folder));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 800 times, 25 ms apart (about 20 s), running the main looper's pending tasks
     * each round so results posted from background work arrive; fails if done is still false at
     * the end.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int t = 0; t < 800 && !done.getAsBoolean(); t++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    static AllVideoActivity open(boolean online, int tiles) throws Exception {
        // Clearing the active network info makes the device look offline to the screen.
        if (!online) shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AllVideoActivity activity = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        // Online and offline tiles are in different lists, so the tile count is awaited on the
        // list that matches the mode.
        RecyclerView list = online ? activity.rcv_online : activity.rcv_offline;
        await(() -> list.getChildCount() == tiles);
        return activity;
    }

    /** A tap on tile i, a second after the last (not a double tap). */
    static void tap(RecyclerView list, int i) {
        // One second of looper time since the last tap keeps this tap from being read as the
        // second half of a double tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View tile = list.getChildAt(i);
        float x = (tile.getLeft() + tile.getRight()) / 2f, y = (tile.getTop() + tile.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the tile's centre, 50 ms apart, make a short single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void assertPreview(Activity activity, File folder) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewVideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(new File(folder, "tmp.mp4").getPath(), intent.getStringExtra("folder"));
        assertEquals(new File(folder, "video.mp4").getPath(), intent.getStringExtra("folder_main_video"));
    }

    @Test
    public void onlineTileDownloadsThenOpensPreview() throws Exception {
        // Both templates are served, so two online tiles are awaited.
        AllVideoActivity activity = open(true, 2);
        List<String> counter = new ArrayList<>();
        // Records every text the download counter takes, so the whole progress sequence can be
        // checked.
        activity.downloadText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) { counter.add(s.toString()); }
        });
        tap(activity.rcv_online, 1);
        assertTrue(activity.downloadDialog.isShowing());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // "1/3" appears twice, so the counter is set to it twice before it moves on to "2/3" and
        // "3/3".
        assertEquals("[1/3, 1/3, 2/3, 3/3]", counter.toString());
        assertEquals(100, activity.downloadProgressBar.getProgress());
        assertFalse(activity.downloadDialog.isShowing());
        File folder = new File(base, "2");
        // Files.mismatch returns -1 when the two files are equal, so every downloaded file must
        // match the served one byte for byte.
        for (String name : FILES)
            assertEquals(-1, Files.mismatch(new File(folder, name).toPath(), new File(data.getRoot(), "templates/2/" + name).toPath()));
        assertPreview(activity, folder);

        // Now on storage: a tap opens it at once.
        tap(activity.rcv_online, 1);
        // The second tap finds the files in place and opens the preview of the same folder.
        assertPreview(activity, folder);
    }

    @Test
    public void closeLeavesNoPartialFileAndAMissingFileRemovesTheFolder() throws Exception {
        // 64 << 20 is 67,108,864 bytes, so the download of template 1 is still running when the
        // dialog is closed.
        try (RandomAccessFile big = new RandomAccessFile(new File(data.getRoot(), "templates/1/tmp.mp4"), "rw")) {
            big.setLength(64 << 20);
        }
        // Template 2 loses its thumbnail, so its download cannot complete.
        new File(data.getRoot(), "templates/2/thumb.png").delete();
        AllVideoActivity activity = open(true, 2);

        tap(activity.rcv_online, 0);
        // The file is first written under its name plus ".temp"; the loop below waits, up to
        // 20,000 sleeps of 1 ms, until that file holds data.
        File partial = new File(base, "1/tmp.mp4.temp");
        for (int t = 0; t < 20000 && partial.length() == 0; t++) Thread.sleep(1);
        assertTrue(partial.length() > 0);
        // Closing the dialog mid-download must remove the partial file and close the dialog, while
        // folder 1 stays, empty.
        activity.downloadDialog.findViewById(R.id.closedialogue).performClick();
        await(() -> !partial.exists());
        assertFalse(activity.downloadDialog.isShowing());
        // list() returns an empty array here: the folder exists but holds no file.
        assertEquals(0, new File(base, "1").list().length);

        // With a file missing on the server, the dialog opens and closes on its own, folder 2 is
        // removed and no preview is started.
        tap(activity.rcv_online, 1);
        assertTrue(activity.downloadDialog.isShowing());
        await(() -> !activity.downloadDialog.isShowing());
        assertFalse(new File(base, "2").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineListsCompleteFoldersOrAsksToConnect() throws Exception {
        // Offline with nothing on storage, the list is empty and a dialog asks to connect.
        AllVideoActivity activity = open(false, 0);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please connect to internet.", message.getText().toString());

        // Folder 2 lacks thumb.png, so only the complete folders 1 and 3 make tiles, two in all.
        copy("1", new File(base, "1"), FILES);
        copy("2", new File(base, "2"), "tmp.mp4", "video.mp4");
        copy("2", new File(base, "3"), FILES);
        activity = open(false, 2);
        tap(activity.rcv_offline, 1);
        // The expected folder comes from the adapter's own file list, so the check holds whatever
        // order the folders are listed in.
        assertPreview(activity, ((FileThumbAdapter) activity.rcv_offline.getAdapter()).files.get(1));

        // Leaving the screen unregisters its Wi-Fi receiver.
        AllVideoActivity gone = Robolectric.buildActivity(AllVideoActivity.class).setup().destroy().get();
        // The destroyed activity's receiver must not be among the receivers still registered on
        // the application.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            assertNotSame(gone.wifiReceiver, w.broadcastReceiver);
    }
}
