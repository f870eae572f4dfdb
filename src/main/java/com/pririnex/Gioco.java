/*
 * Runs one game on a 10x10 grid of buttons: each tap writes the next number on a cell, and then
 * only empty cells reachable from it by the chosen move pattern can be tapped. onCreate reads the
 * move type, the help setting and the game mode from shared preferences, binds the hundred buttons
 * and styles the screen. onClick then drives each turn: it locks the whole grid, numbers the
 * tapped cell, finds where it is, and unlocks the legal targets. When no target is left, or count
 * reaches 100, it stores a record and the final count and opens HaiPerso. The static fields count,
 * mossa and tipo hold the game state between these calls, and the refresh dialog resets the grid
 * and count for a new game.
 */
package com.pririnex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

/**
 * The activity is its own click listener for the grid cells and the refresh and rules buttons, and
 * onClick tells them apart by view id.
 */
public class Gioco extends Activity implements View.OnClickListener {
    /**
     * Indexed [row][column] and filled in onCreate in row-major order from ids b1 to b100, so
     * BOTTONI[x][y] holds button b(10x+y+1); for example, BOTTONI[2][3] is b24.
     */
    final Button BOTTONI[][] = new Button[10][10];
    private Typeface font3;
    /**
     * Move pattern, either "normale" or "cavallo". onClick reads it both to pick the rules text
     * and to decide which cells become tappable after each move.
     */
    public static String mossa;
    /**
     * Game mode read from the "tipo" preferences file. The code compares it against "classico" and
     * "rovescia" to choose labels, rules text and which record file is updated.
     */
    public static String tipo;
    /**
     * Number of cells filled in the current game, which is also the number written on the most
     * recently tapped cell. Because it is static, onCreate and the refresh dialog both set it back
     * to zero.
     */
    public static int count;
    public static AdRequest adRequest;
    /**
     * When "si", every cell unlocked as a legal target also gets the highlighted background;
     * otherwise targets are only made clickable and look like the other cells.
     */
    private String aiuto;
    /**
     * Points to the current activity and is used for preference lookups and for the intent built
     * in the back dialog.
     */
    public static Context context1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before context1 is used to open the "mossa" preferences a few lines
        // below.
        context1=this;

        setContentView(R.layout.activity_main2);

        // The static counter outlives earlier activity instances, so it is zeroed here; the first
        // tap of a new game then writes 1.
        count = 0;

        font3 = Typeface.createFromAsset(getAssets(), "fonts/bellota_bold.ttf");

        ///recupero variabile inviata
        SharedPreferences tip = getSharedPreferences("tipo", Context.MODE_PRIVATE);
        // The mode is passed in through the "tipo" preferences file under key "t", not through the
        // intent.
        tipo = tip.getString("t", null);

        final Button refresh = (Button) findViewById(R.id.b_refresh);
        refresh.setOnClickListener(this);
        final Button reg = (Button) findViewById(R.id.b_regole);
        reg.setOnClickListener(this);

        ///salvo mossa
        SharedPreferences sp = context1.getSharedPreferences("mossa", Context.MODE_PRIVATE);

        //scelta mossa
        Impostazioni.context=this;
        // The move type comes from two checkbox states stored as strings. checkboxState1 decides
        // if it exists at all, checkboxState2 is read only when the first is absent, and with
        // neither present the default is "normale".
        SharedPreferences sharedPreferences = Impostazioni.context.getSharedPreferences("settings",
                Context.MODE_PRIVATE);
        String stateValue1 = sharedPreferences.getString("checkboxState1", null);
        String stateValue2 = sharedPreferences.getString("checkboxState2", null);
        if (stateValue1 != null) {
            if(stateValue1.equals("true"))
            {
                mossa="normale";
            }
        }
        else if (stateValue2 != null) {
            if(stateValue2.equals("true"))
            {
                mossa="cavallo";
            }
        }
        else
        {
            mossa="normale";  //di default
        }

        // Records the resolved move type in the "mossa" file under key "m". clear() first leaves
        // that file holding only this key, and commit() writes synchronously.
        SharedPreferences.Editor editor2 = sp.edit();
        editor2.clear();
        editor2.putString("m", mossa);
        editor2.commit();

        //aiuto(bottoni evidenziati)
        SharedPreferences sharedPreferences2 = Impostazioni.context.getSharedPreferences("aiuto",
                Context.MODE_PRIVATE);
        // Same precedence as for the move type: checkboxState3 decides if present, checkboxState4
        // only when it is absent, and the default is "si".
        String stateValue3 = sharedPreferences2.getString("checkboxState3", null);
        String stateValue4 = sharedPreferences2.getString("checkboxState4", null);
        if (stateValue3 != null) {
            if (stateValue3.equals("true")) {
                aiuto = "si";
            }
        } else if (stateValue4 != null) {
            if (stateValue4.equals("true")) {
                aiuto = "no";
            }
        } else {
            aiuto = "si";
        }

        // i runs from 1 to 100 across the nested loops, so the looked-up names are b1 to b100 and
        // each is resolved to its id in package com.pririnex.
        int i = 1;
        for (int x = 0; x < BOTTONI.length; x++) {
            for (int y = 0; y < BOTTONI[0].length; y++) {
                String buttonID = "b" + Integer.toString(i);
                i++;
                int resID = getResources().getIdentifier(buttonID, "id", "com.pririnex");
                BOTTONI[x][y] = (Button) findViewById(resID);
            }
        }

        final TextView testo=(TextView)findViewById(R.id.nome_modalita);
        // In "rovescia" mode the label reads "Inverso" in orange; every other mode keeps the
        // layout's text and shows it in red.
        if(tipo.equals("rovescia")){
            testo.setText("Inverso");
            testo.setTextColor(Color.parseColor("#f89406"));
        }
        else
        {
            testo.setTextColor(Color.parseColor("#cf000f"));
        }
        testo.setTypeface(font3);
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/Quicksand_Bold.ttf");

        // Registering this activity on every cell routes each grid tap into the final else branch
        // of onClick.
        for (int x = 0; x < BOTTONI.length; x++) {
            for (int y = 0; y < BOTTONI[0].length; y++) {
                BOTTONI[x][y].setOnClickListener(this);
                BOTTONI[x][y].setTypeface(font2);
                BOTTONI[x][y].setTextColor(Color.parseColor("#6c7a89"));
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Three cases are handled: the refresh button, the rules button, and any other view, which
        // is treated as a grid cell and cast to Button.
        if (v.getId() == R.id.b_refresh) {

            // A title-less dialog with a transparent window background, so only the custom
            // layout's own drawing is visible.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_refresh, null));

            final TextView rico = (TextView) dialog.findViewById(R.id.ricominciare);
            rico.setTypeface(font3);

                Button yes = (Button) dialog.findViewById(R.id.si);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming clears every cell's text, makes every cell clickable and
                        // restores the plain background. count goes back to 0, so the next game
                        // may start on any cell and writes 1 there.
                        for (int m = 0; m < BOTTONI.length; m++) {
                            for (int n = 0; n < BOTTONI[0].length; n++) {
                                BOTTONI[m][n].setText("");
                                BOTTONI[m][n].setClickable(true);
                                BOTTONI[m][n].setBackgroundResource(R.drawable.bottone_gioco);
                            }
                        }
                        Gioco.count = 0;
                        dialog.dismiss();
                    }
                });

                // Declining only closes the dialog and leaves the game as it was.
                Button not = (Button) dialog.findViewById(R.id.no);
                not.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        yes.setTypeface(font3);
        not.setTypeface(font3);
        dialog.show();
        } else if (v.getId() == R.id.b_regole) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_regole, null));

            final TextView testo=(TextView)dialog.findViewById(R.id.t);
            testo.setTypeface(font3);
            // Classic normal moves and reverse normal moves each get their own text, and reverse
            // knight moves get the reverse knight text. Every other combination falls through to
            // the final classic knight text.
            if(mossa.equals("normale") && tipo.equals("classico"))
            {
                testo.setText("Lo scopo del gioco e' riempire quanto piu' possibile " +
                        "una griglia 10x10 con numeri progressivi da 1 a 100, " +
                        "rispettando i seguenti vincoli:\n" +
                        "1)Se ci si muove in orizzontale o verticale, " +
                        "si saltano 2 caselle e si va sulla terza;\n" +
                        "2)Se ci si muove in diagonale, si salta 1 casella e si va sulla seconda.");
            } else if (tipo.equals("rovescia")) {
                if (mossa.equals("normale")) {
                    testo.setText("Lo scopo del gioco e' riempire il meno possibile " +
                            "una griglia 10x10 con numeri progressivi da 1 a 100, " +
                            "rispettando i seguenti vincoli:\n" +
                            "1)Se ci si muove in orizzontale o verticale, " +
                            "si saltano 2 caselle e si va sulla terza;\n" +
                            "2)Se ci si muove in diagonale, si salta 1 casella e si va sulla seconda.");
                } else
                    testo.setText("Lo scopo del gioco e' riempire il meno possibile una griglia 10x10 " +
                            "con numeri progressivi da 1 a 100, " +
                            "muovendosi di 2 caselle in orizzontale e di 1 in verticale, oppure " +
                            "di 1 in orizzontale e di 2 in verticale.");
            }
            else
            {
                testo.setText("Lo scopo del gioco e' riempire quanto piu' possibile una griglia 10x10 " +
                        "con numeri progressivi da 1 a 100, " +
                        "muovendosi di 2 caselle in orizzontale e di 1 in verticale, oppure " +
                        "di 1 in orizzontale e di 2 in verticale.");
            }
            dialog.show();

        } else {
            // A grid cell was tapped. a and b will hold its row and column and start at 0.
            Button attuale = (Button) v;
            int a = 0;
            int b = 0;

            // Every cell is locked and un-highlighted first, so after this turn the only tappable
            // cells are the targets unlocked below.
            for (int m = 0; m < BOTTONI.length; m++) {
                for (int n = 0; n < BOTTONI[0].length; n++) {
                    BOTTONI[m][n].setBackgroundResource(R.drawable.bottone_gioco);
                    BOTTONI[m][n].setClickable(false);
                }
            }

            // The counter advances before it is written; for example, the third tap in a game
            // writes "3" on the tapped cell.
            count++;
            if (count == 100) {
                attuale.setText("");
            } else {
                attuale.setText(Integer.toString(count));
            }

            // The tapped cell's position is recovered by scanning for the cell whose text equals
            // count. Each number is written once, so the match is unique. Empty cells are skipped
            // so that parseInt only sees written numbers.
            for (int i = 0; i < BOTTONI.length; i++) {
                for (int j = 0; j < BOTTONI[0].length; j++) {
                    String st = BOTTONI[i][j].getText().toString();
                    if (!st.equals("")) {
                        if (count != 100 && Integer.parseInt(st) == count) {
                            a = i;
                            b = j;
                        }
                    }
                }
            }

            // With no move type resolved, the player is told to choose one in the settings and the
            // turn stops before any target is unlocked.
            if(mossa==null){
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("");
                alertDialog.setMessage("Selezionare tipo di mossa; impostazioni>mossa");
                alertDialog.show();
                return;
            }

            // Normal moves check eight targets, each for bounds and emptiness. Straight moves land
            // three cells away and diagonal moves two. From (4,4) these are (1,4), (7,4), (4,1),
            // (4,7), (6,6), (6,2), (2,6) and (2,2); from the corner (0,0) only (3,0), (0,3) and
            // (2,2) fit on the grid.
            if(mossa.equals("normale")) {
                if ((a - 3) > -1 && BOTTONI[a - 3][b].getText().equals("")) {
                    BOTTONI[a - 3][b].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a - 3][b].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((a + 3) < 10 && BOTTONI[a + 3][b].getText().equals("")) {
                    BOTTONI[a + 3][b].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a + 3][b].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((b - 3) > -1 && BOTTONI[a][b - 3].getText().equals("")) {
                    BOTTONI[a][b - 3].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a][b - 3].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((b + 3) < 10 && BOTTONI[a][b + 3].getText().equals("")) {
                    BOTTONI[a][b + 3].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a][b + 3].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((a + 2) < 10 && (b + 2) < 10 && BOTTONI[a + 2][b + 2].getText().equals("")) {
                    BOTTONI[a + 2][b + 2].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a + 2][b + 2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((a + 2) < 10 && (b - 2) > -1 && BOTTONI[a + 2][b - 2].getText().equals("")) {
                    BOTTONI[a + 2][b - 2].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a + 2][b - 2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((a - 2) > -1 && (b + 2) < 10 && BOTTONI[a - 2][b + 2].getText().equals("")) {
                    BOTTONI[a - 2][b + 2].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a - 2][b + 2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((a - 2) > -1 && (b - 2) > -1 && BOTTONI[a - 2][b - 2].getText().equals("")) {
                    BOTTONI[a - 2][b - 2].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a - 2][b - 2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }

                // A full grid is the classic best, 100, and the worst reverse count, so a stored
                // reverse record is kept.
                if (count == 100) {
                    // Classic mode uses the punteggio_classica file, and any other mode uses
                    // punteggio_rovescia.
                    SharedPreferences sp = context1.getSharedPreferences(tipo.equals("classico") ? "punteggio_classica" : "punteggio_rovescia", Context.MODE_PRIVATE);
                    // Worked cases: in classic mode "100" is always written. In reverse mode a
                    // stored "37" is written back unchanged, and "100" is written only when
                    // nothing was stored.
                    String record = tipo.equals("classico") ? null : sp.getString("record", null);
                    SharedPreferences.Editor editor2 = sp.edit();
                    editor2.clear();
                    editor2.putString("record", record == null ? Integer.toString(100) : record);
                    editor2.commit();

                    // The final count reaches HaiPerso through the "count" file under key "c".
                    // finish() then removes this activity so that back from the result screen does
                    // not return to the ended grid.
                    SharedPreferences sp2 = getSharedPreferences("count", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = sp2.edit();
                    editor3.clear();
                    editor3.putString("c", Integer.toString(count));
                    editor3.commit();

                    Intent intent = new Intent(this, HaiPerso.class);
                    startActivity(intent);
                    finish();
                } else if (sconfitta() == true) {

                    if(tipo.equals("classico")) {

                        // The classic record keeps the highest count. With "40" stored, a count of
                        // 52 writes "52", while a count of 30 rewrites "40". A missing record
                        // simply takes the current count.
                        SharedPreferences sp = context1.getSharedPreferences("punteggio_classica", Context.MODE_PRIVATE);
                        String record = sp.getString("record", null);
                        if (record == null) {
                            SharedPreferences.Editor editor2 = sp.edit();
                            editor2.clear();
                            editor2.putString("record", Integer.toString(count));
                            editor2.commit();
                        } else {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.clear();
                            int vecchio = Integer.parseInt(record);
                            if (count > vecchio) {
                                editor.putString("record", Integer.toString(count));
                            } else {
                                editor.putString("record", Integer.toString(vecchio));
                            }
                            editor.commit();
                        }
                    }
                 else
                    {
                        // The reverse record keeps the lowest count. With "40" stored, a count of
                        // 35 writes "35", while 45 rewrites "40"; a missing record takes the
                        // current count.
                        SharedPreferences sp3 = context1.getSharedPreferences("punteggio_rovescia", Context.MODE_PRIVATE);
                        String record3 = sp3.getString("record", null);
                        if (record3 == null) {
                            SharedPreferences.Editor editor2 = sp3.edit();
                            editor2.clear();
                            editor2.putString("record", Integer.toString(count));
                            editor2.commit();
                        } else {
                            SharedPreferences.Editor editor3 = sp3.edit();
                            editor3.clear();
                            int vecchio = Integer.parseInt(record3);
                            if (count < vecchio) {
                                editor3.putString("record", Integer.toString(count));
                            } else {
                                editor3.putString("record", Integer.toString(vecchio));
                            }
                            editor3.commit();
                        }
                    }


                    // Same handoff as at the end of a full grid: the count goes to "count"/"c",
                    // then HaiPerso starts and this activity finishes.
                    SharedPreferences sp2 = getSharedPreferences("count", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = sp2.edit();
                    editor3.clear();
                    editor3.putString("c", Integer.toString(count));
                    editor3.commit();

                    Intent intent = new Intent(this, HaiPerso.class);
                    startActivity(intent);
                    finish();
                } else return;
            }

            else if(mossa.equals("cavallo"))
            {
               // Knight moves check the eight L-shaped targets: two rows and one column away, or
               // one row and two columns away, each tested for bounds and emptiness. From (0,0)
               // only (1,2) and (2,1) qualify, and from (5,5) all eight do.
               if ((a - 2) > -1 && (b - 1) > -1 && BOTTONI[a - 2][b - 1].getText().equals("")) {
                    BOTTONI[a - 2][b - 1].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a - 2][b - 1].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((a - 2) > -1 && (b + 1) < 10 && BOTTONI[a - 2][b + 1].getText().equals("")) {
                    BOTTONI[a - 2][b + 1].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a - 2][b + 1].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((a - 1) > -1 && (b - 2) > -1 && BOTTONI[a - 1][b - 2].getText().equals("")) {
                    BOTTONI[a - 1][b - 2].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a - 1][b - 2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((a - 1) > -1 && (b + 2) < 10 && BOTTONI[a - 1][b + 2].getText().equals("")) {
                    BOTTONI[a - 1][b + 2].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a - 1][b + 2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((a + 1) < 10 && (b - 2) > -1 && BOTTONI[a + 1][b - 2].getText().equals("")) {
                    BOTTONI[a + 1][b - 2].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a + 1][b - 2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((a + 1) < 10 && (b + 2) < 10 && BOTTONI[a + 1][b + 2].getText().equals("")) {
                    BOTTONI[a + 1][b + 2].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a + 1][b + 2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((a + 2) < 10 && (b - 1) > -1 && BOTTONI[a + 2][b - 1].getText().equals("")) {
                    BOTTONI[a + 2][b - 1].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a + 2][b - 1].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }
                if ((a + 2) < 10 && (b + 1) < 10 && BOTTONI[a + 2][b + 1].getText().equals("")) {
                    BOTTONI[a + 2][b + 1].setClickable(true);
                    if(aiuto.equals("si"))
                        BOTTONI[a + 2][b + 1].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
                }

                if (count == 100) {
                    // Mirrors the normal-move end of game but uses files with the _cavallo suffix,
                    // so knight games keep records separate from normal games.
                    SharedPreferences sp = context1.getSharedPreferences(tipo.equals("classico") ? "punteggio_classica_cavallo" : "punteggio_rovescia_cavallo", Context.MODE_PRIVATE);
                    String record = tipo.equals("classico") ? null : sp.getString("record", null);
                    SharedPreferences.Editor editor2 = sp.edit();
                    editor2.clear();
                    editor2.putString("record", record == null ? Integer.toString(100) : record);
                    editor2.commit();

                    SharedPreferences sp2 = getSharedPreferences("count", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = sp2.edit();
                    editor3.clear();
                    editor3.putString("c", Integer.toString(count));
                    editor3.commit();

                    Intent intent = new Intent(this, HaiPerso.class);
                    startActivity(intent);
                    finish();
                } else if (sconfitta() == true) {
                    // The same rules as for normal moves apply: classic keeps the maximum count
                    // and any other mode keeps the minimum, each in its own _cavallo file.
                    if (tipo.equals("classico")) {

                        SharedPreferences sp = context1.getSharedPreferences("punteggio_classica_cavallo", Context.MODE_PRIVATE);
                        String record = sp.getString("record", null);
                        if (record == null) {
                            SharedPreferences.Editor editor2 = sp.edit();
                            editor2.clear();
                            editor2.putString("record", Integer.toString(count));
                            editor2.commit();
                        } else {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.clear();
                            int vecchio = Integer.parseInt(record);
                            if (count > vecchio) {
                                editor.putString("record", Integer.toString(count));
                            } else {
                                editor.putString("record", Integer.toString(vecchio));
                            }
                            editor.commit();
                        }
                    }
                    else
                    {
                        SharedPreferences sp3 = context1.getSharedPreferences("punteggio_rovescia_cavallo", Context.MODE_PRIVATE);
                        String record3 = sp3.getString("record", null);
                        if (record3 == null) {
                            SharedPreferences.Editor editor2 = sp3.edit();
                            editor2.clear();
                            editor2.putString("record", Integer.toString(count));
                            editor2.commit();
                        } else {
                            SharedPreferences.Editor editor3 = sp3.edit();
                            editor3.clear();
                            int vecchio = Integer.parseInt(record3);
                            if (count < vecchio) {
                                editor3.putString("record", Integer.toString(count));
                            } else {
                                editor3.putString("record", Integer.toString(vecchio));
                            }
                            editor3.commit();
                        }
                    }


                    // The final count goes to HaiPerso through "count"/"c" exactly as in the
                    // normal-move branches.
                    SharedPreferences sp2 = getSharedPreferences("count", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = sp2.edit();
                    editor3.clear();
                    editor3.putString("c", Integer.toString(count));
                    editor3.commit();

                    Intent intent = new Intent(this, HaiPerso.class);
                    startActivity(intent);
                    finish();
                } else return;
            }

            else return;

        }

    }


    /**
     * The default back handling is never called, so pressing back only opens a confirmation dialog
     * and leaves the game running until the player confirms.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_back, null));

        final TextView rico = (TextView) dialog.findViewById(R.id.back);
        rico.setTypeface(font3);

        Button yes = (Button) dialog.findViewById(R.id.back_si);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // The dialog is dismissed before finish() so that its window does not stay attached
             // to a finishing activity. MainActivity is then started through the stored context1.
             dialog.dismiss();
                finish();
                Intent intent = new Intent(context1, MainActivity.class);
                startActivity(intent);
            }
        });

        Button not = (Button) dialog.findViewById(R.id.back_no);
        not.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the dialog and the game continues from the same turn.
                dialog.dismiss();
            }
        });

        yes.setTypeface(font3);
        not.setTypeface(font3);
        dialog.show();
    }
    /**
     * Returns true only when none of the 100 cells is clickable. Every cell is scanned with no
     * early exit. It has meaning only after onClick has locked the grid and unlocked the legal
     * targets, so a true result means the last cell has no empty reachable cell.
     */
    public boolean sconfitta() {
        boolean val = true;
        for (int x = 0; x < BOTTONI.length; x++) {
            for (int y = 0; y < BOTTONI[0].length; y++) {
                if (BOTTONI[x][y].isClickable()) {
                    val = false;
                }
            }
        }
        return val;
    }


}
