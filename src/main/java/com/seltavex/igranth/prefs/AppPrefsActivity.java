/*
 * Shows the app's settings screen from R.xml.app_prefs: below API 11 it adds the preferences to
 * the activity directly, otherwise it places an AppPrefsFragment in the content view. It also
 * passes permission results on to that fragment.
 */
package com.seltavex.igranth.prefs;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.seltavex.igranth.R;

public class AppPrefsActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT < 11)
			onCreatePreferenceActivity();
		else
			onCreatePreferenceFragment();
		// The title is set after either branch, so both paths show the same heading.
		setTitle(R.string.appPrefTitle);
	}

	@SuppressWarnings("deprecation")
	private void onCreatePreferenceActivity() {
		addPreferencesFromResource(R.xml.app_prefs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void onCreatePreferenceFragment() {
		getFragmentManager().beginTransaction().replace(android.R.id.content, new AppPrefsFragment()).commit();
	}

	/**
	 * The fragment asks for storage access through this activity, so the answer is handed on to it.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		getFragmentManager().findFragmentById(android.R.id.content)
				.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean hasHeaders() {
		return true;
	}
}
