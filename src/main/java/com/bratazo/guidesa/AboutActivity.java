package com.bratazo.guidesa;

import android.app.Activity;
import android.os.Bundle;

/**
 * The About screen, opened from the options menu of both screens.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
	}
}
