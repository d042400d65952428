/*
 * Builds the story list while a SAX parse runs: each opening story element appends a fresh
 * Item_StoryList, and each closing element named after one of the eight fields stores its trimmed
 * text on the latest story. The list therefore keeps document order, and getItemsList returns the
 * list that is being filled, not a copy.
 */
package com.example.xmlhandler;

import com.example.item.Item_StoryList;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads categoryitem_<id>.xml: one <story> element per story, with one child element per field.
 */
public class StoryList_XMLHandler extends DefaultHandler {

	private final ArrayList<Item_StoryList> itemsList = new ArrayList<Item_StoryList>();
	private Item_StoryList item;
	// SAX may hand an element's text over in several chunks: all of them are gathered here.
	private final StringBuilder text = new StringBuilder();

	public ArrayList<Item_StoryList> getItemsList() {
		return itemsList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Each element starts from empty text, so whitespace between elements never reaches a
		// field's value.
		text.setLength(0);
		if (qName.equals("story")) {
			item = new Item_StoryList();
			itemsList.add(item);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String value = text.toString().trim();
		if (qName.equals("id")) {
			item.setStoryId(value);
		} else if (qName.equals("title")) {
			item.setStoryTitle(value);
		} else if (qName.equals("des")) {
			item.setStoryDes(value);
		} else if (qName.equals("image")) {
			item.setStoryImage(value);
		} else if (qName.equals("destwo")) {
			item.setStoryDesTwo(value);
		} else if (qName.equals("imagetwo")) {
			item.setStoryImageTwo(value);
		} else if (qName.equals("desthree")) {
			item.setStoryDesThree(value);
		} else if (qName.equals("imagethree")) {
			item.setStoryImageThree(value);
		}
	}
}
