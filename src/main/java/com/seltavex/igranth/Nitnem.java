/*
 * Activity listing a fixed set of bani names; tapping one opens a reader. ARDAS opens BaniView
 * directly. Any other name is loaded by ShabadDAO on an AsyncTask behind a progress dialog, and
 * the loaded Shabad then goes by Intent to a reader chosen by name: SGGSPageActivity for SGGS,
 * PagedBaniActivity for ASA_DI_VAAR and SUKHMANI_SAHIB, LocalPagedBaniActivity for JAP_SAHIB, and
 * BaniActivity otherwise. The page comes from the default shared preferences under LAST_PAGE_ plus
 * the bani name.
 */
package com.seltavex.igranth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.seltavex.igranth.db.ShabadDAO;
import com.seltavex.igranth.views.BaniActivity;
import com.seltavex.igranth.views.LocalPagedBaniActivity;
import com.seltavex.igranth.views.PagedBaniActivity;
import com.seltavex.igranth.views.SGGSPageActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Nitnem extends AppCompatActivity  implements Constants{

    private ListView baniListView;
    /**
     * Display order of the list; the tap handler compares the tapped row's text with these same
     * constants, so a shown name must equal one exactly to reach its branch.
     */
    private final String[] baniArray = {JAPJI_SAHIB, JAP_SAHIB, TWAPRASAD_SWIYE, CHAUPAI_SAHIB, ANAND_SAHIB, REHRAS_SAHIB, SOHILA_SAHIB, ASA_DI_VAAR, SUKHMANI_SAHIB, SGGS, ARDAS};
    private final Map<String,List<Long>> baniTitles = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bani_list);

        final Toolbar toolbarWidget = findViewById(R.id.action_bar);
        toolbarWidget.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbarWidget.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Nitnem.this.finish();
            }
        });

        baniListView = findViewById(R.id.bani_list_view);
        final ArrayAdapter adapter = new ArrayAdapter(this, R.layout.list_item, baniArray);

        baniListView.setAdapter(adapter);
        this.setTitle("Banis");

        // Read from PrefsHelper's named preference file, not the default preferences used for the
        // last page; -1 is the ARGB int of opaque white, the same as Color.WHITE.
        final int bgColor = PrefsHelper.getInt(this, BANI_LIST_BG_COLOR, -1);
        baniListView.setBackgroundColor(bgColor);

        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                Nitnem.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The name comes from the row's own text, which relies on the list_item
                        // layout being a TextView, as an ArrayAdapter built with only a layout id
                        // also requires.
                        String baniName = ((TextView) view).getText().toString();
                        if (baniName.equals(ARDAS)) {
                            Intent baniView = new Intent(Nitnem.this, BaniView.class);
                            baniView.putExtra(BaniView.BANI, ARDAS);
                            Nitnem.this.startActivity(baniView);
                        } else {
                            showBani(baniName);
                        }
                    }
                });
            }
        };

        baniListView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Task fields are set in doInBackground and read in onPostExecute; AsyncTask orders these
     * calls, so the loaded values are visible on the UI thread.
     */
    private void showBani(final String baniName) {
        new AsyncTask<Void, Void, Void>() {

            int page;
            ProgressDialog pd;
            Shabad shabad;
            Shabad.Tuk searchedTuk;

            @Override
            protected void onPreExecute() {
                pd = new ProgressDialog(Nitnem.this);
                pd.setMessage("Loading...");
                pd.show();
            }

            @Override
            protected Void doInBackground(Void... params) {

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Nitnem.this);
                // Every bani reads its saved page, defaulting to 1, though only SGGS, ASA_DI_VAAR
                // and SUKHMANI_SAHIB use it to choose what to load.
                page = prefs.getInt(LAST_PAGE_ + baniName, 1);

                // The DAO is opened and closed inside the background call, keeping database work
                // off the UI thread.
                ShabadDAO shabadDAO = new ShabadDAO(Nitnem.this);
                shabadDAO.open();
                if (baniName.equals(SGGS)) {
                    shabad = shabadDAO.getTuksForPageOnSGGS(page);
                } else if (baniName.equals(ASA_DI_VAAR) || baniName.equals(SUKHMANI_SAHIB)) {
                    shabad = shabadDAO.getTuksForPagedBani(baniName, page);
                } else {
                    shabad = shabadDAO.getTuksForBani(baniName);
                }
                shabadDAO.close();
                return null;
            }

            protected void onPostExecute(Void result) {
                // Runs on the UI thread after loading; the chosen reader receives the loaded
                // Shabad and, for the paged readers, the page it was loaded for.
                pd.dismiss();

                if (baniName.equals(SGGS)) {
                    Intent sggsPageActivity = new Intent(Nitnem.this, SGGSPageActivity.class);
                    sggsPageActivity.putExtra(SHABAD_TO_DISPLAY, shabad);
                    sggsPageActivity.putExtra(PAGE_TO_DISPLAY, page);
                    Nitnem.this.startActivity(sggsPageActivity);
                } else if (baniName.equals(ASA_DI_VAAR) || baniName.equals(SUKHMANI_SAHIB)) {
                    Intent pagedBaniActivity = new Intent(Nitnem.this, PagedBaniActivity.class);
                    pagedBaniActivity.putExtra(SHABAD_TO_DISPLAY, shabad);
                    pagedBaniActivity.putExtra(PAGE_TO_DISPLAY, page);
                    pagedBaniActivity.putExtra(BANI_TO_DISPLAY, baniName);
                    Nitnem.this.startActivity(pagedBaniActivity);
                } else if (baniName.equals(JAP_SAHIB)) {
                    Intent pagedBaniActivity = new Intent(Nitnem.this, LocalPagedBaniActivity.class);
                    pagedBaniActivity.putExtra(SHABAD_TO_DISPLAY, shabad);
                    pagedBaniActivity.putExtra(PAGE_TO_DISPLAY, page);
                    pagedBaniActivity.putExtra(BANI_TO_DISPLAY, baniName);
                    Nitnem.this.startActivity(pagedBaniActivity);
                } else {
                    Intent intent = new Intent(Nitnem.this, BaniActivity.class);
                    intent.putExtra(SHABAD_TO_DISPLAY, shabad);
                    intent.putExtra(SEARCHED_TUK_ID, 0);
                    intent.putExtra(BANI_TO_DISPLAY, baniName);
                    Nitnem.this.startActivity(intent);
                }
            }
        }.execute();
    }
}
