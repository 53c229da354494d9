/*
 * Shows the privacy policy page from SplashActivity.stringWorldMediaPrivacy() in a WebView. It
 * does so only when the device reports an active, available and connected network. Otherwise it
 * shows a long toast and the page area stays empty.
 */
package world.media.wave.beat.videomaker.activities;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.SplashActivity;

public class PolicyActivity extends Activity {
    public String myurl;
    public WebView mywebview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.policy_activity);

        myurl = SplashActivity.stringWorldMediaPrivacy();

        //check connectivity
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // All four checks must pass. A null active network short-circuits to false before the
        // later calls are made.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting() && cm.getActiveNetworkInfo()
                .isAvailable() && cm.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            mywebview = (WebView)findViewById(R.id.webView);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            mywebview.setWebViewClient(new WebViewClient());
            // A wide viewport with overview mode lays the page out at its own width and zooms out
            // to fit the screen. The zoom settings below let the user enlarge it.
            mywebview.getSettings().setUseWideViewPort(true);
            mywebview.getSettings().setLoadWithOverviewMode(true);

            mywebview.getSettings().setSupportZoom(true);
            mywebview.getSettings().setBuiltInZoomControls(true);

            refreshWebView(mywebview);
        } else {
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(getApplicationContext(),"Please Check Your Internet Connection...", 1).show();
        }
    }

    /**
     * Needs mywebview, which is only assigned on the connected path of onCreate.
     */
    public void refreshWebView(View view) {
        mywebview.loadUrl(myurl);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
