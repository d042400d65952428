/*
 * Opens the story list as the launcher does and checks its rows, the search filter, the intent a
 * row tap sends, and how StoryList_XMLHandler joins split text.
 */
package com.bratazo.guidesa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.item.Item_StoryList;
import com.example.xmlhandler.StoryList_XMLHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryListTest {

	/**
	 * Joins the text of each adapter row, each followed by "|", so three titles give "A|B|C|" and
	 * an empty list gives "". Each row is built fresh with a null convertView and must itself be a
	 * TextView for the cast.
	 */
	private static String rows(StoryList_Activity list) {
		ListView lv = list.findViewById(R.id.listView1);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			titles.append(((TextView) lv.getAdapter().getView(i, null, lv)).getText()).append('|');
		}
		return titles.toString();
	}

	@Test
	public void launcherOpensTheShippedCategory() {
		Launcher_Activity launcher = Robolectric.setupActivity(Launcher_Activity.class);
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(StoryList_Activity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("id"));
		assertTrue(launcher.isFinishing());
		assertEquals("The Fox and the Grapes|The Lion and the Mouse|Ant and Grasshopper|",
				rows(Robolectric.buildActivity(StoryList_Activity.class, next).setup().get()));
	}

	@Test
	public void searchNarrowsByTitlePrefixInAnyCase() {
		StoryList_Activity list = App.start();
		EditText search = list.findViewById(R.id.edit_search);
		// "tHE " keeps the two titles that start with "The", and later "Grapes" keeps none
		// although it occurs inside a title, so matching is on the start of the title, ignoring
		// case.
		search.setText("tHE ");
		assertEquals("The Fox and the Grapes|The Lion and the Mouse|", rows(list));
		Item_StoryList fox = (Item_StoryList) ((ListView) list.findViewById(R.id.listView1)).getAdapter().getItem(0);
		assertEquals("story_1.png|story_2.png", fox.getStoryImage() + "|" + fox.getStoryImageTwo());
		assertTrue(fox.getStoryDes().contains("hungry"));
		search.setText("Grapes");
		assertEquals("", rows(list));
		// An empty search brings all three rows back in their first order.
		search.setText("");
		assertEquals("The Fox and the Grapes|The Lion and the Mouse|Ant and Grasshopper|", rows(list));
	}

	@Test
	public void tappingARowOpensThatStoryWithTheFullArrays() {
		StoryList_Activity list = App.start();
		((EditText) list.findViewById(R.id.edit_search)).setText("ant");
		// After filtering to "ant" the only row is the third story, yet the intent carries
		// POSITION 3 and the ids and last images of all three stories.
		Intent detail = App.tapRow(list, 0);
		assertEquals(StoryDetail_Activity.class.getName(), detail.getComponent().getClassName());
		assertEquals(3, detail.getIntExtra("POSITION", 0));
		assertArrayEquals(new String[] { "1", "2", "3" }, detail.getStringArrayExtra("StoryId"));
		assertArrayEquals(new String[] { "story_3.png", "story_6.png", "story_9.png" },
				detail.getStringArrayExtra("StoryImageThree"));
	}

	@Test
	public void handlerKeepsTextThatComesInChunks() throws Exception {
		StoryList_XMLHandler handler = new StoryList_XMLHandler();
		handler.startElement("", "", "story", null);
		handler.startElement("", "", "des", null);
		// "<b>A</b> fox" arrives as 8 chars and then 4, as a SAX parser may split it, and the
		// handler has to join both parts.
		handler.characters("<b>A</b> fox".toCharArray(), 0, 8);
		handler.characters("<b>A</b> fox".toCharArray(), 8, 4);
		handler.endElement("", "", "des");
		handler.endElement("", "", "story");
		Item_StoryList item = handler.getItemsList().get(0);
		assertEquals("<b>A</b> fox", item.getStoryDes());
	}
}
