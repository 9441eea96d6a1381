/*
 * Turns a list of Shabad.Tuk lines into list rows, each showing the Gurmukhi text, the author
 * (with the raag before it for SGGS lines) and, for SGGS lines only, the ang number. All three
 * labels use the cached Gurmukhi typeface, and their size follows a search-results size preference
 * held in a ViewPrefs.
 */
package com.seltavex.igranth;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltavex.igranth.model.ViewPrefs;

import java.util.List;

public class LineListAdapter extends BaseAdapter {

    private List<Shabad.Tuk> tuks;
    private Context context;
    private ViewPrefs viewPrefs;

    public LineListAdapter(List<Shabad.Tuk> tuks, Context context) {
        this.context = context;
        this.tuks = tuks;
        // The size preference is read only here, so a change to it reaches the rows only through a
        // newly built adapter.
        viewPrefs = buildViewPrefs(context);
    }

    protected ViewPrefs buildViewPrefs(Context context) {
        ViewPrefs viewPrefs = new ViewPrefs();
        String searchResultsSize = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(com.seltavex.igranth.prefs.Prefs.SEARCH_RESULTS_SIZE.getKey(context),
                        String.valueOf(com.seltavex.igranth.prefs.Prefs.SEARCH_RESULTS_SIZE.getDefIntVal()));
        // The preference is stored as a string and parsed; a stored value that is not a whole
        // number throws NumberFormatException.
        viewPrefs.setSearchResultsSize(Integer.parseInt(searchResultsSize));

        return viewPrefs;
    }

    @Override
    public int getCount() {
        return tuks.size();
    }

    @Override
    public Shabad.Tuk getItem(int position) {
        return tuks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the tuk's own id, not its position.
        return tuks.get(position).getTukId();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when there is none to reuse, so every label
        // below must be set on each call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.shabad_list_row_layout, parent, false);
        }
        TextView shabadTV = convertView.findViewById(R.id.shabad);
        TextView authorTV = convertView.findViewById(R.id.author);
        TextView ang = convertView.findViewById(R.id.ang);

        Shabad.Tuk tuk = tuks.get(position);

        IGranthUtils.setGurmukhiFont(shabadTV, context);
        IGranthUtils.setGurmukhiFont(authorTV, context);
        IGranthUtils.setGurmukhiFont(ang, context);

        // Setting 3 gives the base size and each step shifts it by FONT_CHANGE_BY dp, e.g. 5 gives
        // SEARCH_TEXT_SIZE_IN_DP + 2 × FONT_CHANGE_BY.
        int shabadFontSize = com.seltavex.igranth.prefs.Prefs.SEARCH_TEXT_SIZE_IN_DP
                + (viewPrefs.getSearchResultsSize() - 3) * com.seltavex.igranth.prefs.Prefs.FONT_CHANGE_BY;
        shabadTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, shabadFontSize);
        authorTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, shabadFontSize - 3);
        ang.setTextSize(TypedValue.COMPLEX_UNIT_DIP, shabadFontSize - 3);

        String source = tuk.getSource();
        authorTV.setText(ShabadSource.SGGS.name().equals(source) ? tuk.getRaag() + " " + tuk.getAuthor() : tuk.getAuthor());
        // Non-SGGS lines set the ang label to empty so a recycled row does not keep an earlier ang
        // number.
        ang.setText(ShabadSource.SGGS.name().equals(source) ? "AMg " + String.valueOf(tuk.getAng()) : "");
        shabadTV.setText(tuk.getGurmukhi());

        return convertView;
    }
}
