/*
 * Static access to one app-private SharedPreferences file named by Constants.PREFS. The typed save
 * methods each write one key and commit; the typed getters return the stored value or a default,
 * and loadPrefs reads the whole file into a Prefs. The private constructor keeps the class from
 * being instantiated elsewhere.
 */
package com.seltavex.igranth;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

public class PrefsHelper {

    /**
     * Every method opens this same file, so values saved here are not seen through
     * PreferenceManager.getDefaultSharedPreferences.
     */
    private static final String PREF_FILE = Constants.PREFS;

    /**
     * This is a private constructor
     */
    private PrefsHelper() {
    }

    public static void savePrefs(Context context, Prefs prefs) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        settings.edit().commit();
    }

    public static void savePref(Context context, String prefName, Serializable value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        settings.edit().commit();
    }

    /**
     * Passes the file's whole contents to the Prefs constructor, so every key it reads must
     * already be stored with the right type or this call throws.
     */
    public static Prefs loadPrefs(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return new Prefs(settings.getAll());
    }

    /**
     * Each save opens its own editor and commits it, which writes to disk on the calling thread
     * before returning, unlike apply.
     */
    public static void saveBoolean(Context context, String prefName, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(prefName, value);
        editor.commit();
    }

    public static void saveInt(Context context, String prefName, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(prefName, value);
        editor.commit();
    }

    public static void saveLong(Context context, String prefName, long value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(prefName, value);
        editor.commit();
    }

    public static void saveString(Context context, String prefName, String value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(prefName, value);
        editor.commit();
    }

    public static void saveFloat(Context context, String prefName, float value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(prefName, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String prefName, boolean defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return settings.getBoolean(prefName, defaultValue);
    }

    /**
     * If prefName holds a value that is not an int, SharedPreferences throws ClassCastException
     * rather than returning the default.
     */
    public static int getInt(Context context, String prefName, int defaultval) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return settings.getInt(prefName, defaultval);
    }

    /**
     * A missing key gives 0 here and in getFloat, and null in getString, so callers cannot tell a
     * stored zero from an absent key.
     */
    public static long getLong(Context context, String prefName) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return settings.getLong(prefName, 0);
    }

    public static String getString(Context context, String prefName) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return settings.getString(prefName, null);
    }

    public static float getFloat(Context context, String prefName) {
        SharedPreferences settings = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return settings.getFloat(prefName, 0);
    }
}
