/*
 * Holds a snapshot of display settings as plain fields: a night-mode flag, three integer sizes and
 * four flags choosing which accompanying texts are shown. Each field is read and written only
 * through its getter and setter, with no checks and no defaults beyond Java's false and 0. The
 * class is Serializable, so the whole set can be written out as one object.
 */
package com.seltavex.igranth.model;

import java.io.Serializable;

public class ViewPrefs implements Serializable {

	private boolean nightModeOn;
	private int searchResultsSize;
	private int baniTextSize;
	private int shabadTextSize;
	private boolean showBhavArth;
	private boolean showEngTrans;
	private boolean showTransliteration;
	private boolean showShabadArth;

	public boolean isNightModeOn() {
		return nightModeOn;
	}

	public void setNightModeOn(boolean nightModeOn) {
		this.nightModeOn = nightModeOn;
	}

	public int getSearchResultsSize() {
		return searchResultsSize;
	}

	public void setSearchResultsSize(int searchResultsSize) {
		this.searchResultsSize = searchResultsSize;
	}

	public int getBaniTextSize() {
		return baniTextSize;
	}

	public void setBaniTextSize(int baniTextSize) {
		this.baniTextSize = baniTextSize;
	}

	public int getShabadTextSize() {
		return shabadTextSize;
	}

	public void setShabadTextSize(int shabadTextSize) {
		this.shabadTextSize = shabadTextSize;
	}

	public boolean isShowBhavArth() {
		return showBhavArth;
	}

	public void setShowBhavArth(boolean showBhavArth) {
		this.showBhavArth = showBhavArth;
	}

	public boolean isShowEngTrans() {
		return showEngTrans;
	}

	public void setShowEngTrans(boolean showEngTrans) {
		this.showEngTrans = showEngTrans;
	}

	public boolean isShowTransliteration() {
		return showTransliteration;
	}

	public void setShowTransliteration(boolean showTransliteration) {
		this.showTransliteration = showTransliteration;
	}

	public boolean isShowShabadArth() {
		return showShabadArth;
	}

	public void setShowShabadArth(boolean showShabadArth) {
		this.showShabadArth = showShabadArth;
	}

}
