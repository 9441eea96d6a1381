/*
 * Builds an About dialog whose title shows the app name with the numeric version code and whose
 * body is a white text view with the version name and two contact notices. The package lookup runs
 * first, so a failed lookup throws before any view is built. The text is then assembled, linkified
 * and placed in a cancelable dialog with one OK button.
 */
package com.seltavex.igranth;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.widget.TextView;

public class AboutDialogBuilder {
	public static AlertDialog create(Context c) throws PackageManager.NameNotFoundException {
		//Obtain the version number
		PackageManager pm = c.getPackageManager();
		PackageInfo info = pm.getPackageInfo(c.getPackageName(), PackageManager.GET_META_DATA);
		String version = info.versionName;

		String title = String.format("About %s (%d)", c.getString(R.string.app_name), info.versionCode);
		String versionLabel = String.format("Version: %s", version);
		TextView textView = new TextView(c);
		textView.setBackgroundColor(Color.WHITE);

		String vistWebsite = "Please visit us at http://apps.example/app. ";
		String emailToUs = "To send comments, feature requests, report bugs or just touch base, please send an email to: feedback@apps.example.";
		final SpannableString s = 
				new SpannableString(vistWebsite + "\n\n"+ emailToUs);

		textView.setPadding(5, 5, 5, 5);

		StringBuilder sb = new StringBuilder();
		sb.append(versionLabel).append("\n\n").append(s);
		textView.setText(sb);

		// Runs after setText because links are found in the text already set, which makes the web
		// and email text clickable.
		Linkify.addLinks(textView,Linkify.ALL);

		return new AlertDialog.Builder(c)
		.setTitle(title)
		.setCancelable(true)
		.setPositiveButton(c.getString(android.R.string.ok), null)
		.setView(textView)
		.create();
	}
}
