/*
 * Static helpers shared by the app's screens: a write-storage permission request that may first
 * show a rationale dialog, loading the Gurmukhi and translation typefaces, null-safe string
 * helpers, a character-prefix LIKE pattern for searches, and reading an HTML template from assets.
 * The only shared state is a lazily cached Gurmukhi typeface. For permissions,
 * checkAndRequestPermission either calls requestPermission directly or goes through
 * showExplanation, whose OK button calls it.
 */
package com.seltavex.igranth;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class IGranthUtils {

    private static Typeface gurmukhiFont;

    public static void setTheme(Activity activity) {
    }

    /**
     * The permission request is issued only when the user taps OK; closing the dialog any other
     * way requests nothing.
     */
    public static void showExplanation(String title,
                                       String message,
                                       final String permission,
                                       final int permissionRequestCode,
                                       final Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                requestPermission(permission, permissionRequestCode, context);
            }
        });
        builder.create().show();
    }

    /**
     * The request is asynchronous: the user's answer arrives later in the activity's
     * onRequestPermissionsResult, tagged with permissionRequestCode.
     */
    public static void requestPermission(String permissionName, int permissionRequestCode, Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{permissionName}, permissionRequestCode);
    }

    /**
     * Returns true only if write-storage permission is already granted. Otherwise it starts a
     * request, through the rationale dialog when the system says one should be shown, and returns
     * false, so the caller must wait for the permission result before writing.
     */
    public static boolean checkAndRequestPermission(final int permissionRequestCode, final String message, final Activity activity){
        final String permission = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ?
                Manifest.permission.WRITE_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showExplanation("Permission Needed", message, permission, permissionRequestCode, activity);
            } else {
                requestPermission(permission, permissionRequestCode, activity);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Before API 26 (O) the typeface is read from the asset path Constants.FONT_DIR + fontName;
     * from O on, the three known names map to bundled font resources and any other name yields
     * null.
     */
    public static Typeface getFont(final Context context, final String fontName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return Typeface.createFromAsset(context.getAssets(), Constants.FONT_DIR + fontName);
        }
        Typeface font = null;
        Resources resources = context.getResources();
        switch(fontName) {
            case Constants.GURMUKHI_FONT: {
                font = resources.getFont(R.font.gurbaniakharheavy);
                break;
            }
            case Constants.TRANSLATION_FONT: {
                font = resources.getFont(R.font.anmoluni);
                break;
            }
            case Constants.IIGS_FONT: {
                font = resources.getFont(R.font.gurmukhiiigs);
                break;
            }
        }
        return font;
    }

    /**
     * Synchronized so two threads reaching the null check together load the typeface only once;
     * later calls reuse it.
     */
    public static synchronized void setGurmukhiFont(TextView tv, Context context) {
        if (gurmukhiFont == null) {
            gurmukhiFont = getFont(context, Constants.GURMUKHI_FONT);
        }
        tv.setTypeface(gurmukhiFont);
    }

    public static void setFontForPbiTranslation(TextView tv, Context context) {
        Typeface pbiTrFont = getFont(context, Constants.TRANSLATION_FONT);
        tv.setTypeface(pbiTrFont);
    }

    /**
     * Unlike the TextView overload, this loads the typeface again on every call with no cache. An
     * EditText argument selects this overload because Java picks the most specific parameter type
     * at compile time.
     */
    public static void setGurmukhiFont(EditText gurmukhiET, Context context) {
        final Typeface customGurmukhiFont = getFont(context, Constants.GURMUKHI_FONT);
        gurmukhiET.setTypeface(customGurmukhiFont);
    }

    /**
     * Null and empty input both give a zero-length array, so callers can loop without a null
     * check.
     */
    public static char[] getCharacters(String s) {
        if (s != null && s.length() > 0) {
            return s.toCharArray();
        }
        return new char[0];
    }

    public static String checkNull(String s) {
        if (s == null) {
            return "";
        }
        return s.trim();
    }

    /**
     * Appends a newline only to text that is non-blank after trimming: " ab " gives "ab\n", while
     * null or "   " gives "".
     */
    public static String addLineBreak(String s) {
        s = checkNull(s);
        return (!s.equals("")) ? s + "\n" : "";
    }

    /**
     * One LIKE term per character, space-separated, inside one pair of quotes: "abc" gives "'a% b%
     * c%'". A quote is doubled so it stays inside the literal. Null or empty input gives "''".
     */
    public static String getStringForQuery(String searchBy) {
        char[] chars = IGranthUtils.getCharacters(searchBy);
        StringBuffer searchValue = new StringBuffer();
        boolean first = true;
        for (char ch: chars) {
            String c = ch == '\'' ? "''" : String.valueOf(ch);
            // Only the first term opens the quote; later terms follow a space inside the same
            // literal.
            if (first) {
                searchValue.append("'" + c + "%");
                first = false;
            } else {
                searchValue.append(" " + c + "%");
            }
        }
        searchValue.append(first ? "''" : "'");

        return searchValue.toString();
    }

    public static String readTemplate(Context context) throws Exception {
        // Each line is re-joined with "\n", so a non-empty template always ends with a newline
        // whatever line endings the asset used; open and read failures propagate to the caller.
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("shabad_template.html")));
        StringBuilder buff = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            buff.append(line).append("\n");
        }
        reader.close();
        return buff.toString();
    }
}
