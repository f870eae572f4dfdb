/*
 * Runs a timed game on a 10x10 grid of buttons, where each tap writes the next number into an
 * empty cell. After a tap, only the empty cells one legal move away from it can be tapped next; a
 * move is either a straight jump of three or a diagonal jump of two, or a knight jump, depending
 * on the stored setting. The first tap starts a 50-second countdown. The game ends at 100 numbers,
 * when no move is left, or when time runs out. The best count for each move type is saved in
 * SharedPreferences, the last count is saved under "count", and then HaiPerso is opened.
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
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Tempo extends Activity implements View.OnClickListener {
	/**
	 * Static and reassigned in every onCreate, so it refers to the most recently created Tempo; it
	 * is used to build the intents and to open preferences.
	 */
	public static Context context1;
	
	/**
	 * Cells in row-major order: bott[x][y] holds the button with id "b" + (10*x + y + 1).
	 */
	final Button bott[][] =new Button[10][10];
	/**
	 * Number of cells filled so far, which is also the score; it is static, so it survives into a
	 * new instance and onCreate must reset it.
	 */
	public static int count;
	/**
	 * Becomes true on the first grid tap so the countdown is created only once per instance.
	 */
	boolean start;
	String mossa, aiuto;
	/**
	 * The timer object is not kept in a field, so it cannot be cancelled; setting stop to true is
	 * what makes its onFinish skip saving scores and opening HaiPerso once the game has ended
	 * another way.
	 */
	public boolean stop;
	public TextView countdown;
	private Typeface font1;
	public static int it;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context1 = this;
		setContentView(R.layout.contro_il_tempo);
		countdown = (TextView) findViewById(R.id.countdown);
		
		Typeface font = Typeface.createFromAsset(getAssets(),"fonts/Cocogoose.ttf");
    	countdown.setTypeface(font);
    	 
    	start=false;
    	font1 = Typeface.createFromAsset(getAssets(),"fonts/bellota_bold.ttf");
    	TextView testo = (TextView) findViewById(R.id.nome_modalita);
    	testo.setTypeface(font1);
    	testo.setTextColor(Color.parseColor("#4183d7"));
       
        Button refresh = (Button) findViewById(R.id.b_refresh);
        refresh.setOnClickListener(this);  
    	
        //verifico se il tipo di mossa è cambiato ogni volta
        SharedPreferences sp = getSharedPreferences("mossa", MODE_PRIVATE);
        
        Impostazioni.context = this;
        SharedPreferences sharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
        //recupero boolean stringa checkbox
		String stateValue1=sharedPreferences.getString("checkboxState1", null);
		String stateValue2=sharedPreferences.getString("checkboxState2", null);
		// checkboxState2 is read only when checkboxState1 is absent. If checkboxState1 exists but
		// is not "true", mossa stays null and the null check in onClick catches it.
		if (stateValue1!=null){
			if(stateValue1.equals("true"))
			mossa = "normale";
			}
		else{
			if(stateValue2!=null){
			if(stateValue2.equals("true"))
			mossa = "cavallo";
			}
		else
		mossa = "normale";
		}
		 //registro nelle preferences quale delle 2 è attiva
	    SharedPreferences.Editor editor2 = sp.edit();
	    // clear() leaves "m" as the only entry in the "mossa" file.
	    editor2.clear();
	    editor2.putString("m", mossa);
	    editor2.commit();
	 //fine verifica...............................................................
	    
	 //verifico se l'aiuto è stato cambiato
	    
    	
    	SharedPreferences s = Impostazioni.context.getSharedPreferences("aiuto", Context.MODE_PRIVATE);
    	  //recupero boolean stringa checkbox
    		String stateValue3=s.getString("checkboxState3", null);
    		String stateValue4=s.getString("checkboxState4", null);
    		// Uses the same rule as for mossa: checkboxState4 is consulted only when
    		// checkboxState3 is absent, and "si" is the default when both are missing.
    		if (stateValue3!=null){
    			if(stateValue3.equals("true"))
    			aiuto = "si";
    			}
    		else{
    			if(stateValue4!=null){
    			if(stateValue4.equals("true"))
    			aiuto = "no";
    			}
    		else
    		aiuto = "si";
    		}
    	
    //fine verifica...............................................................    
	    	        
    //creo un array di bottoni coi bottoni
        int i=1;
        int x,y;
        // Builds the ids b1..b100 row by row; for example, x=2, y=5 takes i=26 and so binds button
        // "b26".
        for(x=0; x<bott.length;x++)
		{
			for(y=0;y<bott[0].length;y++)
			{
				String buttonID = "b" + Integer.toString(i); 
    			i++;
    			int resID = getResources().getIdentifier(buttonID, "id", "com.pririnex");
    			bott[x][y] = ((Button) findViewById(resID));
			}
		}
        // Needed because count is static; restarting through the refresh dialog would otherwise
        // continue from the previous game's total.
        count = 0;
        //applico listener, carattere, colore e tag a ogni bottone
        Typeface font2 = Typeface.createFromAsset(getAssets(),"fonts/Quicksand_Bold.ttf");
        for(x=0; x<bott.length;x++)
		{
			for(y=0;y<bott[0].length;y++)
			{
				// Setting a click listener makes each cell clickable, so the first move may be any
				// cell; every later move is limited by the locking and unlocking in onClick.
				bott[x][y].setOnClickListener(this);
				bott[x][y].setTypeface(font2);
				bott[x][y].setTextColor(Color.parseColor("#6c7a89"));
				bott[x][y].setTag("1");
			}
		}
	    
				
	}
	 
	public void onClick(View view) {
		
		// The refresh button shares this listener with the grid, so it is handled first.
		if(view.getId()==R.id.b_refresh){
			
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = getLayoutInflater();
            View dialoglayout = inflater.inflate(R.layout.dialog_refresh, null);
            dialog.setContentView(dialoglayout);
            
            //cambio carattere
            TextView rico = (TextView) dialog.findViewById(R.id.ricominciare);
            rico.setTypeface(font1);
            
            Button yes = (Button) dialog.findViewById(R.id.si);
            yes.setOnClickListener(
            		
            		  new OnClickListener() {
					    @Override
					            public void onClick(View v) {
					    		//stoppo il timer
					    		stop=true;
					    	    dialog.dismiss();
					    	    
					    	    // Finishes this instance and starts a new Tempo, whose onCreate
					    	    // resets count and the grid; the old timer still holds this
					    	    // instance and reads the stop value set just above.
					    	    finish();
					    	    Intent intent = new Intent(context1, Tempo.class);
					            startActivity(intent);			
					            }
					        });
            Button not = (Button) dialog.findViewById(R.id.no);
            not.setOnClickListener( 		
            		  new OnClickListener() {
					    @Override
					            public void onClick(View v) {
					    	    dialog.dismiss();
					    	   }
    				}
            	);
            //cambio carattere
            yes.setTypeface(font1);
            not.setTypeface(font1);
            dialog.show();
			
			// Without this return, the refresh button would be cast and numbered like a grid cell.
			return;
		}
		
		Button bt=(Button)view;
		int x=0,y=0;

		
		int m,n;
	      // Locks every cell and clears highlights, including the cell just tapped. A filled cell
	      // is therefore never unlocked again, and only the targets marked below can be tapped
	      // next.
	      for(m=0; m<bott.length;m++)
			{
				for(n=0;n<bott[0].length;n++)
				{
					bott[m][n].setBackgroundResource(R.drawable.bottone_gioco);
					bott[m][n].setClickable(false);
				}
			}
			//avvio timer dopo il primo click
	    	if(start==false){
	    	start=true;	
			// 50000 ms total with a tick every 1000 ms, started on the first tap only.
			new CountDownTimer(50000, 1000)
			    {
			        public void onTick(long millisUntilFinished)
			        {
			        	// Integer division truncates, so 49400 ms left displays "49".
			        	countdown.setText(Long.toString(millisUntilFinished / 1000));
			        }
			        public void onFinish()
			        {
			        	// Runs only if no win, loss, restart or exit has already ended the game.
			        	if(stop==false){
			        	//gestisco punteggi su preferences
			        	if(mossa.equals("normale")){
			    				       
			        	SharedPreferences sp = getSharedPreferences("punteggio_tempo", MODE_PRIVATE);
			        	String st1= sp.getString("tempo", null);	
			        	// Keeps the higher of the stored best and count. With "37" stored, a count
			        	// of 42 saves "42" and a count of 30 keeps "37"; with nothing stored,
			        	// count is saved as is.
			        	if (st1==null) {
			        	SharedPreferences.Editor editor2 = sp.edit();
			            editor2.clear();
			            editor2.putString("tempo", Integer.toString(count));
			            editor2.commit();
			        	}
			        	else {
			        	SharedPreferences.Editor editor1 = sp.edit();
			            editor1.clear();
			            int vecchio = Integer.parseInt(st1);
			            if(count>vecchio){
			               editor1.putString("tempo", Integer.toString(count));
			            }
			            else{ 
			            	editor1.putString("tempo", Integer.toString(vecchio));
			            }
			            editor1.commit();
			        	}
			        	
			    				     
			    	    }
			        	
			    	    else if (mossa.equals("cavallo")){
			    	    
			    	    	// Uses the same best-score rule, kept in a separate file for knight
			    	    	// mode.
			    	    	SharedPreferences sp = getSharedPreferences("punteggio_tempo_cavallo", MODE_PRIVATE);
			            	String st1= sp.getString("tempo", null);	
			            	if (st1==null) {
			            	SharedPreferences.Editor editor2 = sp.edit();
			                editor2.clear();
			                editor2.putString("tempo", Integer.toString(count));
			                editor2.commit();
			            	}
			            	else {
			            	SharedPreferences.Editor editor1 = sp.edit();
			                editor1.clear();
			                int vecchio = Integer.parseInt(st1);
			                if(count>vecchio){
			                   editor1.putString("tempo", Integer.toString(count));
			                }
			                else{ 
			                	editor1.putString("tempo", Integer.toString(vecchio));
			                }
			                editor1.commit();
			            	}
			    	    }
			        	
			        	//registro conto
				        SharedPreferences conto = getSharedPreferences("count", MODE_PRIVATE);
			           	// Stores the final count of this game under "c" in "count", whatever the
			           	// best score is.
			           	SharedPreferences.Editor editor2 = conto.edit();
			               editor2.clear();
			               editor2.putString("c", Integer.toString(count));
			               editor2.commit();
			               
			               //fine registro conto
			        	//stampo tabella punteggi e chiudo la partita
			        	Intent intent = new Intent(context1, HaiPerso.class);
			            // Shows HaiPerso and closes the game when time runs out.
			            startActivity(intent);
			            finish();
			        	
			        	}
			        	}
			    }.start();
	    	
	    }
	    		
		// The tapped cell gets the next number; 1 on the first tap.
		count++;
		bt.setText(Integer.toString(count));
		
		int i,j;
		String st;
		// Finds the cell showing count, which is the one just tapped, since every number is
		// written exactly once. When count is 100 the match is skipped and x, y stay 0, 0; the
		// marking below then runs from that corner, but the win branch ends the game anyway.
		for(i=0; i<bott.length;i++)
		{
			for(j=0;j<bott[0].length;j++)
			{
				st=bott[i][j].getText().toString();
				if((st.equals("")==false)&&(count!=100)&&(Integer.parseInt(st)==count)){
				x=i;
				y=j;
				}
			}
		}
		
		// By now every cell is locked and the timer may be running, so play cannot continue on
		// this screen.
		if(mossa==null){
		//stampare messaggio d'errore
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("");
        alertDialog.setMessage("Selezionare tipo di mossa; impostazioni>mossa");
        alertDialog.show();
        return;
			
		}
			// Standard moves are three cells along a row or column, or two cells on each diagonal,
			// and only onto empty cells inside the grid. For example, from (1,4) the unlocked
			// targets are (4,4), (1,1), (1,7), (3,6) and (3,2). When aiuto is "si", the targets
			// are also highlighted.
			if(mossa.equals("normale")){
					//rendo cliccabili i bottoni per la partita in modalità #STANDARD
					if((x-3>-1)&&(bott[x-3][y].getText().equals(""))){
				    	bott[x-3][y].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x-3][y].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    if((x+3<10)&&(bott[x+3][y].getText().equals(""))){
				    	bott[x+3][y].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x+3][y].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    if((y-3>-1)&&(bott[x][y-3].getText().equals(""))){
				    	bott[x][y-3].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x][y-3].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    if((y+3<10)&&(bott[x][y+3].getText().equals(""))){
				    	bott[x][y+3].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x][y+3].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
					    
				    if((x+2<10)&&(y+2<10)&&(bott[x+2][y+2].getText().equals(""))){
				    	bott[x+2][y+2].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x+2][y+2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    if((x+2<10)&&(y-2>-1)&&(bott[x+2][y-2].getText().equals(""))){
				    	bott[x+2][y-2].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x+2][y-2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    if((x-2>-1)&&(y+2<10)&&(bott[x-2][y+2].getText().equals(""))){
				    	bott[x-2][y+2].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x-2][y+2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    if((x-2>-1)&&(y-2>-1)&&(bott[x-2][y-2].getText().equals(""))){
				    	bott[x-2][y-2].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x-2][y-2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    
				    //controllo se ho vinto
				    if(count==100){
				    	
				    	// Stops the timer's end logic before leaving.
				    	stop=true;
				    	//registro nelle preferences
				    	SharedPreferences sp = context1.getSharedPreferences("punteggio_tempo", MODE_PRIVATE);
				    	
				    	SharedPreferences.Editor editor2 = sp.edit();
		                editor2.clear();
		                // Stored without comparing, because 100 is the highest count possible.
		                editor2.putString("tempo", Integer.toString(100));
		                editor2.commit();
				    	
				    	//registro conto
				        SharedPreferences conto = getSharedPreferences("count", MODE_PRIVATE);
			           	SharedPreferences.Editor editor31 = conto.edit();
			               editor31.clear();
			               editor31.putString("c", Integer.toString(count));
			               editor31.commit();
			               
			              //fine registro conto
				        
			            Intent intent = new Intent(this, HaiPerso.class);
			            startActivity(intent);
			            finish();
				    }
				    //controllo se ho perso
				    else if(sconfitta()){
				    	
				    	// sconfitta sees no clickable cell, so the marking above found no legal
				    	// target; this saves the higher of the stored best and count, as when time
				    	// runs out.
				    	stop = true;
				    	SharedPreferences sp = context1.getSharedPreferences("punteggio_tempo", MODE_PRIVATE);
				    	
				    	String st1= sp.getString("tempo", null);	
			        	if (st1==null) {
			        	SharedPreferences.Editor editor2 = sp.edit();
			            editor2.clear();
			            editor2.putString("tempo", Integer.toString(count));
			            editor2.commit();
			        	}
			        	else {
			        	SharedPreferences.Editor editor1 = sp.edit();
			            editor1.clear();
			            int vecchio = Integer.parseInt(st1);
			            if(count>vecchio){
			               editor1.putString("tempo", Integer.toString(count));
			            }
			            else{ 
			            	editor1.putString("tempo", Integer.toString(vecchio));
			            }
			            editor1.commit();
			        	}
				    	
				    	//registro conto
				    	
				        SharedPreferences conto = getSharedPreferences("count", MODE_PRIVATE);
			           	SharedPreferences.Editor editor2 = conto.edit();
			               editor2.clear();
			               editor2.putString("c", Integer.toString(count));
			               editor2.commit();
			           
			              //fine registro conto
				        
				    	//stampo tabella punteggi
			        	Intent intent = new Intent(this, HaiPerso.class);
			            startActivity(intent);
			        	finish();
				    }
				    //fine modalità #STANDARD
			    
				}
				else if (mossa.equals("cavallo")){
					 //rendo cliccabili i bottoni per la partita in modalità #CAVALLO
				    if((x-2>-1)&&(y-1>-1)&&(bott[x-2][y-1].getText().equals(""))){
				    	bott[x-2][y-1].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x-2][y-1].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    
				    if((x-2>-1)&&(y+1<10)&&(bott[x-2][y+1].getText().equals(""))){
				    	bott[x-2][y+1].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x-2][y+1].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    
				    if((x-1>-1)&&(y-2>-1)&&(bott[x-1][y-2].getText().equals(""))){
				    	bott[x-1][y-2].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x-1][y-2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    if((x-1>-1)&&(y+2<10)&&(bott[x-1][y+2].getText().equals(""))){
				    	bott[x-1][y+2].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x-1][y+2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    
				    if((x+1<10)&&(y-2>-1)&&(bott[x+1][y-2].getText().equals(""))){
				    	bott[x+1][y-2].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x+1][y-2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    
				    if((x+1<10)&&(y+2<10)&&(bott[x+1][y+2].getText().equals(""))){
				    	bott[x+1][y+2].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x+1][y+2].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    if((x+2<10)&&(y-1>-1)&&(bott[x+2][y-1].getText().equals(""))){
				    	bott[x+2][y-1].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x+2][y-1].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    if((x+2<10)&&(y+1<10)&&(bott[x+2][y+1].getText().equals(""))){
				    	bott[x+2][y+1].setClickable(true);
				    	if(aiuto.equals("si"))
				    	bott[x+2][y+1].setBackgroundResource(R.drawable.bottone_gioco_evidenziato);
				    }
				    
				    //controllo se ho vinto
				    if(count==100){
				    	
				    	// The winning score of 100 goes to the knight-mode file; the standard-mode
				    	// best is left untouched.
				    	stop = true;
				    	//registro nelle preferences
				    	SharedPreferences.Editor editor2 = context1.getSharedPreferences("punteggio_tempo_cavallo", MODE_PRIVATE).edit();
		                editor2.clear();
		                editor2.putString("tempo", Integer.toString(100));
		                editor2.commit();
				    	
				    	//registro conto
				        SharedPreferences conto = getSharedPreferences("count", MODE_PRIVATE);
			           	SharedPreferences.Editor editor31 = conto.edit();
			               editor31.clear();
			               editor31.putString("c", Integer.toString(count));
			               editor31.commit();
			               
			              //fine registro conto
				        
			            Intent intent = new Intent(this, HaiPerso.class);
			            startActivity(intent);
			            finish();
				    }
				    //controllo se ho perso
				    else if(sconfitta()){
				    	
				    	// Uses the same max-of-stored-and-count rule, applied to the knight-mode
				    	// file.
				    	stop=true;
				    	SharedPreferences sp = context1.getSharedPreferences("punteggio_tempo_cavallo", MODE_PRIVATE);
		            	
		            	String st1= sp.getString("tempo", null);	
		            	if (st1==null) {
		            	SharedPreferences.Editor editor2 = sp.edit();
		                editor2.clear();
		                editor2.putString("tempo", Integer.toString(count));
		                editor2.commit();
		            	}
		            	else {
		            	SharedPreferences.Editor editor1 = sp.edit();
		                editor1.clear();
		                int vecchio = Integer.parseInt(st1);
		                if(count>vecchio){
		                   editor1.putString("tempo", Integer.toString(count));
		                }
		                else{ 
		                	editor1.putString("tempo", Integer.toString(vecchio));
		                }
		                editor1.commit();
		            	}
				    	
				    	//registro conto
				        SharedPreferences conto = getSharedPreferences("count", MODE_PRIVATE);
			           	SharedPreferences.Editor editor2 = conto.edit();
			               editor2.clear();
			               editor2.putString("c", Integer.toString(count));
			               editor2.commit();
			           
			              //fine registro conto
				        
				    	
			        	Intent intent = new Intent(this, HaiPerso.class);
			            startActivity(intent);
			        	finish();
				    }
				  //fine modalità #CAVALLO
			    
			 	}
	}
	/**
	 * Returns true when no grid button is clickable. onClick calls it right after unlocking
	 * targets, so true means the last number has no legal next move; the refresh button is not in
	 * bott and is never counted.
	 */
	public boolean sconfitta(){
		boolean sconfitta = true;
		int x,y;
		for(x=0; x<bott.length;x++)
		{
			for(y=0;y<bott[0].length;y++)
			{
				if(bott[x][y].isClickable()){
					sconfitta=false;
				}
			}
		}
		return sconfitta;
	}
	

	    /**
	     * super is not called, so back alone never closes the screen. stop is set only when "yes"
	     * leaves the game, so after "no" the timer still ends it.
	     */
	    public void onBackPressed() {
	    	// Builds the same kind of untitled, transparent-background dialog as refresh, using
	    	// the dialog_back layout.
	    	final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = getLayoutInflater();
            View dialoglayout = inflater.inflate(R.layout.dialog_back, null);
            dialog.setContentView(dialoglayout);
            
            //cambio carattere
            TextView rico = (TextView) dialog.findViewById(R.id.back);
            rico.setTypeface(font1);
            

            
            Button yes = (Button) dialog.findViewById(R.id.back_si);
            yes.setOnClickListener(
            		
            		  new OnClickListener() {
					    @Override
					            public void onClick(View v) {
					    	   
					    	    stop=true;
					    	    dialog.dismiss();
					    	    
					    	    finish();
					    	    // Unlike refresh, this closes the game and goes to MainActivity
					    	    // instead of starting a new Tempo.
					    	    Intent intent = new Intent(context1, MainActivity.class);
					            startActivity(intent);			
					            }
					        });
            Button not = (Button) dialog.findViewById(R.id.back_no);
            not.setOnClickListener( 		
            		  new OnClickListener() {
					    @Override
					            public void onClick(View v) {
					    	    dialog.dismiss();
					    	   }
    				}
            	);
            //cambio carattere
            yes.setTypeface(font1);
            not.setTypeface(font1);
            // "No" only dismisses the dialog, so the game and any running countdown go on.
            dialog.show();
	    }
}
