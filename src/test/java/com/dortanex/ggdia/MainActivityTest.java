/*
 * Launches MainActivity under Robolectric and checks that a non-empty database file now sits where
 * the screens look for it. It then taps each of the four buttons and checks that the next started
 * intent names the expected screen class.
 */
package com.dortanex.ggdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does: the README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchInstallsTheDatabaseAndEachButtonOpensItsScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		// length() is 0 for a missing file, so this also fails if nothing was copied.
		assertTrue(AchievementActivityTest.installedDatabaseFile().length() > 0);

		assertOpens(activity, R.id.btn_guide, GuideActivity.class);
		assertOpens(activity, R.id.btn_achievements, AchievementActivity.class);
		assertOpens(activity, R.id.btn_video, VideoActivity.class);
		assertOpens(activity, R.id.btn_easter_eggs, EasterEggsActivity.class);
	}

	static void assertOpens(Activity activity, int buttonId, Class<? extends Activity> screen) {
		activity.findViewById(buttonId).performClick();
		// getNextStartedActivity removes the intent it returns, so each check sees only the intent
		// from its own click.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
	}
}
