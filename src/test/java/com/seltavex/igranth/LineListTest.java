/*
 * Starts the line list activity directly with a first-letters-from-anywhere query, taps its single
 * result, and checks that the shabad web view gets HTML for that shabad. The started intent is
 * only peeked, not taken, so next can still capture it and build the web view activity from it.
 */
package com.seltavex.igranth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LineListTest extends AppTestSupport {

    @Test
    public void aLineOpensItsShabadInTheWebView() {
        launchAndSetUp();
        Intent intent = new Intent(home, ViewLines.class)
                .putExtra(Constants.SEARCH_OPTION, Constants.FIRST_LETTERS_FROM_ANYWHERE)
                .putExtra(Constants.SEARCH_QUERY, "gpj");
        ViewLines lines = Robolectric.buildActivity(ViewLines.class, intent).setup().get();
        ListView list = lines.getListView();
        assertEquals(1, list.getCount());

        tapItem(list, 0);
        Intent started = shadowOf(lines).peekNextStartedActivity();
        // The tapped line passes its database row ID, here 2, as the ID extra.
        assertEquals(2L, started.getLongExtra("ID", 0));
        ShabadWebView web = next(lines, ShabadWebView.class).get();
        String html = shadowOf((WebView) web.findViewById(R.id.webViewShabad)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("jpu\ngurU nwnk dyv jI\nAMg:1\n"
                + "sc nwm krqw purK ]gur pRswid jpu ]Awid sc jugwid sc ]</body>"));
    }
}
