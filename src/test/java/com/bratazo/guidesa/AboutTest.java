/*
 * For the story list and then a story screen, checks that the options menu shows an About item,
 * that clicking it starts AboutActivity, and that the About screen shows the about_text string.
 */
package com.bratazo.guidesa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void menuOpensAboutFromBothScreens() {
		for (Activity screen : new Activity[] { App.start(), App.openStory(0).get() }) {
			RoboMenu menu = new RoboMenu(screen);
			screen.onCreateOptionsMenu(menu);
			assertEquals("About", menu.findItem(R.id.About).getTitle());
			// The started intent is only recorded by the shadow, not launched, so the About screen
			// is then built from it by hand.
			shadowOf(screen).clickMenuItem(R.id.About);
			Intent about = shadowOf(screen).getNextStartedActivity();
			assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
			TextView text = Robolectric.buildActivity(AboutActivity.class, about).setup().get()
					.findViewById(R.id.text_about);
			assertEquals(screen.getString(R.string.about_text), text.getText().toString());
		}
	}
}
