package com.bratazo.guidesa;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Walks the app as a user does: from the launcher to the list, and from a row tap to a story. */
final class App {

	static StoryList_Activity start() {
		Launcher_Activity launcher = Robolectric.setupActivity(Launcher_Activity.class);
		Intent next = shadowOf(launcher).getNextStartedActivity();
		return Robolectric.buildActivity(StoryList_Activity.class, next).setup().get();
	}

	static Intent tapRow(StoryList_Activity list, int row) {
		shadowOf((ListView) list.findViewById(R.id.listView1)).performItemClick(row);
		return shadowOf(list).getNextStartedActivity();
	}

	static ActivityController<StoryDetail_Activity> openStory(int row) {
		// Robolectric's MediaPlayer plays only media it has been told of.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://com.bratazo.guidesa/" + R.raw.music),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		return Robolectric.buildActivity(StoryDetail_Activity.class, tapRow(start(), row)).setup();
	}
}
