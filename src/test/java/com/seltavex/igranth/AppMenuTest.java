/*
 * Exercises the home screen's options menu under Robolectric: the preferences screen, exporting
 * and importing favourites, and the About and What's new dialogs. Each test first launches the app
 * through the shared base class and waits for first-run setup. openPreferences then captures the
 * preferences activity that the menu item starts. Export and import share one JSON file in the
 * app's external Downloads folder, and the tests seed or read the database directly to check what
 * each side wrote. Dialogs are found by their title through the latest-dialog shadow, so a test
 * resets that shadow whenever an earlier dialog could still match.
 */
package com.seltavex.igranth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seltavex.igranth.prefs.AppPrefsActivity;
import com.seltavex.igranth.views.ShabadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppMenuTest extends AppTestSupport {

    /**
     * Clicking the menu item only records the start intent. next waits for that intent, checks its
     * class and builds the activity from it, so the returned screen is fully set up.
     */
    private AppPrefsActivity openPreferences() {
        launchAndSetUp();
        shadowOf(home).clickMenuItem(R.id.appPrefs);
        return next(home, AppPrefsActivity.class).get();
    }

    /**
     * Preference screens host their PreferenceFragment in android.R.id.content. The key is read
     * from the same string resource the fragment registered, and a key with no preference ends in
     * a NullPointerException on getSummary.
     */
    private static CharSequence summary(Activity prefs, int keyId) {
        PreferenceFragment fragment =
                (PreferenceFragment) prefs.getFragmentManager().findFragmentById(android.R.id.content);
        return fragment.findPreference(prefs.getString(keyId)).getSummary();
    }

    /**
     * Polls through waitFor, which has a timeout, until the newest dialog carries the given title,
     * because export and import report back from background work. String.valueOf turns a missing
     * title into text instead of throwing.
     */
    private static AlertDialog waitForDialog(String title) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idling the main looper after the click lets the button's listener, and anything it posts
     * such as the share intent or the next dialog, run before the caller checks.
     */
    private static void pressOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Export writes this file and import reads it, so the tests use the one path both to check
     * export output and to seed import input.
     */
    private static File favouritesFile(Activity activity) {
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "iGranth-Favs.json");
    }

    /**
     * This sets only the shadow application's permission. The export test must still deliver the
     * activity's permission result itself.
     */
    private static void grantStorage(Activity activity) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void preferencesShowTheirChoicesAndTakeEffect() {
        AppPrefsActivity prefs = openPreferences();
        assertEquals("Preferences", prefs.getTitle().toString());
        assertEquals("Normal", summary(prefs, R.string.shabadTextSize));
        assertEquals("Normal", summary(prefs, R.string.baniTextSize));
        // Entry 4 is the fifth item of the size list, size 5, which the summary shows as Largest.
        chooseSize(prefs, R.string.searchTextSize, 4);
        assertEquals("Largest", summary(prefs, R.string.searchTextSize));
        // Each tap flips a checkbox preference, turning on night mode and shabad transliteration,
        // which are off before the tap.
        tapPreference(prefs, R.string.nightModePref);
        tapPreference(prefs, R.string.showTransliterationShabad);

        ((EditText) home.findViewById(R.id.query_field)).setText("snkp");
        // The home activity is still alive beneath the preferences screen, so this search runs
        // there and must pick up the new search text size.
        tap(home, R.id.search_button);
        ListView results = home.findViewById(R.id.shabad_list);
        waitFor(() -> results.getAdapter() != null);
        // Size 5: 20 + (5 - 3) * 3 = 26dp.
        assertEquals(26f, ((TextView) row(results, 0).findViewById(R.id.shabad)).getTextSize(), 0.01);

        // Opening the first result checks that the shabad screen reads night mode and
        // transliteration from the same preferences.
        tapItem(results, 0);
        ShabadActivity shabad = next(home, ShabadActivity.class).get();
        ListView lines = shabad.findViewById(R.id.shabad_tuk_list);
        assertEquals(Constants.DARK_BG, ((ColorDrawable) lines.getBackground()).getColor());
        assertEquals(View.VISIBLE, row(lines, 0).findViewById(R.id.transliterationTuk).getVisibility());
    }

    @Test
    public void exportAsksForStorageThenWritesAndSharesTheFavourites() throws Exception {
        AppPrefsActivity prefs = openPreferences();
        android.database.sqlite.SQLiteDatabase db = database();
        // Marking the first SGGS row with Favorite 2 gives export exactly one favourite, and the
        // expected JSON pairs that value as tukId with the shabad's msid.
        db.execSQL("update Shabad set Favorite = 2 where Shabad_ID = 1 and SOURCE_ID = 'SGGS'");
        db.close();
        tapPreference(prefs, R.string.exportFavsBtn);

        // Export first asks for storage. The test answers the way the system would: it grants the
        // shadow permission and then calls the result callback with the request's own code and
        // permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(prefs).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        grantStorage(prefs);
        prefs.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        // The status dialog appears only after the file is written, so the file is read only after
        // waiting for the dialog.
        AlertDialog status = waitForDialog("Export status");
        assertTrue(shadowOf(status).getMessage().toString().startsWith("Your favorites have been exported"));
        assertEquals("[{\"tukId\":2,\"msId\":3092}]",
                new String(Files.readAllBytes(favouritesFile(prefs).toPath())));

        // Confirming the status dialog starts a chooser. The chooser wraps a send intent whose
        // stream is a content URI with this authority.
        pressOk(status);
        Intent chooser = nextIntent(prefs);
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.seltavex.igranth.com.seltavex.igranth", uri.getAuthority());
    }

    @Test
    public void exportWithNoFavouritesSaysSo() {
        // Storage is granted before the tap and no row has been marked, so the status dialog
        // reports the empty case instead of writing a file.
        AppPrefsActivity prefs = openPreferences();
        grantStorage(prefs);
        tapPreference(prefs, R.string.exportFavsBtn);
        assertEquals("You do not have any favorite/bookmarked Shabads to export.",
                shadowOf(waitForDialog("Export status")).getMessage().toString());
    }

    /** Writes the favourites file, confirms the import and returns the status message. */
    private static String importFile(AppPrefsActivity prefs, String content) throws Exception {
        // Deleting first lets a null content stand for a missing file, while an empty string still
        // creates a file with no bytes.
        File file = favouritesFile(prefs);
        file.delete();
        if (content != null) {
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(content);
            }
        }
        // Without the reset, waitForDialog could match the status dialog left by a previous call,
        // whose title is the same.
        ShadowAlertDialog.reset();
        tapPreference(prefs, R.string.importFavsBtn);
        // Import asks for confirmation before it reads anything; pressing OK starts the read, and
        // the status dialog follows it.
        pressOk(waitForDialog("Import Confirmation"));
        return shadowOf(waitForDialog("Import status")).getMessage().toString();
    }

    @Test
    public void importMarksTheFilesShabadsAsFavourites() throws Exception {
        AppPrefsActivity prefs = openPreferences();
        grantStorage(prefs);
        // The file names tukId 5 with msId 3093. The lines checked here, IDs 4 and 6, take 5 as
        // their Favorite, while ID 1 stays 0.
        assertEquals("Your favorites have been imported successfully.",
                importFile(prefs, "[{\"tukId\":5,\"msId\":3093}]"));
        assertEquals("5", queryString("select Favorite from Shabad where ID = 4"));
        assertEquals("5", queryString("select Favorite from Shabad where ID = 6"));
        assertEquals("0", queryString("select Favorite from Shabad where ID = 1"));
    }

    @Test
    public void importReportsAMissingAnEmptyAndAnUnreadableFile() throws Exception {
        AppPrefsActivity prefs = openPreferences();
        grantStorage(prefs);
        // Three imports run on the same screen: null leaves no file, an empty string leaves an
        // empty file, and truncated JSON fails to parse. For the third, only the start of the
        // message is fixed.
        assertEquals("iGranth-Favs.json file could not be found.", importFile(prefs, null));
        assertEquals("iGranth-Favs.json files is empty or there are no favorites in the file", importFile(prefs, ""));
        assertTrue(importFile(prefs, "[{\"tukId\":").startsWith("iGranth-Favs.json file could not be read."));
    }

    @Test
    public void aboutShowsTheManifestsVersion() {
        launchAndSetUp();
        shadowOf(home).clickMenuItem(R.id.menuAbout);
        // The menu click shows this dialog directly, so it is read without waiting.
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("About iGranth (48)", shadowOf(about).getTitle().toString());
        assertTrue(((TextView) shadowOf(about).getView()).getText().toString().startsWith("Version: 6.0"));
    }

    @Test
    public void whatsNewShowsTheNewFeatures() {
        launchAndSetUp();
        // The first launch has already shown a What's new dialog, so the reset makes the latest
        // dialog the one this menu click opens.
        ShadowAlertDialog.reset();
        shadowOf(home).clickMenuItem(R.id.menuWhatsNew);
        AlertDialog whatsNew = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("What's new", shadowOf(whatsNew).getTitle().toString());
        assertTrue(((TextView) shadowOf(whatsNew).getView()).getText().toString().startsWith("Version 6.0"));
    }
}
