/*
 * Drives the search screen on the home activity: the on-screen Gurmukhi key grid, first-letter
 * searches started by the button or by Enter, and the blank, no-match and clear cases. search
 * fills the query field, taps search and waits for the result adapter, because results arrive from
 * background work. A test that must see a later search finish clears the adapter first. Rows are
 * read through views the adapter builds, so a position need not be laid out.
 */
package com.seltavex.igranth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest extends AppTestSupport {

    private EditText query() {
        return home.findViewById(R.id.query_field);
    }

    private ListView results() {
        return home.findViewById(R.id.shabad_list);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void search(String letters) {
        query().setText(letters);
        tap(home, R.id.search_button);
        waitFor(() -> results().getAdapter() != null);
    }

    @Test
    public void keyGridTypesDeletesHidesAndShows() {
        launchAndSetUp();
        GridView grid = home.findViewById(R.id.gridview);
        // The first grid key carries two letters: a click types the first and a long click types
        // the second.
        Button aE = (Button) grid.getChildAt(0);
        assertEquals("a/E", aE.getText().toString());

        aE.performClick();
        aE.performLongClick();
        assertEquals("aE", query().getText().toString());
        // Delete removes only the last character.
        tap(home, R.id.delKey);
        assertEquals("a", query().getText().toString());

        // Hiding the grid also brings up the keyboard button, which shows the grid again.
        tap(home, R.id.hideKey);
        assertEquals(View.INVISIBLE, grid.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.kb_button).getVisibility());
        tap(home, R.id.kb_button);
        assertEquals(View.VISIBLE, grid.getVisibility());
    }

    @Test
    public void searchByFirstLettersFromTheButtonAndFromEnter() {
        launchAndSetUp();
        search("snkp");
        assertEquals(1, results().getCount());
        View row = row(results(), 0);
        assertEquals("sc nwm krqw purK ]", text(row, R.id.shabad));
        assertEquals("jpu gurU nwnk dyv jI", text(row, R.id.author));
        assertEquals("AMg 1", text(row, R.id.ang));
        // A finished search hides the key grid.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.gridview).getVisibility());

        query().setText("gpj");
        // Clearing the adapter makes the wait below see only the result of the Enter search.
        results().setAdapter(null);
        query().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> results().getAdapter() != null);
        assertEquals("gur pRswid jpu ]", text(row(results(), 0), R.id.shabad));
    }

    @Test
    public void blankNoMatchOtherSourceAndClear() {
        launchAndSetUp();
        // Whitespace alone counts as nothing to search, and the toast shows at once, without
        // background work.
        query().setText("  ");
        tap(home, R.id.search_button);
        assertEquals("Nothing to search.", ShadowToast.getTextOfLatestToast());

        query().setText("zzz");
        tap(home, R.id.search_button);
        TextView empty = home.findViewById(R.id.empty_label);
        waitFor(() -> empty.getText().length() > 0);
        assertEquals(home.getString(R.string.no_records), empty.getText().toString());
        // With no match, the label is filled and no adapter is set.
        assertNull(results().getAdapter());
        // The message shows above the key grid, which stays in view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Both rectangles are in window coordinates, so if they do not intersect, the label sits
        // clear of the grid.
        Rect label = new Rect();
        Rect grid = new Rect();
        assertTrue(empty.getGlobalVisibleRect(label));
        assertTrue(home.findViewById(R.id.gridview).getGlobalVisibleRect(grid));
        assertFalse(Rect.intersects(label, grid));

        // Lines of other sources show their author alone and no ang.
        search("ssp");
        View row = row(results(), 0);
        assertEquals("BweI gurdws jI", text(row, R.id.author));
        assertEquals("", text(row, R.id.ang));

        // Clear empties the query, drops the adapter and blanks the label.
        tap(home, R.id.clear_button);
        assertNull(results().getAdapter());
        assertEquals("", query().getText().toString());
        assertEquals("", empty.getText().toString());
    }
}
