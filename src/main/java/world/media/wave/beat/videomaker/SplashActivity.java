/*
 * Runs the splash screen: it makes sure storage read and write permissions are granted, then loads
 * an interstitial ad and opens HomeActivity exactly once, when the ad is closed, three seconds
 * after it fails to load, or after a ten second timeout if it never appeared. Before API 23 the ad
 * loads straight away. From API 23 on, a missing permission sends the flow through the system
 * prompt and onRequestPermissionsResult before the ad is loaded. Every navigation path checks and
 * clears canNavigate, so whichever fires first wins. The static block loads the native library
 * that backs the three native string methods.
 */
package world.media.wave.beat.videomaker;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import world.media.wave.beat.videomaker.activities.HomeActivity;

public class SplashActivity extends Activity {
	/**
	 * Set true when ad loading starts. Each navigation path opens HomeActivity only while it is
	 * true and clears it first, so at most one path navigates.
	 */
	public boolean canNavigate = false;
    public InterstitialAd interstitialAd;
	/** Set once the ad is on screen: from then on only its closing opens HomeActivity. */
	public boolean adShowing = false;
	/**
	 * Fallback delay in milliseconds: 10000 ms is 10 seconds.
	 */
	private long consTime = 10000;
	/**
	 * Implemented in the native library loaded below. Activity_Exit uses stringWorldMediaBack as
	 * its server URL.
	 */
	public static native String stringWorldMediaCommon();
	public static native String stringWorldMediaBack();
	public static native String stringWorldMediaPrivacy();


	/**
	 * Creates and requests the ad, then registers the listener and the timeout. Several callbacks
	 * can fire later, and the shared canNavigate flag decides which one acts.
	 */
	public final void loadInterstitialAd()
	{
		interstitialAd = new InterstitialAd(SplashActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.Intrestial));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		canNavigate = true;

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int i) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (canNavigate) {
							Intent i = new Intent(SplashActivity.this, HomeActivity.class);
							canNavigate = false;
							startActivity(i);
							finish();
						}
					}
				}, 3000);
			}

			@Override
			public void onAdClosed() {
				if (canNavigate) {
					Intent i = new Intent(SplashActivity.this, HomeActivity.class);
					canNavigate = false;
					startActivity(i);
					finish();
				}
			}

			@Override
			public void onAdLoaded() {
				// The ad is shown only if it is still loaded and no path has navigated yet.
				// Setting adShowing makes the timeout stand down.
				if(interstitialAd.isLoaded()){
					if(canNavigate){
						adShowing = true;
						interstitialAd.show();
					}
				}
			}
		});

		// Go on to the home screen if the ad has not taken over by then
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// For example, the ad loads at 4 s and shows, so at 10 s adShowing is true and
				// this does nothing. onAdClosed navigates instead.
				if(canNavigate && !adShowing){
					Intent mainIndent = new Intent(SplashActivity.this, HomeActivity.class);
					canNavigate = false;
					startActivity(mainIndent);
					finish();
				}
			}
		}, consTime);

	}

   	@Override 
	public void onCreate(Bundle savedInstanceState) {
   		super.onCreate(savedInstanceState); 
   		requestWindowFeature(Window.FEATURE_NO_TITLE); 
   		setContentView(R.layout.splash);

   		// Below API 23 storage permissions come with installation. From API 23,
   		// ensureStoragePermissions returns false while a request is pending, and loading then
   		// resumes in onRequestPermissionsResult.
   		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ensureStoragePermissions()) {
				loadInterstitialAd();
			}
		} else {
   			loadInterstitialAd();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] iGrantResult) {
		// 101 is the request code used by ensureStoragePermissions. The map starts with both
		// permissions marked granted, so one absent from the result arrays counts as granted. An
		// empty result array does nothing.
		if (101 == requestCode) {
			Map<String, Integer> perms = new HashMap<String, Integer>();
			perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
			perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
			if (iGrantResult.length > 0) {
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], iGrantResult[i]);
				if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					loadInterstitialAd();
					Toast.makeText(SplashActivity.this, "Please wait app will be start", Toast.LENGTH_SHORT).show();
				} else {
					// When the system says a rationale should be shown, a dialog's OK asks again
					// through checkPermissions, and Cancel does nothing further. Otherwise only a
					// toast points to settings.
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) || (Build.VERSION.SDK_INT >= 23 && shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
						DialogInterface.OnClickListener mClicker = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int action) {
								if (action == DialogInterface.BUTTON_POSITIVE)
									checkPermissions(SplashActivity.this);
							}
						};
						new AlertDialog.Builder(this).setMessage("Storage Permission required for this app").setPositiveButton("OK", mClicker).setNegativeButton("Cancel", mClicker).show();
					} else {
						Toast.makeText(SplashActivity.this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	public static boolean checkPermissions(SplashActivity context) {
		boolean granted;
		granted = context.ensureStoragePermissions();
		return granted;
	}

	/**
	 * Returns true only if both permissions are already held. Otherwise it requests just the
	 * missing ones under code 101 and returns false, and the answer arrives asynchronously in
	 * onRequestPermissionsResult.
	 */
	public final boolean ensureStoragePermissions() {
		int result0 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
		int result1 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		List<String> listPermissionsNeeded = new ArrayList<>();
		if (result0 != PackageManager.PERMISSION_GRANTED)
			listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
		if (result1 != PackageManager.PERMISSION_GRANTED)
			listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (listPermissionsNeeded.isEmpty())
			return true;
		ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 101);
		return false;
	}

	static {
		// Runs at class initialisation, before any native method can be called.
		System.loadLibrary("native-lib");
	}
}
