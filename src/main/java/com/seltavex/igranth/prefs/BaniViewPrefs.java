/*
 * Settings fragment that loads R.xml.bani_view_prefs and keeps the Bani text-size list's summary
 * showing the label of the stored choice.
 */
package com.seltavex.igranth.prefs;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.seltavex.igranth.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BaniViewPrefs extends PreferenceFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.bani_view_prefs);

		final ListPreference baniTextSizePref = (ListPreference) findPreference(getString(R.string.baniTextSize));
		baniTextSizePref.setSummary(baniTextSizePref.getEntry());
		baniTextSizePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// Returning false keeps the framework from saving newValue itself; setValue has
				// already stored it, so getEntry gives the new label.
				baniTextSizePref.setValue(String.valueOf(newValue));
				preference.setSummary(baniTextSizePref.getEntry());
				return false;
			}
		});

	}

}
