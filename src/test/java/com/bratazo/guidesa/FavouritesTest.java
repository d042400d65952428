/*
 * Drives the heart icon of the story screen against the favourites table. The icon is checked by
 * the drawable resource it was made from: footer_fav when the shown story is not stored, fav_hover
 * when it is.
 */
package com.bratazo.guidesa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	private static int icon(StoryDetail_Activity detail) {
		return shadowOf(((ImageView) detail.findViewById(R.id.img_fav)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void heartAddsThenRemovesTheStory() {
		// Row 1 of the shipped list is the story with id "2", so the table is queried under that
		// id.
		StoryDetail_Activity detail = App.openStory(1).get();
		assertEquals(R.drawable.footer_fav, icon(detail));
		detail.findViewById(R.id.img_fav).performClick();
		assertEquals(1, detail.db.getFavRow("2").size());
		assertEquals(R.drawable.fav_hover, icon(detail));
		assertEquals("Added to Favorite", ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.img_fav).performClick();
		assertEquals(0, detail.db.getFavRow("2").size());
		assertEquals(R.drawable.footer_fav, icon(detail));
		assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void iconShowsTheStateOnOpenAndOnEveryPage() {
		// Story 2 is stored before the screen opens, so the icon has to read the table on open,
		// not only change on a click.
		new DatabaseHandler(RuntimeEnvironment.getApplication()).AddtoFavorite(
				new Pojo("2", "The Lion and the Mouse", "d", "story_4.png", "d2", "story_5.png", "d3", "story_6.png"));
		StoryDetail_Activity detail = App.openStory(1).get();
		assertEquals(R.drawable.fav_hover, icon(detail));
		ViewPager pager = detail.findViewById(R.id.story_viewepager);
		// Page 2 shows a story that is not stored, so the icon has to follow the page, and it
		// turns back on page 1.
		pager.setCurrentItem(2);
		assertEquals(R.drawable.footer_fav, icon(detail));
		pager.setCurrentItem(1);
		assertEquals(R.drawable.fav_hover, icon(detail));
	}

	@Test
	public void removingOneFavouriteKeepsAnother() {
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		// Two favourites with distinct ids: RemoveFav deletes by sid, so only the row of "1" may
		// go.
		db.AddtoFavorite(new Pojo("1", "a", "b", "c", "d", "e", "f", "g"));
		db.AddtoFavorite(new Pojo("2", "h", "i", "j", "k", "l", "m", "n"));
		db.RemoveFav(new Pojo("1"));
		assertEquals(0, db.getFavRow("1").size());
		assertEquals("2", db.getFavRow("2").get(0).getSId());
	}
}
