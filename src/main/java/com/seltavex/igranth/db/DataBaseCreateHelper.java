/*
 * Puts a prebuilt SQLite database, shipped inside the app's assets, onto the device and opens it
 * read-only. createDataBase and CreateMinimum probe the target path by opening it, and only when
 * that fails do they create the helper's database, overwrite it with the single asset DB_NAME and
 * close the helper. constructDBFromRessources instead joins numbered asset chunks into a named
 * file under the databases folder. openDataBase keeps a read-only handle in myDataBase, which
 * close() releases together with the helper's own connection.
 */
package com.seltavex.igranth.db;

import android.app.Activity;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import com.seltavex.igranth.Constants;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseCreateHelper extends SQLiteOpenHelper implements Constants {

	// DATABASE SPECIFIC
	private static final String DB = "DB";
	private static final int DATABASE_VERSION = 1;
	private static final String TAG = "SGGSDbAdapter";
	private final Context myContext;
    private SQLiteDatabase myDataBase;
	/**
	 * Number of chunk assets joined by constructDBFromRessources, read as suffixes .01 through
	 * .43.
	 */
	private static final int CHUNKS = 43;

	public DataBaseCreateHelper(Context context) {
		super(context, DB_NAME, null, DATABASE_VERSION);
		this.myContext = context;
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own database.
	 */
	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			// Lets SQLiteOpenHelper create its database file and the folder holding it before the
			// copy writes to DB_PATH + DB_NAME.
			this.getReadableDatabase();

			try {
				copyDataBase();
			} catch (IOException e) {
				// A failed copy surfaces as an unchecked Error, not as the declared IOException.
				throw new Error("Error copying database");
			}
			this.close();
		}
	}

	/**
	 * Reports whether DB_PATH + DB_NAME opens read-only; a missing file and a file SQLite cannot
	 * open both give false, and a successful probe is closed at once.
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database doesn't exist yet
		}

		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null;
	}

	/**
	* Copies your database from your local assets-folder to the just created empty database in the system folder, from
	* where it can be accessed and handled. This is done by transferring bytestream.
	* */
	private void copyDataBase() throws IOException {
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[10000000];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public void openDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

	}

	@Override
	public synchronized void close() {

		if (myDataBase != null) myDataBase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS sggs");
		onCreate(db);
	}

	/**
	 * Runs the same probe, create, copy and close steps as createDataBase.
	 */
	public void CreateMinimum() throws IOException {
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			this.getReadableDatabase();

			try {
				copyDataBase();
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
			this.close();
		}
	}

	/**
	 * Toasts may only be shown from the UI thread, so the message is posted to caller's thread;
	 * this lets constructDBFromRessources run off the main thread.
	 */
	private void showError(final String text, final Activity caller) {
		caller.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(caller, text, Toast.LENGTH_SHORT).show();

			}

		});
	}

	/**
	 * Builds <fileName> in the app's databases folder, where SQLiteOpenHelper reads it, by joining
	 * asset chunks in order. iG.db is deleted on every call, even before the existence check.
	 */
	public void constructDBFromRessources(String fileName, Activity caller) {
		Log.d(DB, "****Before creating files");
		File outputFile = myContext.getDatabasePath(fileName);

		try {
			Log.d(DB, "Deleting old DB");
			// File.delete returns false rather than throwing when nothing is there, so the catch
			// only sees failures such as a SecurityException, and it ends the method before any
			// chunk is written.
			new File(DB_PATH + OLD_DB_NAME).delete();
			Log.d(DB, "Old DB deleted");
		} catch (Exception e) {
			Log.d(DB, "Error deleting old DB");
			return;
		}

		// An existing output file of any size stops the build, so the chunks are joined at most
		// once while that file stays in place.
		if (outputFile.exists()) {
			Log.d(DB, "****File exists ... returning. File Size: " + outputFile.length());
			return;
		}

		try {
			File f = new File(DB_PATH + "igranth.db");
			if (f.exists()) {
				f.delete();
			}
			Log.d(DB, "****Old file deleted");
		} catch (Throwable t) {
			Log.d(DB, "****Old file could not be deleted");
		}

		try {
			File direc = outputFile.getParentFile();
			Log.d(DB, "Exists: " + direc.exists());
			if (!direc.exists()) {
				direc.mkdir();
			}
			Log.d(DB, "Exists: " + direc.exists());

			// The database is shipped as numbered asset chunks that are concatenated here
			FileOutputStream oStream = new FileOutputStream(outputFile);
			for (int i = 1; i <= CHUNKS; i++) {
				// Builds names such as DB_NAME + .01 for i = 1 and DB_NAME + .43 for i = 43; the
				// two-digit padding must match the asset names for open to find them.
				String chunk = DB_NAME + "." + String.format("%02d", i);

				InputStream iStream = myContext.getAssets().open("db/" + chunk);
				Log.d(DB, "Reading file : " + i);
				int size = 0;
				try {
					// Each chunk is read in one go into a buffer sized by available(); if that
					// call throws, size stays 0 and an empty buffer is written for the chunk.
					size = iStream.available();
				} catch (IOException e) {
					showError("Error Reading File", caller);
				}
				byte[] buffer = new byte[size];
				try {
					// A read error here is reported by toast, and the loop still writes the buffer
					// and moves on to the next chunk.
					new DataInputStream(iStream).readFully(buffer);
				} catch (IOException e) {
					Log.e(DB, e.getMessage());
					showError("Error Reading File", caller);
				}

				oStream.write(buffer);
				iStream.close();
			}

			oStream.close();
		} catch (IOException io) {
			Log.e(DB, io.getMessage());
			showError("IO Error Reading/writing File", caller);
		}
	}

}
