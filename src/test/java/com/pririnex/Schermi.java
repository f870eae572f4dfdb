package com.pririnex;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.IntFunction;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: moves between screens as the app does and presses what a player can press. */
final class Schermi {

    /** A full board with the normal move, from b1: every cell once. */
    static final int[] GIRO = {1, 31, 13, 16, 19, 49, 79, 97, 100, 70, 88, 85, 82, 52, 22, 4, 34, 12, 42,
            72, 94, 91, 61, 64, 67, 89, 86, 83, 53, 71, 93, 75, 78, 96, 99, 69, 39, 9, 6, 3, 21, 51, 81, 84,
            87, 90, 60, 30, 8, 38, 20, 17, 14, 11, 41, 63, 33, 15, 45, 23, 5, 2, 32, 35, 57, 27, 24, 54, 36,
            66, 48, 18, 40, 10, 7, 37, 59, 29, 26, 56, 74, 44, 62, 92, 95, 65, 68, 98, 80, 50, 47, 77, 55,
            25, 28, 58, 76, 46, 43, 73};

    private Schermi() {
    }

    /** Starts, as Android would, the screen that {@code from} opened last. */
    static Activity prossima(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the home screen, presses one of its buttons and starts the screen it opens. */
    static Activity dallaHome(int button) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        premi(home.findViewById(button));
        return prossima(home);
    }

    /** From the home screen, opens the list and presses these buttons on it. */
    static Activity scegli(int... buttons) throws Exception {
        Activity lista = dallaHome(R.id.challenge_button);
        for (int button : buttons) {
            premi(lista.findViewById(button));
        }
        return prossima(lista);
    }

    /** The grid cell that a player sees in this row and column. */
    static View casella(Activity griglia, int row, int column) {
        ViewGroup board = (ViewGroup) griglia.findViewById(R.id.b_refresh).getParent();
        return ((ViewGroup) board.getChildAt(2 + row)).getChildAt(column);
    }

    /** Presses a view the way a player can: only when it is clickable. */
    static void premi(View view) {
        if (!view.isClickable()) {
            throw new AssertionError("not pressable: " + view.getResources().getResourceEntryName(view.getId()));
        }
        view.performClick();
    }

    /** The 10x10 cell bN. */
    static TextView cella(Activity screen, int n) {
        return screen.findViewById(screen.getResources().getIdentifier("b" + n, "id", screen.getPackageName()));
    }

    /** Presses the 10x10 cells in this order. */
    static void gioca(Activity screen, int... cells) {
        for (int n : cells) {
            premi(cella(screen, n));
        }
    }

    /** Presses the first pressable 10x10 cell until the game closes; returns the presses. */
    static int giocaFinoAllaFine(Activity screen) {
        return giocaFinoAllaFine(screen, n -> cella(screen, n + 1));
    }

    /** Presses the first pressable of the board's cells, counted from 0, until the game closes. */
    static int giocaFinoAllaFine(Activity screen, IntFunction<View> cells) {
        int presses = 0;
        while (!screen.isFinishing()) {
            int n = 0;
            while (!cells.apply(n).isClickable()) {
                n++;
            }
            premi(cells.apply(n));
            presses++;
        }
        return presses;
    }

    static String testo(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int sfondo(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static String pref(String file, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    static void salva(String file, String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
