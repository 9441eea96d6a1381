/*
 * Shows one word and its meaning, both passed as intent extras under WORD_TO_DISPLAY and
 * MEANINGS_TO_DISPLAY. The meaning fills the body in a Gurmukhi font at 20dp, and the word sits in
 * a custom action-bar title view; the toolbar's back arrow finishes the activity.
 */
package com.seltavex.igranth.views;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.seltavex.igranth.Constants;
import com.seltavex.igranth.IGranthUtils;
import com.seltavex.igranth.R;

public class WordMeaningActivity extends AppCompatActivity implements Constants {

	private String word, meaning;

	private TextView meaningView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.word_meaning_layout);
		
		
		Toolbar toolbar = findViewById(R.id.action_bar);
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Both extras are required; they are read back with getSerializable and cast to String.
		Bundle extras = getIntent().getExtras();
		word = (String) extras.getSerializable(WORD_TO_DISPLAY);
		meaning = (String) extras.getSerializable(MEANINGS_TO_DISPLAY);
		
		meaningView = findViewById(R.id.wordMeanings);
		IGranthUtils.setGurmukhiFont(meaningView, WordMeaningActivity.this);
		meaningView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		meaningView.setText(meaning);

		// Setting word Title
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent because the action bar receives it below with its own layout
		// params.
		View customView = inflater.inflate(R.layout.word_meaning_title, null);
		
		TextView wordMeaningTitle = customView.findViewById(R.id.wordMeaningTitle);
		IGranthUtils.setGurmukhiFont(wordMeaningTitle, WordMeaningActivity.this);
		wordMeaningTitle.setText(word);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		// Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, so the default title is
		// hidden and only the word view shows.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(customView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

}
