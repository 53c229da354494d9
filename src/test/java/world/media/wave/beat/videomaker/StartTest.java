/*
 * Robolectric tests for the splash's handling of the storage permission answer and for the home
 * screen's two buttons. answer() builds the splash, takes the permission request it made during
 * setup, drops whatever it had started so far, and replies as granted or denied. The tests then
 * move the main looper's clock and check what the splash starts or shows. getNextStartedActivity
 * consumes the intent it returns, so each test reads started activities in the order they
 * happened.
 */
package world.media.wave.beat.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;
import world.media.wave.beat.videomaker.activities.HomeActivity;
import world.media.wave.beat.videomaker.activities.MySavedVideoActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the splash and answers its permission request as the user would. */
    private SplashActivity answer(boolean allow, boolean mayAskAgain) {
        // setup() runs create, start and resume, and the splash is expected to have asked for its
        // permissions by the end of it; getLastRequestedPermission returns that request.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Drops the activity started before the answer, so later getNextStartedActivity calls see
        // only what the answer leads to.
        shadowOf(splash).getNextStartedActivity();
        // A new int array is zero-filled, and PERMISSION_GRANTED is 0, so the granted case needs
        // no fill.
        int[] results = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED
        if (allow) {
            // Also grants the permissions in the shadow application, so a later permission check
            // agrees with the results passed to the callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            // mayAskAgain sets whether a rationale may be shown for READ_EXTERNAL_STORAGE: true is
            // the plain refusal, false the refusal with "don't ask again".
            shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, mayAskAgain);
        }
        // The callback is called directly with the request's own code and permissions, as the
        // system would after its dialog.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return splash;
    }

    @Test
    public void grantedStartOpensHomeThreeSecondsAfterTheAdFails() {
        SplashActivity splash = answer(true, false);
        // Nothing is started at 2.9 s, but Home is started by 3.1 s, which pins the delay between
        // those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedStartAsksAgainOrPointsToSettings() {
        // With a rationale allowed, the splash answers the refusal with a dialog whose message is
        // checked.
        SplashActivity splash = answer(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Storage Permission required for this app", message.getText().toString());

        // A second splash, refused without a rationale: after 11 seconds of looper time the latest
        // toast points to the settings, and the first splash has started nothing.
        answer(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(AllVideoActivity.class.getName(), click(home, "Create"));
        assertEquals(MySavedVideoActivity.class.getName(), click(home, "My Creation"));
    }

    /**
     * Finds the one view showing text, clicks it and returns the class name of the activity that
     * click started; the count check fails if the text is on no view or on several.
     */
    private static String click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
