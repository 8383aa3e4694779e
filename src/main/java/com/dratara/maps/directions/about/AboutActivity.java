/*
 * Shows the about screen, with this app's versionName from the package manager formatted into the
 * about_version string. Back runs the default handling first, then replaces the exit animation
 * with a slide out to the right.
 */
package com.dratara.maps.directions.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import gps.brasil.mapas.directions.online.R;

/**
 * About screen: the app's name and version.
 */
public final class AboutActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		String version;
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Keeps the format call supplied with an argument, so the version line is still set
			// when the lookup fails.
			version = "";
		}
		TextView versionText = findViewById(R.id.about_version);
		versionText.setText(getString(R.string.about_version, version));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_nothing, R.anim.slide_out_right);
	}
}
