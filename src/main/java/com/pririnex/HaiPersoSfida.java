/*
 * End screen for a challenge. It loads an interstitial that is shown only while visualizza is
 * true, and replaces the title when the saved outcome is a win. It also reads whether the
 * challenge used a grid, so the retry button reopens the right screen. Both buttons and back clear
 * visualizza, finish this activity and start GiocoSfida, Griglie or ListaSfide.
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

public class HaiPersoSfida extends Activity implements View.OnClickListener
{

	/**
	 * Set to false before any navigation from onClick or back, so an interstitial that loads after
	 * leaving is not shown.
	 */
	private boolean visualizza;
	public static InterstitialAd interstitial;
	AdRequest adRequest1;
	String isGriglia;
	public static boolean sfida;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.haiperso_sfida);
		
		visualizza = true;
		
		// alla creazione dell'activity, mostro l'interstitial
		interstitial = new InterstitialAd(HaiPersoSfida.this);
		
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);

		// onAdLoaded defers to displayInterstitial, which re-checks visualizza when the load
		// completes.
		interstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				displayInterstitial();
			}
		});
		
		//settaggio font
		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/bellota_bold.ttf");
		
		//referenziare text view
		TextView txt1 = (TextView) findViewById(R.id.perso_sfida);
		
		//settare il font 
		txt1.setTypeface(font1);
		
		//settare i listener dei bottoni
		Button refresh = (Button) findViewById(R.id.b_refresh_perso_sfida);
		refresh.setOnClickListener(this);
		
		Button reg = (Button) findViewById(R.id.b_lista_perso_sfida);
		reg.setOnClickListener(this);
		
		//settare il testo
		SharedPreferences spSfida = getSharedPreferences("sfida", MODE_PRIVATE);

		String vittoria = spSfida.getString("vittoria",null);
		
		// vittoria must be present; "si" shows the completed message, and any other value keeps
		// the layout's text.
		if(vittoria.equals("si"))
		{
			txt1.setText("SFIDA COMPLETATA!");
		}
		
		SharedPreferences griglia = getSharedPreferences("griglia", MODE_PRIVATE);
		// Read once here and used in onClick to pick the retry target.
		isGriglia = griglia.getString("isGriglia",null);
		
	}
	
	@Override
	public void onClick(View v)
	{
		
		// Cleared before branching, so neither destination lets the pending ad appear.
		visualizza = false;
		Intent intent = null;
		
		if(v.getId() == R.id.b_refresh_perso_sfida)
		{
			// "no" reopens GiocoSfida; any other value reopens Griglie.
			if(isGriglia.equals("no"))
			{
				intent = new Intent(this,GiocoSfida.class);
			}
			else
			{
				intent = new Intent(this,Griglie.class);
			}
		}
		else if(v.getId() == R.id.b_lista_perso_sfida)
		{
			intent = new Intent(this,ListaSfide.class);
		}
		
		// finish runs first, but calling startActivity afterwards still launches the chosen
		// screen.
		finish();
		startActivity(intent);
		
	}
	
	@Override
	public void onBackPressed()
	{
		visualizza = false;
		finish();
		Intent intent = new Intent(this,ListaSfide.class);
		
		startActivity(intent);
	}
	
	// metodo per mostrare l'interstitial
	public void displayInterstitial() {
		if (HaiPersoSfida.interstitial.isLoaded() && visualizza) 
		{
			HaiPersoSfida.interstitial.show();
		}
	}
	
}
