/*
 * Robolectric test for the photo picker. Photos written to DCIM/Camera and Pictures must show up
 * as two folders, and the picks must number exactly six before next opens the arrange screen. The
 * stubs' MediaStoreProvider is registered before any photo is written. Picks live in
 * GalleryActivity's static selectedPaths, and the photo grid and the strip of picks are static
 * views, so the test reads them directly. Cells are tapped through touch events, then each cell's
 * mark, the number of picks and the latest toast are checked.
 */
package world.media.wave.beat.videomaker.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.MediaStoreProvider;
import world.media.wave.beat.videomaker.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * Shown both for a seventh pick and for next with fewer than six picks.
     */
    static final String TOO_FEW_OR_MANY = "Select total 6 images to make a video";

    /**
     * Writes count blank 60 x 80 JPEGs, p0.jpg onwards, into folder on external storage.
     */
    static void photos(String folder, int count) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".jpg"))) {
                Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    /** A finger down and up on the cell, as the list's touch listener sees it. */
    static void tap(RecyclerView list, int position) {
        View cell = list.getChildAt(position);
        long now = SystemClock.uptimeMillis();
        float x = (cell.getLeft() + cell.getRight()) / 2f, y = (cell.getTop() + cell.getBottom()) / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        // Past the double-tap timeout, so the next tap is a tap of its own.
        SystemClock.sleep(400);
        // Runs what the tap posted to the main looper, so cells and lists are up to date.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A cell counts as picked when its relselected overlay is visible.
     */
    static boolean marked(int position) {
        return GalleryActivity.photosRecycler.getChildAt(position).findViewById(R.id.relselected).getVisibility() == View.VISIBLE;
    }

    /**
     * Toasts are reset first, so a null result means next showed no toast.
     */
    static String next(GalleryActivity activity) {
        ShadowToast.reset();
        activity.findViewById(R.id.ivoption).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void picksExactlySixPhotosFromTheFoldersOfStorage() throws Exception {
        MediaStoreProvider.register();
        photos("DCIM/Camera", 6);
        photos("Pictures", 1);
        GalleryActivity.selectedPaths.clear();
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Up to 200 rounds of 50 ms (10 s) for the folder adapter to be set.
        for (int t = 0; t < 200 && activity.folderAdapter == null; t++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
        RecyclerView folders = activity.folderRecycler, grid = GalleryActivity.photosRecycler;
        // Camera comes first and Pictures second; the grid shows the first folder's six photos.
        assertEquals(2, folders.getChildCount());
        assertEquals("Camera", ((TextView) folders.getChildAt(0).findViewById(R.id.tvfname)).getText().toString());
        assertEquals("Pictures", ((TextView) folders.getChildAt(1).findViewById(R.id.tvfname)).getText().toString());
        assertEquals(6, grid.getChildCount());

        tap(grid, 0);
        assertTrue(marked(0));
        assertEquals(1, GalleryActivity.selectedPaths.size());
        // A second tap on the same cell removes the pick.
        tap(grid, 0);
        assertFalse(marked(0));
        assertEquals(0, GalleryActivity.selectedPaths.size());

        for (int i = 0; i < 6; i++) {
            tap(grid, i);
        }
        // The seventh photo, in the other folder, is past the limit.
        tap(folders, 1);
        // Pictures holds one photo, so the grid now has one cell.
        assertEquals(1, grid.getChildCount());
        ShadowToast.reset();
        tap(grid, 0);
        assertEquals(TOO_FEW_OR_MANY, ShadowToast.getTextOfLatestToast());
        assertEquals(6, GalleryActivity.selectedPaths.size());

        // The strip's remove button drops the first pick: "next" with five refuses.
        String first = GalleryActivity.selectedPaths.get(0);
        // The close button on the strip's first item removes that pick.
        GalleryActivity.selectedRecycler.getChildAt(0).findViewById(R.id.ivclose).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(5, GalleryActivity.selectedPaths.size());
        assertFalse(GalleryActivity.selectedPaths.contains(first));
        assertEquals(TOO_FEW_OR_MANY, next(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(grid, 0);
        assertTrue(marked(0));
        // With six picks again, next shows no toast and starts the arrange screen.
        assertNull(next(activity));
        assertEquals(ArrangePhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
