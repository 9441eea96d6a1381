/*
 * Hosts the Bani view settings: below API 11 it adds R.xml.bani_view_prefs to the activity
 * directly, otherwise it puts a BaniViewPrefs fragment in the content view, and in both cases it
 * sets a fixed title.
 */
package com.seltavex.igranth.prefs;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.seltavex.igranth.R;

public class BaniViewPrefsActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT < 11)
			onCreatePreferenceActivity();
		else
			onCreatePreferenceFragment();
		setTitle("Bani View Preferences");
	}

	@SuppressWarnings("deprecation")
	private void onCreatePreferenceActivity() {
		addPreferencesFromResource(R.xml.bani_view_prefs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void onCreatePreferenceFragment() {
		getFragmentManager().beginTransaction().replace(android.R.id.content, new BaniViewPrefs()).commit();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean hasHeaders() {
		// No header list is shown, so the single fragment fills the screen.
		return false;
	}
}
