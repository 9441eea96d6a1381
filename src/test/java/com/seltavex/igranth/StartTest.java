/*
 * Checks that launching the app from its manifest launch intent, run through the full Robolectric
 * activity lifecycle, opens IGranth with its query field and a filled grid.
 */
package com.seltavex.igranth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app the way the launcher does: the manifest's launcher intent, opened on the host. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherOpensTheSearchScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName returns Class<?>, so the cast is unchecked, which is why the method
        // suppresses that warning.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());

        // setup() drives the activity through create, start and resume, so its layout and adapter
        // exist before the checks.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(IGranth.class, activity.getClass());
        assertNotNull(activity.findViewById(R.id.query_field));
        // The grid's adapter must already hold exactly 35 items right after setup.
        assertEquals(35, ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount());
    }
}
