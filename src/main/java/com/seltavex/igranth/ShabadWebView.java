/*
 * Shows every line of the shabad that contains one tuk, rendered as HTML in a WebView. onCreate
 * opens ShabadDAO and resolves the tuk row id from the saved state or the launching intent. Only
 * then does it call populateFields, which needs both the open DAO and mRowId. populateFields
 * writes a raag, writer and page header from the first row, appends each line's Gurmukhi, and
 * substitutes the result into an HTML template. Touches on the activity itself pass through a
 * GestureDetector whose fling handler tests the swipe's distance and speed.
 */
package com.seltavex.igranth;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavex.igranth.db.ShabadDAO;

public class ShabadWebView extends AppCompatActivity {

    protected static final float INCREMENT = 2;
    /**
     * Fling thresholds in pixels and pixels per second, compared against raw MotionEvent
     * coordinates and velocities in onFling.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private static final FrameLayout.LayoutParams ZOOM_PARAMS = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    private static final CharSequence PLACE_HOLDER = "%CONTENT%";

    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;

    private ShabadDAO mDbHelper;
    private Long mRowId;
    private WebView mViewShabad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shabad_web_view);
        setTitle(R.string.shabad_view);
        mDbHelper = new ShabadDAO(this);
        mDbHelper.open();
        mViewShabad = findViewById(R.id.webViewShabad);
        mViewShabad.getSettings().setJavaScriptEnabled(true);
        // Returning false leaves the touch unconsumed, so the WebView still scrolls and handles
        // taps itself.
        mViewShabad.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
               return false;

            }
        });



        FrameLayout frameLayout = getWindow().getDecorView().findViewById(android.R.id.content);
        // The saved state is checked before the intent extras; if the extras exist without the
        // key, getLong gives 0 rather than null, so a query still runs.
        mRowId = savedInstanceState == null ? null : (Long) savedInstanceState.getSerializable(Constants.KEY_ROWID);
        if (mRowId == null) {
            Bundle extras = getIntent().getExtras();
            mRowId = extras != null ? extras.getLong(Constants.KEY_ROWID) : null;
        }
        populateFields();
        gestureDetector = new GestureDetector(new MyGestureDetector());
        gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                return false;
            }
        };
    }

    private void populateFields() {
        if (mRowId != null) {
            Cursor cursor = mDbHelper.fetchShabadLinesForTuk(mRowId);
            int col_shabad = cursor.getColumnIndex(Constants.LINE);
            int col_raag = cursor.getColumnIndex(Constants.RAAG);
            int col_writer = cursor.getColumnIndex(Constants.WRITER);
            int col_page = cursor.getColumnIndex(Constants.PAGE);
            StringBuffer buffer = new StringBuffer();
            // Hands the cursor's lifecycle to the activity, which closes it when the activity is
            // destroyed.
            startManagingCursor(cursor);
            // Despite its name, first becomes true once the header has been written, so only the
            // first row's raag, writer and page are used.
            boolean first = false;
            if (cursor.moveToFirst()) {
                do {
                    String shabadGurmukhi = cursor.getString(col_shabad);
                    String raag = cursor.getString(col_raag);
                    String writer = cursor.getString(col_writer);
                    Integer page = cursor.getInt(col_page);
                    // Example: a first row with empty raag and writer on page 5 writes
                    // "\nAMg:5\n"; otherwise raag and writer each pass through addLineBreak before
                    // the page label.
                    if (!first && IGranthUtils.checkNull(raag).equals("") && IGranthUtils.checkNull(writer).equals("")) {
                        buffer.append("\nAMg:" + page + "\n");
                        first = true;
                    } else if (!first) {
                        buffer.append(IGranthUtils.addLineBreak(raag) + IGranthUtils.addLineBreak(writer) + "AMg:" + IGranthUtils.addLineBreak(page.toString()));
                        first = true;
                    }
                    buffer.append(shabadGurmukhi);
                } while (cursor.moveToNext());
            }
            try {
                String template = IGranthUtils.readTemplate(getApplicationContext());
                // String.replace swaps every occurrence of %CONTENT%; the empty base URL and UTF-8
                // encoding apply to the assembled page.
                mViewShabad.loadDataWithBaseURL("", template.replace(PLACE_HOLDER, buffer.toString()), "text/html", "UTF-8", null);

            } catch (Exception e) {
                // A missing or unreadable template is only logged, which leaves the WebView blank.
                Log.e("SHABAD", "Failed loading template: " + e.getMessage());
                e.printStackTrace();
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return false;
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A fling that drifts more than 250 px vertically is not treated as a horizontal
                // swipe.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                    return false;
                }
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    return false;
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

}
