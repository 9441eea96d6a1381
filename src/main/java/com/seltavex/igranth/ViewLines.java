/*
 * Lists the lines that match a first-letter search and opens the tapped one in ShabadWebView.
 * onCreate reads the search option and query from the intent, opens ShabadDAO and then calls
 * fillData. fillData runs the search and installs a LineListAdapter.
 */
package com.seltavex.igranth;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.seltavex.igranth.db.ShabadDAO;

import java.util.List;

public class ViewLines extends ListActivity {

	private ShabadDAO mDbHelper;
	private Cursor mCursor;
	/**
	 * Request code used when starting ShabadWebView for a result.
	 */
	private static final int ACTIVITY_VIEW = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.lines);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, because extras is used without a null check; a
        // missing option key reads as 0.
        Integer firstLetterOption = extras.getInt(Constants.SEARCH_OPTION);
        String letters = extras.getString(Constants.SEARCH_QUERY);
        mDbHelper = new ShabadDAO(this);
        mDbHelper.open();
        fillData(letters,firstLetterOption);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Shabad.Tuk tuk = (Shabad.Tuk) l.getItemAtPosition(position);
		Intent i = new Intent(this, ShabadWebView.class);
		// The row id is sent as a long, which matches how ShabadWebView reads KEY_ROWID with
		// getLong.
		i.putExtra(Constants.KEY_ROWID, id);
		i.putExtra(Constants.LINE, tuk.getGurmukhi());
		startActivityForResult(i, ACTIVITY_VIEW);
	}

	private void fillData(String letters, Integer firstLetterOption) {
		List<Shabad.Tuk> searchResults = mDbHelper.searchTuksForFirstLetters(letters, firstLetterOption);
		// With null or empty results no adapter is set, so the list stays empty.
		if (searchResults != null && searchResults.size() > 0) {
			LineListAdapter lineListAdapter = new LineListAdapter(
					searchResults, this);
			this.getListView().setAdapter(lineListAdapter);
		} 
	}
}
