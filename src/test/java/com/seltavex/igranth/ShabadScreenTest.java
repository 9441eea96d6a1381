/*
 * Checks the shabad screen reached from a search result: its titles, line highlighting,
 * neighbouring shabads, the favourite star, the word kosh, image sharing, view options and the
 * page-by-page ang view. openResult launches the app only once per test, so later calls search
 * again from the same home activity and each one captures a new shabad screen. Most checks build
 * rows from the line list's adapter. The kosh helper instead long-presses a real child, so it
 * idles layout first and offsets the position by the first visible row. Favourite and kosh checks
 * read the database, or the toast that background work leaves.
 */
package com.seltavex.igranth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.seltavex.igranth.prefs.ShabadViewPrefsActivity;
import com.seltavex.igranth.views.ShabadActivity;
import com.seltavex.igranth.views.WordMeaningActivity;
import com.seltavex.igranth.views.WordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShabadScreenTest extends AppTestSupport {

    /** Searches from the search screen and taps the first result. */
    private ActivityController<ShabadActivity> openResult(String letters) {
        // home is null until the first call in each test; after that, the running search screen is
        // reused.
        if (home == null) {
            launchAndSetUp();
        }
        ((EditText) home.findViewById(R.id.query_field)).setText(letters);
        tap(home, R.id.search_button);
        ListView results = home.findViewById(R.id.shabad_list);
        waitFor(() -> results.getAdapter() != null);
        // The first result is tapped whatever the count, so each query must put the intended
        // shabad first.
        tapItem(results, 0);
        return next(home, ShabadActivity.class);
    }

    private static String title(ShabadActivity shabad, int id) {
        return ((TextView) shabad.getSupportActionBar().getCustomView().findViewById(id)).getText().toString();
    }

    private static ListView lines(Activity shabad) {
        return shabad.findViewById(R.id.shabad_tuk_list);
    }

    private static String line(Activity shabad, int position) {
        return ((TextView) row(lines(shabad), position).findViewById(R.id.gurmukhiTuk)).getText().toString();
    }

    /**
     * Only plain colour backgrounds are expected here; any other drawable fails the cast.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * The short screen makes the list scroll to bring the searched line into view, which the last
     * check relies on.
     */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void aResultOpensItsShabadAtTheSearchedLine() {
        ShabadActivity shabad = openResult("BBna").get();
        assertEquals("SGGS, Ang: 1", title(shabad, R.id.sourceTitle));
        assertEquals("jpu, gurU nwnk dyv jI", title(shabad, R.id.authorTitle));
        assertEquals(3, lines(shabad).getCount());
        assertEquals("BuiKAw BuK n auqrI ]", line(shabad, 2));

        // The searched line is the third row, index 2, and only it gets the highlight colour,
        // while row 0 stays white.
        View searched = row(lines(shabad), 2);
        assertEquals(Constants.SEARCHED_TUK_BG_COLOR, background(searched));
        assertEquals(0xFFFFFFFF, background(row(lines(shabad), 0)));
        // Default preferences: English translation shown, transliteration hidden.
        assertEquals(View.VISIBLE, searched.findViewById(R.id.englishTrans).getVisibility());
        assertEquals(View.GONE, searched.findViewById(R.id.transliterationTuk).getVisibility());
        // The scroll to the searched line is posted, so the looper is idled before the first
        // visible position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lines(shabad).getFirstVisiblePosition() > 0);
    }

    @Test
    public void otherSourcesGetTheirOwnTitles() {
        // Each case holds the query, the source title and the author title. All four are opened in
        // turn from the same home screen.
        String[][] cases = {
                {"ssp", "Bhai Gurdas Ji Vaar", "Vaar: 1, Pauri: 1"},
                {"gsPp", "Bhai Gurdas Ji Kabit", "Kabit: 1"},
                {"gksA", "Bhai Nand Lal Ji Vaar", "ZzlW, [3]"},
                {"nAr", "Dasam Granth", "jwpu swihb"}};
        for (String[] c : cases) {
            ShabadActivity shabad = openResult(c[0]).get();
            assertEquals(c[1], title(shabad, R.id.sourceTitle));
            assertEquals(c[2], title(shabad, R.id.authorTitle));
        }
    }

    @Test
    public void arrowsOpenTheNeighbouringShabads() {
        ShabadActivity second = openResult("ccnh").get();
        // Next finishes this screen and starts the following shabad as a new activity; previous
        // from there leads back to the shabad opened first.
        tap(second, R.id.nextShabadBtn);
        ShabadActivity third = next(second, ShabadActivity.class).get();
        assertTrue(second.isFinishing());
        assertEquals("so purKu inrMjnu ]", line(third, 0));

        tap(third, R.id.prevShabadBtn);
        assertEquals("socY soic n hoveI ]", line(next(third, ShabadActivity.class).get(), 0));
    }

    @Test
    public void starFlipsIsStoredAndListedAsABookmark() {
        ShabadActivity shabad = openResult("ccnh").get();
        ImageButton star = shabad.findViewById(R.id.fav_button);
        assertEquals(R.drawable.starwhite32, shadowOf(star.getBackground()).getCreatedFromResId());

        // The star swaps its drawable at once and writes the Favorite column.
        tap(shabad, R.id.fav_button);
        assertEquals(R.drawable.stargold32, shadowOf(star.getBackground()).getCreatedFromResId());
        // Every line of the shabad stores the searched line's id.
        assertEquals("5", queryString("select Favorite from Shabad where ID = 4"));

        ListView results = home.findViewById(R.id.shabad_list);
        // The search screen underneath lists bookmarks when its favourites button is tapped, and
        // the one bookmarked shabad gives one row showing the saved line.
        tap(home, R.id.favs_button);
        waitFor(() -> results.getAdapter() != null);
        assertEquals(1, results.getCount());
        assertEquals("cupY cup n hoveI ]",
                ((TextView) row(results, 0).findViewById(R.id.shabad)).getText().toString());

        // A second tap sets Favorite back to 0, so the bookmark list comes back empty and the
        // no-bookmarks label appears.
        tap(shabad, R.id.fav_button);
        assertEquals(R.drawable.starwhite32, shadowOf(star.getBackground()).getCreatedFromResId());
        assertEquals("0", queryString("select Favorite from Shabad where ID = 4"));
        TextView empty = home.findViewById(R.id.empty_label);
        tap(home, R.id.favs_button);
        waitFor(() -> empty.getText().length() > 0);
        assertEquals(home.getString(R.string.no_bookmarks), empty.getText().toString());
    }

    /** Long-presses a line and picks the kosh item of its context menu. */
    private static void searchKosh(ShabadActivity shabad, int position) {
        // Idling lets the list lay out its children. The child index is the position minus the
        // first visible position, since only laid-out rows exist as children.
        shadowOf(Looper.getMainLooper()).idle();
        ListView lines = lines(shabad);
        assertTrue(lines.getChildAt(position - lines.getFirstVisiblePosition()).performLongClick());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The kosh search must be the first item of the long-press dialog.
        assertEquals("Search Gurbani Kosh for this tuk", shadowOf(menu).getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
    }

    @Test
    public void koshListsTheLinesWordsAndTheirMeanings() {
        ShabadActivity shabad = openResult("snkp").get();
        searchKosh(shabad, 0);
        WordsActivity words = next(shabad, WordsActivity.class).get();
        ListView list = words.findViewById(R.id.wordList);
        // The line yields four words, and the loop finds the one to tap by its adapter item, so
        // the test does not depend on word order.
        assertEquals(4, list.getCount());

        int nwm = 0;
        while (!"nwm".equals(list.getAdapter().getItem(nwm))) {
            nwm++;
        }
        tapItem(list, nwm);
        // The meaning screen shows the word, a colon, and its kosh meaning.
        WordMeaningActivity meaning = next(words, WordMeaningActivity.class).get();
        assertEquals("nwm: pRBU dw nwm, ismrn",
                ((TextView) meaning.findViewById(R.id.wordMeanings)).getText().toString());
    }

    @Test
    public void koshWithNoWordFoundSaysSo() {
        ShabadActivity shabad = openResult("BBna").get();
        // The third line has no word in the kosh, so the background lookup ends with a toast and
        // starts no activity.
        searchKosh(shabad, 2);
        waitFor(() -> "No results found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(shabad).getNextStartedActivity());
    }

    /**
     * Native graphics lets the shabad be drawn into a real bitmap, so the JPEG written to disk has
     * bytes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareWritesAJpegAndOffersItThroughTheFileProvider() {
        ShabadActivity shabad = openResult("snkp").get();
        shadowOf(shabad).clickMenuItem(R.id.shareShabad);
        Intent chooser = nextIntent(shabad);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.seltavex.igranth.com.seltavex.igranth", uri.getAuthority());
        // The image is named by the shabad's msid and kept under an iGranth folder in the app's
        // internal files.
        File jpeg = new File(shabad.getFilesDir(), "iGranth/3092.jpg");
        assertTrue(jpeg.length() > 0);
    }

    @Test
    public void viewOptionsApplyOnReturn() {
        ActivityController<ShabadActivity> controller = openResult("snkp");
        ShabadActivity shabad = controller.get();
        // Entry 4 is size 5. The shabad screen must apply all three changes when it resumes after
        // the options screen.
        changeViewOptions(controller, ShabadViewPrefsActivity.class, prefs -> {
            tapPreference(prefs, R.string.showTransliterationShabad);
            tapPreference(prefs, R.string.nightModePref);
            chooseSize(prefs, R.string.shabadTextSize, 4);
        });
        View first = row(lines(shabad), 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.transliterationTuk).getVisibility());
        assertEquals(Constants.DARK_BG, background(lines(shabad)));
        // Size 5: (5 - 3) * 3 + 20 = 26sp.
        assertEquals(26f, ((TextView) first.findViewById(R.id.gurmukhiTuk)).getTextSize(), 0.01);
    }

    /**
     * Go to page is a menu item of the shabad screen, and it starts PageView for the shabad's ang.
     */
    private PageView openPageView(String letters) {
        ShabadActivity shabad = openResult(letters).get();
        shadowOf(shabad).clickMenuItem(R.id.menuGoToPage);
        return next(shabad, PageView.class).get();
    }

    @Test
    public void goToPageShowsTheAngPageByPage() {
        PageView page = openPageView("snkp");
        TextView text = page.findViewById(R.id.txtPage);
        assertEquals("AMg 1\n", text.getText().toString());
        // Previous is disabled on ang 1, and next is disabled on ang 1430, the last one.
        assertFalse(page.findViewById(R.id.btnPrevPage).isEnabled());

        tap(page, R.id.btnNextPage);
        assertEquals("AMg 2\n", text.getText().toString());
        assertTrue(page.findViewById(R.id.btnPrevPage).isEnabled());

        ((EditText) page.findViewById(R.id.txtPageNum)).setText("1430");
        tap(page, R.id.btnGoToPage);
        assertEquals("AMg 1430\n", text.getText().toString());
        assertFalse(page.findViewById(R.id.btnNextPage).isEnabled());

        // Page text zooms between 26 and 46, limits different from the Ardas view's.
        assertEquals(46f, zoomToTheEnd(page, "zoomIn", text), 0.01);
        assertEquals(26f, zoomToTheEnd(page, "zoomOut", text), 0.01);

        // A Kabit of Bhai Gurdas Ji opens its own page too.
        TextView kabitPage = openPageView("ssil").findViewById(R.id.txtPage);
        assertEquals("AMg 2\n", kabitPage.getText().toString());
    }

    @Test
    public void goToPageRefusesNumbersOutOfRangeAndText() {
        PageView page = openPageView("snkp");
        EditText number = page.findViewById(R.id.txtPageNum);
        // Zero, one past 1430, and non-numeric text all give the same toast. The toast shadow is
        // reset each time, so a toast left from the previous try cannot pass the check.
        for (String typed : new String[] {"0", "1431", "abc"}) {
            ShadowToast.reset();
            number.setText(typed);
            tap(page, R.id.btnGoToPage);
            assertEquals("Please enter a number between 1 and 1430", ShadowToast.getTextOfLatestToast());
        }
        // After every refused jump, the page still shows ang 1.
        assertEquals("AMg 1\n", ((TextView) page.findViewById(R.id.txtPage)).getText().toString());
    }
}
