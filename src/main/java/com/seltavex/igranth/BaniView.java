/*
 * Shows the text of one bani in a scrolling text view with the Gurmukhi typeface, chosen by the
 * name passed under BANI in the launching intent. onCreate picks the name, sets it as the title,
 * loads the text through readBani, and wires the zoom controls to increaseTextSize and
 * decreaseTextSize. Those two methods share currentTextSize, which onSaveInstanceState stores with
 * the text view's scroll offsets. onCreate reads these back, so text size and position survive
 * recreation such as rotation.
 */
package com.seltavex.igranth;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * This class displays a Bani. The following banis can be displayed:
 * 	Japji Sahib
 * 	Jaap Sahib
 * 	Twaprshad Swaiye
 * 	Chaupai Sahib
 * 	Anand Sahib
 * 	Rehras Sahib
 * 	Sohila Sahib
 * 	Ardas
 *
 */
public class BaniView extends AppCompatActivity implements Constants {

	/** Bundle property name for Bani name */
	public static final String BANI = "Bani";

	/**
	 * Step in sp for each zoom press; from the default 22, sizes move in even steps within the 10
	 * to 36 range.
	 */
	protected final static float INCREMENT = 2.0f;

	/** name of Japji Sahib Bani */
	protected static final String JAPJI_SAHIB = "Japji Sahib";

	/** name of Jaap Sahib Bani */
	protected static final String JAP_SAHIB = "Jaap Sahib";
	/**
	 * readBani compares names with equals, so a BANI extra must match one of these strings exactly
	 * to select its text.
	 */
	protected static final String TWAPRASAD_SWIYE = "Twaprasad Swaiye";
	protected static final String CHAUPAI_SAHIB = "Chaupai Sahib";
	protected static final String ANAND_SAHIB = "Anand Sahib";
	protected static final String ARDAS = "Ardas";
    protected static final String REHRAS_SAHIB = "Rehras Sahib";
    protected static final String SOHILA_SAHIB = "Sohila Sahib";
    protected static final String SGGS = "Guru Granth Sahib";


	/** scroll position */
	private int scrollY;

	/** scroll position */
	private int scrollX;

	/** UI component for Bani view */
	private TextView baniView;

	/** UI component for scoll view */
	private ScrollView scrollView;

	/** UI component for + / - button to increase or decrease text size */
	private ZoomControls zoomControl;

	/** default text size */
	private final float DEF_TEXT_SIZE = 22.0f;

	/** max text size */
	private static final float MAX_TEXT_SIZE = 36.0f;

	/** min text size */
	private static final float MIN_TEXT_SIZE = 10.0f;

	/** to keep track of the current text size */
	private float currentTextSize = DEF_TEXT_SIZE;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bani_view);
		Toolbar toolbar = findViewById(R.id.action_bar);
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		scrollView = findViewById(R.id.scrollview);

		// With no extras at all the activity falls back to Japji Sahib; the chosen name becomes
		// the title and also selects the text.
		Bundle b = getIntent().getExtras();
		String bani;
		if (b != null) {
			bani = b.getString(BANI);
		} else {
			bani = JAPJI_SAHIB;
		}
		setTitle(bani) ;

		Typeface tf = IGranthUtils.getFont(this, GURMUKHI_FONT);

		baniView = this.findViewById(R.id.bani_view);
		zoomControl = findViewById(R.id.zoom_controls);
		// Controls start hidden and are shown or hidden by the touch listener below.
		zoomControl.hide();

		zoomControl.setOnZoomInClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				increaseTextSize();
			}
		});

		zoomControl.setOnZoomOutClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				decreaseTextSize();
			}
		});

		baniView.setTypeface(tf);
		baniView.setText(readBani(bani));
		baniView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Toggles on every touch event the text receives, not only taps; returning false
				// leaves the event unconsumed.
				if (!zoomControl.isShown()) {
					zoomControl.show();
				} else {
					zoomControl.hide();
				}
				return false;
			}
		});

		// The saved size replaces the default before it is applied, so text keeps the size chosen
		// with the zoom controls; otherwise 22 sp is used.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(CURR_TEXT_SIZE)) {
				currentTextSize = savedInstanceState.getFloat(CURR_TEXT_SIZE, DEF_TEXT_SIZE);
			}
		}

		baniView.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSize);

		// Scroll is restored only when SCROLL_X was saved, and it is applied to the text view
		// itself, matching the offsets taken from baniView in onSaveInstanceState.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(SCROLL_X)) {
				scrollX = savedInstanceState.getInt(SCROLL_X, 0);
				scrollY = savedInstanceState.getInt(SCROLL_Y, 0);
				baniView.scrollTo(scrollX, scrollY);
			}
		}

	}
	
	/**
	 * Decrease text size by 2.0
	 */
	protected void decreaseTextSize() {
		// Example: from 12 the new size 10 is applied and zoom-out stays enabled; from 10 the new
		// size 8 is below the minimum, so nothing changes and zoom-out is disabled.
		float newSize = currentTextSize - INCREMENT;
		zoomControl.setIsZoomOutEnabled(true);
		if (MIN_TEXT_SIZE <= newSize) {
			baniView.setTextSize(TypedValue.COMPLEX_UNIT_SP, newSize);
			currentTextSize = newSize;
		}
		zoomControl.setIsZoomOutEnabled(newSize >= MIN_TEXT_SIZE);
		zoomControl.setIsZoomInEnabled(newSize <= MAX_TEXT_SIZE);
	}

	/**
	 * Increase text size by 2.0
	 */
	protected void increaseTextSize() {
		// Example: from 34 the new size 36 is applied and zoom-in stays enabled; from 36 the new
		// size 38 is rejected and zoom-in is disabled. Enabling zoom-out first re-enables it once
		// the size has left the minimum.
		float newSize = currentTextSize + INCREMENT;
		zoomControl.setIsZoomOutEnabled(true);

		if (MAX_TEXT_SIZE >= newSize) {
			baniView.setTextSize(TypedValue.COMPLEX_UNIT_SP, newSize);
			currentTextSize = newSize;
		}
		zoomControl.setIsZoomOutEnabled(newSize >= MIN_TEXT_SIZE);
		zoomControl.setIsZoomInEnabled(newSize <= MAX_TEXT_SIZE);
	}

	/**
	 * Reads text for a given bani.
	 *
	 * @param bani
	 * 		name of the bani
	 * @return text of the bani
	 */
	private CharSequence readBani(String bani) {
		// Every branch below overwrites this value; any unmatched name, including Ardas and Guru
		// Granth Sahib, falls through to the Ardas text.
		int resource = R.raw.jaapsahib;
		if (bani.equals(JAPJI_SAHIB)) {
			resource = R.raw.japjisahib;
		} else if (bani.equals(JAP_SAHIB)) {
			resource = R.raw.jaapsahib;
		} else if (bani.equals(TWAPRASAD_SWIYE)) {
			resource = R.raw.swaiye_sravag;
		} else if (bani.equals(CHAUPAI_SAHIB)) {
			resource = R.raw.chaupaisahib;
		} else if (bani.equals(ANAND_SAHIB)) {
			resource = R.raw.anandsahib;
		} else if(bani.equals(REHRAS_SAHIB)) {

			resource = R.raw.rehrassahib;
		} else if(bani.equals(SOHILA_SAHIB)) {

            resource = R.raw.sohilasahib;
        }
		else {
			resource = R.raw.ardas;
		}

		// The raw resource is read as UTF-8 line by line with a newline added after each line, so
		// the result ends with a newline even if the file does not.
		InputStream textStream = getResources().openRawResource(resource);
		BufferedReader reader;
		try {
			reader = new BufferedReader(new InputStreamReader(textStream, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "Error reading Bani.";
		}
		StringBuilder sb = new StringBuilder();
		try {
			String line;
			while(( line = reader.readLine()) != null ) {
				sb.append(line).append("\n");
			}
			reader.close();
		} catch (Exception e) {
			// A read failure returns this message in place of the text, and onCreate shows it in
			// the view.
			return "Error reading Bani. Please report to author";
		}
		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// These keys must match the ones onCreate reads back.
		outState.putFloat(CURR_TEXT_SIZE, currentTextSize);
		outState.putInt(SCROLL_Y, baniView.getScrollY());
		outState.putInt(SCROLL_X, baniView.getScrollX());
	}
}
