package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import world.media.wave.beat.videomaker.R;

/**
 * The app's helper: its folders, the images of a gallery bucket, the frame bitmaps, toasts, screen
 * size and log lines.
 */
public class AppHelper {
    public static final String TAG = "AppHelper";

    /** The frame folder, <external storage>/<app_name>/.Temp_Frame, made if missing. */
    public static String getFrameFolder(Context context) {
        File folder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name) + "/.Temp_Frame");
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /** <external storage>/<name>, made if missing. */
    public static String getFolder(String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), name);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /** Deletes the file, or the folder with all inside it. */
    public static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                deleteRecursive(child);
        file.delete();
    }

    /** The paths of the bucket's images that exist on storage. */
    public static ArrayList<String> getBucketImages(Context context, String bucketId) {
        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, "bucket_id=?", new String[]{bucketId}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists())
                    paths.add(path);
            }
            cursor.close();
        }
        return paths;
    }

    /** The photo scaled to fit inside w x h, its proportions kept. */
    public static Bitmap fitBitmap(Bitmap bitmap, int w, int h) {
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** A copy filling w x h, centre-cropped, blurred by drawing it at 1/16 size and scaling it back up. */
    public static Bitmap blurBitmap(Bitmap bitmap, int w, int h) {
        int sw = Math.max(1, w / 16), sh = Math.max(1, h / 16);
        float scale = Math.max((float) sw / bitmap.getWidth(), (float) sh / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((sw - bitmap.getWidth() * scale) / 2, (sh - bitmap.getHeight() * scale) / 2);
        Bitmap small = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
        new Canvas(small).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        Bitmap blurred = Bitmap.createScaledBitmap(small, w, h, true);
        small.recycle();
        return blurred;
    }

    /** A w x h bitmap: bg drawn over all of it, fg centred on top. */
    public static Bitmap mergeBitmaps(Context context, Bitmap fg, Bitmap bg, int w, int h) {
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bg, null, new Rect(0, 0, w, h), paint);
        canvas.drawBitmap(fg, (w - fg.getWidth()) / 2f, (h - fg.getHeight()) / 2f, paint);
        return frame;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen's height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
