/*
 * Checks the settings, scores and credits screens by opening each from home. Backgrounds are
 * compared by the drawable resource they were created from or, on the scores tabs, by their
 * ColorDrawable colour. Settings go to the "settings" preferences, and the tests see them taken up
 * by reopening screens afterwards.
 */
package com.pririnex;

import static com.pririnex.Schermi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings, scores and credits. */
@RunWith(RobolectricTestRunner.class)
public class ImpostazioniTest {

    /**
     * Background of the chosen button in each settings pair; LIBERO marks the other button.
     */
    private static final int PREMUTO = R.drawable.bottone_selezione_impostazioni_premuto;
    private static final int LIBERO = R.drawable.bottone_selezione_impostazioni;

    @Test
    public void settingsKeepOneChoiceOfEachPair() throws Exception {
        Activity impostazioni = dallaHome(R.id.imp_button);
        // With nothing saved, the normal move and the help are the chosen ones.
        assertEquals(PREMUTO, sfondo(impostazioni.findViewById(R.id.b_normale)));
        assertEquals(LIBERO, sfondo(impostazioni.findViewById(R.id.b_cavallo)));
        assertEquals(PREMUTO, sfondo(impostazioni.findViewById(R.id.b_si)));
        assertEquals(LIBERO, sfondo(impostazioni.findViewById(R.id.b_no)));

        premi(impostazioni.findViewById(R.id.b_cavallo));
        premi(impostazioni.findViewById(R.id.b_no));
        // pref reads with getString, so the choice is stored as the string "true"; checkboxState1
        // stays unwritten.
        assertEquals("true", pref("settings", "checkboxState2"));
        assertNull(pref("settings", "checkboxState1"));

        // A fresh settings screen shows the saved choices.
        impostazioni = dallaHome(R.id.imp_button);
        assertEquals(LIBERO, sfondo(impostazioni.findViewById(R.id.b_normale)));
        assertEquals(PREMUTO, sfondo(impostazioni.findViewById(R.id.b_cavallo)));
        assertEquals(LIBERO, sfondo(impostazioni.findViewById(R.id.b_si)));
        assertEquals(PREMUTO, sfondo(impostazioni.findViewById(R.id.b_no)));
        // Pressing normale switches only the move pair; the help pair keeps no.
        premi(impostazioni.findViewById(R.id.b_normale));
        assertEquals(PREMUTO, sfondo(impostazioni.findViewById(R.id.b_normale)));
        assertEquals(LIBERO, sfondo(impostazioni.findViewById(R.id.b_cavallo)));
        assertEquals(PREMUTO, sfondo(impostazioni.findViewById(R.id.b_no)));
    }

    @Test
    public void theGamesTakeTheMoveAndTheHelpFromTheSettings() throws Exception {
        Activity impostazioni = dallaHome(R.id.imp_button);
        premi(impostazioni.findViewById(R.id.b_cavallo));
        premi(impostazioni.findViewById(R.id.b_no));

        for (int mode : new int[] {R.id.classic_button, R.id.time_button}) {
            Activity gioco = dallaHome(mode);
            premi(cella(gioco, 1));
            // From b1 the horse reaches b13 and b22 but not b4. With help off, the reachable cell
            // keeps the plain background.
            assertTrue(cella(gioco, 13).isClickable() && cella(gioco, 22).isClickable());
            assertFalse(cella(gioco, 4).isClickable());
            assertEquals(R.drawable.bottone_gioco, sfondo(cella(gioco, 13)));
        }

        // sfida7 sits behind avanti1. After the top-left cell, row 0, column 3 is pressable, three
        // columns right, and with help off it shows the plain background.
        Activity griglia = scegli(R.id.avanti1, R.id.sfida7);
        premi(casella(griglia, 0, 0));
        View reachable = casella(griglia, 0, 3);
        assertTrue(reachable.isClickable());
        assertEquals(R.drawable.bottone_gioco, sfondo(reachable));
    }

    @Test
    public void scoresShowTheBestOfEachModeForTheChosenMove() throws Exception {
        salva("punteggio_classica", "record", "42");
        salva("punteggio_rovescia_cavallo", "record", "7");
        salva("punteggio_tempo", "tempo", "12");
        Activity scores = dallaHome(R.id.classifica_button);
        assertEquals("42", testo(scores, R.id.punteggio_classica));
        // Nothing is saved for reverse with the normal move, so it shows 0.
        assertEquals("0", testo(scores, R.id.punteggio_rovescia));
        assertEquals("12", testo(scores, R.id.punteggio_tempo));
        // The selected tab is #BDC3C7 and the other #eeeeee.
        assertEquals(Color.parseColor("#BDC3C7"), colore(scores, R.id.b_normal));

        premi(scores.findViewById(R.id.b_horse));
        // On the horse tab only the _cavallo keys count, so the classic and timed bests drop to 0.
        assertEquals("0", testo(scores, R.id.punteggio_classica));
        assertEquals("7", testo(scores, R.id.punteggio_rovescia));
        assertEquals("0", testo(scores, R.id.punteggio_tempo));
        assertEquals(Color.parseColor("#BDC3C7"), colore(scores, R.id.b_horse));
        assertEquals(Color.parseColor("#eeeeee"), colore(scores, R.id.b_normal));

        premi(scores.findViewById(R.id.b_normal));
        assertEquals("42", testo(scores, R.id.punteggio_classica));
    }

    @Test
    public void creditsOpenFromHomeAndBackReturnsThere() throws Exception {
        Activity crediti = dallaHome(R.id.crediti_button);
        assertEquals(Crediti.class, crediti.getClass());
        // The content frame holds only the inflated crediti layout.
        assertEquals(1, ((ViewGroup) crediti.findViewById(android.R.id.content)).getChildCount());
        crediti.onBackPressed();
        assertTrue(crediti.isFinishing());
    }

    private static int colore(Activity screen, int id) {
        // Fails with ClassCastException if the background is not a plain colour.
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }
}
