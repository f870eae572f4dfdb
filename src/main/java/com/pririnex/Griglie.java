/*
 * Runs a number-filling puzzle on a square grid of 5 to 9 cells per side, with the size taken from
 * the stored challenge type. onCreate loads the layout for that size, maps its buttons into a
 * row-by-column array and reads the help preference. Each cell click numbers the cell, locks the
 * whole grid, then unlocks only the empty cells one move away: three steps straight, or two steps
 * diagonally. The move counter shared by these clicks decides the outcome. Filling every cell
 * records a win and a star for the challenge, while a click that leaves no unlocked cell records a
 * loss, and both cases open the result screen. The refresh and back buttons each open a confirm
 * dialog that either clears the grid or saves the list page and returns to the challenge list.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

/**
 * The activity is itself the click listener for the refresh button and for every grid cell, so
 * onClick tells them apart by view id.
 */
public class Griglie extends Activity implements OnClickListener{ 
	/**
	 * Number written on the most recently filled cell, which is also how many cells are filled;
	 * set to 0 in onCreate and by the refresh dialog, and equal to l*l on a win.
	 */
	public static int count;
	/**
	 * Grid cells indexed [row][column]; the grid is square, so bott[0].length serves as the column
	 * count in every loop.
	 */
	private Button[][] bott;
	private String mossa;
	/**
	 * Only "si" also highlights the reachable cells; with any other value they are unlocked but
	 * look unchanged.
	 */
	private String aiuto;
	/**
	 * Saved under "numero" in the "pagina" preferences when leaving: "2" for the 5x5 and 6x6
	 * grids, "3" for the larger ones.
	 */
	String pagina; //per il torna alla lista delle sfide
	/**
	 * Set to this activity in onCreate; the back dialog's listener uses it to build the intent to
	 * the list.
	 */
	public static Context context1;
	/**
	 * Grid size string matched against "5x5" through "9x9"; it picks the layout, the array size,
	 * which button ids get mapped and which star key is set on a win.
	 */
	public static String tipoGriglia; 
	private Typeface font3;
	public static AdRequest adRequest;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context1 = this;
		
		// sono nella pagina della griglia
		SharedPreferences g = getSharedPreferences("griglia", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor1 = g.edit(); 
		// Flags "isGriglia" as "si" in the "griglia" preferences while the grid screen is shown.
		editor1.putString("isGriglia", "si"); 
		editor1.commit();
				
		// recupero il tipo di griglia
		SharedPreferences type = getSharedPreferences("tipoSfida", Context.MODE_PRIVATE);
		// Read with no default, so the equals calls below need this key to have been stored
		// beforehand.
		tipoGriglia = type.getString("nome", null);
		
		// variabile che mi dice il numero della casetta selezionata
		count = 0;
		
		// impostazioni per la back action
		pagina = "3";
		
		// imposto la UI
		if (tipoGriglia.equals("5x5")) {
			// Each size sets its own layout and an array of matching dimensions; if tipoGriglia
			// matches none of them, bott stays null.
			setContentView(R.layout.griglia_5x5);
			bott = new Button[5][5];
			pagina = "2";
		}else if (tipoGriglia.equals("6x6")) {
			setContentView(R.layout.griglia_6x6);
			bott = new Button[6][6];
			pagina = "2";
		}else if (tipoGriglia.equals("7x7")) {
			setContentView(R.layout.griglia_7x7);
			bott = new Button[7][7];
		}else if (tipoGriglia.equals("8x8")) {
			setContentView(R.layout.griglia_8x8);
			bott = new Button[8][8];
		}else if (tipoGriglia.equals("9x9")) {
			setContentView(R.layout.griglia_9x9);
			bott = new Button[9][9];	
		}	
	
		// per il testo 
		font3 = Typeface.createFromAsset(getAssets(),"fonts/bellota_bold.ttf");
		TextView testo = (TextView)findViewById(R.id.nome_modalita);
		testo.setTypeface(font3);
		
		// per il bottone di refresh
		Button refresh = (Button)findViewById(R.id.b_refresh);
		// onClick routes this id to the restart dialog instead of the move logic.
		refresh.setOnClickListener(this);
		
		//////////////////// per il riempimento della griglia ////////////////////
		
		// recupero il tipoo di mossa impostato dall'utente
		Impostazioni.context = this;
		SharedPreferences sharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
		String stateValue1 = sharedPreferences.getString("checkboxState1", null);
		String stateValue2 = sharedPreferences.getString("checkboxState2", null);
		// Only a stored "true" sets mossa. checkboxState2 is read only when checkboxState1 is
		// missing, and the default applies only when both are missing, so a stored value other
		// than "true" leaves mossa unset.
		if(stateValue1 != null) {
			if(stateValue1.equals("true")){
				mossa = "normale";
			}
		}else if(stateValue2 != null) {
			if(stateValue2.equals("true")){
				mossa = "cavallo";
			}
		}else{
			mossa = "normale"; // di default è quella normale
		}
		
		// recupero l'impostazione dell'aiuto scelta dall'utente
		SharedPreferences s = getSharedPreferences("aiuto", Context.MODE_PRIVATE);
		String stateValue3 = s.getString("checkboxState3", null);
		String stateValue4 = s.getString("checkboxState4", null);
		// Same rule as for mossa: checkboxState3 = "true" gives "si", checkboxState4 is read only
		// when checkboxState3 is absent, and a stored value other than "true" leaves aiuto null.
		if(stateValue3 != null) {
			if(stateValue3.equals("true")){
				aiuto = "si";
			}
		}else if(stateValue4 != null) {
			if(stateValue4.equals("true")){
				aiuto = "no";
			}
		}else{
			aiuto = "si"; // di default l'aiuto è attivo
		}
		
		// prima riga
		bott[0][0] = (Button)findViewById(R.id.b1_5x5);
		bott[0][1] = (Button)findViewById(R.id.b2_5x5);
		bott[0][2] = (Button)findViewById(R.id.b3_5x5);
		bott[0][3] = (Button)findViewById(R.id.b4_5x5);
		bott[0][4] = (Button)findViewById(R.id.b5_5x5);
		if (tipoGriglia.equals("6x6") || tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
			bott[0][5] = (Button)findViewById(R.id.b6_6x6);
			if (tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
				bott[0][6] = (Button)findViewById(R.id.b7_7x7);
				if (tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
					bott[0][7] = (Button)findViewById(R.id.b8_8x8);
					if (tipoGriglia.equals("9x9")) {
						bott[0][8] = (Button)findViewById(R.id.b9_9x9);
					}	
				}
			}	
		}
		
		// seconda riga
		bott[1][0] = (Button)findViewById(R.id.b6_5x5);
		bott[1][1] = (Button)findViewById(R.id.b7_5x5);
		bott[1][2] = (Button)findViewById(R.id.b8_5x5);
		bott[1][3] = (Button)findViewById(R.id.b9_5x5);
		bott[1][4] = (Button)findViewById(R.id.b10_5x5);
		if (tipoGriglia.equals("6x6") || tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
			bott[1][5] = (Button)findViewById(R.id.b11_6x6);
			if (tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
				bott[1][6] = (Button)findViewById(R.id.b12_7x7);
				if (tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
					bott[1][7] = (Button)findViewById(R.id.b13_8x8);
					if (tipoGriglia.equals("9x9")) {
						bott[1][8] = (Button)findViewById(R.id.b14_9x9);
					}	
				}
			}	
		}
		
		// terza riga
		bott[2][0] = (Button)findViewById(R.id.b11_5x5);
		bott[2][1] = (Button)findViewById(R.id.b12_5x5);
		bott[2][2] = (Button)findViewById(R.id.b13_5x5);
		bott[2][3] = (Button)findViewById(R.id.b14_5x5);
		bott[2][4] = (Button)findViewById(R.id.b15_5x5);
		if (tipoGriglia.equals("6x6") || tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
			bott[2][5] = (Button)findViewById(R.id.b16_6x6);
			if (tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
				bott[2][6] = (Button)findViewById(R.id.b17_7x7);
				if (tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
					bott[2][7] = (Button)findViewById(R.id.b18_8x8);
					if (tipoGriglia.equals("9x9")) {
						bott[2][8] = (Button)findViewById(R.id.b19_9x9);
					}	
				}
			}	
		}
		
		// quarta riga
		bott[3][0] = (Button)findViewById(R.id.b16_5x5);
		bott[3][1] = (Button)findViewById(R.id.b17_5x5);
		bott[3][2] = (Button)findViewById(R.id.b18_5x5);
		bott[3][3] = (Button)findViewById(R.id.b19_5x5);
		bott[3][4] = (Button)findViewById(R.id.b20_5x5);
		if (tipoGriglia.equals("6x6") || tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
			bott[3][5] = (Button)findViewById(R.id.b21_6x6);
			if (tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
				bott[3][6] = (Button)findViewById(R.id.b22_7x7);
				if (tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
					bott[3][7] = (Button)findViewById(R.id.b23_8x8);
					if (tipoGriglia.equals("9x9")) {
						bott[3][8] = (Button)findViewById(R.id.b24_9x9);
					}	
				}
			}	
		}
		
		// quinta riga
		bott[4][0] = (Button)findViewById(R.id.b21_5x5);
		bott[4][1] = (Button)findViewById(R.id.b22_5x5);
		bott[4][2] = (Button)findViewById(R.id.b23_5x5);
		bott[4][3] = (Button)findViewById(R.id.b24_5x5);
		bott[4][4] = (Button)findViewById(R.id.b25_5x5);
		if (tipoGriglia.equals("6x6") || tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
			bott[4][5] = (Button)findViewById(R.id.b26_6x6);
			if (tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
				bott[4][6] = (Button)findViewById(R.id.b27_7x7);
				if (tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
					bott[4][7] = (Button)findViewById(R.id.b28_8x8);
					if (tipoGriglia.equals("9x9")) {
						bott[4][8] = (Button)findViewById(R.id.b29_9x9);
					}
				}
			}	
		}
		
		
		// Rows 5 and up exist only on grids at least that large; their first columns come from the
		// ids of the smallest grid that has the row.
		if (tipoGriglia.equals("6x6") || tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
			
			// sesta riga
			bott[5][0] = (Button)findViewById(R.id.b27_6x6);
			bott[5][1] = (Button)findViewById(R.id.b28_6x6);
			bott[5][2] = (Button)findViewById(R.id.b29_6x6);
			bott[5][3] = (Button)findViewById(R.id.b30_6x6);
			bott[5][4] = (Button)findViewById(R.id.b31_6x6);
			bott[5][5] = (Button)findViewById(R.id.b32_6x6);
			if (tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
				bott[5][6] = (Button)findViewById(R.id.b33_7x7);
				if (tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
					bott[5][7] = (Button)findViewById(R.id.b34_8x8);
					if (tipoGriglia.equals("9x9")) {
						bott[5][8] = (Button)findViewById(R.id.b35_9x9);
					}	
				}
			}	
		}
		
		// settima riga
		if (tipoGriglia.equals("7x7") || tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
			bott[6][0] = (Button)findViewById(R.id.b34_7x7);
			bott[6][1] = (Button)findViewById(R.id.b35_7x7);
			bott[6][2] = (Button)findViewById(R.id.b36_7x7);
			bott[6][3] = (Button)findViewById(R.id.b37_7x7);
			bott[6][4] = (Button)findViewById(R.id.b38_7x7);
			bott[6][5] = (Button)findViewById(R.id.b39_7x7);
			bott[6][6] = (Button)findViewById(R.id.b40_7x7);
			if (tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
				bott[6][7] = (Button)findViewById(R.id.b41_8x8);
				if (tipoGriglia.equals("9x9")) {
					bott[6][8] = (Button)findViewById(R.id.b42_9x9);
				}	
			}	
		}
			
		// ottava riga
		if (tipoGriglia.equals("8x8") || tipoGriglia.equals("9x9")) {
			bott[7][0] = (Button)findViewById(R.id.b42_8x8);
			bott[7][1] = (Button)findViewById(R.id.b43_8x8);
			bott[7][2] = (Button)findViewById(R.id.b44_8x8);
			bott[7][3] = (Button)findViewById(R.id.b45_8x8);
			bott[7][4] = (Button)findViewById(R.id.b46_8x8);
			bott[7][5] = (Button)findViewById(R.id.b47_8x8);
			bott[7][6] = (Button)findViewById(R.id.b48_8x8);
			bott[7][7] = (Button)findViewById(R.id.b49_8x8);
			if (tipoGriglia.equals("9x9")) {
				bott[7][8] = (Button)findViewById(R.id.b50_9x9);
			}	
		}
		
		// nona riga
		if (tipoGriglia.equals("9x9")) {
			bott[8][0] = (Button)findViewById(R.id.b51_9x9);
			bott[8][1] = (Button)findViewById(R.id.b52_9x9);
			bott[8][2] = (Button)findViewById(R.id.b53_9x9);
			bott[8][3] = (Button)findViewById(R.id.b54_9x9);
			bott[8][4] = (Button)findViewById(R.id.b55_9x9);
			bott[8][5] = (Button)findViewById(R.id.b56_9x9);
			bott[8][6] = (Button)findViewById(R.id.b57_9x9);
			bott[8][7] = (Button)findViewById(R.id.b58_9x9);
			bott[8][8] = (Button)findViewById(R.id.b59_9x9);
		}	
		
		// stile dei bottoni
		Typeface font2 = Typeface.createFromAsset(getAssets(),"fonts/Cocogoose.ttf");
		// Every cell gets this activity as click listener, which also makes each cell clickable
		// before the first move.
		for (int x=0; x<bott.length; x++) {
			for (int y=0; y<bott[0].length; y++) {
				bott[x][y].setOnClickListener(this);
				bott[x][y].setTypeface(font2);
				bott[x][y].setTextColor(Color.parseColor("#6c7a89"));
			}
    	}
	}	
	
	@Override
	public void onClick(View v) {
		// Only the refresh button and the grid cells have this listener, so any id other than
		// refresh is a cell.
		if (v.getId() == R.id.b_refresh) { // clicca sul tasto refresh
			
			final Dialog dialog = new Dialog(this);
		    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		    
		    LayoutInflater inf = getLayoutInflater();
		    View v1 = inf.inflate(R.layout.dialog_refresh, null);
		    dialog.setContentView(v1);
		    
		    TextView rico = (TextView) dialog.findViewById(R.id.ricominciare);
			rico.setTypeface(font3);

		    Button yes = (Button) dialog.findViewById(R.id.si);
		    yes.setOnClickListener(new OnClickListener() {
			   // Confirming restarts the game: every cell is emptied, unlocked and un-highlighted,
			   // and count returns to 0 so the next click writes 1.
			   public void onClick(View v) {
				   // svuoto la griglia e rendo di nuovo cliccabili tutti i bottoni
					for (int m=0; m<bott.length; m++) {
						for (int n=0; n<bott[0].length; n++) {
					    	bott[m][n].setText("");
					    	bott[m][n].setClickable(true);
					    	bott[m][n].setBackgroundResource(R.drawable.bottone_gioco);
					    }
					}
				   count = 0;
				   dialog.dismiss();
			   }
			});
			
			Button not = (Button) dialog.findViewById(R.id.no);
			// Cancelling only closes the dialog; the grid keeps its numbers and locks.
			not.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
			});
			
			yes.setTypeface(font3);
			not.setTypeface(font3);
			
			dialog.show();
		
		} else {
			
			// Only clickable cells reach here: any cell before the first move, and afterwards only
			// the empty cells the previous move unlocked.
			Button b = (Button) v;
			
			// controllo in che button clicco (definito della griglia) e il suo numero [i][j]
			int x=0, y=0;
			
			// di default tutti i bottoni tornano allo sfondo base e non cliccabili
			for (int m=0; m<bott.length; m++) {
				// Locking every cell first means that after this click only the cells re-enabled
				// below can be pressed, which is exactly what sconfitta checks.
				for (int n=0; n<bott[0].length; n++) {
			    	bott[m][n].setBackgroundResource(R.drawable.bottone_gioco);
			    	bott[m][n].setClickable(false);
			    }
			}
			
			// numero iniziale è 1 
			count++;
			// The number written is the move count, e.g. the third click writes 3.
			b.setText(Integer.toString(count));
			
			// determino la posizione del button cliccato
			for (int i=0; i<bott.length; i++) {
				// Finds the clicked cell by scanning for the text equal to count, which is the
				// text just written on b; empty cells are skipped so parseInt only sees numbers.
				for (int j=0; j<bott[0].length; j++) {
					String st = bott[i][j].getText().toString();
					if (!st.equals("") && count != 100){
						if (Integer.parseInt(st) == count) {	
							x=i;
							y=j;
						}
				    }
				}
			}		
			
			// l is both the row and column count. Targets are empty cells three steps up, down,
			// left or right, or two steps along each diagonal, and each target's bounds are
			// checked before indexing. E.g. on 5x5 from (0,0) only (3,0), (0,3) and (2,2) can be
			// unlocked.
			int l = bott.length;	
			
			// abilito le caselle raggiungibili con la mossa normale
			if (((x-3) > -1) && (bott[x-3][y]).getText().equals("")) {
				(bott[x-3][y]).setClickable(true);
				// Highlighting is only visual; the setClickable call above is what allows the
				// move, whether help is on or not.
				if (aiuto.equals("si")) {
					(bott[x-3][y]).setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				}
			}	
			if (((x+3) < (l)) && (bott[x+3][y]).getText().equals("")) {
				(bott[x+3][y]).setClickable(true);
				if (aiuto.equals("si")) {
					(bott[x+3][y]).setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				}
			}
			if (((y-3) > -1) && (bott[x][y-3]).getText().equals("")) {
				(bott[x][y-3]).setClickable(true);
				if (aiuto.equals("si")) {
					(bott[x][y-3]).setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				}
			}	
			if (((y+3) < (l)) && (bott[x][y+3]).getText().equals("")) {		
				(bott[x][y+3]).setClickable(true);
				if (aiuto.equals("si")) {
					(bott[x][y+3]).setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				}
			}
			// Diagonal targets need both indexes in range; from (3,3) on 5x5, (x+2, y+2) would be
			// (5,5), so that target is skipped.
			if (((x+2) < (l)) && ((y+2) < l) && ((bott[x+2][y+2]).getText().equals(""))) {
				(bott[x+2][y+2]).setClickable(true);
				if (aiuto.equals("si")) {
					(bott[x+2][y+2]).setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				}
			}
			if (((x+2) < (l)) && ((y-2) > -1) && ((bott[x+2][y-2]).getText().equals(""))) {
				(bott[x+2][y-2]).setClickable(true);
				if (aiuto.equals("si")) {
					(bott[x+2][y-2]).setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				}
			}
			if (((x-2) > -1) && ((y+2) < (l)) && ((bott[x-2][y+2]).getText().equals(""))) {
				(bott[x-2][y+2]).setClickable(true);
				if (aiuto.equals("si")) {
					(bott[x-2][y+2]).setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				}
			}
			if (((x-2) > -1) && ((y-2) > -1) && ((bott[x-2][y-2]).getText().equals(""))) {		
				(bott[x-2][y-2]).setClickable(true);
				if (aiuto.equals("si")) {
					(bott[x-2][y-2]).setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				}
			}
			
			// controllo vittoria, la griglia è stata riempita completamente
				
			SharedPreferences.Editor editor2 = getSharedPreferences("sfida", Context.MODE_PRIVATE).edit();
					
			// Both editors are opened on every cell click but are only committed when the game
			// ends.
			SharedPreferences.Editor edit_star = getSharedPreferences("stella", Context.MODE_PRIVATE).edit();
					
			// A full board is a win: count reaches l*l only when every cell holds a number, e.g.
			// 25 on 5x5 or 81 on 9x9.
			if (count==l*l) { 
						
			
				// memorizzo il risultato nell'SharedPreferences e poi lo visualizzo su HaiPersoSfida		
				editor2.putString("vittoria", "si");
				editor2.commit();
				
				// salvo lo stato di completato dell'utltiama sfida vinta per impostare 
				// la stella colorata su ListaSfide
				if (tipoGriglia.equals("5x5")) {
					// Star keys sfida7 to sfida11 follow the grid size from 5x5 to 9x9.
					edit_star.putString("sfida7", "si");
				}
				if (tipoGriglia.equals("6x6")) {
					edit_star.putString("sfida8", "si");
				}
				if (tipoGriglia.equals("7x7")) {
					edit_star.putString("sfida9", "si");
				}
				if (tipoGriglia.equals("8x8")) {
					edit_star.putString("sfida10", "si");
				}
				if (tipoGriglia.equals("9x9")) {
					edit_star.putString("sfida11", "si");
				}
				
				edit_star.commit();
				
				Intent intent = new Intent(this, HaiPersoSfida.class);
				startActivity(intent);
				finish();
				
				// Returning here skips the loss check. A full board has no empty cell left to
				// unlock, so sconfitta would also return true and overwrite "vittoria" with "no".
				return;
			}
			
			// controllo sconfitta
			if (sconfitta()) {
				// Both outcomes open HaiPersoSfida; only the stored "vittoria" value differs.
				editor2.putString("vittoria", "no");
				editor2.commit();
				
				Intent intent = new Intent(this, HaiPersoSfida.class);
				startActivity(intent);
				finish();
				
			}
		}
	}
	
	
	
	/**
	 * Returns true when no grid cell is clickable, i.e. the last move left no reachable empty
	 * cell; the refresh button is not in bott and does not count. Before the first move every cell
	 * is clickable, so this returns false.
	 */
	public boolean sconfitta () {
		boolean sconfitta = true;
		for (int x=0; x<bott.length; x++) {
			for (int y=0; y<bott[0].length; y++) {
				if (bott[x][y].isClickable()) {
					sconfitta = false;
				}
		    }
		}
		return sconfitta;
	}
	
	@Override
	public void onBackPressed() {
		// Replaces the default back action with a confirm dialog, so back leaves the game only
		// through its yes button.
		final Dialog dialog = new Dialog(this);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    
	    LayoutInflater inf = getLayoutInflater();
	    View v1 = inf.inflate(R.layout.dialog_back, null);
	    dialog.setContentView(v1);
	    
	    TextView rico = (TextView) dialog.findViewById(R.id.back);
	    rico.setText("Tornare alla selezione delle sfide?");
	    
		rico.setTypeface(font3);

	    Button yes = (Button) dialog.findViewById(R.id.back_si);
	    yes.setOnClickListener(new OnClickListener() {
		   public void onClick(View v) {
			   dialog.dismiss();
			    // per poter tornare dopo alla lista delle sfide orizzontali
				SharedPreferences g = getSharedPreferences("pagina", Context.MODE_PRIVATE); 
				SharedPreferences.Editor editor1 = g.edit(); 
				// The "pagina" preferences are cleared first, so "numero" is the only key left in
				// them.
				editor1.clear();
				editor1.putString("numero", pagina); 
				editor1.commit();
		    	
		    	// torno indietro
		    	finish();
		    	// finish is called before startActivity; the intent is built with context1, which
		    	// onCreate set to this activity.
		    	Intent intent = new Intent(context1, ListaSfide.class);
				startActivity(intent); 
		   }
		});
		
		// The no button only closes the dialog, and the game continues as it was.
		Button not = (Button) dialog.findViewById(R.id.back_no);
		not.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
		});
		
		yes.setTypeface(font3);
		not.setTypeface(font3);

		dialog.show();
	}
	
}
