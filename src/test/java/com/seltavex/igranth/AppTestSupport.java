package com.seltavex.igranth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** Drives the app as a user does: launches, taps, and waits for its background work. */
public abstract class AppTestSupport {

    protected IGranth home;

    @Before
    public void clearFileProviderCache() throws Exception {
        // FileProvider keeps the roots of the first test's files folder in a static cache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** First launch from the launcher, then waits until the setup task has finished. */
    protected IGranth launchAndSetUp() {
        home = Robolectric.buildActivity(IGranth.class).setup().get();
        waitFor(() -> home.getSharedPreferences(Constants.IG_APP_PREFS, Activity.MODE_PRIVATE)
                .getBoolean(Constants.APP_SETUP, false));
        return home;
    }

    /** Idles the main looper until the condition holds, while background work runs. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity to start another one, then opens that one as the system would. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        Intent started = nextIntent(from);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup();
    }

    protected static Intent nextIntent(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view the list shows for a position. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static SQLiteDatabase database() {
        return SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(Constants.DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    protected static String queryString(String sql, String... args) {
        SQLiteDatabase db = database();
        try (android.database.Cursor c = db.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            db.close();
        }
    }

    /** Opens the view options from the menu, makes the changes, and returns as the back key does. */
    protected static void changeViewOptions(ActivityController<? extends Activity> controller,
            Class<? extends Activity> screen, Consumer<Activity> changes) {
        Activity activity = controller.get();
        shadowOf(activity).clickMenuItem(R.id.shabadViewPrefs);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        changes.accept(Robolectric.buildActivity(screen, started.intent).setup().get());
        controller.pause();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
    }

    /** Taps a preference in a preference screen's list, as a user does. */
    static void tapPreference(Activity prefs, int keyId) {
        PreferenceFragment fragment =
                (PreferenceFragment) prefs.getFragmentManager().findFragmentById(android.R.id.content);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        String key = prefs.getString(keyId);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof Preference
                    && key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                list.performItemClick(null, i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    /** Opens a size list and picks an entry. */
    static void chooseSize(Activity prefs, int keyId, int entry) {
        tapPreference(prefs, keyId);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View zoomButton(Activity activity, String name) {
        ZoomControls zoom = activity.findViewById(R.id.zoom_controls);
        return zoom.findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
    }

    /** Taps a zoom button until it disables itself and returns the text size reached. */
    static float zoomToTheEnd(Activity activity, String button, TextView text) {
        View zoom = zoomButton(activity, button);
        for (int i = 0; i < 50 && zoom.isEnabled(); i++) {
            zoom.performClick();
        }
        assertFalse(zoom.isEnabled());
        return text.getTextSize();
    }

}
