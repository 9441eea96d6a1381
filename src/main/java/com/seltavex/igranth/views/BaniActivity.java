/*
 * Specializes the shabad screen for a whole bani: the title is the bani's name, and the jump-to
 * menu item, navigation buttons and favourite button are hidden. Display options come from
 * bani-specific settings. Opening view options starts the bani settings screen for a result. When
 * it returns, the settings are read again and pushed to the adapter, so the open text updates
 * without reloading.
 */
package com.seltavex.igranth.views;

import static com.seltavex.igranth.prefs.Prefs.BANI_TEXT_SIZE;
import static com.seltavex.igranth.prefs.Prefs.NIGHT_MODE;
import static com.seltavex.igranth.prefs.Prefs.SHOW_BHAV_ARTH_BANI;
import static com.seltavex.igranth.prefs.Prefs.SHOW_ENGLISH_TRANS_BANI;
import static com.seltavex.igranth.prefs.Prefs.SHOW_SHABAD_ARTH_BANI;
import static com.seltavex.igranth.prefs.Prefs.SHOW_TRANSLITERATION_BANI;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.seltavex.igranth.R;
import com.seltavex.igranth.model.ViewPrefs;
import com.seltavex.igranth.prefs.BaniViewPrefsActivity;

public class BaniActivity extends ShabadActivity {
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.banimenu, menu);

    // Index 1 relies on the item order in banimenu; subclasses that inflate the same menu without
    // this call keep the item visible.
    MenuItem jumpTo = menu.getItem(1);
    jumpTo.setVisible(false);

    return true;
  }

  @Override
  protected void setTitleBasedOnSource() {
    setTitle(baniToDisplay);
  }

  private static final int BANI_VIEW_PREFS_CODE = 11;

  @Override
  protected void showViewOptions() {
    Intent viewShabadPrefIntent = new Intent(this, BaniViewPrefsActivity.class);
    startActivityForResult(viewShabadPrefIntent, BANI_VIEW_PREFS_CODE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // This runs on any result code, so pressing back from the settings screen still refreshes the
    // view.
    if (requestCode == BANI_VIEW_PREFS_CODE) {
      adapter.setTukVisibility(buildViewPrefs(), true);
    }
  }

  @Override
  protected void initNavButtons() {
    LinearLayout navButtonHolder = findViewById(R.id.navButtonHolder);
    navButtonHolder.setVisibility(View.GONE);
  }

  @Override
  protected void initFavButton() {
    favButton.setVisibility(View.GONE);
  }

  @Override
  protected ViewPrefs buildViewPrefs() {
    ViewPrefs vp = new ViewPrefs();

    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    vp.setShowBhavArth(sharedPrefs.getBoolean(SHOW_BHAV_ARTH_BANI.getKey(this),
            SHOW_BHAV_ARTH_BANI.getDefVal()));
    vp.setShowEngTrans(sharedPrefs.getBoolean(SHOW_ENGLISH_TRANS_BANI.getKey(this),
            SHOW_ENGLISH_TRANS_BANI.getDefVal()));
    vp.setShowShabadArth(sharedPrefs.getBoolean(SHOW_SHABAD_ARTH_BANI.getKey(this),
            SHOW_SHABAD_ARTH_BANI.getDefVal()));
    vp.setShowTransliteration(sharedPrefs.getBoolean(SHOW_TRANSLITERATION_BANI.getKey(this),
            SHOW_TRANSLITERATION_BANI.getDefVal()));
    // The text size is stored as a string, so the int default is turned into text and parsed back;
    // with the default 3 this reads "3" and gives 3.
    String v = sharedPrefs.getString(BANI_TEXT_SIZE.getKey(this),
            String.valueOf(BANI_TEXT_SIZE.getDefIntVal()));
    vp.setBaniTextSize(Integer.parseInt(v));
    vp.setNightModeOn(sharedPrefs.getBoolean(NIGHT_MODE.getKey(this), false));

    return vp;
  }
}
