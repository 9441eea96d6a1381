/*
 * Supplies a list view with one row per tuk of the given Shabad, filling five text views per row
 * with the Gurmukhi line and its transliteration, English translation, shabad arth and bhav arth.
 * Text colors come from two maps built once in the constructor, and the night-mode flag in the
 * current ViewPrefs picks one of them for each row. The same prefs decide which secondary lines
 * show and how large the text is. Callers swap prefs through setTukVisibility, which can also
 * redraw the list. The row whose tuk id equals the Shabad's searched tuk id gets a highlight
 * background.
 */
package com.seltavex.igranth.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltavex.igranth.Constants;
import com.seltavex.igranth.IGranthUtils;
import com.seltavex.igranth.R;
import com.seltavex.igranth.Shabad;
import com.seltavex.igranth.model.ViewPrefs;
import com.seltavex.igranth.prefs.Prefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for Shabad Tuks.
 * 
 */
public class ShabadTukAdapter extends BaseAdapter {

	private final Context context;
	private final Shabad shabad;

	/**
	 * getView looks up all five TukType keys, so each map needs an entry for every TukType, since
	 * a missing one would unbox null in setTextColor.
	 */
	private Map<TukType, Integer> nightModeColors;
	private Map<TukType, Integer> dayModeColors;

	private ViewPrefs viewPrefs;

	private void initColors() {
		nightModeColors = new HashMap<>();
		nightModeColors.put(TukType.Gurmukhi, Color.WHITE);
		nightModeColors.put(TukType.Transliteration, Color.rgb(144, 238, 144)); // LightGreen
		nightModeColors.put(TukType.BhavArth, Color.rgb(173, 216, 230)); // LightBlue
		nightModeColors.put(TukType.ShabadArth, Color.rgb(173, 216, 230)); // LightBlue
		nightModeColors.put(TukType.EnglishTrans, Color.rgb(144, 238, 144)); // LightGreen

		dayModeColors = new HashMap<>();
		dayModeColors.put(TukType.Gurmukhi, Color.rgb(8, 0, 88));
		dayModeColors.put(TukType.Transliteration, Color.rgb(238, 80, 38));

		dayModeColors.put(TukType.BhavArth, Color.rgb(33, 66, 99));
		dayModeColors.put(TukType.ShabadArth, Color.rgb(33, 66, 44)); // dark
																		// green
		dayModeColors.put(TukType.EnglishTrans, Color.BLACK);
	}

	/**
	 * Replaces the prefs that every later getView reads; with notify false the list is not
	 * redrawn, and the constructor passes false.
	 */
	public void setTukVisibility(ViewPrefs viewPrefs, boolean notify) {
		this.viewPrefs = viewPrefs;
		if (notify) {
			notifyDataSetChanged();
		}
	}

	public ShabadTukAdapter(Context context, Shabad shabad, ViewPrefs viewPrefs) {
		this.context = context;
		this.shabad = shabad;
		initColors();
		setTukVisibility(viewPrefs, false);
	}

	@Override
	public int getCount() {
		return shabad.getTuks().size();
	}

	@Override
	public Object getItem(int position) {
		return shabad.getTuks().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the tuk ids, so an id follows its tuk rather than its position.
		return shabad.getTuks().get(position).getTukId();
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		if (row == null) {
			// The context is cast to Activity to reach its inflater, so the adapter must be built
			// with an Activity context. A recycled row keeps its old colors, text, visibility and
			// sizes, which is why every property below is set on each call.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(R.layout.shabad_row, parent, false);
		}
		Shabad.Tuk tuk = shabad.getTuks().get(position);
		TextView gurmukhiTukView = row.findViewById(R.id.gurmukhiTuk);
		TextView transliterationView = row.findViewById(R.id.transliterationTuk);
		TextView englishTransView = row.findViewById(R.id.englishTrans);
		TextView shabadArthView = row.findViewById(R.id.shabadArth);
		TextView bhavArthView = row.findViewById(R.id.gurmukhiTrans);

		// background
		boolean isSearchedTuk = tuk.getTukId().equals(shabad.getSearchedTukId());
		// Each child view gets the row's color too, so the highlight covers the whole row.
		int bgColor = getBgColor(isSearchedTuk);
		row.setBackgroundColor(bgColor);
		gurmukhiTukView.setBackgroundColor(bgColor);
		transliterationView.setBackgroundColor(bgColor);
		englishTransView.setBackgroundColor(bgColor);
		shabadArthView.setBackgroundColor(bgColor);
		bhavArthView.setBackgroundColor(bgColor);

		Map<TukType, Integer> colorMap = viewPrefs.isNightModeOn() ? nightModeColors : dayModeColors;
		// Setting the font colors
		gurmukhiTukView.setTextColor(colorMap.get(TukType.Gurmukhi));
		transliterationView.setTextColor(colorMap.get(TukType.Transliteration));
		englishTransView.setTextColor(colorMap.get(TukType.EnglishTrans));
		shabadArthView.setTextColor(colorMap.get(TukType.ShabadArth));
		bhavArthView.setTextColor(colorMap.get(TukType.BhavArth));

		// Setting the Gurmukhi typeface
		IGranthUtils.setGurmukhiFont(shabadArthView, context);
		IGranthUtils.setGurmukhiFont(bhavArthView, context);
		IGranthUtils.setGurmukhiFont(gurmukhiTukView, context);

		// Setting text
		gurmukhiTukView.setText(tuk.getGurmukhi());
		transliterationView.setText(tuk.getTransliteration());
		englishTransView.setText(tuk.getEnglishTrans());
		shabadArthView.setText(tuk.getShabadArth());
		bhavArthView.setText(tuk.getBhavArth());

		// Set Visibility
		transliterationView.setVisibility(viewPrefs.isShowTransliteration() && tuk.getTransliteration().length() > 0 ? View.VISIBLE : View.GONE);
		// A secondary line shows only when its pref is on and its text is non-empty; the Gurmukhi
		// view's visibility is never changed here.
		englishTransView.setVisibility(viewPrefs.isShowEngTrans() && tuk.getEnglishTrans().length() > 0 ? View.VISIBLE : View.GONE);
		shabadArthView.setVisibility(viewPrefs.isShowShabadArth() && tuk.getShabadArth().length() > 0 ? View.VISIBLE : View.GONE);
		bhavArthView.setVisibility(viewPrefs.isShowBhavArth() && tuk.getBhavArth().length() > 0 ? View.VISIBLE : View.GONE);

		// Setting Text sizes
		int textSize = viewPrefs.getBaniTextSize();
		// A bani text size of 0 falls back to the shabad text size.
		if (textSize == 0) {
			textSize = viewPrefs.getShabadTextSize();
		}
		// Title tuks are drawn 5 steps larger than the other tuks.
		if (tuk.isTitleTuk()) {
			textSize += 5;
		}
		// A size of 0 leaves the views' sizes unchanged. Otherwise the stored size is shifted down
		// by 3: a size of 3 adds 0 to each base size from Prefs, and a size of 5 adds 2 *
		// FONT_CHANGE_BY sp to each view.
		if (textSize != 0) {
			textSize -= 3;
			int scaledSize = textSize * Prefs.FONT_CHANGE_BY;
			gurmukhiTukView.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize + Prefs.GURMUKHI_TEXT_SIZE_IN_DP);
			transliterationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize + Prefs.TRANSLITERATION_TEXT_SIZE_IN_DP);
			englishTransView.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize + Prefs.ENG_TRANS_TEXT_SIZE_IN_DP);
			shabadArthView.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize + Prefs.SHABAD_ARTH_TEXT_SIZE_IN_DP);
			bhavArthView.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize + Prefs.BHAV_ARTH_TEXT_SIZE_IN_DP);
		}

		return row;
	}

	private float diffOrMin(float number, float diff) {
		float result = number - diff;
		if (result < 0) {
			result = number;
		}
		return result;
	}

	/**
	 * Night mode uses gray (50, 50, 50) for the searched tuk and DARK_BG for the rest; day mode
	 * uses SEARCHED_TUK_BG_COLOR and white.
	 */
	private int getBgColor(boolean isSearchedTuk) {
		return viewPrefs.isNightModeOn() ? (isSearchedTuk ? Color.rgb(50, 50, 50) : Constants.DARK_BG) : (isSearchedTuk ? Constants.SEARCHED_TUK_BG_COLOR : Color.WHITE);

	}

	/**
	 * Keys for the color maps, one per text view in a row.
	 */
	private enum TukType {
		Gurmukhi, Transliteration, BhavArth, ShabadArth, EnglishTrans;
	}

}
