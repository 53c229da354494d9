/*
 * Robolectric tests for the privacy page and the exit screen, online and offline. Before each test
 * a local WaveServer is started on a fresh temporary folder holding a four-app apps.json, and it
 * is stopped after the test. The helpers reach each screen as a user does, by a click or a back
 * press on the screen before it, then build the activity from the intent that screen recorded.
 * await() covers work the app finishes off the main thread.
 */
package world.media.wave.beat.videomaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.media.picker.SelectionState;
import stubs.WaveServer;
import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.SplashActivity;

/** Job 12, the privacy page, and job 13, the exit screen: online and offline. */
@RunWith(RobolectricTestRunner.class)
public class PolicyAndExitTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so each server is started
     * on a folder holding only this test's apps.json.
     */
    @Rule public TemporaryFolder data = new TemporaryFolder();
    private WaveServer server;

    @Before
    public void startServer() throws Exception {
        // The server lists this app too; the exit screen must leave it out.
        StringBuilder apps = new StringBuilder("[");
        for (String name : new String[] {"videomaker", "Alpha", "Beta", "Gamma"}) {
            // A comma goes before every entry but the first: after "[" the length is 1, and after
            // the first object it is above 1. Each package is world.media.wave.beat.<name>, which
            // the store link checked below depends on.
            apps.append(apps.length() > 1 ? "," : "").append("{\"AppName\":\"").append(name)
                    .append("\",\"PkgName\":\"world.media.wave.beat.").append(name).append("\",\"AppIcon\":\"none.png\"}");
        }
        Files.write(data.newFile("apps.json").toPath(), apps.append("]").toString().getBytes());
        server = WaveServer.start(data.getRoot());
    }

    @After
    public void stopServer() {
        // JUnit runs this even when the test fails, so no server outlives its test.
        server.stop();
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo then returns null, the usual no-connection case; Robolectric resets
        // shadows between tests, so only the calling test is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s: each sleep lets background threads run, and
        // each idle then runs what they posted to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The template list's privacy icon opens the page. */
    private static PolicyActivity openPrivacy() {
        AllVideoActivity list = Robolectric.buildActivity(AllVideoActivity.class).setup().get();
        list.findViewById(R.id.iv_privacy).performClick();
        // The click only records an intent; building the activity from it is what starts the page
        // in this test.
        return Robolectric.buildActivity(PolicyActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Back on Home opens the exit screen. */
    private static ActivityController<Activity_Exit> openExit() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        // The controller is returned, not the activity, so a test can drive the exit screen
        // through later lifecycle steps.
        return Robolectric.buildActivity(Activity_Exit.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    @Test
    public void privacyPageLoadsOnlineAndToastsOffline() {
        PolicyActivity policy = openPrivacy();
        assertEquals(SplashActivity.stringWorldMediaPrivacy(), shadowOf(policy.mywebview).getLastLoadedUrl());
        assertTrue(policy.myurl.endsWith("/privacy"));

        offline();
        // Opened again after going offline, the page is expected to show a toast rather than load.
        openPrivacy();
        assertEquals("Please Check Your Internet Connection...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitListsTheOtherAppsAsksBeforeTheStoreQuitsOnYesAndClosesToHome() throws Exception {
        ActivityController<Activity_Exit> controller = openExit();
        Activity_Exit exit = controller.get();
        // The grid fills after the app list arrives from the server: four apps served, minus this
        // app, leaves 3 tiles.
        await(() -> exit.exitGrid != null && exit.exitGrid.getChildCount() == 3);
        GridView grid = exit.exitGrid;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.exit_page_appname)).getText().toString());
        }
        Collections.sort(shown);
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), shown);

        // Taken from the adapter before the click, so the dialog text and the store link can be
        // checked against that tile's name.
        SelectionState tapped = (SelectionState) grid.getAdapter().getItem(1);
        shadowOf(grid).performItemClick(1);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to open " + tapped.name + " in Google Play Store?", shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=world.media.wave.beat." + tapped.name, store.getDataString());

        // Back from the store, a tap before the list is fetched again still asks about that tile.
        controller.pause().stop().restart().start().resume();
        shadowOf(grid).performItemClick(0);
        assertEquals("Do you want to open " + ((SelectionState) grid.getAdapter().getItem(0)).name + " in Google Play Store?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // The yes button must ask the JVM to exit with status 0.
        assertEquals(0, exitStatusOnClick(exit.yesButton));

        exit.closeButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitOfflineShowsTheAlert() {
        offline();
        openExit();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage());
        // The alert's positive button must close it once the looper has run.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }

    /** System.exit would end the test JVM: a security manager, set only around the click, refuses it. */
    private static int exitStatusOnClick(View button) {
        // A one-element array lets the anonymous manager write the code; -1 is left when the click
        // never calls exit.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission lets every other check pass, including the reset to null in
            // finally.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing from checkExit stops System.exit before the JVM ends; the exception
                // comes out of performClick.
                throw new SecurityException("exit refused");
            }
        });
        try {
            button.performClick();
        } catch (SecurityException refused) {
            // the app asked to exit
        } finally {
            // In finally, so the manager is removed even when the click throws something else.
            System.setSecurityManager(null);
        }
        return status[0];
    }
}
