/*
 * Shows one Ang of SGGS and moves between Angs by loading the target page's tuks in the
 * background, starting a new instance with them and finishing the current one, so navigation
 * replaces the screen instead of stacking it. Each creation records its page under LAST_PAGE_ plus
 * the bani name, falling back to SGGS when no bani extra is given. The jump menu asks subclasses
 * for section labels and, with none, takes a typed page number. Subclasses change the range,
 * loading and labels by overriding gotoPage and getSections.
 */
package com.seltavex.igranth.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.seltavex.igranth.R;
import com.seltavex.igranth.Shabad;
import com.seltavex.igranth.db.ShabadDAO;

public class SGGSPageActivity extends BaniActivity {
	protected int page;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.banimenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.jumpTo:
				AlertDialog.Builder alert =
						new AlertDialog.Builder(this).setTitle("Go to").setCancelable(true);
				CharSequence[] sections = getSections();
				// A null list means free numeric entry; subclasses that return labels get a pick
				// list instead.
				if (sections == null) {
					final EditText input = new EditText(this);
					input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
					input.setPadding(20, 20, 20, 20);
					input.setBackgroundColor(Color.WHITE);
					alert.setView(input).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							int page;
							try {
								page = Integer.parseInt(input.getText().toString());
							} catch (NumberFormatException e) {
								// out of range, so gotoPage shows the hint
								page = 0;
							}
							gotoPage(page, true);
						}
					});
				} else {
					alert.setItems(sections, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							// List indexes start at 0 while pages start at 1, so the first item
							// opens page 1.
							gotoPage(i + 1, true);
						}
					});
				}

				alert.create().show();

				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		page = intent.getExtras().getInt(PAGE_TO_DISPLAY);
		String bani = intent.getExtras().getString(BANI_TO_DISPLAY);
		bani = bani == null?SGGS:bani;
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		// commit writes synchronously, rather than in the background as apply would.
		editor.putInt(LAST_PAGE_ + bani, page);
		editor.commit();
	}

	@Override
	protected void setTitleBasedOnSource() {
		setTitle("SGGS, Ang " + getIntent().getExtras().getInt(PAGE_TO_DISPLAY));
	}

	@Override
	protected void initNavButtons() {
		ImageButton prevShabadBtn = findViewById(R.id.prevShabadBtn);
		ImageButton nextShabadBtn = findViewById(R.id.nextShabadBtn);
		prevShabadBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// On page 1 this asks for page 0, which gotoPage ignores without a message, since
				// the tap isn't a typed choice.
				gotoPage(page - 1, false);
			}
		});

		nextShabadBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gotoPage(page + 1, false);
			}
		});
	}

	protected void gotoPage(final int page, boolean userSelectedPage) {
		int minPage = 1, maxPage = 1430;
		if (page >= minPage && page <= maxPage) {
			new AsyncTask<Void, Void, Void>() {
				ProgressDialog pd;
				Shabad shabad;
				Shabad.Tuk searchedTuk;

				@Override
				protected void onPreExecute() {
					pd = new ProgressDialog(SGGSPageActivity.this);
					pd.setMessage("Loading...");
					pd.show();
				}

				@Override
				protected Void doInBackground(Void... voids) {
					// The DAO is opened and closed within the background call, so no connection
					// outlives the load.
					ShabadDAO sourcedao = new ShabadDAO(SGGSPageActivity.this);
					sourcedao.open();
					shabad = sourcedao.getTuksForPageOnSGGS(page);
					sourcedao.close();
					return null;
				}

				@Override
				protected void onPostExecute(Void v) {
					pd.dismiss();

					Intent intent = new Intent(SGGSPageActivity.this, SGGSPageActivity.class);
					intent.putExtra(SHABAD_TO_DISPLAY, shabad);
					intent.putExtra(PAGE_TO_DISPLAY, page);
					// No bani extra is added, so the new instance records its page under the SGGS
					// key.
					startActivity(intent);
					SGGSPageActivity.this.finish();
				}
			}.execute();
		} else if (userSelectedPage) {
			Toast.makeText(this, "Please enter a page number between " + minPage + " and " + maxPage,
							Toast.LENGTH_LONG).show();
		}
	}

	protected String getJumpToPageTitle() {
		return "Jump to SGGS Page";
	}

	protected CharSequence[] getSections() {
		return null;
	}
}
