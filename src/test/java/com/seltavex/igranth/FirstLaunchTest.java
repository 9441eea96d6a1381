/*
 * Checks what the first launch of the home screen leaves behind: the What's new dialog, the setup
 * flags in the app's shared preferences, and rows that setup writes to the database. A second
 * launch in the same test must then show no further dialog, which proves the stored flags stop the
 * work from repeating.
 */
package com.seltavex.igranth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest extends AppTestSupport {

    @Test
    public void firstLaunchBuildsTheDatabaseOnceAndShowsWhatsNewOnce() {
        launchAndSetUp();
        // The first dialog shown during setup is expected to be What's new.
        AlertDialog whatsNew = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("What's new", shadowOf(whatsNew).getTitle().toString());

        SharedPreferences flags = home.getSharedPreferences(Constants.IG_APP_PREFS, 0);
        assertEquals(12, flags.getInt(Constants.DB_VER, 0));
        assertTrue(flags.getBoolean(Constants.KOSH_CREATED, false));
        assertTrue(flags.getBoolean(Constants.MSID_CREATED, false));
        assertTrue(flags.getBoolean(Constants.FIXES_MADE, false));
        // msid: SGGS shabad 1 gets 3092, Dasam Granth shabad 1 gets 2.
        assertEquals("3092", queryString("select msid from Shabad where ID = 1"));
        assertEquals("2", queryString("select msid from Shabad where ID = 68292"));
        assertEquals("5", queryString("select count(*) from kosh"));
        assertEquals("CpY CMd ] q\u00cd pRswid ]", queryString("select Gurmukhi from Shabad where ID = 68297"));

        // Counting the dialogs before the second build lets the check catch any new dialog at all,
        // a setup dialog included.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(IGranth.class).setup();
        assertEquals("no What's new and no setup dialog on the next launch", dialogs,
                ShadowDialog.getShownDialogs().size());
    }
}
