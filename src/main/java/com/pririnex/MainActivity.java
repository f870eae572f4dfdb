/*
 * Home screen of the game. It wires seven buttons to one click handler and applies a custom font
 * to four mode labels. On first launch it shows a two-page tutorial dialog. The classic, timed and
 * reverse buttons store the chosen mode in the "tipo" preferences under key "t". The game buttons
 * then finish this activity before starting the next screen, so it does not stay on the back
 * stack. Settings, scores and credits open on top of it instead.
 */
package com.pririnex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends Activity implements OnClickListener{

	/**
	 * Holds the last Intent built in onClick and is reassigned on every navigation click.
	 */
	private Intent intent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		//bottoni nella home
		Button bottone_classica = (Button) findViewById(R.id.classic_button);
		bottone_classica.setOnClickListener(this);
		Button bottone_sfida = (Button) findViewById(R.id.challenge_button);
		bottone_sfida.setOnClickListener(this);
		Button bottone_tempo = (Button) findViewById(R.id.time_button);
		bottone_tempo.setOnClickListener(this);
		Button bottone_reverse = (Button) findViewById(R.id.reverse_button);
		bottone_reverse.setOnClickListener(this);
		Button bottone_imp = (Button) findViewById(R.id.imp_button);
		bottone_imp.setOnClickListener(this);
		Button bottone_classifica = (Button) findViewById(R.id.classifica_button);
		bottone_classifica.setOnClickListener(this);
		Button bottone_crediti= (Button) findViewById(R.id.crediti_button);
		bottone_crediti.setOnClickListener(this);
		
		//typeface nei bottoni
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/bellota.ttf");
		TextView txt1 = (TextView) findViewById(R.id.mod_classica);
		TextView txt2 = (TextView) findViewById(R.id.mod_sfide);
		TextView txt3 = (TextView) findViewById(R.id.mod_reverse);
		TextView txt4 = (TextView) findViewById(R.id.mod_time);
		txt1.setTypeface(font);
		txt2.setTypeface(font);
		txt3.setTypeface(font);
		txt4.setTypeface(font);
		
		//tutorial
		final SharedPreferences sp = getSharedPreferences("TUTORIAL",MODE_PRIVATE);
		// A null value for key "t" means the tutorial has never been shown. The block below writes
		// "si", so later launches skip it.
		String st = sp.getString("t",null);
		if(st==null)
		{
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));   
	        // With no title and a transparent background, only the inflated tutorial1 layout is
	        // visible.
	        dialog.setContentView(getLayoutInflater().inflate(R.layout.tutorial1, null));
		    
	        String testo = "Il gioco del 100 è un puzzle game il cui scopo, nella sua versione 'Classica', è quello di riempire quanto più possibile una griglia 10x10 con numeri progressivi da 1 a 100, rispettando i seguenti vincoli:\n•Se ci si muove in orizzontale o verticale, si saltano due caselle e si va sulla terza.\n•Se ci simuove in diagonale, si salta una casella e si va sulla seconda.";
	        TextView contenuto;
	        contenuto = (TextView) dialog.findViewById(R.id.testo_tutorial);
	        contenuto.setTypeface(font);
	        contenuto.setText(testo);
	        
	        Button next = (Button) dialog.findViewById(R.id.next);
	        next.setTypeface(font);
	        // Next replaces the dialog's whole content with tutorial2. The first page's views are
	        // gone, so the second page's views must be looked up from the dialog again.
	        next.setOnClickListener(new OnClickListener() 
	        {
	            @Override
	            public void onClick(View v) 
	            {
	            	dialog.setContentView(getLayoutInflater().inflate(R.layout.tutorial2, null));
	            	
	            	Typeface font = Typeface.createFromAsset(getAssets(), "fonts/bellota.ttf");
	            	String testo1 = "E' possibile selezionare nelle Impostazioni, accessibili dalla schermata principale, un'altra tipologia di mossa, chiamata 'cavallo'.";
	            	TextView contenuto1;
	    	        contenuto1 = (TextView) dialog.findViewById(R.id.testo_tutorial2);
	    	        contenuto1.setTypeface(font);
	    	        contenuto1.setText(testo1);
	    	        
	    	        String testo2 = "Inoltre con l'aggiornamento 2.0 sono disponibili 3 nuove modalità:\n•INVERSO: in cui il giocatore deve riempire il meno possibile la griglia di gioco.\n•A TEMPO: una variante della versione 'Classica' con 50 secondi di tempo a disposizione.\n•SFIDA: il cui scopo è quello di completare divertenti prove utilizzando esclusivamente la mossa normale.";
	            	TextView contenuto2;
	    	        contenuto2 = (TextView) dialog.findViewById(R.id.testo_tutorial3);
	    	        contenuto2.setTypeface(font);
	    	        contenuto2.setText(testo2);
	            	
	    	        Button fine = (Button) dialog.findViewById(R.id.fine);
	    	        fine.setTypeface(font);
	    	        
	    	        fine.setOnClickListener(new OnClickListener()
	    	        {
	    				public void onClick(View v) 
	    				{
	    					dialog.dismiss();
	    				}
	    			});
					dialog.show();	            	
	            }
	        });
	        dialog.show();
			
			// The flag is committed right after show(), before the user reads any page, so closing
			// the dialog early still keeps it from appearing again. clear() first drops any other
			// keys in this file.
			Editor editor2 = sp.edit(); 
			editor2.clear();
			editor2.putString("t","si");
			editor2.commit();
		}
		// Runs on every creation, whether or not the tutorial was shown.
		Gioco.context1=this;
	}

	@Override
	public void onClick(View v) 
	{
		// Classic mode: clear() leaves "t" as the only key in "tipo", and commit() writes
		// "classico" synchronously before Gioco starts. finish() only schedules this activity's
		// end, so startActivity after it still runs.
		if(v.getId() == R.id.classic_button)
		{
			finish();
			SharedPreferences sp = getSharedPreferences("tipo",MODE_PRIVATE);
			SharedPreferences.Editor editor2 = sp.edit(); 
			editor2.clear();
			editor2.putString("t","classico");
			editor2.commit();
			
			intent = new Intent(this, Gioco.class);
			startActivity(intent);
		}
		else if(v.getId() == R.id.challenge_button)
		{
			// Challenge mode leaves "tipo" untouched, so the last stored mode stays there.
			finish();
			intent = new Intent(this, ListaSfide.class);
			startActivity(intent);
		}
		else if(v.getId() == R.id.time_button)
		{
			// Timed mode stores "tempo" and opens Tempo rather than Gioco.
			SharedPreferences sp = getSharedPreferences("tipo",MODE_PRIVATE);
			SharedPreferences.Editor editor2 = sp.edit(); 
			editor2.clear();
			editor2.putString("t","tempo");
			editor2.commit();
			finish();
			intent = new Intent(this, Tempo.class);
			startActivity(intent);
		}
		else if(v.getId() == R.id.reverse_button)
		{
			// Reverse mode starts the same Gioco class as classic; the two paths differ only in
			// the value stored under "t".
			SharedPreferences sp = getSharedPreferences("tipo",MODE_PRIVATE);
			SharedPreferences.Editor editor2 = sp.edit(); 
			editor2.clear();
			editor2.putString("t","rovescia");
			editor2.commit();
			finish();
			intent = new Intent(this, Gioco.class);
			startActivity(intent);
		}
		else if(v.getId() == R.id.imp_button) 
		{
			// Settings, scores and credits do not call finish(), so Back from them returns to this
			// screen.
			intent = new Intent(this, Impostazioni.class);
			startActivity(intent);
		}
		else if(v.getId() == R.id.classifica_button) 
		{
			intent = new Intent(this, Scores.class);
			startActivity(intent);
		}
		else if(v.getId() == R.id.crediti_button) 
		{
			intent = new Intent(this,Crediti.class);
			startActivity(intent);
		}
	}
	
	@Override
	public void onBackPressed()
	{	
		finish();
	}
}
