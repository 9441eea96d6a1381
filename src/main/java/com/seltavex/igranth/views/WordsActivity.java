/*
 * Lists the keys of a word-to-meaning map passed in the intent under WORDS_TO_DISPLAY, one
 * Gurmukhi-font row per word. Tapping a row opens WordMeaningActivity with that word and its
 * meaning as extras. The list's scroll state is saved in onSaveInstanceState, read back in
 * onRestoreInstanceState and applied in onResume, after onCreate has set the adapter. The screen
 * is kept on while the activity is resumed.
 */
package com.seltavex.igranth.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.seltavex.igranth.Constants;
import com.seltavex.igranth.IGranthUtils;
import com.seltavex.igranth.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WordsActivity extends AppCompatActivity implements Constants {

	private ListView wordListView;
	private List<String> words;
	/**
	 * Meanings keyed by word; words holds the same keys in the map's iteration order, which sets
	 * the row order.
	 */
	private HashMap<String, String> wordData;

	// work around for loosing List scroll position.
	private static final String LIST_STATE = "listState";
	/**
	 * Holds the saved list state from onRestoreInstanceState until onResume applies it; it is then
	 * cleared so a later resume does not re-apply it.
	 */
	private Parcelable listState = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.words_view);
		
		Toolbar toolbar = findViewById(R.id.action_bar);
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		

		// The extra must be a HashMap of String to String; the cast is unchecked.
		wordData = (HashMap<String, String>) getIntent().getExtras().getSerializable(WORDS_TO_DISPLAY);
		words = new ArrayList<String>(wordData.keySet());
		setTitle("Select word to search Kosh...");

		wordListView = findViewById(R.id.wordList);

		BaseAdapter wordAdapter = new BaseAdapter() {

			@Override
			public int getCount() {
				return words.size();

			}

			@Override
			public Object getItem(int pos) {
				return words.get(pos);
			}

			@Override
			public long getItemId(int pos) {
				// Item ids are the word's hash code rather than its position.
				return words.get(pos).hashCode();
			}

			@Override
			public View getView(int position, View view, ViewGroup parent) {

				TextView textView;
				if (view == null) {
					getLayoutInflater();
					// Rows are plain TextViews built in code when no recycled view is given; a
					// recycled view is restyled fully below.
					textView = new TextView(WordsActivity.this);
				} else {
					textView = (TextView) view;
				}

				IGranthUtils.setGurmukhiFont(textView, WordsActivity.this);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
				textView.setPadding(5, 5, 5, 5);
				textView.setText(words.get(position));
				return textView;
			}
		};

		wordListView.setAdapter(wordAdapter);
		wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(WordsActivity.this, WordMeaningActivity.class);
				// position indexes the same words list the adapter shows, so this yields the
				// tapped word, and its meaning comes from wordData.
				String word = words.get(position);
				i.putExtra(WORD_TO_DISPLAY, word);
				i.putExtra(MEANINGS_TO_DISPLAY, wordData.get(word));
				startActivity(i);
			}
		});

	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		listState = state.getParcelable(LIST_STATE);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// onRestoreInstanceState runs before onResume, so the state read there is applied here to
		// a list that already has its adapter.
		if (listState != null) {
			wordListView.onRestoreInstanceState(listState);
		}
		listState = null;

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		listState = wordListView.onSaveInstanceState();
		state.putParcelable(LIST_STATE, listState);
	}

}
