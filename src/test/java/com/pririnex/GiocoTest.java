/*
 * Plays the three board modes end to end through the Schermi helpers. Each test opens a screen
 * from home, presses cells only while they are clickable, then starts whatever screen the game
 * opened next and checks its texts. Bests are read back from shared preferences as strings, such
 * as punteggio_classica/record for classic and punteggio_tempo/tempo for timed. Timed games move
 * the main looper's clock only through explicit idleFor calls.
 */
package com.pririnex;

import static com.pririnex.Schermi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Classic, reverse and timed games, their dialogs and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class GiocoTest {

    @Test
    public void classicGameEndsWhenNoCellCanBePressedAndKeepsItsBest() throws Exception {
        Activity gioco = dallaHome(R.id.classic_button);
        // The first press can go anywhere; it numbers that cell 1.
        premi(cella(gioco, 45));
        assertEquals("1", cella(gioco, 45).getText().toString());
        // The press on b45 happened outside giocaFinoAllaFine, so it is added to the presses that
        // call returns.
        int count = 1 + giocaFinoAllaFine(gioco);

        Activity risultato = prossima(gioco);
        assertEquals(HaiPerso.class, risultato.getClass());
        assertEquals("HAI PERSO!", testo(risultato, R.id.perso));
        assertEquals(String.valueOf(count), testo(risultato, R.id.punteggio_perso));
        assertEquals(String.valueOf(count), testo(risultato, R.id.punteggio_best));
        assertEquals(String.valueOf(count), pref("punteggio_classica", "record"));
    }

    @Test
    public void reverseGameIsTitledInversoAndKeepsItsBest() throws Exception {
        Activity gioco = dallaHome(R.id.reverse_button);
        assertEquals("Inverso", testo(gioco, R.id.nome_modalita));
        // No press comes first here, so the returned count is the whole game.
        int count = giocaFinoAllaFine(gioco);

        Activity risultato = prossima(gioco);
        assertEquals("FINE!", testo(risultato, R.id.perso));
        assertEquals(String.valueOf(count), testo(risultato, R.id.punteggio_best));
        assertEquals(String.valueOf(count), pref("punteggio_rovescia", "record"));
    }

    @Test
    public void timedGameCountsDownFromTheFirstPressAndEndsWhenTimeRunsOut() throws Exception {
        Activity tempo = dallaHome(R.id.time_button);
        // Cells count row by row from b1, so 1 to 4 is three columns right and 4 to 34 three rows
        // down, both normal moves.
        gioca(tempo, 1, 4, 34);
        // idle runs what the presses posted without moving the clock, so the display still shows
        // the full 50.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50", testo(tempo, R.id.countdown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("40", testo(tempo, R.id.countdown));
        assertFalse(tempo.isFinishing());

        // This makes 50 seconds in all; the game has ended and the stored timed best is the 3
        // presses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(tempo.isFinishing());
        assertEquals("3", pref("punteggio_tempo", "tempo"));
        Activity risultato = prossima(tempo);
        assertEquals(HaiPerso.class, risultato.getClass());
        assertEquals("3", testo(risultato, R.id.punteggio_perso));
        assertEquals("3", testo(risultato, R.id.punteggio_best));
    }

    @Test
    public void resultScreenShowsAWinAndLeadsToReplayScoresAndHome() throws Exception {
        Activity gioco = dallaHome(R.id.classic_button);
        // GIRO visits all 100 cells, so the game ends with a win and a count of 100.
        gioca(gioco, GIRO);
        Activity risultato = prossima(gioco);
        assertEquals("HAI VINTO!", testo(risultato, R.id.perso));
        assertEquals("100", testo(risultato, R.id.punteggio_perso));
        assertEquals("100", testo(risultato, R.id.punteggio_best));

        premi(risultato.findViewById(R.id.b_classifica_perso));
        // getNextStartedActivity removes the intent it returns, so each prossima on the same
        // screen reads the next screen that screen opened, in order.
        assertEquals(Scores.class, prossima(risultato).getClass());
        premi(risultato.findViewById(R.id.b_refresh_perso));
        assertEquals(Gioco.class, prossima(risultato).getClass());
        assertEquals("classico", pref("tipo", "t"));

        Activity tempo = dallaHome(R.id.time_button);
        giocaFinoAllaFine(tempo);
        risultato = prossima(tempo);
        premi(risultato.findViewById(R.id.b_refresh_perso));
        assertEquals(Tempo.class, prossima(risultato).getClass());
        risultato.onBackPressed();
        assertEquals(MainActivity.class, prossima(risultato).getClass());
    }

    @Test
    public void classicKeepsTheHighestCountAndReverseTheLowest() throws Exception {
        // Every game played here counts at least one press, so a stored 1 can only stay as the
        // reverse best, while the classic best must rise to the new count.
        salva("punteggio_classica", "record", "1");
        salva("punteggio_rovescia", "record", "1");
        int classic = giocaFinoAllaFine(dallaHome(R.id.classic_button));
        giocaFinoAllaFine(dallaHome(R.id.reverse_button));
        assertEquals(String.valueOf(classic), pref("punteggio_classica", "record"));
        assertEquals("1", pref("punteggio_rovescia", "record"));
    }

    @Test
    public void theMoveSetsTheReachableCellsAtTheEdge() throws Exception {
        Activity normale = dallaHome(R.id.classic_button);
        premi(cella(normale, 1));
        // Zero-based, bN sits in row (n-1)/10 and column (n-1)%10. From b1 at row 0, column 0, b4
        // is three columns right, b31 three rows down and b23 two steps diagonally; the board edge
        // cuts off every other target.
        assertEquals(List.of(4, 23, 31), pressable(normale));
        // With default settings a reachable cell gets the highlighted background and an
        // unreachable one keeps the plain one.
        assertEquals(R.drawable.bottone_gioco_evidenziato, sfondo(cella(normale, 23)));
        assertEquals(R.drawable.bottone_gioco, sfondo(cella(normale, 2)));

        // The choice is saved, so the classic game opened next uses it.
        premi(dallaHome(R.id.imp_button).findViewById(R.id.b_cavallo));
        Activity cavallo = dallaHome(R.id.classic_button);
        premi(cella(cavallo, 1));
        // b13 is row 1, column 2 and b22 row 2, column 1: the two knight steps that stay on the
        // board.
        assertEquals(List.of(13, 22), pressable(cavallo));
        giocaFinoAllaFine(cavallo);
        assertEquals(HaiPerso.class, prossima(cavallo).getClass());
        assertNotNull(pref("punteggio_classica_cavallo", "record"));
    }

    @Test
    public void aFullTimedBoardIsTheTimedBest() throws Exception {
        Activity tempo = dallaHome(R.id.time_button);
        gioca(tempo, GIRO);
        assertEquals("100", pref("punteggio_tempo", "tempo"));
        Activity risultato = prossima(tempo);
        assertEquals("HAI VINTO!", testo(risultato, R.id.perso));
        assertEquals("100", testo(risultato, R.id.punteggio_best));
    }

    @Test
    public void aTimedGameGoesOnAfterBackThenNoAndStillEndsAtFiftySeconds() throws Exception {
        Activity tempo = dallaHome(R.id.time_button);
        gioca(tempo, 1, 4);
        tempo.onBackPressed();
        premi(ShadowDialog.getLatestDialog().findViewById(R.id.back_no));
        premi(cella(tempo, 34));
        // The three presses happened without the clock moving, so 50 seconds from here covers the
        // whole countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals("3", pref("punteggio_tempo", "tempo"));
        assertEquals(HaiPerso.class, prossima(tempo).getClass());
    }

    @Test
    public void timedGameWithNoPressableCellEndsBeforeTheTimer() throws Exception {
        Activity tempo = dallaHome(R.id.time_button);
        int count = giocaFinoAllaFine(tempo);
        assertEquals(String.valueOf(count), pref("punteggio_tempo", "tempo"));
        assertEquals(HaiPerso.class, prossima(tempo).getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        // The earlier prossima consumed the result screen's intent, so null means the timer opened
        // no second one.
        assertNull(shadowOf(tempo).getNextStartedActivity());
    }

    @Test
    public void restartRulesAndBackDialogs() throws Exception {
        Activity gioco = dallaHome(R.id.classic_button);
        gioca(gioco, 1, 4);
        premi(gioco.findViewById(R.id.b_refresh));
        premi(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        assertEquals("2", cella(gioco, 4).getText().toString());
        premi(gioco.findViewById(R.id.b_refresh));
        premi(ShadowDialog.getLatestDialog().findViewById(R.id.si));
        // Yes empties the numbers and makes every cell pressable again, b50 included.
        assertEquals("", cella(gioco, 4).getText().toString());
        assertTrue(cella(gioco, 50).isClickable());

        premi(gioco.findViewById(R.id.b_regole));
        assertTrue(testoDialogo(R.id.t).contains("riempire quanto piu' possibile una griglia 10x10 con numeri progressivi da 1 a 100, rispettando"));
        Activity inverso = dallaHome(R.id.reverse_button);
        premi(inverso.findViewById(R.id.b_regole));
        assertTrue(testoDialogo(R.id.t).contains("il meno possibile"));
        // The horse choice stays for the rest of this method, so the classic rules read next
        // describe that move.
        premi(dallaHome(R.id.imp_button).findViewById(R.id.b_cavallo));
        premi(dallaHome(R.id.classic_button).findViewById(R.id.b_regole));
        assertTrue(testoDialogo(R.id.t).contains("muovendosi di 2 caselle"));

        for (Activity screen : new Activity[] {gioco, dallaHome(R.id.time_button)}) {
            screen.onBackPressed();
            premi(ShadowDialog.getLatestDialog().findViewById(R.id.back_no));
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            premi(ShadowDialog.getLatestDialog().findViewById(R.id.back_si));
            assertTrue(screen.isFinishing());
            assertEquals(MainActivity.class, prossima(screen).getClass());
        }
    }

    /**
     * Cells are scanned in ascending order so the list compares directly with List.of.
     */
    private static List<Integer> pressable(Activity screen) {
        List<Integer> cells = new ArrayList<>();
        for (int n = 1; n <= 100; n++) {
            if (cella(screen, n).isClickable()) {
                cells.add(n);
            }
        }
        return cells;
    }

    /**
     * Reads from the most recently shown dialog; a view with that id that is not a TextView fails
     * the cast.
     */
    private static String testoDialogo(int id) {
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }
}
