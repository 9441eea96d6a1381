/*
 * Runs the app's main settings screen: it loads R.xml.app_prefs, keeps the summaries of three
 * text-size lists showing the chosen label, and wires two buttons that export and import
 * favorites. Export reads favorites from ShabadDAO on a background task, writes them as JSON to a
 * fixed file in the app's external Downloads folder and then offers the file through a share
 * chooser. Import asks for confirmation, parses that same file back and hands the list to
 * ShabadDAO. Both first go through IGranthUtils.checkAndRequestPermission, and a grant forwarded
 * here by AppPrefsActivity restarts the requested action.
 */
package com.seltavex.igranth.prefs;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltavex.igranth.IGranthUtils;
import com.seltavex.igranth.R;
import com.seltavex.igranth.db.ShabadDAO;
import com.seltavex.igranth.model.Fav;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.lang.reflect.Type;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AppPrefsFragment extends PreferenceFragment {
    /**
     * Export and import both use this name inside the app's external Downloads folder, so import
     * reads exactly the file that export wrote on this device.
     */
    private static final String FAVS_EXPORT_FILE = "iGranth-Favs.json";
    /**
     * Request codes handed to the permission helper; onRequestPermissionsResult matches them to
     * rerun import or export.
     */
    private static final int STORAGE_PERMISSION_FOR_IMPORT = 997;
    private static final int STORAGE_PERMISSION_FOR_EXPORT = 998;

    /**
     * Results of the background tasks, turned into dialog text by each onPostExecute; a status
     * that the handler does not list leaves the message empty.
     */
    private enum ImportExportStatus {
        FILE_NOT_FOUND,
        NO_FAVS,
        FILE_COULD_NOT_BE_READ,
        FILE_COULD_NOT_BE_WRITTEN,
        SUCCESS,
        IMPORT_FAILED
    }

    private void prepareAndExport() {
        // When the helper returns false the export stops here; a grant arriving later with code
        // 998 calls this method again.
        if (!IGranthUtils.checkAndRequestPermission(STORAGE_PERMISSION_FOR_EXPORT, "To export Favorites, we need to save the exported file to your storage and thus need permission to write to your SD card.", this.getActivity())) {
            return;
        }

        final Context ctx = this.getActivity();

        // onPreExecute shows the progress dialog on the UI thread, doInBackground writes the file
        // on a worker thread, and onPostExecute dismisses the dialog and reports; AsyncTask makes
        // favsFile, set in the background, visible to onPostExecute.
        new AsyncTask<Void, Void, ImportExportStatus>() {
            ProgressDialog pd;
            File favsFile;

            @Override
            protected void onPostExecute(final ImportExportStatus status) {
                pd.dismiss();
                String message = "";
                if (status == ImportExportStatus.SUCCESS) {
                    message = "Your favorites have been exported and saved on your external memory as " + FAVS_EXPORT_FILE + ". You can copy this to another phone. On the next screen you'll be able to email this file to anyone.";
                } else if (status == ImportExportStatus.FILE_COULD_NOT_BE_WRITTEN) {
                    message = "Something went wrong. We could not export your favorites. Please share this message with the app team!";
                } else if (status == ImportExportStatus.NO_FAVS) {
                    message = "You do not have any favorite/bookmarked Shabads to export.";
                }

                new AlertDialog.Builder(ctx)
                        .setTitle("Export status")
                        .setMessage(message)
                        .setCancelable(true)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The share chooser opens only after the user acknowledges a
                                // successful export, when favsFile is the file just written.
                                if (status == ImportExportStatus.SUCCESS) {
                                    shareFile(favsFile);
                                }
                            }
                        })
                        .show();
            }

            @Override
            protected void onPreExecute() {
                pd = new ProgressDialog(ctx);
                pd.setMessage("Exporting...");
                pd.show();
            }

            private void shareFile(File file) {
                // The authority is the package name plus ".com.seltavex.igranth". FileProvider throws
                // IllegalArgumentException unless it matches a declared provider whose paths cover
                // the file.
                Uri uri = FileProvider.getUriForFile(AppPrefsFragment.this.getActivity(), AppPrefsFragment.this.getActivity().getApplicationContext().getPackageName() + ".com.seltavex.igranth", file);

                Intent intent = new Intent();
                // The file goes out as an attached stream of type text/plain, with a subject and a
                // short body.
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_SUBJECT, "iGranth Favorites");
                intent.putExtra(Intent.EXTRA_TEXT, "Attached");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // createChooser lets the user pick the receiving app each time; when no app can
                // take ACTION_SEND, the toast is shown instead.
                try {
                    startActivity(Intent.createChooser(intent, "Share Favorites File"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ctx, "No app available to share screenshot. ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected ImportExportStatus doInBackground(Void... params) {
                ShabadDAO dao = new ShabadDAO(ctx);
                List<Fav> favs = dao.exportFavs();
                // A null or empty list from the DAO writes no file.
                if (favs == null || favs.isEmpty()) return ImportExportStatus.NO_FAVS;

                try {
                    ContextWrapper cw = new ContextWrapper(ctx);
                    // The app-specific Downloads folder on external storage, the same one
                    // importFavs reads from.
                    File directory = cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    favsFile = new File(directory, FAVS_EXPORT_FILE);

                    Gson gson = new Gson();
                    // Gson writes the list as a JSON array with one object per Fav, so two
                    // favorites give something like [{"tukId":5,"msId":2},{"tukId":9,"msId":4}].
                    String allFavs = gson.toJson(favs);
                    FileOutputStream oStream = new FileOutputStream(favsFile);
                    oStream.write(allFavs.getBytes(), 0, allFavs.getBytes().length);
                    oStream.flush();
                    oStream.close();

                } catch (Throwable t) {
                    Log.e("IG", t.getMessage());
                    return ImportExportStatus.FILE_COULD_NOT_BE_WRITTEN;
                }
                return ImportExportStatus.SUCCESS;
            }
        }.execute();

    }

    private void importFavs() {
        // As with export, a false result stops here, and a later grant with code 997 calls this
        // method again.
        if (!IGranthUtils.checkAndRequestPermission(STORAGE_PERMISSION_FOR_IMPORT, "To import Favorites, we need access your storage and thus need this permission.", this.getActivity())) {
            return;
        }

        final Context ctx = this.getActivity();

        // Nothing is read until the user confirms; Cancel only dismisses the dialog.
        new AlertDialog.Builder(ctx)
                .setTitle("Import Confirmation")
                .setMessage("Are you sure you want to import favorites from your local file?")
                .setCancelable(true)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        new AsyncTask<Void, Void, ImportExportStatus>() {
                            ProgressDialog pd;


                            @Override
                            protected void onPostExecute(final ImportExportStatus status) {
                                pd.dismiss();
                                String message = "";
                                // FILE_COULD_NOT_BE_WRITTEN and IMPORT_FAILED have no case here
                                // and would show an empty message.
                                switch (status) {
                                    case SUCCESS:
                                        message = "Your favorites have been imported successfully.";
                                        break;
                                    case NO_FAVS:
                                        message = "iGranth-Favs.json files is empty or there are no favorites in the file";
                                        break;
                                    case FILE_COULD_NOT_BE_READ:
                                        message = "iGranth-Favs.json file could not be read. Make sure the file is not tampered with and was exported via iGranth.";
                                        break;
                                    case FILE_NOT_FOUND:
                                        message = "iGranth-Favs.json file could not be found.";
                                        break;
                                }

                                new AlertDialog.Builder(ctx)
                                        .setTitle("Import status")
                                        .setMessage(message)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .setCancelable(true)
                                        .show();
                            }

                            @Override
                            protected void onPreExecute() {
                                pd = new ProgressDialog(ctx);
                                pd.setMessage("Importing...");
                                pd.show();
                            }

                            @Override
                            protected ImportExportStatus doInBackground(Void... params) {
                                try {
                                    ContextWrapper cw = new ContextWrapper(ctx);
                                    File directory = cw.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                    File favsFile = new File(directory, FAVS_EXPORT_FILE);
                                    // A missing file is checked up front so that it gets its own
                                    // message rather than the generic read error.
                                    if (!favsFile.exists()) return ImportExportStatus.FILE_NOT_FOUND;
                                    BufferedReader reader = new BufferedReader(new FileReader(favsFile));
                                    String line;
                                    StringBuilder builder = new StringBuilder();
                                    // Lines are joined with their line breaks dropped, which
                                    // leaves JSON whose breaks sat between tokens unchanged in
                                    // meaning.
                                    while ((line = reader.readLine()) != null) {
                                        builder.append(line);
                                    }
                                    reader.close();

                                    String allFavs = builder.toString();
                                    // A zero-byte file ends here as NO_FAVS before Gson sees it.
                                    if (allFavs.isEmpty()) return ImportExportStatus.NO_FAVS;

                                    Gson gson = new Gson();
                                    // The anonymous TypeToken subclass keeps the List<Fav> element
                                    // type, which erasure would otherwise lose, so Gson builds Fav
                                    // objects rather than maps.
                                    Type type = new TypeToken<List<Fav>>() {
                                    }.getType();
                                    List<Fav> favs = gson.fromJson(allFavs, type);
                                    // A file holding [] parses to an empty list and gives NO_FAVS;
                                    // malformed JSON throws and is caught below as
                                    // FILE_COULD_NOT_BE_READ.
                                    if (favs.isEmpty()) return ImportExportStatus.NO_FAVS;

                                    ShabadDAO dao = new ShabadDAO(ctx);
                                    // The DAO is called only after the whole file has parsed, so a
                                    // file that fails to parse reaches no database call.
                                    dao.importFavs(favs);
                                } catch (Throwable t) {
                                    Log.e("IG", t.getMessage());
                                    // A FileNotFoundException, for example when the file vanishes
                                    // between the exists check and opening it, still reports
                                    // FILE_NOT_FOUND; every other throwable reports
                                    // FILE_COULD_NOT_BE_READ.
                                    if (t instanceof FileNotFoundException)
                                        return ImportExportStatus.FILE_NOT_FOUND;

                                    return ImportExportStatus.FILE_COULD_NOT_BE_READ;
                                }
                                return ImportExportStatus.SUCCESS;
                            }
                        }.execute();
                    }
                })
                .show();
    }

    private void showPermissionError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Error").setMessage("We cannot proceed with exporting/importing favorites unless storage access permissions are granted.");
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the first grant result is checked; an empty array, which the platform delivers when
        // the request is cancelled, counts as a denial and shows the error whatever the request
        // code.
        if (grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionError();
        } else {
            // On a grant, the matching action starts over from the beginning, permission check
            // included; codes other than these two are ignored.
            switch (requestCode) {
                case STORAGE_PERMISSION_FOR_EXPORT: {
                    prepareAndExport();
                }
                break;
                case STORAGE_PERMISSION_FOR_IMPORT: {
                    importFavs();
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.app_prefs);
        // Each key looked up here must name a preference in R.xml.app_prefs, or findPreference
        // returns null and the call on it throws. Returning false leaves the click open to the
        // preference's default handling.
        findPreference(getString(R.string.exportFavsBtn)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                prepareAndExport();
                return false;
            }
        });

        findPreference(getString(R.string.importFavsBtn)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                importFavs();
                return false;
            }
        });


        final ListPreference baniTextSizePref = (ListPreference) findPreference(getString(R.string.baniTextSize));
        // The summary starts as the label of the stored value, and is null while no value is
        // stored.
        baniTextSizePref.setSummary(baniTextSizePref.getEntry());
        baniTextSizePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Returning false stops the framework from saving newValue itself, so setValue
                // stores it and getEntry then yields the matching label for the summary; picking
                // the value 18, say, shows the entry listed beside 18.
                baniTextSizePref.setValue(String.valueOf(newValue));
                preference.setSummary(baniTextSizePref.getEntry());
                return false;
            }
        });


        final ListPreference shabadTextSizePref = (ListPreference) findPreference(getString(R.string.shabadTextSize));
        shabadTextSizePref.setSummary(shabadTextSizePref.getEntry());
        shabadTextSizePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Same save-then-summarize steps as the Bani size above.
                shabadTextSizePref.setValue(String.valueOf(newValue));
                preference.setSummary(shabadTextSizePref.getEntry());
                return false;
            }
        });


        final ListPreference searchTextSizePref = (ListPreference) findPreference(getString(R.string.searchTextSize));
        searchTextSizePref.setSummary(searchTextSizePref.getEntry());
        searchTextSizePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Same save-then-summarize steps as the Bani size above.
                searchTextSizePref.setValue(String.valueOf(newValue));
                preference.setSummary(searchTextSizePref.getEntry());
                return false;
            }
        });
    }

}
