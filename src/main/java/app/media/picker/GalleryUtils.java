package app.media.picker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

/**
 * The picker's shared state, which HomeActivity resets, and the preferences that carry the chosen
 * template and frames from screen to screen.
 */
public class GalleryUtils {
    public static ArrayList<String> pendingPaths = new ArrayList<>();
    public static ArrayList<ImageItem> selectedItems = new ArrayList<>();
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public static String lastName = "";
    public static int lastIndex;
    public static int selectionCount;
    public static Bitmap cachedBitmap;
    public static String lastPath;
    /** Preferences file; pathKey holds the template's main video, imageKey + i the i-th frame. */
    public static final String folderName = "video_maker";
    public static final String pathKey = "main_video_path";
    public static final String imageKey = "frame_";
    /** A video takes exactly this many photos. */
    public static final int maxSelectionCount = 6;

    /**
     * A file Uri's path, or a content Uri's _data column.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null)
            return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        } finally {
            cursor.close();
        }
    }
}
