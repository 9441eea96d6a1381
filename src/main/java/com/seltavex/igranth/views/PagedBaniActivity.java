/*
 * Pages through a bani split into 24 numbered sections, labelled Ashtpadi for Sukhmani Sahib and
 * Chhant otherwise. Choosing a section loads its tuks from the database off the main thread. It
 * then starts a fresh instance of this activity with the bani, section number and tuks, and
 * finishes the current one. Because the superclass's onCreate stores the page extra under
 * LAST_PAGE_ plus the bani name, the last section viewed is remembered per bani.
 */
package com.seltavex.igranth.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.seltavex.igranth.Shabad;
import com.seltavex.igranth.db.ShabadDAO;

import java.util.ArrayList;
import java.util.List;

public class PagedBaniActivity extends SGGSPageActivity {
  private String bani;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bani = getIntent().getExtras().getString(BANI_TO_DISPLAY);
  }

  protected String getJumpToPageTitle() {
    //adjust based on bani
    return SUKHMANI_SAHIB.equals(bani) ? "Ashtpadi" : "Chhant";
  }

  protected CharSequence[] getSections() {
    List<CharSequence> sections = new ArrayList<CharSequence>();
    String pageTitle = getJumpToPageTitle();
    // This is fixed at 24 to match the range gotoPage accepts, so every listed item maps to a
    // loadable section.
    int lastPage = 24;
    for (int i = 1; i <= lastPage; ++i) {
      sections.add(pageTitle + " " + i);
    }

    return  sections.toArray(new CharSequence[sections.size()]);
  }

  @Override
  protected void gotoPage(final int page, boolean userSelected) {
    int minTuk = 1, maxTuk = 24;
    if (page >= minTuk && page <= maxTuk) {
      new AsyncTask<Void, Void, Void>() {
        ProgressDialog pd;
        Shabad shabad;
        Shabad.Tuk searchedTuk;

        @Override
        protected void onPreExecute() {
          pd = new ProgressDialog(PagedBaniActivity.this);
          pd.setMessage("Loading...");
          pd.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
          ShabadDAO sourcedao = new ShabadDAO(PagedBaniActivity.this);
          sourcedao.open();
          shabad = sourcedao.getTuksForPagedBani(bani, page);
          sourcedao.close();
          return null;
        }

        @Override
        protected void onPostExecute(Void v) {
          pd.dismiss();

          Intent intent = new Intent(PagedBaniActivity.this, PagedBaniActivity.class);
          intent.putExtra(SHABAD_TO_DISPLAY, shabad);
          intent.putExtra(PAGE_TO_DISPLAY, page);
          // The bani extra must go along, since the new instance reads it in onCreate for its DAO
          // query and again for its title.
          intent.putExtra(BANI_TO_DISPLAY, bani);
          startActivity(intent);
          PagedBaniActivity.this.finish();
        }
      }.execute();
    } else if (userSelected) {
      // Out-of-range requests from navigation buttons are dropped silently; only a user's choice
      // gets this hint.
      Toast.makeText(this, "Please enter a number between " + minTuk + " and " + maxTuk,
          Toast.LENGTH_LONG).show();
    }
  }

  @Override
  protected void setTitleBasedOnSource() {
    // Reads the extras afresh instead of relying on the fields. It then shows the bani as the
    // source title, with the section beneath it (for example Chhant 3), in a custom action bar
    // view.
    Bundle param = getIntent().getExtras();
    bani = param.getString(BANI_TO_DISPLAY);
    page = param.getInt(PAGE_TO_DISPLAY);

    String subSourceTitle = SUKHMANI_SAHIB.equals(bani)?"Ashtpadi ":"Chhant ";
    sourceTitle.setText(bani);
    authorTitle.setText(subSourceTitle + page);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    actionBar.setCustomView(titleView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }
}
