/*
 * Serializable holder of display settings: background colour, font colour and font size for the
 * home page, bani list, bani view and SGGS view, plus an SGGS top colour, a show-translation flag
 * and the last SGGS page. PrefsHelper.loadPrefs builds one from the map of a SharedPreferences
 * file; the protected constructor and the setters build one field by field.
 */
package com.seltavex.igranth;

import android.graphics.Color;

import java.io.Serializable;
import java.util.Map;

public class Prefs implements Serializable{

    /**
     * Only this field has an initializer: with the protected constructor it starts as Color.WHITE
     * while every other int starts at 0, which as a colour is transparent black.
     */
    private int baniListBgColor = Color.WHITE;

    private int homePageBgColor;
    private int homePageFontColor;
    private int homePageFontSize;
    private int baniListFontColor;
    private int baniListFontSize;
    private int baniViewBgColor;
    private int baniViewFontColor;
    private int baniViewFontSize;
    private int sggsViewBgColor;
    private int sggsViewFontColor;
    private int sggsViewFontSize;
    private int sggsTopBgColor;
    private boolean showTrans;
    /**
     * Last page shown in the SGGS view, as stored under LAST_SGGS_PAGE; no range is checked here
     * or in its setter.
     */
    private int lastSggsPage;

    protected Prefs() {

    }

    /**
     * Every listed key must be in the map with a boxed value of the matching type: a missing key
     * unboxes null and throws NullPointerException, and a Long or String where an int is expected
     * throws ClassCastException.
     */
    public Prefs(Map<String, ?> prefs) {
        this.homePageBgColor = (int) prefs.get(Constants.HOME_PAGE_BG_COLOR);
        this.homePageFontColor = (int) prefs.get(Constants.HOME_PAGE_FONT_COLOR);
        this.homePageFontSize = (int) prefs.get(Constants.HOME_PAGE_FONT_SIZE);
        // Overwrites the white initializer, so a map-built object takes its bani list colour
        // entirely from storage.
        this.baniListBgColor = (int) prefs.get(Constants.BANI_LIST_BG_COLOR);
        this.baniListFontColor = (int) prefs.get(Constants.BANI_LIST_FONT_COLOR);
        this.baniListFontSize = (int) prefs.get(Constants.BANI_LIST_FONT_SIZE);
        this.baniViewBgColor = (int) prefs.get(Constants.BANI_VIEW_BG_COLOR);
        this.baniViewFontColor = (int) prefs.get(Constants.BANI_VIEW_FONT_COLOR);
        this.baniViewFontSize = (int) prefs.get(Constants.BANI_VIEW_FONT_SIZE);
        this.sggsViewBgColor = (int) prefs.get(Constants.SGGS_BG_COLOR);
        this.sggsViewFontColor = (int) prefs.get(Constants.SGGS_FONT_COLOR);
        this.sggsViewFontSize = (int) prefs.get(Constants.SGGS_FONT_SIZE);
        this.sggsTopBgColor = (int) prefs.get(Constants.SGGS_TOP_COLOR);
        this.showTrans = (boolean) prefs.get(Constants.SHOW_TRANS);
        this.lastSggsPage = (int) prefs.get(Constants.LAST_SGGS_PAGE);
    }

    public int getHomePageBgColor() {
        return homePageBgColor;
    }

    /**
     * Setters change only this object; nothing in this class writes back to SharedPreferences.
     */
    public void setHomePageBgColor(int homePageBgColor) {
        this.homePageBgColor = homePageBgColor;
    }

    public int getHomePageFontColor() {
        return homePageFontColor;
    }

    public void setHomePageFontColor(int homePageFontColor) {
        this.homePageFontColor = homePageFontColor;
    }

    public int getHomePageFontSize() {
        return homePageFontSize;
    }

    public void setHomePageFontSize(int homePageFontSize) {
        this.homePageFontSize = homePageFontSize;
    }

    public int getBaniListBgColor() {
        return baniListBgColor;
    }

    public void setBaniListBgColor(int baniListBgColor) {
        this.baniListBgColor = baniListBgColor;
    }

    public int getBaniListFontColor() {
        return baniListFontColor;
    }

    public void setBaniListFontColor(int baniListFontColor) {
        this.baniListFontColor = baniListFontColor;
    }

    public int getBaniListFontSize() {
        return baniListFontSize;
    }

    public void setBaniListFontSize(int baniListFontSize) {
        this.baniListFontSize = baniListFontSize;
    }

    public int getBaniViewBgColor() {
        return baniViewBgColor;
    }

    public void setBaniViewBgColor(int baniViewBgColor) {
        this.baniViewBgColor = baniViewBgColor;
    }

    public int getBaniViewFontColor() {
        return baniViewFontColor;
    }

    public void setBaniViewFontColor(int baniViewFontColor) {
        this.baniViewFontColor = baniViewFontColor;
    }

    public int getBaniViewFontSize() {
        return baniViewFontSize;
    }

    public void setBaniViewFontSize(int baniViewFontSize) {
        this.baniViewFontSize = baniViewFontSize;
    }

    public int getSggsViewBgColor() {
        return sggsViewBgColor;
    }

    public void setSggsViewBgColor(int sggsViewBgColor) {
        this.sggsViewBgColor = sggsViewBgColor;
    }

    public int getSggsViewFontColor() {
        return sggsViewFontColor;
    }

    public void setSggsViewFontColor(int sggsViewFontColor) {
        this.sggsViewFontColor = sggsViewFontColor;
    }

    public int getSggsViewFontSize() {
        return sggsViewFontSize;
    }

    public void setSggsViewFontSize(int sggsViewFontSize) {
        this.sggsViewFontSize = sggsViewFontSize;
    }

    public int getSggsTopBgColor() {
        return sggsTopBgColor;
    }

    public void setSggsTopBgColor(int sggsTopBgColor) {
        this.sggsTopBgColor = sggsTopBgColor;
    }

    /**
     * False unless the map held true under SHOW_TRANS or the setter set it.
     */
    public boolean isShowTrans() {
        return showTrans;
    }

    public void setShowTrans(boolean showTrans) {
        this.showTrans = showTrans;
    }

    public int getLastSggsPage() {
        return lastSggsPage;
    }

    public void setLastSggsPage(int lastSggsPage) {
        this.lastSggsPage = lastSggsPage;
    }

}
