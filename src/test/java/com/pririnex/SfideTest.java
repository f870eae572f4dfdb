/*
 * Plays the challenge list and its two kinds of challenge: figure challenges on the 10x10 board,
 * reached through cella, and square grids, reached by row and column through casella. A win stores
 * "si" under stella/<challenge id>, and a loss writes "no" to sfida/vittoria. The result screen
 * shows which happened and leads to a replay or back to the list. The chosen challenge's name is
 * written to tipoSfida/nome before its screen starts.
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

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The challenge list, figure and grid challenges and their result screen. */
@RunWith(RobolectricTestRunner.class)
public class SfideTest {

    /** Marte's figure, every cell once with the normal move. */
    private static final int[] MARTE = {5, 27, 24, 6, 36, 14, 17, 35, 38, 16, 46, 76, 54, 57, 75, 45, 15, 33,
            55, 85, 67, 64, 86, 56, 74, 77};
    /** The 5x5 grid (row * 5 + column), every cell once with the normal move. */
    private static final int[] GRIGLIA_5X5 = {0, 15, 18, 3, 11, 14, 22, 7, 19, 4, 1, 16, 8, 23, 20, 5, 17, 2, 10,
            13, 21, 6, 9, 24, 12};

    @Test
    public void theListPagesShowsStarsAndOpensTheChosenChallenge() throws Exception {
        // A saved star fills that challenge's star icon; the others stay empty.
        salva("stella", "sfida2", "si");
        Activity lista = dallaHome(R.id.challenge_button);
        assertEquals(R.drawable.stella_piena, sfondo(lista.findViewById(R.id.stella2)));
        assertEquals(R.drawable.stella_vuota, sfondo(lista.findViewById(R.id.stella1)));
        // Two pages forward show sfida11; back3 then returns to the page holding sfida6.
        premi(lista.findViewById(R.id.avanti1));
        premi(lista.findViewById(R.id.avanti2));
        assertNotNull(lista.findViewById(R.id.sfida11));
        premi(lista.findViewById(R.id.back3));
        premi(lista.findViewById(R.id.sfida6));
        assertEquals("Diagonali", pref("tipoSfida", "nome"));
        Activity sfida = prossima(lista);
        assertEquals(GiocoSfida.class, sfida.getClass());
        assertEquals("Diagonali", testo(sfida, R.id.nome_modalita));

        // In a new list, back2 from the page reached by avanti1 returns to the page holding
        // sfida4.
        lista = dallaHome(R.id.challenge_button);
        premi(lista.findViewById(R.id.avanti1));
        premi(lista.findViewById(R.id.back2));
        premi(lista.findViewById(R.id.sfida4));
        assertEquals(GiocoSfida.class, prossima(lista).getClass());
    }

    @Test
    public void aFigureChallengeIsWonByNumberingAllOfItsCells() throws Exception {
        Activity sfida = scegli(R.id.sfida1);
        // Cells of the figure get the sfida background, the rest the plain one.
        assertEquals(R.drawable.sfida, sfondo(cella(sfida, 5)));
        assertEquals(R.drawable.bottone_gioco, sfondo(cella(sfida, 1)));
        // MARTE covers each of the figure's 26 cells once, which wins.
        gioca(sfida, MARTE);
        assertEquals("si", pref("stella", "sfida1"));
        Activity risultato = prossima(sfida);
        assertEquals("SFIDA COMPLETATA!", testo(risultato, R.id.perso_sfida));

        premi(risultato.findViewById(R.id.b_lista_perso_sfida));
        Activity lista = prossima(risultato);
        // The list opened from the result now shows the star just won.
        assertEquals(R.drawable.stella_piena, sfondo(lista.findViewById(R.id.stella1)));
    }

    @Test
    public void aGridChallengeIsWonByFillingTheWholeBoard() throws Exception {
        // The horse setting is chosen before the grid opens, yet the normal-move sequence still
        // fills it.
        premi(dallaHome(R.id.imp_button).findViewById(R.id.b_cavallo));
        Activity griglia = scegli(R.id.avanti1, R.id.sfida7);
        assertEquals(Griglie.class, griglia.getClass());
        for (int cell : GRIGLIA_5X5) {
            // A cell index is row * 5 + column, so 18 is row 3, column 3.
            premi(casella(griglia, cell / 5, cell % 5));
        }
        assertEquals("si", pref("stella", "sfida7"));
        assertEquals("SFIDA COMPLETATA!", testo(prossima(griglia), R.id.perso_sfida));
    }

    @Test
    public void aGridWithNoPressableCellBeforeItIsFullLoses() throws Exception {
        Activity griglia = scegli(R.id.avanti1, R.id.avanti2, R.id.sfida11);
        // sfida11 is a 9x9 grid; fewer than 81 presses means it ended with cells still empty.
        int presses = finisci(griglia, 9);
        assertTrue(presses < 81);
        assertEquals("no", pref("sfida", "vittoria"));
        assertNull(pref("stella", "sfida11"));
        assertEquals("SFIDA FALLITA!", testo(prossima(griglia), R.id.perso_sfida));
    }

    @Test
    public void theResultScreenReplaysTheSameChallengeOrGoesBackToTheList() throws Exception {
        Activity sfida = scegli(R.id.sfida3);
        // A single press is enough for sfida3 to open its result screen.
        premi(cella(sfida, 1));
        Activity risultato = prossima(sfida);
        premi(risultato.findViewById(R.id.b_refresh_perso_sfida));
        Activity ancora = prossima(risultato);
        assertEquals(GiocoSfida.class, ancora.getClass());
        assertEquals("Infinite", testo(ancora, R.id.nome_modalita));

        Activity griglia = scegli(R.id.avanti1, R.id.sfida8);
        finisci(griglia, 6);
        risultato = prossima(griglia);
        premi(risultato.findViewById(R.id.b_refresh_perso_sfida));
        assertEquals(Griglie.class, prossima(risultato).getClass());
        // Replay keeps the challenge name in tipoSfida/nome.
        assertEquals("6x6", pref("tipoSfida", "nome"));
        premi(risultato.findViewById(R.id.b_lista_perso_sfida));
        assertEquals(ListaSfide.class, prossima(risultato).getClass());
        // The list button and back both open the list; each prossima reads the next screen opened,
        // in order.
        risultato.onBackPressed();
        assertEquals(ListaSfide.class, prossima(risultato).getClass());
    }

    @Test
    public void aPressOutsideTheFigureLosesEvenOnTheLastMove() throws Exception {
        Activity sfida = scegli(R.id.sfida1);
        gioca(sfida, 5, 27);
        // b30 is three columns right of b27 but outside the figure, so the challenge is lost at
        // once.
        premi(cella(sfida, 30));
        assertTrue(sfida.isFinishing());
        assertEquals("no", pref("sfida", "vittoria"));
        assertNull(pref("stella", "sfida1"));
        assertEquals("SFIDA FALLITA!", testo(prossima(sfida), R.id.perso_sfida));
        // The loss opens one result screen and nothing after it.
        assertNull(shadowOf(sfida).getNextStartedActivity());

        sfida = scegli(R.id.sfida1);
        // All of MARTE except its last cell, b77, leaves one cell to go.
        gioca(sfida, Arrays.copyOf(MARTE, MARTE.length - 1));
        premi(sfida.findViewById(R.id.b_refresh));
        // After no the challenge goes on and its button still reads Ricomincia.
        premi(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        assertFalse(sfida.isFinishing());
        assertEquals("Ricomincia", testo(sfida, R.id.b_refresh));
        // b44 is three rows above b74, so the move is allowed, but it lies outside the figure and
        // loses with one cell left.
        premi(cella(sfida, 44));
        assertTrue(sfida.isFinishing());
        assertEquals("no", pref("sfida", "vittoria"));
        assertNull(pref("stella", "sfida1"));
    }

    @Test
    public void backFromAChallengeReturnsToThePageThatHoldsIt() throws Exception {
        // sfida5 is opened from the page reached by avanti1.
        Activity sfida = scegli(R.id.avanti1, R.id.sfida5);
        sfida.onBackPressed();
        premi(ShadowDialog.getLatestDialog().findViewById(R.id.back_no));
        assertFalse(sfida.isFinishing());
        sfida.onBackPressed();
        premi(ShadowDialog.getLatestDialog().findViewById(R.id.back_si));
        Activity lista = prossima(sfida);
        assertNotNull(lista.findViewById(R.id.sfida5));

        // Here avanti2 is pressed without avanti1 first.
        Activity griglia = scegli(R.id.avanti2, R.id.sfida9);
        griglia.onBackPressed();
        premi(ShadowDialog.getLatestDialog().findViewById(R.id.back_si));
        lista = prossima(griglia);
        assertNotNull(lista.findViewById(R.id.sfida9));

        lista.onBackPressed();
        assertEquals(MainActivity.class, prossima(lista).getClass());
        // A list opened from home shows sfida1 again.
        assertNotNull(dallaHome(R.id.challenge_button).findViewById(R.id.sfida1));
    }

    /** Presses the first pressable grid cell until the challenge closes; returns the presses. */
    private static int finisci(Activity griglia, int size) {
        // Index n maps to row n / size and column n % size; with size 9, n = 10 is row 1, column
        // 1.
        return giocaFinoAllaFine(griglia, n -> casella(griglia, n / size, n % size));
    }
}
