/*
 * Robolectric test for the photo arrange screen. Six photos of solid colours are written to DCIM
 * and put in GalleryActivity's static selectedPaths, a long press and drag moves the first to the
 * third place, and next must save six 540 x 960 frames in the new order. The drag is made of raw
 * touch events on the DynamicGridView, and its progress is read from the grid's editMode and
 * hoverCell fields. The frames are read back through the SharedPreferences keys imageKey + index,
 * the same keys VideoBuilder reads when it renders.
 */
package world.media.wave.beat.videomaker.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.media.picker.GalleryUtils;
import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.dynamicGrid.DynamicGridView;

@RunWith(RobolectricTestRunner.class)
public class ArrangePhotoActivityTest {
    /**
     * One colour per photo, so each saved frame can be traced back to its photo by the colour at
     * its centre.
     */
    static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN};

    /**
     * Sends one event of the given action at x, y, timed now, and recycles it once dispatched.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragReordersAndNextSavesFramesInTheShownOrder() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        // selectedPaths is static, so it is cleared first to drop paths left by other tests.
        GalleryActivity.selectedPaths.clear();
        for (int i = 0; i < 6; i++) {
            Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            photo.eraseColor(COLOURS[i]);
            File file = new File(dir, "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            GalleryActivity.selectedPaths.add(file.getPath());
        }
        ArrangePhotoActivity activity = Robolectric.buildActivity(ArrangePhotoActivity.class).setup().get();
        DynamicGridView grid = activity.gridView;
        View first = grid.getChildAt(0), third = grid.getChildAt(2);
        float x0 = (first.getLeft() + first.getRight()) / 2f, y0 = (first.getTop() + first.getBottom()) / 2f;
        float x2 = (third.getLeft() + third.getRight()) / 2f, y2 = (third.getTop() + third.getBottom()) / 2f;

        // Long press on the first cell starts the drag; the finger then goes to the third cell.
        touch(grid, MotionEvent.ACTION_DOWN, x0, y0);
        // One second of looper time is past the long-press timeout, so the held finger puts the
        // grid in edit mode.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(grid.editMode);
        // Ten steps from the first cell's centre to the third's; the floating cell must end within
        // 2 px of the third cell's centre.
        for (int s = 1; s <= 10; s++) {
            touch(grid, MotionEvent.ACTION_MOVE, x0 + (x2 - x0) * s / 10, y0 + (y2 - y0) * s / 10);
        }
        assertEquals((int) x2, grid.hoverCell.getBounds().centerX(), 2);
        assertEquals((int) y2, grid.hoverCell.getBounds().centerY(), 2);
        // The list is reordered during the drag: p0 is at index 2, and p1 and p2 have moved up one
        // place.
        assertTrue(GalleryActivity.selectedPaths.get(2).endsWith("p0.jpg"));

        // Back during the drag leaves edit mode and keeps the screen.
        activity.onBackPressed();
        assertFalse(grid.editMode);
        assertFalse(activity.isFinishing());
        touch(grid, MotionEvent.ACTION_UP, x2, y2);
        shadowOf(getMainLooper()).idle();
        // Once the finger is up and the looper has run, the floating cell is gone.
        assertEquals(null, grid.hoverCell);

        activity.findViewById(R.id.ivoption).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Up to 1200 rounds of 50 ms, about a minute, for the frames to be written and the next
        // screen started.
        for (int t = 0; t < 1200 && shadow.peekNextStartedActivity() == null; t++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(CreateVideoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = activity.getSharedPreferences(GalleryUtils.folderName, 0);
        // Frame i should show photo order[i]: after the drag, the photos run 1, 2, 0, 3, 4, 5.
        int[] order = {1, 2, 0, 3, 4, 5};
        for (int i = 0; i < 6; i++) {
            Bitmap frame = BitmapFactory.decodeFile(prefs.getString(GalleryUtils.imageKey + i, null));
            assertEquals(540, frame.getWidth());
            assertEquals(960, frame.getHeight());
            // Adds up the channel differences at the centre pixel, (270, 480); a sum under 60
            // allows for JPEG and scaling changes.
            int c = frame.getPixel(270, 480), e = COLOURS[order[i]];
            assertTrue("frame " + i, Math.abs(Color.red(c) - Color.red(e)) + Math.abs(Color.green(c) - Color.green(e))
                    + Math.abs(Color.blue(c) - Color.blue(e)) < 60);
        }
    }
}
