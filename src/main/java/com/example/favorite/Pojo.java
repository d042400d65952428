package com.example.favorite;

/**
 * One favourite story, as DatabaseHandler stores it.
 */
public class Pojo {

	final String SId, Title, Des, Image, DesTwo, ImageTwo, DesThree, ImageThree;

	public Pojo(String SId, String Title, String Des, String Image, String DesTwo, String ImageTwo,
			String DesThree, String ImageThree) {
		this.SId = SId;
		this.Title = Title;
		this.Des = Des;
		this.Image = Image;
		this.DesTwo = DesTwo;
		this.ImageTwo = ImageTwo;
		this.DesThree = DesThree;
		this.ImageThree = ImageThree;
	}

	/** Only the id: enough to remove a favourite. */
	public Pojo(String SId) {
		this(SId, null, null, null, null, null, null, null);
	}

	public String getSId() {
		return SId;
	}
}
