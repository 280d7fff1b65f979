/*
 * Tests the video guide and easter egg screens through one shared helper. The helper opens a
 * screen, expects three rows and a given second title, taps that row, and expects a view intent
 * for the YouTube watch URL built from the row's link. Two more tests change what the launcher
 * installed before opening a screen: one empties video_guide, and the other deletes the database
 * file, so each list screen must start without it.
 */
package com.dortanex.ggdia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The video guide and easter egg screens: each lists its table and opens a row's watch link.
 * With no database, they and the achievements screen start with an empty list. */
@RunWith(RobolectricTestRunner.class)
public class WatchListTest {

	@Before
	public void installDatabase() {
		// Launching the app installs the database that every screen here reads.
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void videoGuidesListTheirRowsAndOpenTheWatchLink() {
		assertListOpensWatchLink(VideoActivity.class, "Here lies the abyss", "videoguide2");
	}

	@Test
	public void easterEggsListTheirRowsAndOpenTheWatchLink() {
		assertListOpensWatchLink(EasterEggsActivity.class, "Skyhold", "eastereggs2");
	}

	@Test
	public void anEmptiedTableGivesAnEmptyList() {
		SQLiteDatabase db = AchievementActivityTest.installedDatabase();
		// Every row is deleted but the file stays, which keeps the empty-table case apart from the
		// missing-file case below.
		db.delete("video_guide", null, null);
		db.close();

		Activity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
		assertEquals(0, ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount());
	}

	@Test
	public void withNoDatabaseEachScreenStartsWithAnEmptyList() {
		// The @Before launch has just installed the file, so deleting it here leaves each screen
		// with nothing to open.
		AchievementActivityTest.installedDatabaseFile().delete();

		for (Class<? extends Activity> screen : Arrays.asList(AchievementActivity.class, VideoActivity.class, EasterEggsActivity.class)) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			assertEquals(0, ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount());
		}
	}

	static void assertListOpensWatchLink(Class<? extends Activity> screen, String secondTitle, String secondUrl) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		ListView list = activity.findViewById(R.id.listView1);

		assertEquals(3, list.getAdapter().getCount());
		AchievementActivityTest.assertText(secondTitle, list.getAdapter().getView(1, null, list), R.id.txt_achiev_title);

		// Position 1 with id 1 is the second row, whose title was checked just above.
		list.performItemClick(null, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://www.youtube.com/watch?v=" + secondUrl, started.getDataString());

		AchievementActivityTest.assertBannerMargin(activity, list);
	}
}
