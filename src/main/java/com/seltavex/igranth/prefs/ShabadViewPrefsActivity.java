/*
 * Hosts the shabad view settings. Below API 11, where fragments don't exist, it loads the XML
 * straight into the activity; otherwise it puts a ShabadViewPrefs fragment in place of the content
 * view.
 */
package com.seltavex.igranth.prefs;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.seltavex.igranth.R;

public class ShabadViewPrefsActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT < 11) {
			onCreatePreferenceActivity();
		} else {
			onCreatePreferenceFragment();
		}

		setTitle("Shabad View Preferences");
	}
    
    private void onCreatePreferenceActivity() {
        addPreferencesFromResource(R.xml.shabad_view_prefs);
    }
    
    private void onCreatePreferenceFragment() {
        getFragmentManager().beginTransaction().replace(android.R.id.content, new ShabadViewPrefs()).commit();
    }
    
    /**
     * With no header list, the single settings screen shows directly.
     */
    @Override
    public boolean hasHeaders() {
        return false;
    }
}
