/*
 * Turns the jump-to list into the transliterations of a shabad's title tuks. On a pick, it scrolls
 * the already loaded shabad to that tuk instead of loading a new page. The map from list position
 * to tuk id is filled as the sections are built, so gotoPage depends on getSections having run
 * first, which happens when the jump menu opens.
 */
package com.seltavex.igranth.views;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.seltavex.igranth.R;
import com.seltavex.igranth.Shabad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalPagedBaniActivity extends PagedBaniActivity {
  private String bani;
  private Shabad shabad;
  //int = the position in the title tuks list passed in from the previous activity
  //long = id of the tuk used as the goto target of a scroll
  private final Map<Integer, Long> gotoMap = new HashMap<Integer, Long>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle param = getIntent().getExtras();
    bani = param.getString(BANI_TO_DISPLAY);
    shabad = (Shabad) param.getSerializable(SHABAD_TO_DISPLAY);
  }

  @Override
  protected CharSequence[] getSections() {
    List<CharSequence> sections = new ArrayList<CharSequence>();
    int i = 0;
    for (Shabad.Tuk t : shabad.getTitleTuks()) {
      sections.add(t.getTransliteration());
      gotoMap.put(i, t.getTukId());
      i++;
    }

    return sections.toArray(new CharSequence[sections.size()]);
  }

  @Override
  protected void gotoPage(int pageToShow, boolean userSelected) {
    // Positions arrive 1-based from the list: picking the third title gives page 3, key 2, and the
    // third tuk's id.
    searchedTukId = gotoMap.get(pageToShow - 1);
    scrollToSearchedTuk();
  }

  @Override
  protected void initNavButtons() {
    LinearLayout navButtonHolder = findViewById(R.id.navButtonHolder);
    navButtonHolder.setVisibility(View.GONE);
  }

  @Override
  protected void setTitleBasedOnSource() {
    Bundle param = getIntent().getExtras();
    bani = param.getString(BANI_TO_DISPLAY);
    setTitle(bani);
  }
}
