package com.pririnex;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: moves between screens as the app does and presses what a player can press. */
final class Schermi {

    private Schermi() {
    }

    /** Starts, as Android would, the screen that {@code from} opened last. */
    static Activity prossima(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Presses a view the way a player can: only when it is clickable. */
    static void premi(View view) {
        if (!view.isClickable()) {
            throw new AssertionError("not pressable: " + view.getResources().getResourceEntryName(view.getId()));
        }
        view.performClick();
    }

    static String pref(String file, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }
}
