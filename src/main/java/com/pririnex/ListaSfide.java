/*
 * Challenge selection list spread over three page layouts holding four, four and three entries,
 * each showing a filled star when the challenge is marked completed. onCreate picks the starting
 * page from the "pagina" store. set1, set2 and set3 each inflate a page, fill the stars from the
 * "stella" store and attach this activity as the click listener. onClick either switches page or
 * saves the chosen challenge name to "tipoSfida" and launches GiocoSfida for the first six or
 * Griglie for the rest. Back resets the saved page to 1 and returns to MainActivity.
 */
package com.pririnex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListaSfide extends Activity implements View.OnClickListener
{

	/**
	 * Bold font for titles and descriptions, reassigned by every setN call and by onCreate.
	 */
	Typeface font;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		SharedPreferences prefs = getSharedPreferences("pagina", MODE_PRIVATE);
		
		// Within this class only onBackPressed writes this key, and only with the value "1".
		String pag = prefs.getString("numero", null);
		
		// "1" opens page one, "2" page two, any other stored value page three, and a missing value
		// page one; for example "3" or "x" both show set3.
		if(pag != null)
		{
			if(pag.equals("1"))
			{
				set1();
			}
			else if(pag.equals("2"))
			{
				set2();
			}
			else
			{
				set3();
			}
		}
		else
		{
			set1();
		}
		
		
		// Applied after setN has inflated a page, so titolo_sfida is looked up in whichever of the
		// three layouts is current.
		font = Typeface.createFromAsset(getAssets(), "fonts/bellota_bold.ttf");
		
		TextView titolo = (TextView) findViewById(R.id.titolo_sfida);
		titolo.setTypeface(font);
		
	}
	
	@Override
	public void onClick(View v)
	{
		// memorizzo il tipo di sfida
		SharedPreferences prefs = getSharedPreferences("tipoSfida", MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		// The clear is committed only in the challenge branch. Page buttons drop the editor
		// unused, leaving the stored name untouched.
		edit.clear();
				
		// Page buttons call setN, which replaces the whole view, so stars and listeners are
		// rebuilt for the new page.
		if(v.getId() == R.id.avanti1)
		{
			set2();
		}
		else if(v.getId() == R.id.back2)
		{
			set1();
		}
		else if(v.getId() == R.id.avanti2)
		{
			set3();
		}
		else if(v.getId() == R.id.back3)
		{
			set2();
		}
		else
		{
			// Each challenge row maps to a fixed name saved under "nome". A click from any other
			// view reaching this branch commits the cleared store with no name.
			if(v.getId() == R.id.sfida1)
			{
				edit.putString("nome", "Marte");
			}
			else if(v.getId() == R.id.sfida2)
			{
				edit.putString("nome", "Letter");
			}
			else if(v.getId() == R.id.sfida3)
			{
				edit.putString("nome", "Infinite");
			}
			else if(v.getId() == R.id.sfida4)
			{
				edit.putString("nome", "Arrow");
			}
			else if(v.getId() == R.id.sfida5)
			{
				edit.putString("nome", "88");
			}
			else if(v.getId() == R.id.sfida6)
			{
				edit.putString("nome", "Diagonali");
			}
			else if(v.getId() == R.id.sfida7)
			{
				edit.putString("nome", "5x5");
			}
			else if(v.getId() == R.id.sfida8)
			{
				edit.putString("nome", "6x6");
			}
			else if(v.getId() == R.id.sfida9)
			{
				edit.putString("nome", "7x7");
			}
			else if(v.getId() == R.id.sfida10)
			{
				edit.putString("nome", "8x8");
			}
			else if(v.getId() == R.id.sfida11)
			{
				edit.putString("nome", "9x9");
			}
		
			// commit is synchronous, so the name is persisted before the next activity is started.
			edit.commit();
			
			// Challenges 1 to 6 open GiocoSfida and 7 to 11 open Griglie; for example, sfida6
			// "Diagonali" goes to GiocoSfida and sfida7 "5x5" goes to Griglie.
			if(v.getId() == R.id.sfida1 || v.getId() == R.id.sfida2 || v.getId() == R.id.sfida3 || v.getId() == R.id.sfida4 || v.getId() == R.id.sfida5 || v.getId() == R.id.sfida6)
			{
				// finish removes the list so it is not left beneath the chosen game.
				finish();
				
				Intent intent = new Intent(this,GiocoSfida.class);
				startActivity(intent);
			}
			else
			{
				finish();
				
				Intent intent = new Intent(this,Griglie.class);
				startActivity(intent);
			}
		}
			
	}
	
	
	/**
	 * Page one: challenges 1 to 4 plus the forward button; this page has no back button, and it is
	 * reached again from page two through back2.
	 */
	public void set1()
	{
		// setContentView discards the previous page's views, which is why every setN looks up and
		// wires its views again.
		setContentView(R.layout.lista_sfide1);
		
		// carico se le stelle sono state ottenute o no
		SharedPreferences prefs = getSharedPreferences("stella", MODE_PRIVATE);

		// Stars start with the layout's drawable. Only the exact value "si" under the matching
		// "sfidaN" key swaps in the filled star.
		String valoreStella1 = prefs.getString("sfida1",null);
		String valoreStella2 = prefs.getString("sfida2",null);
		String valoreStella3 = prefs.getString("sfida3",null);
		String valoreStella4 = prefs.getString("sfida4",null);

		ImageView stella1 = (ImageView) findViewById(R.id.stella1);
		ImageView stella2 = (ImageView) findViewById(R.id.stella2);
		ImageView stella3 = (ImageView) findViewById(R.id.stella3);
		ImageView stella4 = (ImageView) findViewById(R.id.stella4);

		// The null check comes first, so a challenge with no stored key is skipped instead of
		// compared.
		if(valoreStella1 != null && valoreStella1.equals("si"))
		{
			stella1.setBackgroundResource(R.drawable.stella_piena);
		}

		if(valoreStella2 != null && valoreStella2.equals("si"))
		{
			stella2.setBackgroundResource(R.drawable.stella_piena);
		}

		if(valoreStella3 != null && valoreStella3.equals("si"))
		{
			stella3.setBackgroundResource(R.drawable.stella_piena);
		}

		if(valoreStella4 != null && valoreStella4.equals("si"))
		{
			stella4.setBackgroundResource(R.drawable.stella_piena);
		}
		
		// Loaded again on every page switch, creating a new Typeface from the asset each time.
		font = Typeface.createFromAsset(getAssets(), "fonts/bellota_bold.ttf");
		
		TextView titolo = (TextView) findViewById(R.id.titolo_sfida);
		titolo.setTypeface(font);
		TextView tit1 = (TextView) findViewById(R.id.titolo_sfida1);
		tit1.setTypeface(font);
		TextView tit2 = (TextView) findViewById(R.id.titolo_sfida2);
		tit2.setTypeface(font);
		TextView tit3 = (TextView) findViewById(R.id.titolo_sfida3);
		tit3.setTypeface(font);
		TextView tit4 = (TextView) findViewById(R.id.titolo_sfida4);
		tit4.setTypeface(font);
		
		TextView descrizione1 = (TextView) findViewById(R.id.descrizione_sfida1);
		descrizione1.setTypeface(font);
		TextView descrizione2 = (TextView) findViewById(R.id.descrizione_sfida2);
		descrizione2.setTypeface(font);
		TextView descrizione3 = (TextView) findViewById(R.id.descrizione_sfida3);
		descrizione3.setTypeface(font);
		TextView descrizione4 = (TextView) findViewById(R.id.descrizione_sfida4);
		descrizione4.setTypeface(font);
		
		LinearLayout sfida1 = (LinearLayout) findViewById(R.id.sfida1);
		sfida1.setOnClickListener(this);
		LinearLayout sfida2 = (LinearLayout) findViewById(R.id.sfida2);
		sfida2.setOnClickListener(this);
		LinearLayout sfida3 = (LinearLayout) findViewById(R.id.sfida3);
		sfida3.setOnClickListener(this);
		LinearLayout sfida4 = (LinearLayout) findViewById(R.id.sfida4);
		sfida4.setOnClickListener(this);
		
		
		Button avanti1 = (Button) findViewById(R.id.avanti1);
		avanti1.setOnClickListener(this);
	}
	
	/**
	 * Page two: challenges 5 to 8, the only page wired with both forward and back buttons.
	 */
	public void set2()
	{
		setContentView(R.layout.lista_sfide2);
		
		// carico se le stelle sono state ottenute o no
		SharedPreferences prefs = getSharedPreferences("stella", MODE_PRIVATE);

		String valoreStella5 = prefs.getString("sfida5",null);
		String valoreStella6 = prefs.getString("sfida6",null);
		String valoreStella7 = prefs.getString("sfida7",null);
		String valoreStella8 = prefs.getString("sfida8",null);

		ImageView stella5 = (ImageView) findViewById(R.id.stella5);
		ImageView stella6 = (ImageView) findViewById(R.id.stella6);
		ImageView stella7 = (ImageView) findViewById(R.id.stella7);
		ImageView stella8 = (ImageView) findViewById(R.id.stella8);

		if(valoreStella5 != null && valoreStella5.equals("si"))
		{
			stella5.setBackgroundResource(R.drawable.stella_piena);
		}

		if(valoreStella6 != null && valoreStella6.equals("si"))
		{
			stella6.setBackgroundResource(R.drawable.stella_piena);
		}

		if(valoreStella7 != null && valoreStella7.equals("si"))
		{
			stella7.setBackgroundResource(R.drawable.stella_piena);
		}

		if(valoreStella8 != null && valoreStella8.equals("si"))
		{
			stella8.setBackgroundResource(R.drawable.stella_piena);
		}
		
		font = Typeface.createFromAsset(getAssets(), "fonts/bellota_bold.ttf");
		
		TextView titolo = (TextView) findViewById(R.id.titolo_sfida);
		titolo.setTypeface(font);
		TextView tit5 = (TextView) findViewById(R.id.titolo_sfida5);
		tit5.setTypeface(font);
		TextView tit6 = (TextView) findViewById(R.id.titolo_sfida6);
		tit6.setTypeface(font);
		TextView tit7 = (TextView) findViewById(R.id.titolo_sfida7);
		tit7.setTypeface(font);
		TextView tit8 = (TextView) findViewById(R.id.titolo_sfida8);
		tit8.setTypeface(font);
		
		TextView descrizione5 = (TextView) findViewById(R.id.descrizione_sfida5);
		descrizione5.setTypeface(font);
		TextView descrizione6 = (TextView) findViewById(R.id.descrizione_sfida6);
		descrizione6.setTypeface(font);
		TextView descrizione7 = (TextView) findViewById(R.id.descrizione_sfida7);
		descrizione7.setTypeface(font);
		TextView descrizione8 = (TextView) findViewById(R.id.descrizione_sfida8);
		descrizione8.setTypeface(font);
		
		LinearLayout sfida5 = (LinearLayout) findViewById(R.id.sfida5);
		sfida5.setOnClickListener(this);
		LinearLayout sfida6 = (LinearLayout) findViewById(R.id.sfida6);
		sfida6.setOnClickListener(this);
		LinearLayout sfida7 = (LinearLayout) findViewById(R.id.sfida7);
		sfida7.setOnClickListener(this);
		LinearLayout sfida8 = (LinearLayout) findViewById(R.id.sfida8);
		sfida8.setOnClickListener(this);
		
		
		Button avanti2 = (Button) findViewById(R.id.avanti2);
		avanti2.setOnClickListener(this);
		
		Button back2 = (Button) findViewById(R.id.back2);
		back2.setOnClickListener(this);
	}
	
	/**
	 * Page three: challenges 9 to 11 and a single back button that returns to page two.
	 */
	public void set3()
	{
		setContentView(R.layout.lista_sfide3);
		
		// carico se le stelle sono state ottenute o no
		SharedPreferences prefs = getSharedPreferences("stella", MODE_PRIVATE);

		String valoreStella9 = prefs.getString("sfida9",null);
		String valoreStella10 = prefs.getString("sfida10",null);
		String valoreStella11 = prefs.getString("sfida11",null);

		ImageView stella9 = (ImageView) findViewById(R.id.stella9);
		ImageView stella10 = (ImageView) findViewById(R.id.stella10);
		ImageView stella11 = (ImageView) findViewById(R.id.stella11);
		
		if(valoreStella9 != null && valoreStella9.equals("si"))
		{
			stella9.setBackgroundResource(R.drawable.stella_piena);
		}

		if(valoreStella10 != null && valoreStella10.equals("si"))
		{
			stella10.setBackgroundResource(R.drawable.stella_piena);
		}

		if(valoreStella11 != null && valoreStella11.equals("si"))
		{
			stella11.setBackgroundResource(R.drawable.stella_piena);
		}

		font = Typeface.createFromAsset(getAssets(), "fonts/bellota_bold.ttf");
		
		TextView titolo = (TextView) findViewById(R.id.titolo_sfida);
		titolo.setTypeface(font);
		TextView tit9 = (TextView) findViewById(R.id.titolo_sfida9);
		tit9.setTypeface(font);
		TextView tit10 = (TextView) findViewById(R.id.titolo_sfida10);
		tit10.setTypeface(font);
		TextView tit11 = (TextView) findViewById(R.id.titolo_sfida11);
		tit11.setTypeface(font);

		TextView descrizione9 = (TextView) findViewById(R.id.descrizione_sfida9);
		descrizione9.setTypeface(font);
		TextView descrizione10 = (TextView) findViewById(R.id.descrizione_sfida10);
		descrizione10.setTypeface(font);
		TextView descrizione11 = (TextView) findViewById(R.id.descrizione_sfida11);
		descrizione11.setTypeface(font);
		
		LinearLayout sfida9 = (LinearLayout) findViewById(R.id.sfida9);
		sfida9.setOnClickListener(this);
		LinearLayout sfida10 = (LinearLayout) findViewById(R.id.sfida10);
		sfida10.setOnClickListener(this);
		LinearLayout sfida11 = (LinearLayout) findViewById(R.id.sfida11);
		sfida11.setOnClickListener(this);
		
		Button back3 = (Button) findViewById(R.id.back3);
		back3.setOnClickListener(this);
	}
	

	/**
	 * Resets the saved page to "1" so the next onCreate opens page one, then finishes and starts
	 * MainActivity.
	 */
	@Override
	public void onBackPressed()
	{
		//memorizzo in sharedpreferences che la pagina da visualizzare è la 1
		SharedPreferences prefs1 = getSharedPreferences("pagina", MODE_PRIVATE);
		SharedPreferences.Editor edit1 = prefs1.edit();
		// clear drops any other keys in "pagina" before the single write.
		edit1.clear();
		edit1.putString("numero", "1");
		edit1.commit();
		
		finish();
		Intent intent = new Intent(this,MainActivity.class);
		
		startActivity(intent);
	}
	
	
	
}
