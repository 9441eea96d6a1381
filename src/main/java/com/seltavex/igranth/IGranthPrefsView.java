/*
 * A PreferenceActivity subclass that adds no behaviour of its own.
 */
package com.seltavex.igranth;

import android.preference.PreferenceActivity;

public class IGranthPrefsView extends PreferenceActivity{
}
