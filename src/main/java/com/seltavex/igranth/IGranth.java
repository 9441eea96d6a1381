/*
 * Runs the main screen of the app: a search box with an on-screen keyboard grid, a result list,
 * and buttons for favourites, banis and clearing. onCreate shows the what's-new dialog once. If
 * any setup flag is missing or the stored DB version is old, it runs a one-time background task
 * that builds the database, the kosh table, the msid column and the type fixes, then records the
 * flags. Searches and favourites go through showLines: a worker thread fills the shared
 * searchResults list, then the UI thread wraps that list in a LineListAdapter. Tapping a row loads
 * its full shabad off the UI thread and opens ShabadActivity.
 */
package com.seltavex.igranth;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavex.igranth.db.DataBaseCreateHelper;
import com.seltavex.igranth.db.ShabadDAO;
import com.seltavex.igranth.prefs.AppPrefsActivity;
import com.seltavex.igranth.views.ShabadActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class IGranth extends AppCompatActivity implements Constants {

	private EditText mQueryEditText;
	private ListView resultList;
	/**
	 * Written on the worker thread in showLines and read on the UI thread. Row positions match its
	 * indexes because each adapter is built from this same list.
	 */
	private List<Shabad.Tuk> searchResults;
	/**
	 * The progress dialog for searches and favourites. It is created once in showLines and then
	 * only hidden, never dismissed, so it can be reused.
	 */
	private ProgressDialog dialog = null;
	private Dialog aboutDialog;
	private String queryTextValue;
	private TextView emptyLabel;
	private ImageButton delButton;
	private ImageButton hideButton;
	private ProgressDialog progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences sharePrefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		// A missing or empty value both count as not shown. commit writes the flag synchronously,
		// so the dialog appears only on the first launch.
		String newFeaturesShown = sharePrefs.getString(NEW_FEATURES_SHOWN, null);
		if(newFeaturesShown == null || newFeaturesShown.equals("")){
			showNewFeatures();
			SharedPreferences.Editor edit = sharePrefs.edit();
			edit.putString(NEW_FEATURES_SHOWN, "true");
			edit.commit();
		}
		
		setContentView(R.layout.index_page);
		resultList = findViewById(R.id.shabad_list);
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View selectedView,
					int position, long id) {
					// Each tap starts a new task. The three fields carry the dialog, the loaded
					// shabad and the tapped tuk from doInBackground to onPostExecute.
					new AsyncTask<Void, Void, Void>() {

						ProgressDialog pd;
						Shabad shabad;
						Shabad.Tuk searchedTuk;
						
						@Override
						protected void onPreExecute() {
							pd = new ProgressDialog(IGranth.this);
							pd.setMessage("Loading...");
							pd.show();
						}

						@Override
						protected Void doInBackground(Void... params) {
							
							// The position indexes into searchResults, the same list the current
							// adapter was built from.
							searchedTuk = searchResults.get(position);
							ShabadDAO shabadDAO = new ShabadDAO(IGranth.this);
							shabadDAO.open();
							shabad = shabadDAO.getShabad(searchedTuk.getShabadId(), searchedTuk.getSource());
							return null;
						}
						
						 @Override
						    protected void onPostExecute(Void result) {
							 
							 pd.dismiss();
							 
							 // ShabadActivity receives the loaded shabad together with the tapped
							 // tuk's id and its source.
							 Intent shabadIntent = new Intent(IGranth.this, ShabadActivity.class);
								shabadIntent.putExtra(SHABAD_TO_DISPLAY, shabad);
								shabadIntent.putExtra(SEARCHED_TUK_ID, searchedTuk.getTukId());
								shabadIntent.putExtra(SHABAD_SOURCE_ID, searchedTuk.getSource());
								IGranth.this.startActivity(shabadIntent);
						 }
						
					
				}.execute();
			}
		});
		emptyLabel = findViewById(R.id.empty_label);

		final ImageButton searchButton = findViewById(R.id.search_button);
		mQueryEditText = findViewById(R.id.query_field);
		mQueryEditText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touching the field brings up the custom keyboard grid. Returning false lets the
				// EditText still handle the touch itself.
				setKBVisible(true);
				return false;
			}
		});
		ImageButton favsButton = findViewById(R.id.favs_button);
		favsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IGranth.this.setResult(RESULT_OK);
				IGranth.this.showLines(true);
			}
		});

		ImageButton kbButton = findViewById(R.id.kb_button);
		kbButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setKBVisible(true);
			}
		});
		ImageButton banisButton = findViewById(R.id.banis_button);
		banisButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent nitnemIntent = new Intent(IGranth.this, Nitnem.class);
				startActivityForResult(nitnemIntent, ACTIVITY_VIEW);
			}
		});
		IGranthUtils.setGurmukhiFont(mQueryEditText, IGranth.this);
		mQueryEditText.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					// Enter is routed through the search button, so the empty-query check there
					// also applies to the keyboard.
					searchButton.performClick();
					return true;
				}
				return false;
			}
		});
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IGranth.this.setResult(RESULT_OK);
				String queryTextForSearch = mQueryEditText.getText().toString();
				if (queryTextForSearch != null
						&& queryTextForSearch.trim().equals("")) {
					Toast.makeText(IGranth.this, "Nothing to search.",
							Toast.LENGTH_SHORT).show();
				} else {
					showLines(false);
				}
			}
		});

		ImageButton clearButton = findViewById(R.id.clear_button);
		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears both the adapter and the shared list, so the preferences refresh in
				// onActivityResult has nothing left to redraw.
				if (resultList != null) {
					resultList.setAdapter(null);
				}
				if (searchResults != null) {
					searchResults.clear();
				}
				emptyLabel.setText("");
				mQueryEditText.setText("");
				setKBVisible(true);
			}
		});

		final SharedPreferences prefs = getSharedPreferences(IG_APP_PREFS,
				MODE_PRIVATE);
		boolean doDbupdate = isDbUpdateTaskNeeded(prefs);
		if (doDbupdate) {
			new AsyncTask<Void, Void, Void>() {

				// Progress counts toward the dialog's default maximum of 100: 10 for the base
				// database, 1 per kosh file (85 files), 1 when the msid step is skipped, and 4 at
				// the end.
				int progress = 0;
				boolean koshFailed = false;
				private ProgressDialog dialog;

				// Reads an asset under kosh/ line by line and joins the lines with a newline. Any
				// exception returns null, which then makes the JSONArray parse fail inside the
				// loop's catch.
				private String getContent(String file) {
					String content = null;

					try {
						InputStream is = getAssets().open("kosh/" + file);
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is));
						StringBuilder builder = new StringBuilder();
						String line;
						while ((line = reader.readLine()) != null) {
							builder.append(line).append("\n");
						}
						reader.close();
						content = builder.toString();
					} catch (Exception e) {
						Log.e("IG", "Could not get Content for file " + file);
						return null;
					}
					return content;
				}

				@Override
				protected Void doInBackground(Void... params) {
					// The base database is copied from resources only while APP_SETUP is false.
					// That flag is set in onPostExecute, not here.
					if (!prefs.getBoolean(APP_SETUP, false)) {
						new DataBaseCreateHelper(IGranth.this)
								.constructDBFromRessources(DB_NAME, IGranth.this);
					}
					progress = progress + 10;
					publishProgress();
					// Kosh creation section
					if (!prefs.getBoolean(KOSH_CREATED, false)) {
						ShabadDAO dao = new ShabadDAO(
								IGranth.this);
						dao.open();

						// The table is created if missing and then emptied, so a rerun after a
						// partial failure reloads everything from f1. Without the delete, rows
						// keyed on word would already exist.
						dao.executeQuery("create table if not exists kosh(word text primary key, meaning text);");
						dao.executeQuery("delete from kosh;");
						// Loads assets f1.sql to f85.sql. Each is a JSON array of SQL statements.
						// The first file that fails stops the loop, and later files are not
						// loaded until the next launch tries again.
						for (int i = 1; i <= 85; i++) {
							try {
								String file = "f" + i + ".sql";
								JSONArray jr = new JSONArray(getContent(file));
								Log.e("IG", "Firing SQL number" + i);
								List<String> sQueries = new ArrayList<String>();
								for (int j = 0; j < jr.length(); j++) {
									String sQuery = jr.getString(j);
									sQueries.add(sQuery);
								}
								// The progress tick comes before executeQueries, so a file whose
								// statements then fail has already been counted.
								progress++;
								publishProgress();
								dao.executeQueries(sQueries);
							} catch (Exception e) {
								Log.e("IG", "Could not setup kosh.");
								koshFailed = true;
								break;
							}
						}
						dao.close();
					} else {
						progress += 85;
						publishProgress();
					}

					// Give each shabad an msid from its source and shabad id
					if (!prefs.getBoolean(MSID_CREATED, false)) {
						ShabadDAO dao = new ShabadDAO(
								IGranth.this);
						dao.open();
						dao.executeQuery("alter table Shabad add column msid int;");
						// Each source adds its own offset to shabad_id; for example, an SGGS
						// shabad with shabad_id 5 gets msid 3096. A source_id that matches none of
						// the five cases gets NULL, since the CASE has no ELSE.
						dao.executeQuery("update shabad set msid= case " +
								" when source_id ='DasamGranth' then shabad_id + 1 " +
								" when source_id ='SGGS' then shabad_id + 3091 " +
								" when source_id ='Vaar'  then shabad_id + 7330" +
								" when source_id ='kabitBhaiGurdasJi'  then shabad_id + 8271" +
								" when source_id = 'proseBhaiNandLalJi'  then shabad_id + 8946" +
								" END ");
						dao.close();
					} else {
						progress++;
						publishProgress();
					}
					//To update DB on basis of Version
					if (!prefs.getBoolean(FIXES_MADE, false) || prefs.getInt(DB_VER, 0) < CURRENT_DB_VER) {
						ShabadDAO dao = new ShabadDAO(IGranth.this);
						dao.open();
						dao.updateDbToFixTypes();
						dao.close();
					}

					progress += 4;
					publishProgress();
					
					// All flags are written together only after every step above has run; the
					// kosh flag only when every kosh file loaded.
					SharedPreferences newPrefs = IGranth.this
							.getSharedPreferences(IG_APP_PREFS, MODE_PRIVATE);
					SharedPreferences.Editor prefEditor = newPrefs.edit();
					prefEditor.putInt(DB_VER, CURRENT_DB_VER);
					// When the kosh step was skipped because it had been built before, koshFailed
					// stays false, so the flag stays true.
					prefEditor.putBoolean(KOSH_CREATED, !koshFailed);
					prefEditor.putBoolean(MSID_CREATED, true);
					prefEditor.putBoolean(FIXES_MADE, true);
					prefEditor.commit();
					return null;
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					// Create the progress bar
					dialog = new ProgressDialog(IGranth.this);
					dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					dialog.setCancelable(false);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						// A null format hides the numeric "current/max" text. The method needs API
						// 11, hence the version check.
						dialog.setProgressNumberFormat(null);
					}
					dialog.setMessage("Setting up app..");
					dialog.show();

				}

				@Override
				protected void onProgressUpdate(Void... values) {
					// The background thread writes progress; the value here is whatever that field
					// holds when the update runs.
					dialog.setProgress(progress);
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);

					dialog.dismiss();

					SharedPreferences newPrefs = IGranth.this
							.getSharedPreferences(IG_APP_PREFS, MODE_PRIVATE);
					SharedPreferences.Editor prefEditor = newPrefs.edit();
					// APP_SETUP is written only after the task finishes. If the process dies
					// before this point, the next launch copies the base database again.
					prefEditor.putBoolean(APP_SETUP, true);
					prefEditor.commit();
				}
			}.execute();
		}
		
		buildKeyboard();
		delButton = findViewById(R.id.delKey);
		hideButton = findViewById(R.id.hideKey);

		delButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String editString = mQueryEditText.getText().toString();
				// Removes the last character, but only when the trimmed text is not empty.
				if (!editString.trim().equals("")) {
					mQueryEditText.setText(editString.substring(0,
							editString.length() - 1));
				}
			}
		});
		hideButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setKBVisible(false);
			}
		});
	}

	/**
	 * Any one missing flag, or a stored DB_VER below CURRENT_DB_VER, reruns the whole task, but
	 * steps that are already done skip themselves. For example, stored version 11 with every flag
	 * true gives true here, and then only the type fixes do work.
	 */
	private boolean isDbUpdateTaskNeeded(SharedPreferences prefs) {
		return !prefs.getBoolean(APP_SETUP, false)
				|| !prefs.getBoolean(KOSH_CREATED, false)
				|| !prefs.getBoolean(MSID_CREATED, false)
				|| !prefs.getBoolean(FIXES_MADE, false)
				|| prefs.getInt(DB_VER, 0) < CURRENT_DB_VER;
	}

	private void buildKeyboard() {
		GridView gridview = findViewById(R.id.gridview);
		gridview.setAdapter(new ButtonAdapter(this, mQueryEditText));

	}

	public void showLines(final boolean favs) {
		// The old results and the empty-state message are cleared before the new search starts.
		resultList.setAdapter(null);
		emptyLabel.setText("");

		// When showLines is called from a click it is already on the UI thread, so this Runnable
		// runs at once, before the worker thread starts.
		IGranth.this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The dialog is created once and reused, with the message this call chose.
				String message = favs ? "Loading..." : "Searching...";
				if (dialog == null) {
					dialog = ProgressDialog.show(IGranth.this, "", message, true);
				} else {
					dialog.setMessage(message);
					dialog.show();
				}
			}
		});

		Thread thread = new Thread() {
			@Override
			public void run() {
				queryTextValue = mQueryEditText.getText().toString();

				ShabadDAO dao = new ShabadDAO(IGranth.this);
				dao.open();
				if (favs) {
					searchResults = dao.fetchFavs();
				} else {
					// Matches the query's first letters anywhere in a line, not only from its
					// start.
					searchResults = dao.searchTuksForFirstLetters(
							queryTextValue, FIRST_LETTERS_FROM_ANYWHERE);
				}

				IGranth.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						// A null or empty result shows a message that depends on the mode: no
						// bookmarks for favourites, no records for a search.
						if (searchResults == null || searchResults.isEmpty()) {
							if (favs) {
								emptyLabel.setText(R.string.no_bookmarks);
							} else {
								emptyLabel.setText(R.string.no_records);
							}
						} else {
							LineListAdapter adapter = new LineListAdapter(
									searchResults, IGranth.this);
							resultList.setAdapter(adapter);
							// The keyboard grid is hidden once there are rows to show.
							setKBVisible(false);
						}
						if (dialog != null) {
							dialog.hide();
						}
					}

				});
			}
		};
		thread.start();
	}

	private void setKBVisible(boolean visible) {
		GridView gridview = findViewById(R.id.gridview);
		ImageButton kbButton = findViewById(R.id.kb_button);
		// The hide button is shown only when the list currently has rows. Hiding the keyboard
		// always hides that button as well.
		if (visible) {
			gridview.setVisibility(View.VISIBLE);
			kbButton.setVisibility(View.INVISIBLE);

			if (resultList.getAdapter() != null
					&& !resultList.getAdapter().isEmpty()) {
				hideButton.setVisibility(View.VISIBLE);
			}

		} else {
			gridview.setVisibility(View.INVISIBLE);
			kbButton.setVisibility(View.VISIBLE);
			hideButton.setVisibility(View.INVISIBLE);

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.appmenu, menu);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.appPrefs:
			Intent prefIntent = new Intent(IGranth.this, AppPrefsActivity.class);
			startActivityForResult(prefIntent, APP_VIEW_PREFS_CODE);
			return true;
		case R.id.menuAbout:
			showAboutDialog();
			return true;
		case R.id.menuWhatsNew:
			showNewFeatures();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a return from preferences rebuilds the adapter from the current results, so the
		// rows are redrawn. A return from the bani screen is ignored.
		if (requestCode == APP_VIEW_PREFS_CODE) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// refresh list
					if (searchResults != null && !searchResults.isEmpty()) {
						LineListAdapter adapter = new LineListAdapter(
								searchResults, IGranth.this);
						resultList.setAdapter(adapter);
						setKBVisible(false);
					}
				}
			});

		}
	}

	private void showAboutDialog() {
		// The dialog is built once and cached. If creation throws, the field stays null and the
		// next call tries again.
		if (aboutDialog == null) {

			try {
				aboutDialog = AboutDialogBuilder.create(IGranth.this);
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("CFH", "Could not create dialog.");
			}
		}
		if (aboutDialog != null && !aboutDialog.isShowing()) {
			aboutDialog.show();
		}
	}

	@Override
	protected void onStop() {
		// make sure we dont leak a window
		super.onStop();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Builds a new dialog on every call. The HTML string resource is rendered with clickable
	 * links, and OK dismisses the dialog.
	 */
	private void showNewFeatures() {
		TextView textView = new TextView(this);
		textView.setBackgroundColor(Color.WHITE);
		Resources res = getResources();
		CharSequence newFeatures = res.getText(R.string.new_features);

		textView.setPadding(5, 5, 5, 5);
		textView.setText(Html.fromHtml(newFeatures.toString()));
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setBackgroundColor(Color.WHITE);
		Linkify.addLinks(textView, Linkify.ALL);
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(IGranth.this);
		builder.setView(textView).setTitle(R.string.whats_new)
				.setCancelable(true)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}
