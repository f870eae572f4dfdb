package com.pririnex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Credits screen, opened from the home screen; back returns there.
 */
public class Crediti extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crediti);
	}

	@Override
	public void onBackPressed()
	{
		finish();
	}
}
