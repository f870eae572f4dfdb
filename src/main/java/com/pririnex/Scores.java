/*
 * Shows the saved best results for the classic, reverse and timed modes, with two buttons that
 * switch between normal and "cavallo" records. onCreate reads all six values from separate
 * SharedPreferences files into static fields, then fills three TextViews through setupNormale.
 * Each button click refills the same three views from one set of fields and swaps the two buttons'
 * background colours. A missing record is shown as "0".
 */
package com.pririnex;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

/**
 * Classe associata alla schermata dove vengono visualizzati i punteggi
 * all'interno delle SharedPreferences
 */
public class Scores extends Activity implements OnClickListener
{
	/**
	 * The selected toggle gets #BDC3C7 and the other gets #eeeeee.
	 */
	private Button bottone_normal;
	private Button bottone_horse;
	/**
	 * txt1 to txt3 show the scores and are rewritten on every toggle; txt4 to txt6 are their
	 * labels and only get a font.
	 */
	private TextView txt1;
	private TextView txt2;
	private TextView txt3;
	private TextView txt4;
	private TextView txt5;
	private TextView txt6;
	/**
	 * These are static so the static setupNormale can read them. They are reloaded on every
	 * onCreate, and until then they keep the values from the last load.
	 */
	private static String punteggioClassicoNormale;
	private static String punteggioClassicoCavallo;
	private static String punteggioRovesciaNormale;
	private static String punteggioRovesciaCavallo;
	private static String punteggioTempoNormale;
	private static String punteggioTempoCavallo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scores);
		
		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/Cocogoose.ttf");
		
        txt1 = (TextView)findViewById(R.id.punteggio_classica);
        txt2 = (TextView)findViewById(R.id.punteggio_rovescia);
        txt3 = (TextView)findViewById(R.id.punteggio_tempo);
        
        txt1.setTypeface(font1);
        txt2.setTypeface(font1);
        txt3.setTypeface(font1);

        // Each mode and move type has its own preferences file. Classic and reverse store their
        // value under "record", timed under "tempo", and the strings are shown without parsing.
        SharedPreferences sp = getSharedPreferences("punteggio_classica",MODE_PRIVATE);
		punteggioClassicoNormale = sp.getString("record",null);
		
		sp = getSharedPreferences("punteggio_rovescia",MODE_PRIVATE);
		punteggioRovesciaNormale = sp.getString("record",null);
		
		sp = getSharedPreferences("punteggio_classica_cavallo",MODE_PRIVATE);
		punteggioClassicoCavallo = sp.getString("record",null);
		
		sp = getSharedPreferences("punteggio_rovescia_cavallo",MODE_PRIVATE);
		punteggioRovesciaCavallo = sp.getString("record",null);
		
		sp = getSharedPreferences("punteggio_tempo",MODE_PRIVATE);
		punteggioTempoNormale = sp.getString("tempo",null);
		
		sp = getSharedPreferences("punteggio_tempo_cavallo",MODE_PRIVATE);
		punteggioTempoCavallo = sp.getString("tempo",null);
		
		// Normal scores are shown first, matching the selected colour given to the normal button
		// below.
		setupNormale(txt1, txt2, txt3);
		
		final Typeface fontb = Typeface.createFromAsset(getAssets(), "fonts/bellota_bold.ttf");
		
		bottone_normal = (Button)findViewById(R.id.b_normal);
        // Only the normal button is coloured here, so the horse button keeps its layout background
        // until the first toggle.
        bottone_normal.setBackgroundColor(Color.parseColor("#BDC3C7"));
        bottone_normal.setOnClickListener(this);
        bottone_normal.setTypeface(fontb);
        
        bottone_horse = (Button)findViewById(R.id.b_horse);
        bottone_horse.setOnClickListener(this);
        bottone_horse.setTypeface(fontb);
        
        txt4 = (TextView)findViewById(R.id.classica);
        txt5 = (TextView)findViewById(R.id.rovescia);
        txt6 = (TextView)findViewById(R.id.tempo);
        
        txt4.setTypeface(fontb);
        txt5.setTypeface(fontb);
        txt6.setTypeface(fontb);
	}

	@Override
	public void onClick(View v)
	{
		// Clicking the already selected button just writes the same texts and colours again.
		if(v.getId() == R.id.b_normal)
		{
			setupNormale(txt1,txt2,txt3);
			bottone_normal.setBackgroundColor(Color.parseColor("#BDC3C7"));
			bottone_horse.setBackgroundColor(Color.parseColor("#eeeeee"));
		}
		else if(v.getId() == R.id.b_horse)
		{
			setupCavallo(txt1,txt2,txt3);
			bottone_horse.setBackgroundColor(Color.parseColor("#BDC3C7"));
			bottone_normal.setBackgroundColor(Color.parseColor("#eeeeee"));
		}
	}
	
	/**
	 * Static, so it can read only the static fields. Each null field becomes "0"; for example,
	 * with no classic record saved, txt1 shows "0".
	 */
	public static void setupNormale(TextView txt1,TextView txt2,TextView txt3)
	{
		if(punteggioClassicoNormale==null)
			txt1.setText("0");
		else
			txt1.setText(punteggioClassicoNormale);
		
		if(punteggioRovesciaNormale==null)
			txt2.setText("0");
		else
			txt2.setText(punteggioRovesciaNormale);
		
		if(punteggioTempoNormale==null)
			txt3.setText("0");
		else
			txt3.setText(punteggioTempoNormale);
	}
	
	/**
	 * Mirrors setupNormale for the cavallo fields; it is an instance method but reads only static
	 * state.
	 */
	public void setupCavallo(TextView txt1,TextView txt2,TextView txt3)
	{
		if(punteggioClassicoCavallo==null)
			txt1.setText("0");
		else
			txt1.setText(punteggioClassicoCavallo);
		
		if(punteggioRovesciaCavallo==null)
			txt2.setText("0");
		else
			txt2.setText(punteggioRovesciaCavallo);
		
		if(punteggioTempoCavallo==null)
			txt3.setText("0");
		else
			txt3.setText(punteggioTempoCavallo);
	}
	
	@Override
	public void onBackPressed()
	{	
		finish();
	}
}
