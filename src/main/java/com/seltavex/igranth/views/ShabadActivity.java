/*
 * Displays one shabad as a scrolling list of tuks. It can scroll to a searched tuk and shows a
 * custom action-bar title built from the shabad's source. onCreate copies the launch extras into
 * fields (shabad, searched tuk id, source id) that the button, menu and context-menu handlers
 * reuse later. Display flags come from the default shared preferences and are read again on resume
 * and when a launched screen returns. Previous/next load a neighbouring shabad on a background
 * AsyncTask and restart this activity with it. The share item writes a JPEG snapshot of the list
 * under app files and offers it through a chooser, and a long press looks up the tuk's words in
 * the kosh.
 */
package com.seltavex.igranth.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.seltavex.igranth.Constants;
import com.seltavex.igranth.IGranthUtils;
import com.seltavex.igranth.PageView;
import com.seltavex.igranth.R;
import com.seltavex.igranth.Shabad;
import com.seltavex.igranth.ShabadSource;
import com.seltavex.igranth.db.ShabadDAO;
import com.seltavex.igranth.model.ViewPrefs;
import com.seltavex.igranth.prefs.Prefs;
import com.seltavex.igranth.prefs.ShabadViewPrefsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Shabad Activity for listing a Shabad. - If a searched tuk was given, then it
 * also scrolls to the matched line.
 *
 */
public class ShabadActivity extends AppCompatActivity implements Constants {

  /**
   * Request code checked in onRequestPermissionsResult; on a grant under it, the share is repeated
   * from the three share fields kept below.
   */
  private static final int REQUEST_PERMISSION_WRITE_TO_STORAGE = 999;
  /**
   * Request code used for both the view-prefs screen and the page view, so either one returning
   * makes onActivityResult refresh tuk visibility.
   */
  private static final int SHABAD_VIEW_PREFS_CODE = 1;
  private static final String SHABAD_TEXT_PREFS = "SHABAD_TEXT_PREFS";
  private static final String LIST_STATE = "listState";
  /**
   * Scroll state taken from the saved bundle and held until onResume applies it to the list, then
   * cleared so a later resume does not jump back.
   */
  private Parcelable listState = null;
  protected Shabad shabad;
  /**
   * Id of the tuk to scroll to and to store with a favourite; 0 means none was passed in.
   */
  protected long searchedTukId;
  protected ListView shabadList;
  protected TextView authorTitle;
  protected TextView sourceTitle;
  protected View titleView;
  protected ShabadTukAdapter adapter;
  protected ImageButton favButton;
  protected String baniToDisplay;
  private TextView shabadView;
  private TextView meaningsView;
  /**
   * Source id from the extras, passed to the DAO when loading a neighbour or toggling a favourite,
   * and forwarded to the restarted activity.
   */
  private String shabadSource;

  /**
   * Share arguments are stored in fields so the permission callback can rerun the same share after
   * the user answers.
   */
  private int shabadIdToShare = 0;
  private String linkToShare = null;
  private String shareSubject = null;
  
  @Override
  protected void onRestoreInstanceState(Bundle state) {
    super.onRestoreInstanceState(state);
    // The state read here cannot be applied yet; onResume restores it into the list.
    listState = state.getParcelable(LIST_STATE);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Preferences are rebuilt on every resume so a night-mode change made on another screen shows
    // on return.
    ViewPrefs viewPrefs = buildViewPrefs();
    if (viewPrefs.isNightModeOn()) {
      shabadList.setBackgroundColor(DARK_BG);
      Window window = getWindow();
      View view = window.getDecorView();
      view.setBackgroundColor(DARK_BG);
    } else {
      shabadList.setBackgroundColor(Color.WHITE);
      View view = getWindow().getDecorView();
      view.setBackgroundColor(Color.WHITE);
    }

    if (listState != null) {
      shabadList.onRestoreInstanceState(listState);
    }
    listState = null;

    Window window = this.getWindow();
    // Keeps the display awake while a shabad is open.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  protected void onSaveInstanceState(Bundle state) {
    super.onSaveInstanceState(state);
    // The list's current scroll state is kept both in the field and in the bundle under
    // LIST_STATE.
    listState = shabadList.onSaveInstanceState();
    state.putParcelable(LIST_STATE, listState);
  }

  /**
   * Pair of text sizes, one for shabad text and one for meanings, replaced as a whole rather than
   * mutated.
   */
  class DispFont {
    float shabadFont;
    float meaningFont;

    DispFont(float sbd, float mn) {
      shabadFont = sbd;
      meaningFont = mn;
    }

    public String toString() {
      return shabadFont + ", " + meaningFont;
    }

  }

  /*
   * Current font sizes for shabad and meanings
   */
  DispFont base = new DispFont(25, 19);

  /**
   * Returns the current base sizes whatever the number of tuks.
   */
  private DispFont getFont(Shabad shabad) {
    int nLines = shabad.getTuks().size();
    return base;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    Bundle extras = intent.getExtras();

    // The launch intent must carry extras with a serialized Shabad under SHABAD_TO_DISPLAY;
    // getExtras() returns null when there are none.
    shabad = (Shabad) extras.getSerializable(SHABAD_TO_DISPLAY);
    setContentView(R.layout.shabad_activity_view);
    Toolbar myToolbar = findViewById(R.id.action_bar);
    myToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ShabadActivity.this.finish();
      }
    });
    if (extras.containsKey(SEARCHED_TUK_ID)) {
      searchedTukId = extras.getLong(SEARCHED_TUK_ID);
      // The searched id is set on the shabad as well as kept here for scrolling, favourites and
      // the share link.
      shabad.setSearchedTukId(searchedTukId);
    }
    if (extras.containsKey(BANI_TO_DISPLAY)) {
      baniToDisplay = extras.getString(BANI_TO_DISPLAY);
    }
    if (extras.containsKey(SHABAD_SOURCE_ID)) {
      shabadSource = extras.getString(SHABAD_SOURCE_ID);
    }
    ViewPrefs viewPrefs = buildViewPrefs();
    shabadList = findViewById(R.id.shabad_tuk_list);
    adapter = new ShabadTukAdapter(this, shabad, viewPrefs);
    shabadList.setAdapter(adapter);
    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with no parent because setTitleBasedOnSource later attaches it as the action bar's
    // custom view; both title TextViews must be found before that call fills them.
    titleView = inflater.inflate(R.layout.sggs_shabad_title, null);
    sourceTitle = titleView.findViewById(R.id.sourceTitle);
    authorTitle = titleView.findViewById(R.id.authorTitle);

    setTitleBasedOnSource();

    // Runs after the adapter is set, since the scroll index is computed from the same shabad's
    // tuks.
    scrollToSearchedTuk();
    favButton = findViewById(R.id.fav_button);
    initFavButton();
    initNavButtons();
    // Enables the long-press menu built in onCreateContextMenu.
    registerForContextMenu(shabadList);
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
    int position = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
    Shabad.Tuk tuk = (Shabad.Tuk) shabadList.getItemAtPosition(position);
    Log.e("IG", tuk.getMsId() + "," + tuk.getShabadId());
    if (view == shabadList) {
      // A single item is added, so onContextItemSelected does not check which item was chosen.
      menu.add("Search Gurbani Kosh for this tuk");
    }
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    Shabad.Tuk tuk = (Shabad.Tuk) shabadList.getItemAtPosition(info.position);
    final String gurmukhi = tuk.getGurmukhi();
    // Splits on single spaces; every piece, including any empty one from double spaces, is sent to
    // the kosh lookup.
    final String[] words = gurmukhi.split(" ");
    // The progress dialog is shown on the UI thread, the database query runs in the background,
    // and the result is handled back on the UI thread.
    new AsyncTask<Void, Void, Void>() {
      ProgressDialog pd;
      HashMap<String, String> results = null;

      @Override
      protected void onPreExecute() {
        pd = new ProgressDialog(ShabadActivity.this);
        pd.setMessage("Searching...");
        pd.show();
      }

      @Override
      protected Void doInBackground(Void... params) {
        ShabadDAO dao = new ShabadDAO(ShabadActivity.this);
        dao.open();
        results = dao.searchKoshForWords(words);
        return null;
      }

      @Override
      protected void onPostExecute(Void v) {
        pd.dismiss();
        // A null or empty map shows a toast instead of opening WordsActivity.
        if (results == null || results.isEmpty()) {
          Toast.makeText(ShabadActivity.this, "No results found", Toast.LENGTH_SHORT).show();
        } else {
          Intent wordIntent = new Intent(ShabadActivity.this, WordsActivity.class);
          wordIntent.putExtra(WORDS_TO_DISPLAY, results);
          startActivity(wordIntent);
        }
      }
    }.execute();

    return true;
  }

  protected void initNavButtons() {
    ImageButton prevBtn = findViewById(R.id.prevShabadBtn);
    ImageButton nextBtn = findViewById(R.id.nextShabadBtn);

    prevBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Neighbours are found by id arithmetic, e.g. shabad 1500 gives 1499 for previous and 1501
        // for next.
        showShabad(shabad.getShabadId() - 1);
      }
    });
    nextBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showShabad(shabad.getShabadId() + 1);
      }
    });
  }

  private void showShabad(final int shabadId) {
    new AsyncTask<Void, Void, Void>() {
      ProgressDialog pd;
      Shabad.Tuk searchedTuk;
      Shabad shabad;

      @Override
      protected void onPreExecute() {
        pd = new ProgressDialog(ShabadActivity.this);
        pd.setMessage("Loading...");
        pd.show();
      }

      @Override
      protected Void doInBackground(Void... params) {
        ShabadDAO dao = new ShabadDAO(ShabadActivity.this);
        dao.open();
        shabad = dao.getShabad(shabadId, shabadSource);
        return null;
      }

      @Override
      protected void onPostExecute(Void v) {
        pd.dismiss();
        // The new intent carries only the shabad and source, with no searched tuk id, so the next
        // screen opens at the top.
        Intent shabad_info = new Intent(ShabadActivity.this, ShabadActivity.class);
        shabad_info.putExtra(SHABAD_TO_DISPLAY, shabad);
        shabad_info.putExtra(SHABAD_SOURCE_ID, shabadSource);
        // This screen finishes before the replacement starts, so paging does not stack one
        // activity per shabad.
        finish();
        startActivity(shabad_info);
      }
    }.execute();
  }

  /**
   * Runs the database toggle on the UI thread, then redraws the star from the shabad's favourite
   * flag.
   */
  private void toggleFavorite() {
    ShabadDAO dao = new ShabadDAO(ShabadActivity.this);
    dao.open();
    // With no searched tuk, a tuk is chosen to store: the second if there are several (5 tuks
    // gives index 1), the first if there is one, otherwise the id stays 0.
    if (searchedTukId == 0) {
      if (shabad.getTuks().size() > 1) {
        searchedTukId = shabad.getTuks().get(1).getTukId();
      } else if (shabad.getTuks().size() == 1) {
        searchedTukId = shabad.getTuks().get(0).getTukId();
      }
    }
    dao.toggleShabadFavorite(shabad, searchedTukId, shabadSource);
    dao.close();
    if (shabad.isFavorite()) {
      favButton.setBackgroundResource(R.drawable.stargold32);
    } else {
      favButton.setBackgroundResource(R.drawable.starwhite32);
    }
  }

  protected void initFavButton() {
    favButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Marks the result OK so the launching screen can tell a favourite may have changed.
        setResult(RESULT_OK);
        toggleFavorite();
      }
    });

    // Sets the initial star from the shabad's favourite flag as loaded.
    if (shabad.isFavorite()) {
      favButton.setBackgroundResource(R.drawable.stargold32);
    } else {
      favButton.setBackgroundResource(R.drawable.starwhite32);
    }
  }

  protected void scrollToSearchedTuk() {
    // A zero id means no tuk was searched, so the list keeps its default position.
    if (searchedTukId != 0) {
      final int indexToScrollTo = getIndexToScrollTo();
      // Posted so the selection is applied once the list has laid out its rows.
      shabadList.post(new Runnable() {
        @Override
        public void run() {
          shabadList.setSelection(indexToScrollTo);
        }
      });
    }
  }

  /**
   * Linear scan for the searched id; with no match it returns the tuk count, e.g. 4 tuks and no
   * match gives 4.
   */
  private int getIndexToScrollTo() {
    int index = 0;
    for (Shabad.Tuk tuk : shabad.getTuks()) {
      if (tuk.getTukId().equals(searchedTukId)) {
        break;
      } else {
        index++;
      }
    }
    return index;
  }

  /**
   * Each flag is read with its key and default from Prefs; night mode defaults to false.
   */
  protected ViewPrefs buildViewPrefs() {
    ViewPrefs viewPrefs = new ViewPrefs();
    SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    viewPrefs.setShowBhavArth(
        appPrefs.getBoolean(Prefs.SHOW_BHAV_ARTH_SHABAD.getKey(this), Prefs.SHOW_BHAV_ARTH_SHABAD.getDefVal()));
    viewPrefs.setShowEngTrans(
        appPrefs.getBoolean(Prefs.SHOW_ENGLISH_TRANS_SHABAD.getKey(this), Prefs.SHOW_ENGLISH_TRANS_SHABAD.getDefVal()));
    viewPrefs.setShowShabadArth(
        appPrefs.getBoolean(Prefs.SHOW_SHABAD_ARTH_SHABAD.getKey(this), Prefs.SHOW_SHABAD_ARTH_SHABAD.getDefVal()));
    viewPrefs.setShowTransliteration(
        appPrefs.getBoolean(Prefs.SHOW_TRANSLITERATION_SHABAD.getKey(this), Prefs.SHOW_TRANSLITERATION_SHABAD.getDefVal()));
    // Text size is stored as a string preference and parsed, so a non-numeric value would throw
    // NumberFormatException.
    viewPrefs.setShabadTextSize(Integer
        .parseInt(appPrefs.getString(Prefs.SHABAD_TEXT_SIZE.getKey(this), String.valueOf(Prefs.SHABAD_TEXT_SIZE.getDefIntVal()))));
    viewPrefs.setNightModeOn(appPrefs.getBoolean(Prefs.NIGHT_MODE.getKey(this), false));
    return viewPrefs;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.shabadmenu, menu);
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both the prefs screen and the page view return under this code, and the adapter then
    // reapplies visibility from fresh preferences.
    if (requestCode == SHABAD_VIEW_PREFS_CODE) {
      ViewPrefs viewPrefs = buildViewPrefs();
      adapter.setTukVisibility(viewPrefs, true);
    }
  }

  private void shareScreenshot(final File shabadFile, final String link, final String subject) {

    // The authority is the package name plus a fixed suffix, and getUriForFile throws
    // IllegalArgumentException if no FileProvider is configured with that authority for the file's
    // directory.
    Uri contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".com.seltavex.igranth",
        shabadFile);

    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("image/*");
    // Lets the receiving app read the content URI without storage permission.
    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    sendIntent.putExtra(Intent.EXTRA_TEXT, link);
    sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
    try {
      startActivity(Intent.createChooser(sendIntent, "Share Screenshot"));
    } catch (ActivityNotFoundException ex) {
      Toast.makeText(ShabadActivity.this, "No app available to share screenshot. ", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The bitmap is captured on the UI thread in onPreExecute, and only the JPEG write runs in the
   * background.
   */
  private void takeScreenshotAndShare(final String link, final String subject, final int shabadIdToshare) {
    new AsyncTask<Void, Void, File>() {
      ProgressDialog pd;
      Shabad.Tuk searchedTuk;
      Shabad shabad;
      Bitmap bmp;

      @Override
      protected void onPreExecute() {
        pd = new ProgressDialog(ShabadActivity.this);
        pd.setMessage("Sharing...");
        pd.show();
        View rootView = shabadList;
        rootView.setDrawingCacheEnabled(true);

        // Build the thumbnail.
        bmp = Bitmap.createBitmap(rootView.getDrawingCache());

        rootView.setDrawingCacheEnabled(false);
      }

      @Override
      protected File doInBackground(Void... params) {
        String filePath = getFilesDir().getAbsolutePath();
        String fileName = "/iGranth/";

        // Builds a path under the files dir; the doubled slashes from the format string are
        // collapsed by java.io.File.
        String fullPath = String.format("%s/%s", filePath, fileName);
        File file = new File(fullPath);
        if (!file.exists()) {
          file.mkdir();
        }

        // If the folder could not be created, the file goes directly into the files dir.
        if (!file.exists()) {
          fullPath = String.format("%s/%s", filePath, "/");
        }

        // The file is named from the shabad msid, e.g. 1234 gives 1234.jpg.
        fullPath = String.format("%s/%s", fullPath, String.valueOf(shabadIdToshare) + ".jpg");
        file = new File(fullPath);
        // An existing file with that name is reused without rewriting, so a repeated share of a
        // shabad sends the first snapshot.
        if (!file.exists()) {
          try {
            FileOutputStream ostream = new FileOutputStream(file);
            // JPEG at quality 90.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, ostream);
            ostream.flush();
            ostream.close();
          } catch (Throwable e) {
            Log.e("IG", e.getMessage());
            // Any failure returns null, which onPostExecute turns into the error toast.
            file = null;
          }
        }

        return file;
      }

      @Override
      protected void onPostExecute(File file) {
        pd.dismiss();
        if (file != null && file.exists()) {
          shareScreenshot(file, link, subject);
        } else {
          Toast.makeText(ShabadActivity.this,
              "We're sorry something went wrong when preparing your file for sharing. Please share this with the app author",
              Toast.LENGTH_LONG).show();
        }
      }
    }.execute();
  }

  private void setClipboard(String text) {
    // Below API 11 the older text clipboard API is used; newer levels set a plain-text ClipData.
    if (Build.VERSION.SDK_INT < 11) {
      android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setText(text);
    } else {
      android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(
          Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText("Copied Text", text);
      clipboard.setPrimaryClip(clip);
    }
  }

  /**
   * Replaces base with both sizes two points larger, e.g. 25/19 becomes 27/21; dec does the
   * reverse.
   */
  private void inc() {
    base = new DispFont(base.shabadFont + 2, base.meaningFont + 2);
    shabadView.setTextSize(base.shabadFont);
    meaningsView.setTextSize(base.meaningFont);
  }

  private void dec() {
    base = new DispFont(base.shabadFont - 2, base.meaningFont - 2);
    shabadView.setTextSize(base.shabadFont);
    meaningsView.setTextSize(base.meaningFont);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // The searched tuk id is 0 when none was passed in.
    String link = "http://app-share.example/shabad?id=" + shabad.getMsid() + "&tuk=" + searchedTukId;
    String title = "";
    // Finds the searched tuk's transliteration for the share subject; if none matches, the title
    // stays empty and the generic subject is used.
    for (Shabad.Tuk tuk : shabad.getTuks()) {
      if (tuk.getTukId() == searchedTukId) {
        title = tuk.getTransliteration();
        break;
      }
    }
    String subject = !title.equals("") ? "iGranth: " + title : "Read this Shabad on iGranth";
    switch (item.getItemId()) {
      case R.id.shareShabad:
        linkToShare = link;
        shareSubject = subject;
        // The msid also names the snapshot file.
        shabadIdToShare = shabad.getMsid();
        takeScreenshotAndShare(linkToShare, shareSubject, shabadIdToShare);
        return true;
      case R.id.shabadViewPrefs:
        showViewOptions();
        return true;
      case R.id.menuGoToPage:
        // Opened with the view-prefs request code, so returning from the page view also refreshes
        // tuk visibility.
        Intent intent = new Intent(ShabadActivity.this, PageView.class);
        intent.putExtra(PAGE_NUMBER, shabad.getPage());
        startActivityForResult(intent, SHABAD_VIEW_PREFS_CODE);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PERMISSION_WRITE_TO_STORAGE:
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          takeScreenshotAndShare(linkToShare, shareSubject, shabadIdToShare);
        } else {
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setTitle("Error")
              .setMessage("We cannot proceed with sharing unless write permissions are granted.");

          AlertDialog dialog = builder.create();

          dialog.show();
        }
      case SHABAD_VIEW_PREFS_CODE:
        break;
      default:
        break;

    }
  }

  /**
   * Results come back through onActivityResult under SHABAD_VIEW_PREFS_CODE.
   */
  protected void showViewOptions() {
    Intent shabad_view_prefs = new Intent(this, ShabadViewPrefsActivity.class);
    startActivityForResult(shabad_view_prefs, SHABAD_VIEW_PREFS_CODE);
  }

  /**
   * Builds a title and subtitle from the shabad's source enum; DasamGranth and SGGS also switch
   * the subtitle view to the Gurmukhi font.
   */
  protected void setTitleBasedOnSource() {
    ShabadSource source = shabad.getShabadSource();

    StringBuilder title = new StringBuilder();
    StringBuilder subTitle = new StringBuilder();
    switch (source) {
      case BhaiGurdasJiVaar:
        title.append("Bhai Gurdas Ji Vaar");
        subTitle.append("Vaar: ").append(shabad.getVaarNo()).append(", Pauri: ").append(shabad.getPauriNo());
        break;
      case BhaiNandLalJiVaar:
        title.append("Bhai Nand Lal Ji Vaar");
        String bani = shabad.getBaniProse();
        if (bani == null) {
          bani = "";
        } else if (bani.length() > 1) {
          bani = bani.substring(0, 1).toUpperCase() + bani.substring(1);
        }
        subTitle.append(bani).append(", [").append(shabad.getProseKabitIndex()).append("]");
        break;

      case DasamGranth:
        title.append("Dasam Granth");
        subTitle.append(shabad.getBaniProse());
        IGranthUtils.setGurmukhiFont(authorTitle, this);
        break;
      case BhaiGurdasJiKabit:
        title.append("Bhai Gurdas Ji Kabit");
        subTitle.append("Kabit: ").append(shabad.getProseKabitIndex());
        break;
      case SGGS:
        title.append("SGGS, Ang: ").append(shabad.getPage());
        subTitle.append(shabad.getRaagGurmukhi()).append(", ").append(shabad.getWriterGurmukhi());
        IGranthUtils.setGurmukhiFont(authorTitle, this);
        break;
    }
    sourceTitle.setText(title.toString());
    authorTitle.setText(subTitle.toString());
    final ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayShowCustomEnabled(true);
    // setDisplayOptions replaces all display flags with custom-view only, so the default title
    // text is hidden.
    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
        ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
    actionBar.setCustomView(titleView, layout);
  }
}
