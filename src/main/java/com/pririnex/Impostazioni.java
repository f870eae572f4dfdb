/*
 * Settings screen with two exclusive pairs of buttons: move type (normale or cavallo) and help (si
 * or no). The choice is shown by swapping background drawables and saved as a single "true" string
 * in the "settings" or "aiuto" store. onCreate restores the highlight from both stores, and
 * onClick updates the pressed pair and rewrites its store. The buttons and context are static
 * fields assigned in onCreate, so onClick relies on onCreate having run.
 */
package com.pririnex;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Impostazioni extends Activity implements View.OnClickListener
{

	/**
	 * Static and shared across instances; each onCreate overwrites them with the buttons of the
	 * current layout.
	 */
	public static Button normale,cavallo,si,no;
	/**
	 * Set to this activity in onCreate and used to open the preference stores in onClick.
	 */
	public static Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.impostazioni);
		context = this;
		
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/bellota.ttf");
		
		TextView txt1 = (TextView) findViewById(R.id.testo_mossa);
		TextView txt2 = (TextView) findViewById(R.id.testo_aiuto);
		TextView txt3 = (TextView) findViewById(R.id.txt_normale);
		TextView txt4 = (TextView) findViewById(R.id.txt_cavallo);
		TextView txt5 = (TextView) findViewById(R.id.txt_si);
		TextView txt6 = (TextView) findViewById(R.id.txt_no);
		
		txt1.setTypeface(font);
		txt2.setTypeface(font);
		txt3.setTypeface(font);
		txt4.setTypeface(font);
		txt5.setTypeface(font);
		txt6.setTypeface(font);
		
		normale = (Button) findViewById(R.id.b_normale);
		normale.setOnClickListener(this);
		
		cavallo = (Button) findViewById(R.id.b_cavallo);
		cavallo.setOnClickListener(this);
		
		si = (Button) findViewById(R.id.b_si);
		si.setOnClickListener(this);
	
		no = (Button) findViewById(R.id.b_no);
		no.setOnClickListener(this);
	
		//carico sharedPreferences
		SharedPreferences prefs = context.getSharedPreferences("settings", MODE_PRIVATE);
		SharedPreferences prefs1 = context.getSharedPreferences("aiuto", MODE_PRIVATE);
	
		// checkboxState1 is tested before checkboxState2, so if both were stored normale would
		// win. onClick clears the store before each write, which leaves just one of the two keys.
		String result1 = prefs.getString("checkboxState1",null);
		String result2 = prefs.getString("checkboxState2",null);
		
		//controllo stato del settings
		if(result1 != null)//se è stato memorizzato il primo bottone
		{
			// A stored value other than "true" leaves both buttons with the backgrounds from the
			// layout.
			if(result1.equals("true"))
			{
				normale.setBackgroundResource(R.drawable.bottone_selezione_impostazioni_premuto);
				cavallo.setBackgroundResource(R.drawable.bottone_selezione_impostazioni);
			}
		}
		else if(result2 != null)//se è stato memorizzato il secondo bottone
		{
			if(result2.equals("true"))
			{
				cavallo.setBackgroundResource(R.drawable.bottone_selezione_impostazioni_premuto);
				normale.setBackgroundResource(R.drawable.bottone_selezione_impostazioni);
			}
		}
		else	//niente è stato memorizzato, setto primo button premuto
		{
			// With neither key stored, normale is highlighted by default, but nothing is saved
			// until a button is pressed.
			normale.setBackgroundResource(R.drawable.bottone_selezione_impostazioni_premuto);
			cavallo.setBackgroundResource(R.drawable.bottone_selezione_impostazioni);
		}
		
		
		// Same precedence and default for help: checkboxState3 is checked first, and with nothing
		// stored si is highlighted without writing to the store.
		String result3 = prefs1.getString("checkboxState3",null);
		String result4 = prefs1.getString("checkboxState4",null);
		
		//controllo stato dell'aiuto
		if(result3 != null)//se è stato memorizzato il primo bottone
		{
			if(result3.equals("true"))
			{
				si.setBackgroundResource(R.drawable.bottone_selezione_impostazioni_premuto);
				no.setBackgroundResource(R.drawable.bottone_selezione_impostazioni);
			}
		}
		else if(result4 != null)//se è stato memorizzato il secondo bottone
		{
			if(result4.equals("true"))
			{
				no.setBackgroundResource(R.drawable.bottone_selezione_impostazioni_premuto);
				si.setBackgroundResource(R.drawable.bottone_selezione_impostazioni);
			}
		}
		else	//niente è stato memorizzato, setto primo button premuto
		{
			si.setBackgroundResource(R.drawable.bottone_selezione_impostazioni_premuto);
			no.setBackgroundResource(R.drawable.bottone_selezione_impostazioni);
		}
		
		
	}
	
	
	@Override
	public void onClick(View v) 
	{
		// Both pair blocks run on every click, but each id matches at most one branch, so a click
		// changes only its own pair and store.
		SharedPreferences prefs = context.getSharedPreferences("settings", MODE_PRIVATE);
		
		//controllo i due bottoni del settings, memorizzo stato
		if(v.getId() == R.id.b_normale)
		{
			normale.setBackgroundResource(R.drawable.bottone_selezione_impostazioni_premuto);
			cavallo.setBackgroundResource(R.drawable.bottone_selezione_impostazioni);

			SharedPreferences.Editor edit = prefs.edit();
			// clear removes the other option's key. For example, choosing cavallo and then normale
			// leaves only checkboxState1="true", so the next onCreate highlights normale.
			edit.clear();
			edit.putString("checkboxState1","true");
			// commit writes synchronously and returns once the store is persisted.
			edit.commit();
		}
		else if(v.getId() == R.id.b_cavallo)
		{
			cavallo.setBackgroundResource(R.drawable.bottone_selezione_impostazioni_premuto);
			normale.setBackgroundResource(R.drawable.bottone_selezione_impostazioni);
			
			//memorizzo stato cavallo
			SharedPreferences.Editor edit = prefs.edit();
			edit.clear();
			edit.putString("checkboxState2","true");
			edit.commit();
		}
		
		SharedPreferences prefs1 = context.getSharedPreferences("aiuto", MODE_PRIVATE);
		
		//controllo i due bottoni dell'aiuto, memorizzo stato
		if(v.getId() == R.id.b_si)
		{
			si.setBackgroundResource(R.drawable.bottone_selezione_impostazioni_premuto);
			no.setBackgroundResource(R.drawable.bottone_selezione_impostazioni);

			SharedPreferences.Editor edit = prefs1.edit();
			// Same clear-then-write pattern on the "aiuto" store keeps checkboxState3 and
			// checkboxState4 mutually exclusive.
			edit.clear();
			edit.putString("checkboxState3","true");
			edit.commit();
		}
		else if(v.getId() == R.id.b_no)
		{
			no.setBackgroundResource(R.drawable.bottone_selezione_impostazioni_premuto);
			si.setBackgroundResource(R.drawable.bottone_selezione_impostazioni);
			
			//memorizzo stato no
			SharedPreferences.Editor edit = prefs1.edit();
			edit.clear();
			edit.putString("checkboxState4","true");
			edit.commit();
		}
	}
	
	@Override
	public void onBackPressed()
	{
		// Back only finishes, returning to whatever started this screen.
		finish();
	}
	
}
