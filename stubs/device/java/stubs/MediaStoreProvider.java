// Stand-in for the device's media provider (authority "media"): images and audio found under external storage at query time.
package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    private static final String IMAGES = ".*\\.(jpe?g|png|gif|bmp|webp)", AUDIO = ".*\\.(mp3|m4a|aac|wav|ogg|flac|amr)";

    public static void register() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean audio = uri.getPathSegments().contains("audio");
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), audio ? AUDIO : IMAGES, files);
        Collections.sort(files);
        String id = uri.getLastPathSegment();
        boolean byId = id.matches("\\d+");
        // Only a bucket_id=? selection or a numeric last path segment filters rows, and sortOrder
        // is ignored; the real media provider applies any selection and sort.
        boolean byBucket = selection != null && selection.replace(" ", "").equals("bucket_id=?");
        String[] columns = projection != null ? projection : new String[]{"_id", "_data", "bucket_id", "bucket_display_name"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i), folder = file.getParentFile();
            String bucket = String.valueOf(folder.getPath().hashCode());
            if (byId && !id.equals(String.valueOf(i)) || byBucket && !bucket.equals(args[0])) continue;
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case "_id": row[c] = i; break;
                    case "_data": row[c] = file.getPath(); break;
                    case "bucket_id": row[c] = bucket; break;
                    case "bucket_display_name": row[c] = folder.getName(); break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static void collect(File dir, String pattern, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) collect(f, pattern, out);
            else if (f.getName().toLowerCase().matches(pattern)) out.add(f);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * insert, delete and update change nothing here, giving null or 0, while the real provider
     * writes to its database.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
