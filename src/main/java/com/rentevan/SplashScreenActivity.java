/*
 * Shows the splash layout and loads an ad into its AdView. It then posts one delayed Runnable on
 * the main looper, which reads the starting intent's extras to choose the next screen, starts it
 * and finishes the splash.
 */
package com.rentevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.studiousst.qppstudio.studios.R;

/**
 * The launcher, and the screen the ad button opens. It shows an ad, then after SPLASH_TIME_OUT opens
 * the screen that the "form_id" extra names: "softwarearealist" opens SoftwareAreasListActivity with
 * the given "software_id"; otherwise SoftwareListActivity.
 */
public class SplashScreenActivity extends Activity {

	// Splash screen timer, in milliseconds
	static final int SPLASH_TIME_OUT = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Captured as final so the Runnable reads the extras of the intent that started this
		// instance.
		final Intent intent = getIntent();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent i;
				// The constant comes first, so a missing "form_id" (null) simply falls to the home
				// list.
				if ("softwarearealist".equals(intent.getStringExtra("form_id"))) {
					i = new Intent(SplashScreenActivity.this, SoftwareAreasListActivity.class);
					i.putExtra("software_id", intent.getStringExtra("software_id"));
				} else {
					i = new Intent(SplashScreenActivity.this, SoftwareListActivity.class);
				}
				startActivity(i);
				// Finishing keeps the splash off the back stack; ScreensTest checks isFinishing
				// after the wait.
				finish();
			}
		}, SPLASH_TIME_OUT);
	}
}
