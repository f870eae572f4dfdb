/*
 * Covers the home screen: a two-page tutorial dialog that appears on the first launch only, and
 * seven buttons that each open their screen. The opened screens are checked by starting the intent
 * each press leaves behind.
 */
package com.pririnex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theTutorialShowsTwoPagesOnTheFirstLaunchOnly() {
        // setup runs the whole create, start and resume sequence, after which the tutorial dialog
        // is up.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        assertTrue(((TextView) tutorial.findViewById(R.id.testo_tutorial)).getText().toString().startsWith("Il gioco del 100"));

        // next turns to the second page within the same dialog; fine dismisses it.
        Schermi.premi(tutorial.findViewById(R.id.next));
        assertTrue(((TextView) tutorial.findViewById(R.id.testo_tutorial3)).getText().toString().contains("INVERSO"));
        Schermi.premi(tutorial.findViewById(R.id.fine));
        assertFalse(tutorial.isShowing());

        // A second launch in the same run must add no shown dialog, so the first launch's state
        // has been kept.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachHomeButtonOpensItsScreen() throws Exception {
        // buttons and screens pair by index; tipo covers only the first three, the board modes,
        // which write their mode under tipo/t.
        int[] buttons = {R.id.classic_button, R.id.reverse_button, R.id.time_button, R.id.challenge_button,
                R.id.imp_button, R.id.classifica_button, R.id.crediti_button};
        Class<?>[] screens = {Gioco.class, Gioco.class, Tempo.class, ListaSfide.class,
                Impostazioni.class, Scores.class, Crediti.class};
        String[] tipo = {"classico", "rovescia", "tempo"};
        for (int i = 0; i < buttons.length; i++) {
            // Each round builds a new home screen, because the first four presses finish the one
            // they are made on.
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            Schermi.premi(home.findViewById(buttons[i]));
            Activity screen = Schermi.prossima(home);
            assertEquals(screens[i], screen.getClass());
            if (i < tipo.length) {
                assertEquals(tipo[i], Schermi.pref("tipo", "t"));
            }
            // the games and the list replace the home screen; settings, scores and credits return to it
            assertEquals(i < 4, home.isFinishing());
        }
    }
}
