/*
 * Walks the Banis list, opened from the home screen, and checks each kind of bani viewer it can
 * start: a plain text view, whole banis as line lists, locally paged and database-paged banis, and
 * the Guru Granth Sahib by ang. openBanis stores the list activity in a field, which openBani uses
 * to find a name and capture whichever screen the tap starts, so openBanis must run first in each
 * test. Helpers read a line's Gurmukhi text, the action bar titles and the jump-to dialog. The
 * paging tests also check the last page kept in the default shared preferences.
 */
package com.seltavex.igranth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seltavex.igranth.prefs.BaniViewPrefsActivity;
import com.seltavex.igranth.views.BaniActivity;
import com.seltavex.igranth.views.LocalPagedBaniActivity;
import com.seltavex.igranth.views.PagedBaniActivity;
import com.seltavex.igranth.views.SGGSPageActivity;
import com.seltavex.igranth.views.ShabadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BanisTest extends AppTestSupport {

    /**
     * Set by openBanis and read by openBani. It stays the same across several openBani calls, so a
     * test can reopen banis from the one list.
     */
    private Nitnem banis;

    private Nitnem openBanis() {
        launchAndSetUp();
        tap(home, R.id.banis_button);
        banis = next(home, Nitnem.class).get();
        return banis;
    }

    /**
     * Compares each adapter item with the name, so the list's items are plain strings. The
     * expected screen class makes next fail if the bani opens a different viewer, and a name not
     * in the list ends the test with an AssertionError.
     */
    private <T extends Activity> ActivityController<T> openBani(String name, Class<T> screen) {
        ListView list = banis.findViewById(R.id.bani_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                tapItem(list, i);
                return next(banis, screen);
            }
        }
        throw new AssertionError("no bani " + name);
    }

    private static ListView lines(Activity bani) {
        return bani.findViewById(R.id.shabad_tuk_list);
    }

    /**
     * Builds a fresh row from the adapter instead of reading a laid-out child, so any position
     * works whether or not it is on screen.
     */
    private static String line(Activity bani, int position) {
        return ((TextView) row(lines(bani), position).findViewById(R.id.gurmukhiTuk)).getText().toString();
    }

    /**
     * These titles live in the action bar's custom view, not in the activity title.
     */
    private static String title(ShabadActivity bani, int id) {
        return ((TextView) bani.getSupportActionBar().getCustomView().findViewById(id)).getText().toString();
    }

    /**
     * The jump menu item shows its dialog straight away, so the latest dialog is returned without
     * waiting.
     */
    private static AlertDialog jumpTo(Activity bani) {
        shadowOf(bani).clickMenuItem(R.id.jumpTo);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theListShowsElevenBanisAndArdasOpensItsText() {
        openBanis();
        assertEquals(11, ((ListView) banis.findViewById(R.id.bani_list_view)).getCount());

        // Ardas opens in BaniView, which shows the whole text in one TextView, not a line list.
        BaniView ardas = openBani("Ardas", BaniView.class).get();
        assertEquals("Ardas", ardas.getTitle().toString());
        TextView text = ardas.findViewById(R.id.bani_view);
        assertEquals("Ardws\npRQm BgauqI ismir kY ]\nsB Qwie hoie shwie ]\n", text.getText().toString());
        // Zooming in stops at 36 and zooming out at 10, where each button disables itself;
        // zoomToTheEnd fails if a button never disables within 50 taps.
        assertEquals(36f, zoomToTheEnd(ardas, "zoomIn", text), 0.01);
        assertEquals(10f, zoomToTheEnd(ardas, "zoomOut", text), 0.01);
    }

    @Test
    public void wholeBanisShowTheLinesOfTheirRanges() {
        openBanis();
        String[] names = {"Japji Sahib", "Twaprasad Swaiye", "Chaupai Sahib", "Anand Sahib", "Rehras Sahib",
                "Sohila Sahib"};
        int[] counts = {8, 2, 2, 3, 9, 2};
        // Every bani is opened from the same list. The expected counts follow the rows the app
        // installs during setup, so those numbers change with that data.
        for (int i = 0; i < names.length; i++) {
            BaniActivity bani = openBani(names[i], BaniActivity.class).get();
            assertEquals(names[i], bani.getTitle().toString());
            assertEquals(names[i], counts[i], lines(bani).getCount());
        }
    }

    @Test
    public void baniViewOptionsApplyOnReturn() {
        openBanis();
        ActivityController<BaniActivity> controller = openBani("Japji Sahib", BaniActivity.class);
        BaniActivity bani = controller.get();
        // The Bhav Arth translation starts hidden.
        assertEquals(View.GONE, row(lines(bani), 0).findViewById(R.id.gurmukhiTrans).getVisibility());

        // Entry 0 is size 1. changeViewOptions hands back RESULT_CANCELED and then resumes the
        // bani, so the bani must apply the new options without relying on a result code.
        changeViewOptions(controller, BaniViewPrefsActivity.class, prefs -> {
            tapPreference(prefs, R.string.showBhavArthBani);
            chooseSize(prefs, R.string.baniTextSize, 0);
        });
        // The row is built after the resume, so it reflects the updated options.
        View first = row(lines(bani), 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.gurmukhiTrans).getVisibility());
        // Size 1: (1 - 3) * 3 + 20 = 14sp.
        assertEquals(14f, ((TextView) first.findViewById(R.id.gurmukhiTuk)).getTextSize(), 0.01);
    }

    /**
     * The short screen keeps later lines off screen, so the jump can be seen to scroll the list.
     */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void jaapSahibJumpsToASectionTitle() {
        openBanis();
        LocalPagedBaniActivity jaap = openBani("Jaap Sahib", LocalPagedBaniActivity.class).get();
        // Jaap Sahib is paged locally. It has seven lines, and its section titles are the jump
        // dialog's items.
        assertEquals(7, lines(jaap).getCount());
        AlertDialog sections = jumpTo(jaap);
        assertEquals(Arrays.asList("Chhapai Chhand|| Tva Prasaadh||", "Bhujang Prayaat Chhand||",
                "Tera Jor|| Chaachari Chhand||"), Arrays.asList(shadowOf(sections).getItems()));

        // Choosing the third section scrolls the list; once the looper is idled, the first visible
        // position has moved to at least 3.
        shadowOf(sections).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lines(jaap).getFirstVisiblePosition() >= 3);
    }

    @Test
    public void pagedBanisTurnPagesAndRememberTheLastOne() {
        openBanis();
        PagedBaniActivity sukhmani = openBani("Sukhmani Sahib", PagedBaniActivity.class).get();
        assertEquals("Ashtpadi 1", title(sukhmani, R.id.authorTitle));
        assertEquals("suKmnI suK AMimRq pRB nwmu ]", line(sukhmani, 0));

        // Next starts the following page as a new activity and finishes this one, so pages do not
        // stack.
        tap(sukhmani, R.id.nextShabadBtn);
        PagedBaniActivity second = next(sukhmani, PagedBaniActivity.class).get();
        assertTrue(sukhmani.isFinishing());
        assertEquals("Ashtpadi 2", title(second, R.id.authorTitle));
        assertEquals("pRB kY ismrin grBu n bsY ]", line(second, 0));

        // Reopened from the list, it starts on the page last shown.
        PagedBaniActivity again = openBani("Sukhmani Sahib", PagedBaniActivity.class).get();
        assertEquals("Ashtpadi 2", title(again, R.id.authorTitle));
        // Sukhmani's jump dialog lists 24 pages, and choosing item 0 starts the first page as a
        // new activity.
        AlertDialog pages = jumpTo(again);
        assertEquals(24, shadowOf(pages).getItems().length);
        shadowOf(pages).clickOnItem(0);
        assertEquals("Ashtpadi 1", title(next(again, PagedBaniActivity.class).get(), R.id.authorTitle));

        // Asa Di Vaar opens on its first page, so tapping previous below must start nothing.
        PagedBaniActivity vaar = openBani("Asa Di Vaar", PagedBaniActivity.class).get();
        assertEquals("Chhant 1", title(vaar, R.id.authorTitle));
        assertEquals(2, lines(vaar).getCount());
        tap(vaar, R.id.prevShabadBtn);
        assertEquals(null, shadowOf(vaar).getNextStartedActivity());
    }

    /**
     * Types the ang into the dialog's EditText and confirms with the positive button. Idling
     * afterwards lets the jump start a page or show a toast before the caller checks.
     */
    private static void jumpToAng(SGGSPageActivity sggs, String typed) {
        AlertDialog dialog = jumpTo(sggs);
        ((EditText) shadowOf(dialog).getView()).setText(typed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guruGranthSahibByAng() {
        openBanis();
        SGGSPageActivity ang1 = openBani("Guru Granth Sahib", SGGSPageActivity.class).get();
        assertEquals("SGGS, Ang 1", ang1.getTitle().toString());
        assertEquals(4, lines(ang1).getCount());

        // Each arrow starts a fresh page activity. Ang 2's first line, and the return to ang 1,
        // show the page moving by one in each direction.
        tap(ang1, R.id.nextShabadBtn);
        SGGSPageActivity ang2 = next(ang1, SGGSPageActivity.class).get();
        assertEquals("cupY cup n hoveI ]", line(ang2, 0));
        tap(ang2, R.id.prevShabadBtn);
        assertEquals("SGGS, Ang 1", next(ang2, SGGSPageActivity.class).get().getTitle().toString());

        // The chosen ang is saved under LAST_PAGE_ followed by the bani's name, and reopening the
        // bani from the list starts on that ang.
        jumpToAng(ang2, "12");
        SGGSPageActivity ang12 = next(ang2, SGGSPageActivity.class).get();
        assertEquals("jY Gir kIriq AwKIAY ]", line(ang12, 0));
        assertEquals(12, PreferenceManager.getDefaultSharedPreferences(banis)
                .getInt("LAST_PAGE_Guru Granth Sahib", 0));
        assertEquals("SGGS, Ang 12", openBani("Guru Granth Sahib", SGGSPageActivity.class).get().getTitle().toString());
    }

    @Test
    public void jumpToAnAngOutOfRangeSaysSo() {
        openBanis();
        SGGSPageActivity sggs = openBani("Guru Granth Sahib", SGGSPageActivity.class).get();
        // 1431 is one past the last ang, 1430, so the jump shows a toast and starts no activity.
        jumpToAng(sggs, "1431");
        assertEquals("Please enter a page number between 1 and 1430", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(sggs).getNextStartedActivity());
    }
}
