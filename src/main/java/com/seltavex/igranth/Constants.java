/*
 * Holds the names and values shared across the app: the database file names and schema version,
 * asset font paths, column names, preference and intent-extra keys, search mode codes, bani titles
 * and colors. IGranth implements this interface so it can use these names without qualifying them.
 * For example, CURRENT_DB_VER is compared with the stored DB_VER preference to decide whether the
 * setup task runs again at launch.
 */
package com.seltavex.igranth;

import android.graphics.Color;

public interface Constants {


	String OLD_DB_NAME = "iG.db";
	String DB_NAME = "iG.sqlite";
	/**
	 * Raising this value makes isDbUpdateTaskNeeded in IGranth return true on the next launch,
	 * because the stored DB_VER is then lower. The type fixes then run again and the new value is
	 * saved.
	 */
	int CURRENT_DB_VER = 12;

	public static final String FONT_DIR = "fonts/";
	public static final String GURMUKHI_FONT = "gurbaniakharheavy.ttf";
	public static final String IIGS_FONT="gurmukhiiigs.ttf";
	public static final String TRANSLATION_FONT = "anmoluni.ttf";



	String KEY_ROWID = "ID";
	String PAGE = "page";
	String LINE = "GURMUKHI";
	String LINE_INDEX = "FIRST_LETTERS";
	String LINE_DETAILS = "GURMUKHI";
	String LOC = "LOC";
	String TRANSLITERATION = "fieldDesEngTranslitration";
	String PARA="paragraph";
	String WRITER="writer";
	String RAAG="raag";
	String BHAV_ARTH="fieldDesPunjabiTeekaBhavArth";
	String SHABAD_ARTH="fieldDesPunjabiTeekaShabadArth";
	String LINE_MEANING_PUN="line_meaning_punjabi";
	String LINE_MEANING_ENG = "line_meaning_english";
	String LINE_NUMBER = "LINE_ID";
	String SEARCH_OPTION = "option";
	String SEARCH_QUERY = "query";
	String SGGS = "Guru Granth Sahib";

	/**
	 * This file holds the setup flags APP_SETUP, KOSH_CREATED, MSID_CREATED, FIXES_MADE and
	 * DB_VER. NEW_FEATURES_SHOWN is kept in the default shared preferences instead, so the two
	 * stores are separate.
	 */
	public static final String IG_APP_PREFS = "IGRANTH_PREFS";

	String DEFAULT_PAGE = "DEFAULT_PAGE";
	String HOME_PAGE_COLOR = "HOME_PAGE_COLOR";
	String MEANINGS_TO_DISPLAY = "MEANINGS_TO_DISPLAY";
	
	String LAST_SGGS_PAGE = "LAST_SGGS_PAGE";
	String PAGE_NUMBER = "PAGE_NUMBER";
	String SHOW_TRANS = "SHOW_TRANSLATION";
	String PAGE_NO = "PAGE_NO";
	String CURR_TEXT_SIZE = "CURR_TEXT_SIZE";
	String ZOOM = "ZOOM";
	String DB_VER = "DB_VER";
	String NEW_FEATURES_SHOWN="NEW_FEATURES_SHOWN";
	String KOSH_CREATED = "KOSH_CREATED";
	String KOSH_MEANINGS = "KOSH_MEANINGS";
	String APP_SETUP = "APP_SETUP";
	String FIXES_MADE = "FIXES_MADE";
	String MSID_CREATED = "MSID_CREATED";
	
	String WORDS_TO_DISPLAY = "WORDS_TO_DISPLAY";
	
	String SCROLL_X = "SCROLL_X";
	String SCROLL_Y = "SCROLL_Y";


	/**
	 * These are search mode codes passed to the DAO's first-letter search. IGranth uses only
	 * FIRST_LETTERS_FROM_ANYWHERE.
	 */
	int FIRST_LETTERS_FROM_START = 0;
	int FIRST_LETTERS_FROM_ANYWHERE = 1;
	int MATCH_ALL_WORDS = 2;

	String PAGE_TO_DISPLAY = "PAGE_TO_DISPLAY";
	String BANI_TO_DISPLAY = "BANI_TO_DISPLAY";
	String SEARCHED_TUK_ID = "SEARCHED_TUK_ID";
	
	String HOME_PAGE_FONT_COLOR="homePageFontColor";
	String HOME_PAGE_BG_COLOR="homePageBgColor";
	String HOME_PAGE_FONT_SIZE="homePageFontSize";
	String SGGS_TOP_COLOR="sggsTopBgColor";
	
	String SGGS_FONT_COLOR="sggsViewFontColor";
	String SGGS_BG_COLOR="sggsViewBgColor";
	String SGGS_FONT_SIZE="sggsViewFontSize";
	
	String BANI_LIST_FONT_COLOR="baniListFontColor";
	String BANI_LIST_BG_COLOR="baniListBgColor = Color.WHITE";
	String BANI_LIST_FONT_SIZE="baniListFontSize";
	
	String BANI_VIEW_FONT_COLOR="baniViewFontColor";
	String BANI_VIEW_BG_COLOR="baniViewBgColor";
	String BANI_VIEW_FONT_SIZE="baniViewFontSize";
	
	

	String ASA_DI_VAAR = "Asa Di Vaar";
	String JAPJI_SAHIB = "Japji Sahib";
	String JAP_SAHIB = "Jaap Sahib";
	String SUKHMANI_SAHIB = "Sukhmani Sahib";
	String ANAND_SAHIB = "Anand Sahib";
	String CHAUPAI_SAHIB = "Chaupai Sahib";
	String TWAPRASAD_SWIYE = "Twaprasad Swaiye";
	String REHRAS_SAHIB = "Rehras Sahib";
	String SOHILA_SAHIB = "Sohila Sahib";
	String ARDAS = "Ardas";

	String PREFS = "PREFS";
	
	String SHABAD_ID = "SHABAD_ID";
	String SHABAD_SOURCE_ID="SOURCE_ID";
	String WORD_TO_DISPLAY = "WORD_TO_DISPLAY";
	String SHABAD_TEXT_SIZE="SHABAD_TEXT_SIZE";
	String SHABAD_TRANS_SIZE="SHABAD_TRANS_SIZE";
	String SHABAD_ENG_TRANS_SIZE="SHABAD_ENG_TRANS_SIZE";
	
	String LAST_PAGE_="LAST_PAGE_";

	/**
	 * These are request codes for startActivityForResult. onActivityResult in IGranth acts only on
	 * APP_VIEW_PREFS_CODE.
	 */
	int ACTIVITY_VIEW = 1;

	// Preference Activity View
	int APP_VIEW_PREFS_CODE = 11;

	/**
	 * Color.rgb packs a fully opaque ARGB int, here with 25 in each channel.
	 */
	int DARK_BG = Color.rgb(25, 25, 25);
	/**
	 * Evaluated once, when the interface is initialized. A malformed string would make parseColor
	 * throw IllegalArgumentException during that initialization.
	 */
	int SEARCHED_TUK_BG_COLOR = Color.parseColor("#fff8dc");
	
	public static final String SHABAD_TO_DISPLAY = "SHABAD_TO_DISPLAY";
	
	long ZOOM_VIS_DELAY=5000;
	
	/**
	 * These paths embed the package name, so they match the app's private data directory only
	 * while the package stays com.seltavex.igranth.
	 */
	public static final String DB_PATH= "/data/data/com.seltavex.igranth/databases/";
	public static final String INDEX_PATH= "/data/data/com.seltavex.igranth/index/";
	
}
