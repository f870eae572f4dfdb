/*
 * Shows the result screen after a classic, timed or other game. It reads the last score, game type
 * and move type saved in SharedPreferences, then prints the score and the stored best for that
 * mode. It also loads an interstitial ad, which the load callback shows only while visualizza is
 * still true; every way out of the screen clears that flag first. The restart button reopens Tempo
 * or Gioco depending on the saved type, the ranking button opens Scores, and back returns to
 * MainActivity.
 */
package com.pririnex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class HaiPerso extends Activity implements View.OnClickListener
{

	/**
	 * Gate for the interstitial: set true in onCreate and false before leaving, so an ad that
	 * finishes loading after navigation is not displayed.
	 */
	boolean visualizza;
	/**
	 * Static, so displayInterstitial reads whichever ad the most recently created instance
	 * assigned.
	 */
	public static InterstitialAd interstitial;
	AdRequest adRequest1;
	/**
	 * Game type read in onCreate and read again in onClick to choose which game to restart.
	 */
	String t;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		visualizza = true;

		// alla creazione dell'activity, mostro l'interstitial
		interstitial = new InterstitialAd(HaiPerso.this);
		
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);

		// The ad loads asynchronously; onAdLoaded hands off to displayInterstitial, which checks
		// visualizza at that moment.
		interstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				displayInterstitial();
			}
		});

		setContentView(R.layout.haiperso);

		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/bellota.ttf");
		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/Cocogoose.ttf");

		TextView txt1 = (TextView) findViewById(R.id.perso);
		TextView txt2 = (TextView) findViewById(R.id.punteggio_perso);
		TextView txt3 = (TextView) findViewById(R.id.best);
		TextView txt4 = (TextView) findViewById(R.id.punteggio_best);

		txt1.setTypeface(font);
		txt2.setTypeface(font1);
		txt3.setTypeface(font);
		txt4.setTypeface(font1);

		// caricare i punteggi memorizzati da SharedPreferences
		SharedPreferences spClassica = getSharedPreferences("punteggio_classica", MODE_PRIVATE);
		SharedPreferences spRovescia = getSharedPreferences("punteggio_rovescia", MODE_PRIVATE);
		SharedPreferences spClassicaCavallo = getSharedPreferences("punteggio_classica_cavallo", MODE_PRIVATE);
		SharedPreferences spRovesciaCavallo = getSharedPreferences("punteggio_rovescia_cavallo", MODE_PRIVATE); 
		SharedPreferences spTempo = getSharedPreferences("punteggio_tempo", MODE_PRIVATE);
		SharedPreferences spTempoCavallo = getSharedPreferences("punteggio_tempo_cavallo", MODE_PRIVATE);

		SharedPreferences count = getSharedPreferences("count", MODE_PRIVATE);
		SharedPreferences tipo = getSharedPreferences("tipo", MODE_PRIVATE);
		SharedPreferences mossa = getSharedPreferences("mossa", MODE_PRIVATE);

		String c = count.getString("c",null);
		t = tipo.getString("t",null);
		String m = mossa.getString("m",null);

		// In the classic and timed branches c is parsed as an int, so it must hold digits. A value
		// of 100 replaces the title with the win message: c = "100" shows "HAI VINTO!" and 100,
		// while c = "42" keeps the layout's title and shows 42.
		if(t.equals("classico"))//gioco classico
		{
			if(Integer.parseInt(c) == 100)
			{
				txt1.setText("HAI VINTO!");
				txt2.setText("100");
			}
			else
				txt2.setText(c);

			// Any move type other than "normale" reads the cavallo store.
			if(m.equals("normale"))
			{
				String st = spClassica.getString("record", null);
				txt4.setText(st);
			}
			else
			{
				String st = spClassicaCavallo.getString("record", null);
				txt4.setText(st);
			}
		}
		else if(t.equals("tempo"))
		{
			if(Integer.parseInt(c) == 100)
			{
				txt1.setText("HAI VINTO!");
				txt2.setText("100");
			}
			else
				txt2.setText(c);

			if(m.equals("normale"))
			{
				// Timed records are stored under the key "tempo", not "record" as in the other
				// modes.
				String st = spTempo.getString("tempo", null);
				txt4.setText(st);
			}
			else
			{
				String st = spTempoCavallo.getString("tempo", null);
				txt4.setText(st);
			}
		}
		else//rovescia
		{
			// Any type other than "classico" or "tempo" ends up here; this branch never shows a
			// win, only the raw score.
			txt1.setText("FINE!");
			txt2.setText(c);

			if(m.equals("normale"))
			{
				String st = spRovescia.getString("record", null);
				txt4.setText(st);
			}
			else
			{
				String  st = spRovesciaCavallo.getString("record", null);
				txt4.setText( st);
			}

		}


		Button refr = (Button) findViewById(R.id.b_refresh_perso);
		refr.setOnClickListener(this);

		Button clas = (Button) findViewById(R.id.b_classifica_perso);
		clas.setOnClickListener(this);
	}


	// metodo per mostrare l'interstitial
	public void displayInterstitial() {
		if (HaiPerso.interstitial.isLoaded() && visualizza) 
		{
			HaiPerso.interstitial.show();
		}
	}


	@Override
	public void onClick(View v)
	{

		if(v.getId() == R.id.b_refresh_perso)//ricominciare partita
		{
			Intent intent;
			
			// Only "tempo" restarts the timed game; every other type restarts Gioco.
			if(t.equals("tempo"))//se il gioco era a tempo
			{
				visualizza = false;
				intent = new Intent(this,Tempo.class);
			}
			else
			{
				visualizza = false;
				intent = new Intent(this,Gioco.class);
			}
			
			startActivity(intent);
			// finish removes this screen so it does not stay on the back stack beneath the new
			// game.
			finish();
			
		}
		else //classifica
		{
			// Scores opens on top without finish. Nothing here sets visualizza back to true, so an
			// ad that finishes loading later is not shown.
			visualizza = false;
			Intent intent = new Intent(this,Scores.class);
			startActivity(intent);
		}

	}
	
	@Override
	public void onBackPressed()
	{
		visualizza = false;
		finish();
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
	}


}
