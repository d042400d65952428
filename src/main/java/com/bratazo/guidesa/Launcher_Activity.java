package com.bratazo.guidesa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's start: opens the story list of the category that the app ships, categoryitem_1.xml.
 */
public class Launcher_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, StoryList_Activity.class).putExtra("id", "1"));
		finish();
	}
}
