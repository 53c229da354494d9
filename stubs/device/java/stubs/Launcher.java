// The start command (stands in for the device's launcher): `mvn -q test -Dtest=Launcher` hosts the app
// under Robolectric, starts the server stand-in and the media provider, starts the MAIN/LAUNCHER activity,
// allows storage as a user tapping Allow does, runs the main looper until HomeActivity is on screen,
// prints it with its visible texts and writes a screenshot PNG into the build folder.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import world.media.wave.beat.videomaker.activities.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        WaveServer server = WaveServer.start(new File("stubs/server-data"));
        MediaStoreProvider.register();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(activity).getNextStartedActivity(); // the system's permission dialog, answered below
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        // Unlike a device, where the app keeps running, this wait gives up after 200 steps of 100
        // ms of idled main-looper time.
        for (int ms = 0; !(activity instanceof HomeActivity) && ms < 20000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) activity = launch(next);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("On screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File(System.getProperty("buildDir", "target"), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
        if (!(activity instanceof HomeActivity)) throw new AssertionError("HomeActivity did not come on screen");
    }

    /**
     * Each activity is built and fully set up (created, started, resumed, visible) from whatever
     * class its intent names, ignoring the intent's flags, while the activity it replaces stays as
     * it was; on a device, starting an activity pauses and stops the one it covers.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
