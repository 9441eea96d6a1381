/*
 * Enumerates the app's stored display settings, each tied to a string resource whose text is the
 * SharedPreferences key and to a default used when nothing is stored yet. Entries built with a
 * boolean act as on/off switches, and entries built with an int hold a size level. The view
 * screens resolve the key through a Context and read the value with the matching default. The
 * constants give base text sizes and the step by which font size changes.
 */
package com.seltavex.igranth.prefs;

import android.content.Context;

import com.seltavex.igranth.R;

public enum Prefs {
    SHOW_ENGLISH_TRANS_SHABAD(R.string.showEngTransShabad, true),
    SHOW_BHAV_ARTH_SHABAD(R.string.showBhavArthShabad, true),
    SHOW_SHABAD_ARTH_SHABAD(R.string.showShabadArthShabad, true),
    SHOW_TRANSLITERATION_SHABAD(R.string.showTransliterationShabad, false),
    SHABAD_TEXT_SIZE(R.string.shabadTextSize, 3),

    TV_SHOW_ENGLISH_TRANS_SHABAD(R.string.showEngTransShabadTV, true),
    TV_SHOW_BHAV_ARTH_SHABAD(R.string.showBhavArthShabadTV, false),
    TV_SHOW_SHABAD_ARTH_SHABAD(R.string.showShabadArthShabadTV, true),
    TV_SHOW_TRANSLITERATION_SHABAD(R.string.showTransliterationShabadTV, false),
    TV_SHABAD_TEXT_SIZE(R.string.shabadTextSizeTV, 0),

    SHOW_ENGLISH_TRANS_BANI(R.string.showEngTransBani, true),
    SHOW_BHAV_ARTH_BANI(R.string.showBhavArthBani, false),
    SHOW_SHABAD_ARTH_BANI(R.string.showShabadArthBani, false),
    SHOW_TRANSLITERATION_BANI(R.string.showTransliterationBani, true),
    BANI_TEXT_SIZE(R.string.baniTextSize, 3),

    SEARCH_RESULTS_SIZE(R.string.searchTextSize, 3),
    NIGHT_MODE(R.string.nightModePref, false);
    /**
     * String resource id, not the key text; getKey(Context) resolves it into the actual key.
     */
    int key;
    boolean defVal;
    /**
     * Only one of defVal and defIntVal is set per entry; the other keeps Java's default of false
     * or 0, so callers must use the getter that matches the entry's kind.
     */
    int defIntVal;

    public static final int GURMUKHI_TEXT_SIZE_IN_DP = 20;
    public static final int TRANSLITERATION_TEXT_SIZE_IN_DP = 16;
    public static final int ENG_TRANS_TEXT_SIZE_IN_DP = 16;
    public static final int BHAV_ARTH_TEXT_SIZE_IN_DP = 18;
    public static final int SHABAD_ARTH_TEXT_SIZE_IN_DP = BHAV_ARTH_TEXT_SIZE_IN_DP; //invariant vars with the same value
    public static final int TV_GURMUKHI_TEXT_SIZE_IN_SP = 12;
    public static final int TV_TRANSLITERATION_TEXT_SIZE_IN_SP = 8;
    public static final int TV_ENG_TRANS_TEXT_SIZE_IN_SP = 8;
    public static final int TV_BHAV_ARTH_TEXT_SIZE_IN_SP = 10;
    public static final int TV_SHABAD_ARTH_TEXT_SIZE_IN_SP = TV_BHAV_ARTH_TEXT_SIZE_IN_SP;
    public static final int SEARCH_TEXT_SIZE_IN_DP = 20;
    public static final int FONT_CHANGE_BY = 3;
    public static final int TV_FONT_CHANGE_BY = 1;

    Prefs(int key, int defVal) {
        this.key = key;
        this.defIntVal = defVal;
    }

    Prefs(int key, boolean defVal) {
        this.key = key;
        this.defVal = defVal;
    }

    public int getDefIntVal() {
        return defIntVal;
    }

    public int getKey() {
        return key;
    }

    public String getKey(Context c) {
        return c.getString(key);
    }

    public boolean getDefVal() {
        return defVal;
    }
}
