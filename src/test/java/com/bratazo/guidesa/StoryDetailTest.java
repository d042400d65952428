/*
 * Opens a story screen as a tap on a list row does, through App, and checks the starting page, the
 * html in the WebView, the page animation, the shared text, the back icon and the music player.
 */
package com.bratazo.guidesa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StoryDetailTest {

	@Test
	public void opensOnTheTappedStoryWithItsTextsAndImages() {
		StoryDetail_Activity detail = App.openStory(1).get();
		ViewPager pager = detail.findViewById(R.id.story_viewepager);
		// The pager starts on the index of the tapped row.
		assertEquals(1, pager.getCurrentItem());
		String html = null;
		// The pager holds only some pages as children, in no set order, so the page of the story
		// is found by its title rather than by index.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (((TextView) page.findViewById(R.id.text_storytitle)).getText().equals("The Lion and the Mouse")) {
				// The html is read back from what the page's WebView was last loaded with.
				html = shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data;
			}
		}
		// Story 2's images must appear in the html, the first one with the story_images path in
		// front of it.
		for (String part : new String[] { "<p>A <b>lion</b> caught a mouse and let it go.</p>", "hunter's net",
				"set him free", "story_images/story_4.png", "story_5.png", "story_6.png" }) {
			assertTrue(part, html.contains(part));
		}
	}

	@Test
	public void pagingShowsTheNextStoryWithTheSlideDown() {
		StoryDetail_Activity detail = App.openStory(0).get();
		ViewPager pager = detail.findViewById(R.id.story_viewepager);
		pager.setCurrentItem(2);
		assertEquals(2, pager.getCurrentItem());
		// A page animation set on the pager shows that the slide was applied when the page
		// changed.
		assertNotNull(pager.getAnimation());
	}

	@Test
	public void shareSendsTheCurrentStoryAsText() {
		StoryDetail_Activity detail = App.openStory(0).get();
		((ViewPager) detail.findViewById(R.id.story_viewepager)).setCurrentItem(2);
		detail.findViewById(R.id.img_share).performClick();
		Intent sent = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		// The title and the three texts of the current page, joined by "-", with their html tags
		// left in.
		assertEquals("Ant and Grasshopper-<p>All summer the <b>ant</b> stored food.</p>"
				+ "-<p>The grasshopper sang and laughed at him.</p>-<p>When winter came, only the ant had food.</p>",
				sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backIconClosesBothScreens() {
		StoryList_Activity list = App.start();
		list.findViewById(R.id.img_backicon).performClick();
		assertTrue(list.isFinishing());
		StoryDetail_Activity detail = App.openStory(0).get();
		detail.findViewById(R.id.img_backicon).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void musicPlaysWhileOpenAndIsReleasedOnClose() throws Exception {
		ActivityController<StoryDetail_Activity> controller = App.openStory(0);
		// The player is read by reflection from the mediaPlayer field, because the screen offers
		// no getter for it.
		Field field = StoryDetail_Activity.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		MediaPlayer player = (MediaPlayer) field.get(controller.get());
		assertTrue(player.isPlaying());
		controller.destroy();
		// END is the state a MediaPlayer reaches once released, so destroying the screen must
		// release the player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
