/*
 * Runs one board of a path puzzle on a 10×10 grid of buttons, where each press numbers the pressed
 * cell and only cells one move away stay pressable. A move is 3 cells along a row or column or 2
 * cells along a diagonal. The challenge name read from preferences picks a figure-drawing method
 * and a target, obiettivo, equal to that figure's cell count. onClick redraws the board after each
 * press, counts down vittoria on figure cells, and ends the game through the win branch, the
 * last-move loss branch or perso(), all of which open HaiPersoSfida. The outcome goes to the
 * "sfida" preferences and a solved challenge's flag to "stella".
 */
package com.pririnex;

import android.app.Activity;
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

public class GiocoSfida extends Activity implements
        View.OnClickListener {

    /**
     * Grid cells indexed [row][column], filled in onCreate from the layout ids b1 to b100; every
     * other method assumes all 100 entries are set.
     */
    final Button bott[][] = new Button[10][10];
    /**
     * Number of cells pressed so far, also written as text on each pressed cell; static, so
     * onCreate must reset it for each new board.
     */
    public static int count;
    public static int it;
    public static Context context1;
    private Typeface font3;
    /**
     * Challenge name read in onCreate; every branch in onClick compares against it, so it must not
     * be null.
     */
    public static String tipoSfida;
    Button bottonePremuto;
    /**
     * Target move count, equal to the number of cells the chosen setter tags "2": Marte 26, Letter
     * 18, Infinite 16, Arrow 30, Diagonali 34, 88 32.
     */
    int obiettivo;
    /**
     * Figure moves still needed before the winning press; decremented once per accepted move onto
     * a figure cell.
     */
    int vittoria;
    /**
     * Page of the challenge list to return to, saved by the back dialog.
     */
    String pagina;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored statically so the dialog listeners and perso() can open preferences and intents
        // through it.
        context1 = this;
        SharedPreferences pref2 = context1.getSharedPreferences("tipoSfida", MODE_PRIVATE);
        // The name must already be stored under "nome" in "tipoSfida" before this screen starts,
        // since the branches below call equals on it.
        tipoSfida = pref2.getString("nome", null);

        SharedPreferences pref3 = context1.getSharedPreferences("griglia", MODE_PRIVATE);
        SharedPreferences.Editor editor3 = pref3.edit();
        // commit() writes synchronously before the layout is set.
        editor3.putString("isGriglia", "no");
        editor3.commit();

        setContentView(R.layout.gioco_sfida);
        font3 = Typeface.createFromAsset(getAssets(),
                "fonts/bellota_bold.ttf");

        TextView testo = (TextView) findViewById(R.id.nome_modalita);
        testo.setTypeface(font3);
        // inizializzo le variabili
        Button refresh = (Button) findViewById(R.id.b_refresh);
        refresh.setOnClickListener(this);

        // i counts across rows, so the ids run row by row: bott[0][0] is b1, bott[1][0] is b11,
        // bott[2][5] is b26.
        for (int x = 0, i = 1; x < bott.length; x++) {
            for (int y = 0; y < bott[0].length; y++, i++) {
                String buttonID = "b" + Integer.toString(i);
                int idB = getResources().getIdentifier(buttonID, "id",
                        "com.pririnex");
                bott[x][y] = ((Button) findViewById(idB));
            }
        }

        // Without this reset a relaunched board would keep the static count from the previous
        // game.
        count = 0;
        pagina = "1";
        // An unknown name leaves obiettivo at 0 and vittoria at -1, so the first cell press meets
        // count >= -1 and ends as a loss.
        if (tipoSfida.equals("Marte")) {
            setMarte();
            obiettivo = 26;
        } else if (tipoSfida.equals("Letter")) {
            setFiguraLetteraA();
            obiettivo = 18;
        } else if (tipoSfida.equals("Infinite")) {
            setInfinite();
            obiettivo = 16;
        } else if (tipoSfida.equals("Arrow")) {
            setFiguraFreccia();
            obiettivo = 30;
        } else if (tipoSfida.equals("Diagonali")) {
            setFiguraDiagonali();
            obiettivo = 34;
            // Diagonali and 88 are listed on the second page of the challenge list; every other
            // challenge returns to page 1.
            pagina = "2";
        } else if (tipoSfida.equals("88")) {
            setFigura88();
            obiettivo = 32;
            pagina = "2";
        }

        testo.setText(tipoSfida);

        // Marte: 26 - 1 = 25. After 25 moves onto figure cells, vittoria is 0 and a 26th press on
        // a figure cell wins.
        vittoria = obiettivo - 1;
        Typeface font2 = Typeface.createFromAsset(getAssets(),
                "fonts/Quicksand_Bold.ttf");

        // This loop runs after the figure setter, so it resets the figure cells' tags from "2" to
        // "1" while their backgrounds stay drawn; the tags become "2" again when onClick calls the
        // setter on the first press.
        for (int x = 0; x < bott.length; x++) {
            for (int y = 0; y < bott[0].length; y++) {

                // Setting a click listener makes each button clickable, so the first press may
                // land on any cell.
                bott[x][y].setOnClickListener(this);
                bott[x][y].setTypeface(font2);
                bott[x][y].setTextColor(Color.parseColor("#6c7a89"));
                bott[x][y].setTag("1"); // il tag va sempre inizializzato:
                                        // "1" casella normale, "2" ostacolo
            }
        }

    }

    @Override
    public void onClick(View v) {

        // Holds one flag per solved challenge, sfida1 to sfida6.
        SharedPreferences pref10 = context1.getSharedPreferences("stella", MODE_PRIVATE);
        SharedPreferences.Editor edit10 = pref10.edit();

        SharedPreferences pref4 = context1.getSharedPreferences("sfida", MODE_PRIVATE);
        SharedPreferences.Editor editor4 = pref4.edit();
        // The clear is only pending until commit(), and only the win and last-move loss branches
        // commit this editor.
        editor4.clear();

        // Checked before the move cap, so a run of obiettivo - 1 moves onto figure cells ends here,
        // on a press on the figure's last cell (tagged "2"), and not in the loss branch below.
        if (vittoria == 0 && "2".equals(v.getTag())) {
            // The challenge names map to keys sfida1 to sfida6; one name matches at most once, and
            // the others add nothing.
            if (tipoSfida.equals("Marte")) {
                edit10.putString("sfida1", "si");
            }
            if (tipoSfida.equals("Letter")) {
                edit10.putString("sfida2", "si");
            }
            if (tipoSfida.equals("Infinite")) {
                edit10.putString("sfida3", "si");
            }
            if (tipoSfida.equals("Arrow")) {
                edit10.putString("sfida4", "si");
            }
            if (tipoSfida.equals("88")) {
                edit10.putString("sfida5", "si");
            }
            if (tipoSfida.equals("Diagonali")) {
                edit10.putString("sfida6", "si");
            }
            edit10.commit();

            bottonePremuto = (Button) v;
            // count was not incremented in this branch, so the winning cell shows count + 1; for
            // Marte that is 26.
            bottonePremuto.setText(Integer.toString(count + 1));

            editor4.putString("vittoria", "si");
            editor4.commit();
            // Finishing first removes this board from the back stack before the outcome screen
            // opens.
            finish();
            Intent intent = new Intent(this, HaiPersoSfida.class);
            startActivity(intent);

        } else if (count >= obiettivo - 1 && v.getId() != R.id.b_refresh) {

            bottonePremuto = (Button) v;
            bottonePremuto.setText(Integer.toString(count + 1));

            editor4.putString("vittoria", "no");
            editor4.commit();
            finish();
            Intent intent = new Intent(this, HaiPersoSfida.class);
            startActivity(intent);

        } else {

            // Refresh is only handled in this branch; the end branches above never take it.
            if (v.getId() == R.id.b_refresh) {
                // Restart confirmation built from dialog_refresh, with no title and a transparent
                // window background.
                final Dialog dialog = new Dialog(GiocoSfida.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(getLayoutInflater().inflate(
                        R.layout.dialog_refresh, null));

                TextView rico = (TextView) dialog
                        .findViewById(R.id.ricominciare);
                rico.setTypeface(font3);

                Button buttonYes = (Button) dialog.findViewById(R.id.si);
                buttonYes.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restart finishes this instance and launches a new one, whose onCreate
                        // resets count, vittoria and the board.
                        dialog.dismiss();
                        finish();
                        Intent myIntent = new Intent(context1, GiocoSfida.class);
                        startActivity(myIntent);
                    }
                });

                Button buttonNot = (Button) dialog.findViewById(R.id.no);
                buttonNot.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Declining only closes the dialog, and the board keeps its state.
                        dialog.dismiss();
                    }
                });
                buttonYes.setTypeface(font3);
                buttonNot.setTypeface(font3);
                dialog.show();
            }

            else {

                // Every other press is a grid cell, because only the grid buttons and the refresh
                // button use this listener.
                bottonePremuto = (Button) v;

                int x = 0, y = 0;
                // Wipes every background and disables every cell, so that only the cells enabled
                // by the move checks below accept the next press.
                for (int m = 0; m < bott.length; m++) {
                    for (int n = 0; n < bott[0].length; n++) {
                        bott[m][n].setBackgroundResource(R.drawable.bottone_gioco);
                        bott[m][n].setClickable(false);
                    }
                }

                // aggiungo gli ostacoli a seconda del tipo di sfida
                if (tipoSfida.equals("Marte")) {
                    setMarte();

                } else if (tipoSfida.equals("Infinite")) {
                    setInfinite();

                } else if (tipoSfida.equals("Diagonali")) {
                    setFiguraDiagonali();

                } else if (tipoSfida.equals("Arrow")) {
                    setFiguraFreccia();

                } else if (tipoSfida.equals("Letter")) {
                    setFiguraLetteraA();

                } else if (tipoSfida.equals("88")) {
                    setFigura88();
                }

                // aumento il valore di count ed applico tale valore alla casella
                // premuta
                count++;
                bottonePremuto.setText(Integer.toString(count));

                // ricavo le coordinate della casella premuta
                for (int i = 0; i < bott.length; i++) {
                    for (int j = 0; j < bott[0].length; j++) {
                        String st = bott[i][j].getText().toString();

                        // Empty cells are skipped because parseInt would throw on them. When count
                        // is 100 the search is skipped and x, y stay at 0, 0.
                        if (!st.equals("") && count != 100) {
                            if (Integer.parseInt(st) == count) {
                                x = i;
                                y = j;
                            }
                        }
                    }
                }

                // controllo se la casella premuta e' o no un ostacolo: se lo e'
                // toglie un punto per la successiva comparazione
                // altrimenti la sfida e' persa
                if (!bott[x][y].getTag().equals("2")) {
                    perso();
                    return;
                }

                // Always true after the return above. For Marte, vittoria goes from 25 to 24 on
                // the first figure move.
                if (bott[x][y].getTag().equals("2")) {
                    vittoria--;
                }
                // controllo le caselle raggiungibili da quella premuta:
                // se esse non hanno valore, diventano cliccabili
                int a = 0;
                // inizio controlli
                if ((x - 3) > -1) {
                    if (bott[x - 3][y].getText().equals("")) {
                        if (!bott[x - 3][y].getTag().equals("2")) {
                            a++;
                        }
                        // An empty target is enabled even when it is outside the figure and
                        // counted as dead; pressing it then ends in perso().
                        bott[x - 3][y].setClickable(true);
                    } else {
                        // A numbered cell stays disabled from the reset loop and counts as dead.
                        a++;
                    }
                }

                else {
                    // A move off the grid counts as dead, so edge cells start with several dead
                    // directions.
                    a++;
                }
                if ((x + 3) < 10) {
                    if (bott[x + 3][y].getText().equals("")) {
                        if (!bott[x + 3][y].getTag().equals("2")) {
                            a++;
                        }
                        bott[x + 3][y].setClickable(true);
                    } else {
                        a++;
                    }
                } else {
                    a++;
                }
                if ((y - 3) > -1) {
                    if (bott[x][y - 3].getText().equals("")) {
                        if (!bott[x][y - 3].getTag().equals("2")) {
                            a++;
                        }
                        bott[x][y - 3].setClickable(true);
                    } else {
                        a++;
                    }
                } else {
                    a++;
                }
                if ((y + 3) < 10) {
                    if (bott[x][y + 3].getText().equals("")) {
                        if (!bott[x][y + 3].getTag().equals("2")) {
                            a++;
                        }
                        bott[x][y + 3].setClickable(true);
                    } else {
                        a++;
                    }
                } else {
                    a++;
                }
                // Diagonal moves need both coordinates in range; failing either bound counts the
                // direction as dead.
                if ((x + 2) < 10 && (y + 2) < 10) {
                    if (bott[x + 2][y + 2].getText().equals("")) {
                        if (!bott[x + 2][y + 2].getTag().equals("2")) {
                            a++;
                        }
                        bott[x + 2][y + 2].setClickable(true);
                    } else {
                        a++;
                    }
                } else {
                    a++;
                }
                if ((x + 2) < 10 && (y - 2) > -1) {
                    if (bott[x + 2][y - 2].getText().equals("")) {

                        if (!bott[x + 2][y - 2].getTag().equals("2")) {
                            a++;
                        }
                        bott[x + 2][y - 2].setClickable(true);
                    } else {
                        a++;
                    }
                } else {
                    a++;
                }
                if ((x - 2) > -1 && (y + 2) < 10) {
                    if (bott[x - 2][y + 2].getText().equals("")) {
                        if (!bott[x - 2][y + 2].getTag().equals("2")) {
                            a++;
                        }
                        bott[x - 2][y + 2].setClickable(true);
                    } else {
                        a++;
                    }
                } else {
                    a++;
                }
                if ((x - 2) > -1 && (y - 2) > -1) {
                    if (bott[x - 2][y - 2].getText().equals("")) {

                        if (!bott[x - 2][y - 2].getTag().equals("2")) {
                            a++;
                        }
                        bott[x - 2][y - 2].setClickable(true);
                    } else {
                        a++;
                    }
                } else {
                    a++;
                }
                // All eight directions dead means no empty figure cell is reachable. At corner
                // (0,0), five directions are off the grid, so the game continues only if (3,0),
                // (0,3) or (2,2) is an empty figure cell.
                if (a == 8) {
                    perso();
                }
            }

        }

    }

    // Costruisco la figura di Marte

    public void setMarte() {

        // Marks the Marte figure in two passes, background then tag "2", for 26 cells in rows 0 to
        // 8; repeated calls rewrite the same state.
        bott[0][4].setBackgroundResource(R.drawable.sfida);
        bott[0][5].setBackgroundResource(R.drawable.sfida);

        bott[1][3].setBackgroundResource(R.drawable.sfida);
        bott[1][4].setBackgroundResource(R.drawable.sfida);
        bott[1][5].setBackgroundResource(R.drawable.sfida);
        bott[1][6].setBackgroundResource(R.drawable.sfida);

        bott[2][3].setBackgroundResource(R.drawable.sfida);
        bott[2][6].setBackgroundResource(R.drawable.sfida);

        bott[3][2].setBackgroundResource(R.drawable.sfida);
        bott[3][4].setBackgroundResource(R.drawable.sfida);
        bott[3][5].setBackgroundResource(R.drawable.sfida);
        bott[3][7].setBackgroundResource(R.drawable.sfida);

        bott[4][4].setBackgroundResource(R.drawable.sfida);
        bott[4][5].setBackgroundResource(R.drawable.sfida);

        bott[5][3].setBackgroundResource(R.drawable.sfida);
        bott[5][4].setBackgroundResource(R.drawable.sfida);
        bott[5][5].setBackgroundResource(R.drawable.sfida);
        bott[5][6].setBackgroundResource(R.drawable.sfida);

        bott[6][3].setBackgroundResource(R.drawable.sfida);
        bott[6][6].setBackgroundResource(R.drawable.sfida);

        bott[7][3].setBackgroundResource(R.drawable.sfida);
        bott[7][4].setBackgroundResource(R.drawable.sfida);
        bott[7][5].setBackgroundResource(R.drawable.sfida);
        bott[7][6].setBackgroundResource(R.drawable.sfida);

        bott[8][4].setBackgroundResource(R.drawable.sfida);
        bott[8][5].setBackgroundResource(R.drawable.sfida);

        // The tags decide the game logic; onClick reads only these "2" tags, not the backgrounds.
        bott[0][4].setTag("2");
        bott[0][5].setTag("2");

        bott[1][3].setTag("2");
        bott[1][4].setTag("2");
        bott[1][5].setTag("2");
        bott[1][6].setTag("2");

        bott[2][3].setTag("2");
        bott[2][6].setTag("2");

        bott[3][2].setTag("2");
        bott[3][4].setTag("2");
        bott[3][5].setTag("2");
        bott[3][7].setTag("2");

        bott[4][4].setTag("2");
        bott[4][5].setTag("2");

        bott[5][3].setTag("2");
        bott[5][4].setTag("2");
        bott[5][5].setTag("2");
        bott[5][6].setTag("2");

        bott[6][3].setTag("2");
        bott[6][6].setTag("2");

        bott[7][3].setTag("2");
        bott[7][4].setTag("2");
        bott[7][5].setTag("2");
        bott[7][6].setTag("2");

        bott[8][4].setTag("2");
        bott[8][5].setTag("2");

    }

    // Costruisco la figura dell'Infinito

    public void setInfinite() {
        // Sixteen cells in rows 3 to 6, matching obiettivo 16; the same cells receive backgrounds
        // and then tags.
        bott[3][2].setBackgroundResource(R.drawable.sfida);
        bott[3][3].setBackgroundResource(R.drawable.sfida);
        bott[3][6].setBackgroundResource(R.drawable.sfida);
        bott[3][7].setBackgroundResource(R.drawable.sfida);

        bott[4][1].setBackgroundResource(R.drawable.sfida);
        bott[4][4].setBackgroundResource(R.drawable.sfida);
        bott[4][5].setBackgroundResource(R.drawable.sfida);
        bott[4][8].setBackgroundResource(R.drawable.sfida);

        bott[5][1].setBackgroundResource(R.drawable.sfida);
        bott[5][4].setBackgroundResource(R.drawable.sfida);
        bott[5][5].setBackgroundResource(R.drawable.sfida);
        bott[5][8].setBackgroundResource(R.drawable.sfida);

        bott[6][2].setBackgroundResource(R.drawable.sfida);
        bott[6][3].setBackgroundResource(R.drawable.sfida);
        bott[6][6].setBackgroundResource(R.drawable.sfida);
        bott[6][7].setBackgroundResource(R.drawable.sfida);

        bott[3][2].setTag("2");
        bott[3][3].setTag("2");
        bott[3][6].setTag("2");
        bott[3][7].setTag("2");

        bott[4][1].setTag("2");
        bott[4][4].setTag("2");
        bott[4][5].setTag("2");
        bott[4][8].setTag("2");

        bott[5][1].setTag("2");
        bott[5][4].setTag("2");
        bott[5][5].setTag("2");
        bott[5][8].setTag("2");

        bott[6][2].setTag("2");
        bott[6][3].setTag("2");
        bott[6][6].setTag("2");
        bott[6][7].setTag("2");
    }

    // Costruisco la figura delle Diagonali

    public void setFiguraDiagonali() {
        // Marks the 34 cells whose row minus column is a multiple of 3. Within this set, the
        // orthogonal ±3 moves and the (+2,+2) and (−2,−2) diagonals stay inside the figure, while
        // the other two diagonals leave it.
        bott[0][0].setBackgroundResource(R.drawable.sfida);
        bott[0][3].setBackgroundResource(R.drawable.sfida);
        bott[0][6].setBackgroundResource(R.drawable.sfida);
        bott[0][9].setBackgroundResource(R.drawable.sfida);

        bott[1][1].setBackgroundResource(R.drawable.sfida);
        bott[1][4].setBackgroundResource(R.drawable.sfida);
        bott[1][7].setBackgroundResource(R.drawable.sfida);

        bott[2][2].setBackgroundResource(R.drawable.sfida);
        bott[2][5].setBackgroundResource(R.drawable.sfida);
        bott[2][8].setBackgroundResource(R.drawable.sfida);

        bott[3][0].setBackgroundResource(R.drawable.sfida);
        bott[3][3].setBackgroundResource(R.drawable.sfida);
        bott[3][6].setBackgroundResource(R.drawable.sfida);
        bott[3][9].setBackgroundResource(R.drawable.sfida);

        bott[4][1].setBackgroundResource(R.drawable.sfida);
        bott[4][4].setBackgroundResource(R.drawable.sfida);
        bott[4][7].setBackgroundResource(R.drawable.sfida);

        bott[5][2].setBackgroundResource(R.drawable.sfida);
        bott[5][5].setBackgroundResource(R.drawable.sfida);
        bott[5][8].setBackgroundResource(R.drawable.sfida);

        bott[6][0].setBackgroundResource(R.drawable.sfida);
        bott[6][3].setBackgroundResource(R.drawable.sfida);
        bott[6][6].setBackgroundResource(R.drawable.sfida);
        bott[6][9].setBackgroundResource(R.drawable.sfida);

        bott[7][1].setBackgroundResource(R.drawable.sfida);
        bott[7][4].setBackgroundResource(R.drawable.sfida);
        bott[7][7].setBackgroundResource(R.drawable.sfida);

        bott[8][2].setBackgroundResource(R.drawable.sfida);
        bott[8][5].setBackgroundResource(R.drawable.sfida);
        bott[8][8].setBackgroundResource(R.drawable.sfida);

        bott[9][0].setBackgroundResource(R.drawable.sfida);
        bott[9][3].setBackgroundResource(R.drawable.sfida);
        bott[9][6].setBackgroundResource(R.drawable.sfida);
        bott[9][9].setBackgroundResource(R.drawable.sfida);

        // Same 34 cells as the backgrounds above.
        bott[0][0].setTag("2");
        bott[0][3].setTag("2");
        bott[0][6].setTag("2");
        bott[0][9].setTag("2");

        bott[1][1].setTag("2");
        bott[1][4].setTag("2");
        bott[1][7].setTag("2");

        bott[2][2].setTag("2");
        bott[2][5].setTag("2");
        bott[2][8].setTag("2");

        bott[3][0].setTag("2");
        bott[3][3].setTag("2");
        bott[3][6].setTag("2");
        bott[3][9].setTag("2");

        bott[4][1].setTag("2");
        bott[4][4].setTag("2");
        bott[4][7].setTag("2");

        bott[5][2].setTag("2");
        bott[5][5].setTag("2");
        bott[5][8].setTag("2");

        bott[6][0].setTag("2");
        bott[6][3].setTag("2");
        bott[6][6].setTag("2");
        bott[6][9].setTag("2");

        bott[7][1].setTag("2");
        bott[7][4].setTag("2");
        bott[7][7].setTag("2");

        bott[8][2].setTag("2");
        bott[8][5].setTag("2");
        bott[8][8].setTag("2");

        bott[9][0].setTag("2");
        bott[9][3].setTag("2");
        bott[9][6].setTag("2");
        bott[9][9].setTag("2");
    }

    // Costruisco la figura della Freccia

    public void setFiguraFreccia() {
        // Thirty cells, one per row in rows 0 to 2 and 7 to 9 and six per row in rows 3 to 6,
        // matching obiettivo 30.
        bott[0][5].setBackgroundResource(R.drawable.sfida);

        bott[1][6].setBackgroundResource(R.drawable.sfida);

        bott[2][7].setBackgroundResource(R.drawable.sfida);

        bott[3][1].setBackgroundResource(R.drawable.sfida);
        bott[3][2].setBackgroundResource(R.drawable.sfida);
        bott[3][3].setBackgroundResource(R.drawable.sfida);
        bott[3][4].setBackgroundResource(R.drawable.sfida);
        bott[3][5].setBackgroundResource(R.drawable.sfida);
        bott[3][8].setBackgroundResource(R.drawable.sfida);

        bott[4][0].setBackgroundResource(R.drawable.sfida);
        bott[4][1].setBackgroundResource(R.drawable.sfida);
        bott[4][3].setBackgroundResource(R.drawable.sfida);
        bott[4][4].setBackgroundResource(R.drawable.sfida);
        bott[4][6].setBackgroundResource(R.drawable.sfida);
        bott[4][9].setBackgroundResource(R.drawable.sfida);

        bott[5][0].setBackgroundResource(R.drawable.sfida);
        bott[5][1].setBackgroundResource(R.drawable.sfida);
        bott[5][3].setBackgroundResource(R.drawable.sfida);
        bott[5][4].setBackgroundResource(R.drawable.sfida);
        bott[5][6].setBackgroundResource(R.drawable.sfida);
        bott[5][9].setBackgroundResource(R.drawable.sfida);

        bott[6][1].setBackgroundResource(R.drawable.sfida);
        bott[6][2].setBackgroundResource(R.drawable.sfida);
        bott[6][3].setBackgroundResource(R.drawable.sfida);
        bott[6][4].setBackgroundResource(R.drawable.sfida);
        bott[6][5].setBackgroundResource(R.drawable.sfida);
        bott[6][8].setBackgroundResource(R.drawable.sfida);

        bott[7][7].setBackgroundResource(R.drawable.sfida);

        bott[8][6].setBackgroundResource(R.drawable.sfida);

        bott[9][5].setBackgroundResource(R.drawable.sfida);

        // Tags mirror the background list cell for cell.
        bott[0][5].setTag("2");

        bott[1][6].setTag("2");

        bott[2][7].setTag("2");

        bott[3][1].setTag("2");
        bott[3][2].setTag("2");
        bott[3][3].setTag("2");
        bott[3][4].setTag("2");
        bott[3][5].setTag("2");
        bott[3][8].setTag("2");

        bott[4][0].setTag("2");
        bott[4][1].setTag("2");
        bott[4][3].setTag("2");
        bott[4][4].setTag("2");
        bott[4][6].setTag("2");
        bott[4][9].setTag("2");

        bott[5][0].setTag("2");
        bott[5][1].setTag("2");
        bott[5][3].setTag("2");
        bott[5][4].setTag("2");
        bott[5][6].setTag("2");
        bott[5][9].setTag("2");

        bott[6][1].setTag("2");
        bott[6][2].setTag("2");
        bott[6][3].setTag("2");
        bott[6][4].setTag("2");
        bott[6][5].setTag("2");
        bott[6][8].setTag("2");

        bott[7][7].setTag("2");

        bott[8][6].setTag("2");

        bott[9][5].setTag("2");
    }

    // Costruisco la figura della Lettera A

    public void setFiguraLetteraA() {
        // Eighteen cells in rows 2 to 7, matching obiettivo 18.
        bott[2][4].setBackgroundResource(R.drawable.sfida);
        bott[2][5].setBackgroundResource(R.drawable.sfida);

        bott[3][3].setBackgroundResource(R.drawable.sfida);
        bott[3][4].setBackgroundResource(R.drawable.sfida);
        bott[3][5].setBackgroundResource(R.drawable.sfida);
        bott[3][6].setBackgroundResource(R.drawable.sfida);

        bott[4][3].setBackgroundResource(R.drawable.sfida);
        bott[4][6].setBackgroundResource(R.drawable.sfida);

        bott[5][3].setBackgroundResource(R.drawable.sfida);
        bott[5][4].setBackgroundResource(R.drawable.sfida);
        bott[5][5].setBackgroundResource(R.drawable.sfida);
        bott[5][6].setBackgroundResource(R.drawable.sfida);

        bott[6][3].setBackgroundResource(R.drawable.sfida);
        bott[6][4].setBackgroundResource(R.drawable.sfida);
        bott[6][5].setBackgroundResource(R.drawable.sfida);
        bott[6][6].setBackgroundResource(R.drawable.sfida);

        bott[7][3].setBackgroundResource(R.drawable.sfida);
        bott[7][6].setBackgroundResource(R.drawable.sfida);

        // Tags mirror the background list cell for cell.
        bott[2][4].setTag("2");
        bott[2][5].setTag("2");

        bott[3][3].setTag("2");
        bott[3][4].setTag("2");
        bott[3][5].setTag("2");
        bott[3][6].setTag("2");

        bott[4][3].setTag("2");
        bott[4][6].setTag("2");

        bott[5][3].setTag("2");
        bott[5][4].setTag("2");
        bott[5][5].setTag("2");
        bott[5][6].setTag("2");

        bott[6][3].setTag("2");
        bott[6][4].setTag("2");
        bott[6][5].setTag("2");
        bott[6][6].setTag("2");

        bott[7][3].setTag("2");
        bott[7][6].setTag("2");

    }

    // Costruisco la figura dell'8

    public void setFigura88() {
        // Thirty-two cells in rows 1 to 8, matching obiettivo 32; cells (1,7) and (2,8) appear
        // after row 2, and the order has no effect because each call sets only its own cell.
        bott[1][2].setBackgroundResource(R.drawable.sfida);
        bott[1][3].setBackgroundResource(R.drawable.sfida);
        bott[1][6].setBackgroundResource(R.drawable.sfida);

        bott[2][1].setBackgroundResource(R.drawable.sfida);
        bott[2][4].setBackgroundResource(R.drawable.sfida);
        bott[2][5].setBackgroundResource(R.drawable.sfida);

        bott[1][7].setBackgroundResource(R.drawable.sfida);
        bott[2][8].setBackgroundResource(R.drawable.sfida);

        bott[3][1].setBackgroundResource(R.drawable.sfida);
        bott[3][4].setBackgroundResource(R.drawable.sfida);
        bott[3][5].setBackgroundResource(R.drawable.sfida);
        bott[3][8].setBackgroundResource(R.drawable.sfida);

        bott[4][2].setBackgroundResource(R.drawable.sfida);
        bott[4][3].setBackgroundResource(R.drawable.sfida);
        bott[4][6].setBackgroundResource(R.drawable.sfida);
        bott[4][7].setBackgroundResource(R.drawable.sfida);

        bott[5][2].setBackgroundResource(R.drawable.sfida);
        bott[5][3].setBackgroundResource(R.drawable.sfida);
        bott[5][6].setBackgroundResource(R.drawable.sfida);
        bott[5][7].setBackgroundResource(R.drawable.sfida);

        bott[6][1].setBackgroundResource(R.drawable.sfida);
        bott[6][4].setBackgroundResource(R.drawable.sfida);
        bott[6][5].setBackgroundResource(R.drawable.sfida);
        bott[6][8].setBackgroundResource(R.drawable.sfida);

        bott[7][1].setBackgroundResource(R.drawable.sfida);
        bott[7][4].setBackgroundResource(R.drawable.sfida);
        bott[7][5].setBackgroundResource(R.drawable.sfida);
        bott[7][8].setBackgroundResource(R.drawable.sfida);

        bott[8][2].setBackgroundResource(R.drawable.sfida);
        bott[8][3].setBackgroundResource(R.drawable.sfida);
        bott[8][6].setBackgroundResource(R.drawable.sfida);
        bott[8][7].setBackgroundResource(R.drawable.sfida);

        // Tags mirror the background list, including the two out-of-order cells.
        bott[1][2].setTag("2");
        bott[1][3].setTag("2");
        bott[1][6].setTag("2");

        bott[2][1].setTag("2");
        bott[2][4].setTag("2");
        bott[2][5].setTag("2");

        bott[1][7].setTag("2");
        bott[2][8].setTag("2");

        bott[3][1].setTag("2");
        bott[3][4].setTag("2");
        bott[3][5].setTag("2");
        bott[3][8].setTag("2");

        bott[4][2].setTag("2");
        bott[4][3].setTag("2");
        bott[4][6].setTag("2");
        bott[4][7].setTag("2");

        bott[5][2].setTag("2");
        bott[5][3].setTag("2");
        bott[5][6].setTag("2");
        bott[5][7].setTag("2");

        bott[6][1].setTag("2");
        bott[6][4].setTag("2");
        bott[6][5].setTag("2");
        bott[6][8].setTag("2");

        bott[7][1].setTag("2");
        bott[7][4].setTag("2");
        bott[7][5].setTag("2");
        bott[7][8].setTag("2");

        bott[8][2].setTag("2");
        bott[8][3].setTag("2");
        bott[8][6].setTag("2");
        bott[8][7].setTag("2");

    }

    /**
     * Returns true when no cell tagged "1" has been numbered, so that every numbered cell is a
     * figure cell.
     */
    public boolean checkFigura() {
        boolean a = true;
        for (int x = 0; x < bott.length; x++) {
            for (int y = 0; y < bott[0].length; y++) {
                if (bott[x][y].getTag().equals("1")) {
                    if (!bott[x][y].getText().equals("")) {
                        a = false;
                        // The break leaves only the inner loop, but the result stays false because
                        // a is never set back to true.
                        break;
                    }
                }
            }
        }

        return a;
    }

    @Override
    public void onBackPressed() {
        // Back press asks for confirmation through dialog_back instead of closing the screen
        // directly.
        final Dialog dialog = new Dialog(GiocoSfida.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_back,
                null));

        TextView rico = (TextView) dialog.findViewById(R.id.back);
        // Replaces the layout's text with a fixed prompt asking whether to return to the challenge
        // selection.
        rico.setText("Tornare alla selezione delle sfide?");
        rico.setTypeface(font3);

        Button buttonYes = (Button) dialog.findViewById(R.id.back_si);
        buttonYes.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferences pref6 = getSharedPreferences("pagina", MODE_PRIVATE);
                SharedPreferences.Editor editor6 = pref6.edit();
                editor6.clear();
                // Tells the list screen which page to show: "2" for Diagonali and 88, otherwise
                // "1".
                editor6.putString("numero", pagina);
                editor6.commit();
                finish();
                // The list is started as a new activity after this one finishes.
                Intent intent = new Intent(context1, ListaSfide.class);
                startActivity(intent);
            }
        });

        Button buttonNot = (Button) dialog.findViewById(R.id.back_no);
        buttonNot.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Declining only closes the dialog, and the game continues.
                dialog.dismiss();

            }
        });
        buttonYes.setTypeface(font3);
        buttonNot.setTypeface(font3);
        dialog.show();

    }

    /**
     * Records a loss and opens the outcome screen, once per press: for a cell outside the figure,
     * or else when all eight moves are dead ends.
     */
    public void perso() {
        SharedPreferences pref5 = context1.getSharedPreferences("sfida", MODE_PRIVATE);
        SharedPreferences.Editor editor5 = pref5.edit();
        // The clear drops every earlier key in "sfida", so only vittoria = "no" remains after the
        // commit.
        editor5.clear();
        editor5.putString("vittoria", "no");
        editor5.commit();
        // Same finish-then-launch order as the end branches in onClick.
        finish();
        Intent intent = new Intent(this, HaiPersoSfida.class);
        startActivity(intent);

    }

}
