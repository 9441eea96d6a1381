/*
 * Reads and updates a local SQLite database. Rows of the Shabad table become Tuk objects grouped
 * into a Shabad, selected by shabad ID, page (ANG_ID), ID ranges for named banis, first-letter
 * search or favourites, and the kosh table maps words to meanings. A caller first runs open or
 * openWritable, which sets the db field that every query shares. Several readers close that
 * database when they finish, so each later query needs a fresh open. Named banis map to inclusive
 * ID ranges held in a static map that is filled on first use; those ranges become OR-joined "id
 * between" clauses passed to one generic query that builds the Shabad.
 */
package com.seltavex.igranth.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.seltavex.igranth.Constants;
import com.seltavex.igranth.Shabad;
import com.seltavex.igranth.Shabad.Tuk;
import com.seltavex.igranth.model.Fav;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing Constants lets DB_NAME, the column aliases LINE, RAAG, WRITER and PAGE, and the
 * bani names be used without qualification, here and in the nested helper.
 */
public class ShabadDAO implements Constants {
	private static final String TAG = "SGGSDbAdapter";

	// Database fields
	private static final String DATABASE_TABLE = "shabad";

	/**
	 * SQLiteOpenHelper compares this with the version stored in the file to choose between
	 * onCreate, onUpgrade and onDowngrade.
	 */
	private static final int DATABASE_VERSION = 1;


	private final Context context;

	/**
	 * Both dbHelper and db stay null until open or openWritable runs, so every query method needs
	 * one of those calls first.
	 */
	private DatabaseHelper dbHelper;

	private SQLiteDatabase db;

	/**
	 * Opens the database file named DB_NAME; it defines no schema of its own.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {


		DatabaseHelper(Context context) {
			super(context, DB_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Creates no tables, so every query here relies on tables already present in the file.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(
				TAG,
				"Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			// onCreate then runs but recreates nothing.
			db.execSQL("DROP TABLE IF EXISTS sggs");
			onCreate(db);
		}

		/**
		 * The empty override replaces SQLiteOpenHelper's default, which throws on a downgrade, so
		 * a file whose stored version is above DATABASE_VERSION still opens.
		 */
		@Override
		public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public ShabadDAO(Context context) {
		this.context = context;
	}

	/**
	 * Each call builds a new helper, so calling it again after a method has closed db gives a
	 * fresh handle.
	 */
	public ShabadDAO open() throws SQLException {
		dbHelper = new DatabaseHelper(context);
		db = dbHelper.getReadableDatabase();
		return this;
	}

	/**
	 * Same as open, but it asks the helper for a writable handle.
	 */
	public ShabadDAO openWritable() throws SQLException {
		dbHelper = new DatabaseHelper(context);
		db = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closes the helper and the database it opened; it needs a prior open, because dbHelper is
	 * null before that.
	 */
	public void close() {
		dbHelper.close();
	}

	/**
	 * Returns a Cursor over the first 100 lines of the shabad table.
	 */
	public Cursor fetchAllLines() {
		return db.query(DATABASE_TABLE, new String[] {"ID", "GURMUKHI", "GURMUKHI"}, null, null, null, null, null, "100");
	}

	/**
	 * The lines of the shabad that holds the given tuk, in order, under the column names
	 * ShabadWebView reads: LINE, RAAG, WRITER and PAGE.
	 */
	public Cursor fetchShabadLinesForTuk(long tukId) {
		// The tuk ID is bound as a parameter, not pasted into the SQL.
		String id = String.valueOf(tukId);
		// A self-join: t is the single row with the given ID, and s is every row sharing its
		// Shabad_ID and SOURCE_ID, so all lines of that shabad come back ordered by ID.
		return db.rawQuery("select s.Gurmukhi as " + LINE + ", s.RAAG as " + RAAG + ", s.AUTHOR as " + WRITER
				+ ", s.ANG_ID as " + PAGE + " from Shabad s, Shabad t where t.ID = ? and s.Shabad_ID = t.Shabad_ID"
				+ " and s.SOURCE_ID = t.SOURCE_ID order by s.ID", new String[] {id});
	}

	/**
	 * Static, so every instance shares it; keyed by the bani name constants and filled by
	 * initBaniCoords the first time it is found empty.
	 */
	private static final Map<String, BaniCoords> baniCoords = new HashMap<String, BaniCoords>();

	/**
	 * Pairs a starting ID with a title; it is Serializable, so it can be passed wherever
	 * serialized objects are expected.
	 */
	static class BaniBookmark implements Serializable {
		final int start;
		final String title;

		public int getStart() {
			return start;
		}

		public String getTitle() {
			return title;
		}

		BaniBookmark(int start, String title) {
			this.start = start;
			this.title = title;

		}
	}

	/**
	 * Describes a bani either as one inclusive ID span from start to end (range null) or as rows
	 * of {first ID, last ID}, in which case start and end are 0; titles, when set, lists the IDs
	 * of title lines in ascending order.
	 */
	static class BaniCoords implements Serializable {
		final int start;
		final int end;
		public long[] getTitles() {
			return titles;
		}

		final int[][] range;
		public int getStart() {
			return start;
		}

		public int getEnd() {
			return end;
		}

		public int[][] getRange() {
			return range;
		}

		final long[] titles;



		BaniCoords(int start, int end, int[][] range, long[] titles) {
			this.start = start;
			this.end = end;
			this.range = range;
			this.titles = titles;
		}

		BaniCoords(int start, int end, int[][] range) {
			this(start, end, range, null);
		}
	}

	/**
	 * Pages start at 1. For Sukhmani Sahib, page n uses range row n-1, so page 1 gives " id
	 * between 11495 and 11584". A page past the last row throws ArrayIndexOutOfBoundsException,
	 * and any other bani name yields an empty string. The map must already be filled, which the
	 * caller does.
	 */
	private String getIdsToFetchShabadForPagedBani(String baniName, int page) {
		BaniCoords b = baniCoords.get(baniName);

		StringBuilder whereClause = new StringBuilder();

		if (baniName.equals(SUKHMANI_SAHIB)) {

			int[][] range = b.getRange();
			whereClause.append(" id between ").append(range[page - 1][0])
				.append(" and ").append(range[page - 1][1]);
		} else if (baniName.equals(ASA_DI_VAAR)) {
			// each page of Asa Di Vaar is made of two consecutive ranges
			int[][] range = b.getRange();
			// Page n uses rows 2(n-1) and 2(n-1)+1; page 2 gives " id between 20259 and 20262 OR
			// id between 20776 and 20810".
			whereClause.append(" id between ").append(range[(page - 1) * 2][0])
				.append(" and ").append(range[(page - 1) * 2][1])
				.append(" OR ").append(" id between ")
				.append(range[(page - 1) * 2 + 1][0]).append(" and ")
				.append(range[(page - 1) * 2 + 1][1]);
		}
		return whereClause.toString();
	}

	/**
	 * With no ranges, Japji Sahib gives " id between 1 and 385". With ranges, each row adds one
	 * clause joined by " OR ", so Rehras Sahib gives six OR-joined spans.
	 */
	private String getIdsToFetchShabad(BaniCoords b) {
		StringBuilder whereClause = new StringBuilder();
		if (b.getRange() == null) {
			whereClause.append(" id between ").append(b.getStart())
				.append(" and ").append(b.getEnd());
		} else {
			for (int[] range : b.getRange()) {
				if (whereClause.length() > 0) {
					whereClause.append(" OR ");
				}
				whereClause.append(" id between ").append(range[0])
					.append(" and ").append(range[1]);

			}
		}
		return whereClause.toString();
	}
	
	/**
	 * The page number is concatenated directly as ang_id. A page with no rows returns a Shabad
	 * with an empty tuk list.
	 */
	public Shabad getTuksForPageOnSGGS(int page) {
		String whereClause = " source_id='SGGS' and " + "ang_id="+page;
		return fetchShabadForQuery(whereClause, false);
		
	}

	/**
	 * Returns null for a name that is not in the map; otherwise it returns every row in the bani's
	 * spans in a single Shabad.
	 */
	public Shabad getTuksForBani(String baniName) {
		if (baniCoords.isEmpty()) {
			initBaniCoords();
		}
		String whereClause;
		Shabad shabad;
		if (baniCoords.containsKey(baniName)) {
			BaniCoords b = baniCoords.get(baniName);
			whereClause = getIdsToFetchShabad(b);
			shabad = fetchShabadForQuery(whereClause, false);
			// Marks the title lines only after all rows are loaded, because marking needs each
			// Tuk's ID.
			setTitles(shabad, b.getTitles());

			return shabad;
		}

		return null;
	}

	/**
	 * Arrays.binarySearch only works on an ascending array, which is why the titles arrays are
	 * sorted. When titles is null or empty, the Shabad's title tuks are left as they were.
	 */
	private void setTitles(Shabad shabad, long[] titles) {
		if (titles != null && titles.length != 0) {
			List<Tuk> tuks = shabad.getTuks();
			List<Tuk> titleTuks = new ArrayList<Tuk>();
			Tuk t;
			long tukId;
			for (int i = 0; i < tuks.size(); i++) {
				t = tuks.get(i);
				tukId = t.getTukId();
				// A non-negative result means the ID is present; for example, tuk 68304 in Jap
				// Sahib is marked as a title.
				if (Arrays.binarySearch(titles, tukId) >= 0) {
					t.setTitleTuk(true);
					titleTuks.add(t);
				}
			}
			shabad.setTitleTuks(titleTuks);
		}
	}


	/**
	 * Every number is a Shabad table row ID used in the inclusive "id between" clauses; entries
	 * with ranges pass 0, 0 for start and end, which are then ignored.
	 */
	private static void initBaniCoords() {
		baniCoords.put(JAPJI_SAHIB, new BaniCoords(1, 385, null));
		baniCoords.put(
			JAP_SAHIB, new BaniCoords(68292, 68736, null,
				new long[] {68297, 68304, 68359, 68390, 68427, 68432,
					68453, 68464, 68497, 68512, 68515, 68522, 68527, 68588,
					68607, 68614, 68625, 68648, 68669, 68698, 68715, 68724}));
		baniCoords.put(TWAPRASAD_SWIYE, new BaniCoords(68827, 68867, null));
		baniCoords.put(CHAUPAI_SAHIB, new BaniCoords(88585, 88637, null));
		baniCoords.put(ANAND_SAHIB, new BaniCoords(39128, 39337, null));
		// Six spans read in one query as six OR-joined clauses.
		baniCoords.put(REHRAS_SAHIB, new BaniCoords(0, 0, new int[][] {
				{386, 533}, {88585, 88637}, {77219, 77223}, {39128, 39155},
				{39332, 39337}, {60327, 60337}}));
		baniCoords.put(SOHILA_SAHIB, new BaniCoords(534, 587, null));
		// 48 rows, used two per page by getIdsToFetchShabadForPagedBani, giving pages 1 to 24.
		baniCoords.put(ASA_DI_VAAR, new BaniCoords(0, 0, new int[][] {
				{20253, 20258}, {20756, 20775}, {20259, 20262}, {20776, 20810},
				{20263, 20266}, {20811, 20843}, {20267, 20270}, {20844, 20874},
				{20271, 20275}, {20875, 20912}, {20276, 20279}, {20913, 20938},
				{20280, 20283}, {20939, 20971}, {20284, 20287}, {20972, 20994},
				{20288, 20292}, {20995, 21030}, {20293, 20296}, {21031, 21059},
				{20297, 20300}, {21060, 21088}, {20301, 20304}, {21089, 21112},
				{20305, 20309}, {21113, 21138}, {20310, 20313}, {21139, 21164},
				{20314, 20317}, {21165, 21199}, {20318, 20321}, {21200, 21233},
				{20322, 20326}, {21234, 21249}, {20327, 20330}, {21250, 21272},
				{20331, 20334}, {21273, 21297}, {20335, 20338}, {21298, 21318},
				{20339, 20343}, {21319, 21332}, {20344, 20347}, {21333, 21359},
				{20348, 20351}, {21360, 21371}, {20352, 20355}, {21372, 21386}}));
		// 24 rows, one per page, giving pages 1 to 24.
		baniCoords.put(SUKHMANI_SAHIB, new BaniCoords(0, 0, new int[][] {
				{11495, 11584}, {11585, 11668}, {11669, 11752}, {11753, 11835},
				{11836, 11918}, {11919, 12002}, {12003, 12087}, {12088, 12172},
				{12173, 12258}, {12259, 12342}, {12343, 12426}, {12427, 12510},
				{12511, 12594}, {12595, 12678}, {12679, 12760}, {12761, 12843},
				{12844, 12927}, {12928, 13009}, {13010, 13093}, {13094, 13177},
				{13178, 13261}, {13262, 13345}, {13346, 13429}, {13430, 13512}}));
	}

	/**
	 * Like getTuksForBani, but it fetches only the ranges of one page; title marking still uses
	 * the bani's full titles array.
	 */
	public Shabad getTuksForPagedBani(String baniName, int page) {
		if (baniCoords.isEmpty()) {
			initBaniCoords();
		}
		String whereClause;
		Shabad shabad;
		if (baniCoords.containsKey(baniName)) {
			BaniCoords b = baniCoords.get(baniName);
			whereClause = getIdsToFetchShabadForPagedBani(baniName, page);
			shabad = fetchShabadForQuery(whereClause, false);
			setTitles(shabad, b.getTitles());
			return shabad;
		}

		return null;
	}

	/**
	 * Matches the query anywhere inside FIRST_LETTERS, because of the surrounding % wildcards;
	 * searchTuks turns case-sensitive LIKE on first.
	 */
	public List<Tuk> searchTuksForFirstLetters(String query, Integer searchOption)
		throws SQLException {

		// Doubling each single quote keeps it inside the SQL string literal; for example, ab'c
		// becomes ab''c.
		String escapedQuery = query == null ? null : query.replace("'", "''");
		StringBuilder sql = new StringBuilder();
		sql
			.append(
				"select ID, Shabad_ID,Gurmukhi, Transliteration, SOURCE_ID, AUTHOR, RAAG, ANG_ID, msid from ")
			.append("Shabad")
			.append(" where FIRST_LETTERS like '%").append(escapedQuery)
			.append("%'");
		return searchTuks(sql.toString());
	}
	
	/**
	 * Builds one IN list from all the words and returns a map from each found word to its meaning;
	 * words with no row are simply absent, and a word appearing twice in the results keeps the
	 * last meaning read.
	 */
	public HashMap<String, String> searchKoshForWords(String... words) {
		
		StringBuilder wordsBuilder = new StringBuilder();
		
		for (String word : words) {
			if (wordsBuilder.length() > 0) 
				wordsBuilder.append(",");
			if (word.contains("'"))
				word = word.replace("'", "''");
			// Each word becomes a quoted literal, so the words "a'b" and "c" give 'a''b','c'.
			wordsBuilder.append("'").append(word).append("'");
		}
		
		StringBuilder sql  = new StringBuilder();
		
		sql.append("select word, meaning from ").append("kosh").append(" where word in (").append(wordsBuilder.toString()).append(")");
		
		Cursor cursor = db.rawQuery(sql.toString(), null);
		
		HashMap<String, String> ht = new HashMap<String, String>();
		
		if (cursor != null) {
			
			if (cursor.getCount() > 0) {
				
				cursor.moveToFirst();
				
				do {
					ht.put(cursor.getString(0), cursor.getString(1));
				} while(cursor.moveToNext());
			}
		}
		
		cursor.close();
		// After this the DAO needs a new open before any further query.
		db.close();
		
		return ht;
		
	}

	/**
	 * The Favorite column holds the ID of the chosen line, or 0. The subquery collects those IDs,
	 * so each favourite yields exactly the one line that was marked.
	 */
	public List<Tuk> fetchFavs() {
		return searchTuks("select ID, Shabad_ID,Gurmukhi, Transliteration, SOURCE_ID, AUTHOR, RAAG, ANG_ID, msid from Shabad where ID in " + 
                  "(select distinct Favorite from Shabad where Favorite<>0)");
	}
	
	/**
	 * Opens and closes the database itself, so it can be called with no prior open; it pairs each
	 * favourite line's msid with its ID.
	 */
	public List<Fav> exportFavs() {
		
		open();
		
		List<Fav> favs = new ArrayList<Fav>();
		Cursor cursor = db.rawQuery("Select msid, ID from Shabad where ID in (select distinct Favorite from Shabad where Favorite<>0)", null);
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					Fav fav = new Fav();
					fav.setMsId(cursor.getInt(0));
					fav.setTukId(cursor.getInt(1));
					favs.add(fav);
				} while (cursor.moveToNext());
			}
		}
		
		cursor.close();
		close();

		return favs;
	}
	
	/**
	 * Maps each row of a nine-column select (ID, Shabad_ID, Gurmukhi, Transliteration, SOURCE_ID,
	 * AUTHOR, RAAG, ANG_ID, msid) to a Tuk, then closes the database.
	 */
	private List<Tuk> searchTuks(String query) {
		db.execSQL("PRAGMA case_sensitive_like=ON;");
		Cursor cursor = db.rawQuery(query, null);
		List<Tuk> tuks = new ArrayList<Tuk>();
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {

					// Column indexes follow the select order: the translations and meanings are
					// passed as null, msid comes from index 8, and author, raag and page come from
					// indexes 5, 6 and 7.
					Tuk tuk =
						new Tuk(cursor.getLong(0), cursor.getInt(1), cursor
							.getString(2), null, null, null, cursor
							.getString(3), null,
							cursor.getInt(8), cursor.getString(5), cursor
								.getString(6), cursor.getInt(7));
					// SOURCE_ID is not a constructor argument, so it is set afterwards.
					tuk.setSource(cursor.getString(4));
					tuks.add(tuk);
				} while (cursor.moveToNext());
			}
		}
		cursor.close();

		db.close();

		return tuks;
	}

	/**
	 * Uses bound parameters and asks for ID order, so the lines come back in sequence.
	 */
	public Shabad getShabad(int shabadId, String shabadSource) {
		String whereClause = " Shabad_ID = ? and SOURCE_ID = ?";
		return fetchShabadForQuery(whereClause, new String[] {
			String.valueOf(shabadId), shabadSource}, true);
	}

	private Shabad fetchShabadForQuery(String whereClause, boolean orderById) {
		return fetchShabadForQuery(whereClause, null, orderById);
	}

	/**
	 * Selects 25 columns. The Shabad's raag, writer, favourite flag, page and source come from the
	 * first row, while shabad number, vaar, pauri, prose, msid and shabad ID are set on every row,
	 * so the last row's values remain. The database is closed afterwards, and an empty result
	 * gives a Shabad with no tuks.
	 */
	private Shabad fetchShabadForQuery(String whereClause, String[] whereArgs,
		boolean orderById) {
		String sql =
			"select Gurmukhi, ENGLISH_TRANS, PUNJABI_TRANS,"
				+ "SOURCE_ID, LINE_ID, ANG_ID, VISHRAAM1, RAAG_ID, RAAG_ID, WRITER_ID, WRITER_ID, Favorite, ID, "
				+ "BHAV_ARTH, TRANSLITERATION, SHABAD_ARTH, Author, Raag, SHABAD_NUM,VAAR_NO,PAURI_NO,BANI_PROSE,PROSE_KABIT_NO, "
				+ "SHABAD_ID, msid from Shabad where " + whereClause;
		// true adds an ascending order by ID. Only getShabad passes true; the other queries add
		// no ORDER BY.
		if (orderById)
			sql += " order by ID";
		Cursor cursor = db.rawQuery(sql, whereArgs);
		Shabad shabad = new Shabad();

		List<Tuk> tuks = new ArrayList<Tuk>();
		shabad.setTuks(tuks);

		List<Long> ids = new ArrayList<Long>();
		if (cursor != null) {
			if (cursor.moveToFirst()) {

				boolean first = true;
				do {
					if (first) {
						// Index 17 is Raag and 8 is the second RAAG_ID, 16 is Author and 10 the
						// second WRITER_ID; a non-zero Favorite marks the whole Shabad as
						// favourite.
						shabad.setRaagGurmukhi(cursor.getString(17));
						shabad.setRaagEnglish(cursor.getString(8));
						shabad.setWriterGurmukhi(cursor.getString(16));
						shabad.setWriterEnglish(cursor.getString(10));
						shabad.setFavorite(cursor.getInt(11) != 0);
						shabad.setPage(cursor.getInt(5));
						shabad.setShabadSource(cursor.getString(3));
						first = false;
					}
					String gurmukhi = cursor.getString(0);
					String english = cursor.getString(1);
					String punjabi = cursor.getString(2);
					long tukId = cursor.getLong(12);
					String bhaveArath = cursor.getString(13);
					String transliteration = cursor.getString(14);
					String shabadArth = cursor.getString(15);
					shabad.setShabadNumber(cursor.getString(18));
					shabad.setVaarNo(cursor.getInt(19));
					shabad.setPauriNo(cursor.getInt(20));
					shabad.setBaniProse(cursor.getString(21));
					shabad.setProseKabitIndex(cursor.getInt(22));
					int shabadId = cursor.getInt(23);
					int msid = cursor.getInt(24);
					shabad.setMsid(msid);

					shabad.setShabadId(shabadId);
					ids.add(tukId);
					// Each Tuk copies its writer, raag and page from the Shabad header, which was
					// taken from the first row.
					Tuk tuk =
						new Tuk(tukId, shabadId, gurmukhi, english, punjabi,
							bhaveArath, transliteration, shabadArth,
							msid, shabad.getWriterGurmukhi(), shabad
								.getRaagGurmukhi(), shabad.getPage());

					tuks.add(tuk);

				} while (cursor.moveToNext());
			}
		}

		cursor.close();
		db.close();
		return shabad;
	}

	public Shabad fetchShabadForIds(String whereClause) {
		return fetchShabadForQuery(whereClause, false);
	}

	/**
	 * Writes the new Favorite value to every row of the shabad in that source: the tuk ID when
	 * marking, 0 when clearing.
	 */
	public void toggleShabadFavorite(Shabad shabad, long tukId,
		String shabadSource) {
		long fav;
		if (shabad.isFavorite()) {
			fav = 0;
		} else {
			fav = tukId;
		}
		// The in-memory flag flips before the update, so it already shows the new state when the
		// write runs.
		shabad.setFavorite(!shabad.isFavorite());
		executeQuery("update Shabad set Favorite=? where Shabad_ID=? and SOURCE_ID=?",
			new Object[] {fav, shabad.getShabadId(), shabadSource});
	}

	/**
	 * The statement runs inside a transaction that is committed once execSQL returns.
	 */
	private void executeQuery(String sql, Object[] bindArgs) throws SQLException {

		db.beginTransaction();
		db.execSQL(sql, bindArgs);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public void executeQuery(String sql) throws SQLException {

		db.beginTransaction();
		db.execSQL(sql);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	/**
	 * Opens and closes the database itself. For each favourite, it sets Favorite to the saved tuk
	 * ID on every row carrying the saved msid, the pairing that exportFavs produces.
	 */
	public void importFavs(List<Fav> favs) {
		open();
		for (Fav fav : favs) {
			String sql = String.format("Update Shabad set favorite=%d where msid=%d", fav.getTukId(), fav.getMsId());
			db.execSQL(sql);
		}
		close();
	}

	
	public void incVersion() {
		// The stored version is what SQLiteOpenHelper compares with DATABASE_VERSION when the
		// database is next opened; a higher one goes to onDowngrade, which keeps the data.
		db.setVersion(db.getVersion() + 1);
	}
	private SQLiteStatement compiledCreateViewQuery;
	/**
	 * All statements run in one transaction and are committed together.
	 */
	public void executeQueries(List<String> sqls) {

		db.beginTransaction();
		for (String sql : sqls) {
			db.execSQL(sql);
		}

		
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public void fireSql(String sql) {
	}

	/**
	 * Corrects known mistakes in the bundled database text; stops at the first failing statement.
	 */
	public void updateDbToFixTypes() {
		// The statements run in array order, and some IDs appear more than once (68645, 68569,
		// 68573, 68574), so for those rows the later statement's text is the one that remains.
		final String sqls[] = new String[]{
				"update Shabad set Gurmukhi='CpY CMd ] q\u00cd pRswid ]' where ID=68297;",
				"update Shabad set Gurmukhi='ABgq hYN ] ibrkq hYN ]' where ID=68597;",
				"update Shabad set Gurmukhi='jgqys\u00cdr hYN ] prmys\u00cdr hYN ]' where ID=68672;",
				"update Shabad set Gurmukhi='kruxwkr hYN ] ibsM\u00cdBr hYN ]' where ID=68678;",
				"update Shabad set Gurmukhi='srbys\u00cdr hYN ] jgqys\u00cdr hYN ] 175]' where ID=68679;",
				"update Shabad set Gurmukhi='AikRqw ikRq hYN ] AimRqw imRq hYN ] 177]' where ID=68683;",
				"update Shabad set Gurmukhi='AimRqys\u00cdr hNY ] prmys\u00cdr hNY ]' where ID=68686;",
				"update Shabad set Gurmukhi='ibs\u00cdMBr hYN ] kruxwlX hYN ]' where ID=68690;",
				"update Shabad set Gurmukhi='nmo sUrj sUrjy nmo cMdR cMdyR ]' where ID=68699;",
				"update Shabad set Gurmukhi='nmo ibMRd ibMRdy nmo bIj bIjy ] 185]' where ID=68702;",
				"update Shabad set Gurmukhi='AgMj ] ABMj ] Al`K ] AB`K ] 191]' where ID=68718;",
				"update Shabad set Gurmukhi='nmo srb idAwly ] nmo srb pwly ] 28]' where ID=68358;",
				"update Shabad set Gurmukhi='pRBMgI pRmwQy ] smsqI ibBUqy ] 49]' where ID=68402;",
				"update Shabad set Transliteration='Prabhangee pramaathe|| Samastee bibhootey||49||' where ID=68402;",
				"update Shabad set Gurmukhi='nmo rwj rwjys\u00cdrM prm rUpy ]50]' where ID=68404;",
				"update Shabad set Gurmukhi='nmo rwj rwjys\u00cdrM prm ibRDy ]51]' where ID=68406;",
				"update Shabad set Gurmukhi='AByKI ABrmI ABogI ABugqy ]' where ID=68409;",
				"update Shabad set Transliteration='Abhekhee abharmee abhogee abhugte||' where ID=68409;",
				"update Shabad set Gurmukhi='nmo jog jogys\u00cdrM prm jugqy ]53]' where ID=68410;",
				"update Shabad set Gurmukhi='AnUpy ArUpy smsqul invwsI ] 58]' where ID=68420;",
				"update Shabad set Gurmukhi='ADo aurD ArDM AGM EG hrqw ] 59]' where ID=68422;",
				"update Shabad set Gurmukhi='prM prm prmys\u00cdrM poRC pwlM ]' where ID=68423;",
				"update Shabad set Transliteration='Achhedee abhedee anaamang akaamang||' where ID=68425;",
				"update Shabad set Gurmukhi='Awid purK audwr mUriq Ajoin Awid AsyK ]' where ID=68470;",
				"update Shabad set Gurmukhi='dys Aaur n Bys jwkr rUp ryK n rwg ]' where ID=68471;",
				"update Shabad set Gurmukhi='inRbwD srUp hYN ] AgwD hYN AnUp hYN ] 127]' where ID=68577;",
				"update Shabad set Gurmukhi='inRkwmM ibBUqy ] smsqul srUpy ]' where ID=68727;",
				"update Shabad set Gurmukhi='sdYvM srUp hYN ] ABydI AnUp hYN ]' where ID=68574;",
				"update Shabad set Gurmukhi='AlyK hYN ] AByK hYN ]' where ID=68601;",
				"update Shabad set Gurmukhi='AFwh hYN ] Agwh hYN ] 139]' where ID=68602;",
				"update Shabad set Gurmukhi='ik kwml krIm hYN ] ik rwzk rhIm hYN ] 151]' where ID=68629;",
				"update Shabad set Gurmukhi='krImul kmwl hYN ] ik jurAiq jmwl hYN ] 158]' where ID=68643;",
				"update Shabad set Gurmukhi='ik Ajb srUp hYN ] ik simqo ibBUq hYN ] 159]' where ID=68645;",
				"update Shabad set Gurmukhi='nmo srb mwny ] smsqI inDwny ] 64]' where ID=68434;",
				"update Shabad set Gurmukhi='srb ibs\u00cd ricE suXMBv gVn BMjnhwr ] 83]' where id=68484;",
				"update Shabad set Gurmukhi='AnBUq AMg ] AwBw ABMg ]' where ID=68506;",
				"update Shabad set Gurmukhi='ik pwk ibAYb hYN ] ik gYbul ZYb hYN ] 108]' where id=68539;",
				"update Shabad set Gurmukhi='ik srb~qR mwinXYN ] sdYvM pRDwinXYN ]' where id=68558;",
				"update Shabad set Gurmukhi='hrIPul AjImYN ] rzwiek XkInYN ] 123]' where id=68569;",
				"update Shabad set Gurmukhi='pRBugiq pRBw hYN ] su jugiq suDw hYN ] 125]' where id=68573;",
				"update Shabad set Gurmukhi='n poqYR n p`uqYR ] n s`qRY n imqYR ]' where id=68621;",
				"update Shabad set Gurmukhi='AgMjul gnIm hYN ] rzwiek rhIm hYN ] 154]' where id=68635;",
				"update Shabad set Gurmukhi='ik Ajb srUp hYN ] ik Aimqo ibBUq hYN ] 159]' where id=68645;",
				"update Shabad set Gurmukhi='Air br AgMj ] hir nr pRBMj ] 161]' where id=68650;",
				"update Shabad set gurmukhi='qmIzul qmwmYN ] rujUAl inDwnYN ]' where id=68568;",
				"update Shabad set gurmukhi='hrIPul AjImYN ] rzwiek XkInY ] 123]' where id=68569;",
				"update Shabad set gurmukhi='sdYvM srUp hYN ] ABydI AnUp hYN ]' where id=68574;",
				"update Shabad set gurmukhi='smsqo prwj hYN ] sdw srb swj hYN ] 126]' where id=68575;",
				"update Shabad set gurmukhi='iqRbrgM iqRbwDy ] AgMjy AgwDy ]' where id=68580;",
				"update Shabad set gurmukhi='ik nrkM pRxws hYN ] ipRQIaul pRvws hYN ] 130]' where id=68583;",
				"update Shabad set Gurmukhi='nmo jog jogys\u00cdrM prm is`Dy ]' where ID=68405;",
				"update Shabad set Gurmukhi='pRBugiq pRBw hYN ] sujugiq suDw hYN ] 125]' where ID=68573;",
				"update Shabad set Gurmukhi='Anws hYN ] pRkws hYN ] 137]' where ID=68598;",
				"update Shabad set Gurmukhi='Ain~q hYN ] suin~q hYN ]' where ID=68605;",
				"update Shabad set Gurmukhi='nmo rwj rwjy nmo ieMdR ieMdyR ]' where ID=68700;",
				"update Shabad set Gurmukhi='aupmw Apwr ] giq imiq audwr ] 164]' where ID=68656;",
				"update Shabad set Transliteration='Ghanimul khiraaj hain|| Gharibul nivaaz hain||' where ID=68632;",
				"update Shabad set Transliteration='Hariful shikann hain|| Hiraasul fikann hain||153||' where ID=68633;",
				"update Shabad set gurmukhi='iqlk jM\\U rwKw pRB qw kw ] kIno bfo klU mih swkw ]' where id=70109;",
				"update shabad set gurmukhi='supn cirqR icqR bwnk bny bicqR pwvn pivqR imqR Awj mory Awey hY [' where id= 92640;",
				"update shabad set bhav_arth='hy myry mn! hrI-nwm dw ismrn kr, ijs qoN rwq idn sdw suK hovy[' where id=3519;",
				"update Shabad set transliteration='Tera Jor|| Chaachari Chhand||'  where id=68427",

				"update Shabad set transliteration='Chaachari Chhand|| Tva Prasaadh||'  where id =68512",

				"update Shabad set transliteration='Bhagvati Chhand|| Tva Prasaadh Kathte||'  where id =68527",

				"update Shabad set transliteration='Chaachari Chhand||' where id =68588",

				"update Shabad set transliteration='Har bolmanaa Chhand|| Tva Prasad||' where id =68669",

				"update Shabad set GURMUKHI='pRmwQM pRmwQy ] sdw srb swQy ]' where id =68617",

				"update Shabad set TRANSLITERATION='Naam kaam biheen pekhat dhaam hoon nah(i) jaah(i)||' where id =68473",

				"update Shabad set GURMUKHI='klMkM pRxws hYN ] smsqul invws hYN ]' where id =68634",

				"update Shabad set TRANSLITERATION='Kareemul kamaal hain|| Ki husnal jamaal hain||152||' where id =68631",

				"update Shabad set GURMUKHI='AmW b^S b^iSMdh E dsqgIr ] ^qw b^S rozI idho idl pzIr ] 2]' where id =88653",

				"update Shabad set GURMUKHI='Antut BMfwr ] AnTt Apwr ]169]' where id =68666",

				"update Shabad set GURMUKHI='ir~iD is~iD Gr moN sB hoeI ] duSt Cwh CY\u00cd skY n koeI ] 399]' where id =88633",

				"update Shabad set GURMUKHI='rUp rMg Aru ryK ByK koaU kih n skq ikh ]' where id =68299",

				"update Shabad set GURMUKHI='nmsqM aoudwry ] nmsqM Apwry ] 8]' where id =68318",

				"update Shabad set bhav_arth='rwg kilAwnu iv`c gurU rwmdws jI dI A`T bMdW vwlI bwxI[' where  id=56384",

				"update Shabad set GURMUKHI='Awpu hwQ dY muJY aubirXY ] mrn kwl kw qRws invirXY ]' where id =88596",

				"update Shabad set GURMUKHI='srbM hMqw ] srbM gMqw ]' where id =68608"

		};
		// There is no transaction, so statements that ran before a failing one stay applied, and
		// the ones after it are skipped.
		try {
			for (String sql : sqls) {
				db.execSQL(sql);
			}
		} catch (Exception e) {
			Log.e("IG", "Could not fix mistakes: " + e.getMessage());
		}
	}
	
}
