/*
 * Holds one story as read from XML: an id, a title and three text-and-image pairs, all strings,
 * each null until its setter runs. StoryList_XMLHandler fills it one field at a time as each child
 * element closes, so a story whose XML lacks an element keeps null there. The adapter shows only
 * the title, while the other fields travel on to the story screen.
 */
package com.example.item;

/**
 * One story of a category: its id, title, and three texts with an image each.
 */
public class Item_StoryList {

	/**
	 * None of these fields is checked or defaulted, so any reader must allow null.
	 */
	private String StoryId, StoryTitle;
	private String StoryDes, StoryImage;
	private String StoryDesTwo, StoryImageTwo;
	private String StoryDesThree, StoryImageThree;

	public String getStoryId() {
		return StoryId;
	}

	public void setStoryId(String storyId) {
		StoryId = storyId;
	}

	public String getStoryTitle() {
		return StoryTitle;
	}

	public void setStoryTitle(String storyTitle) {
		StoryTitle = storyTitle;
	}

	public String getStoryDes() {
		return StoryDes;
	}

	public void setStoryDes(String storyDes) {
		StoryDes = storyDes;
	}

	public String getStoryImage() {
		return StoryImage;
	}

	public void setStoryImage(String storyImage) {
		StoryImage = storyImage;
	}

	public String getStoryDesTwo() {
		return StoryDesTwo;
	}

	public void setStoryDesTwo(String storyDesTwo) {
		StoryDesTwo = storyDesTwo;
	}

	public String getStoryImageTwo() {
		return StoryImageTwo;
	}

	public void setStoryImageTwo(String storyImageTwo) {
		StoryImageTwo = storyImageTwo;
	}

	public String getStoryDesThree() {
		return StoryDesThree;
	}

	public void setStoryDesThree(String storyDesThree) {
		StoryDesThree = storyDesThree;
	}

	public String getStoryImageThree() {
		return StoryImageThree;
	}

	public void setStoryImageThree(String storyImageThree) {
		StoryImageThree = storyImageThree;
	}
}
