/*
 * Shows the shabad view settings from XML and keeps the text size list's summary showing the
 * chosen entry's label rather than its stored value.
 */
package com.seltavex.igranth.prefs;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.seltavex.igranth.R;

public class ShabadViewPrefs extends PreferenceFragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.shabad_view_prefs);
		final ListPreference shabadTextSizePref = (ListPreference) findPreference(getString(R.string.shabadTextSize));
		shabadTextSizePref.setSummary(shabadTextSizePref.getEntry()); //initial value
		shabadTextSizePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference pref, Object newVal) {
				shabadTextSizePref.setValue(String.valueOf(newVal));
				pref.setSummary(shabadTextSizePref.getEntry());
				// The new value was already stored by setValue above, so returning false only
				// stops the framework from applying it a second time.
				return false;
			}
		});
	}
}
