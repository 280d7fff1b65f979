/*
 * Robolectric tests of the achievements list. Each test first runs the launcher to install the
 * database, then opens the screen and checks its rows, the details dialog and the banner margin
 * against the shipped data. The static helpers here are shared by the other test classes in this
 * package: they give the database path and connection, check text and images, and check the banner
 * margin.
 */
package com.dortanex.ggdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AchievementActivityTest {

	@Before
	public void installDatabase() {
		// Launching MainActivity is what copies the database, and AchievementActivity reads from
		// that copy.
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void listShowsRowsInIdOrderAndTappingOneOpensItsDetails() {
		AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.listView1);

		// The shipped table holds three achievements. Position 0 is "The wrath of heaven" and
		// position 1 is "Here lies the abyss".
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertText("Here lies the abyss", row, R.id.txt_achiev_title);
		assertImage(R.drawable.ps_silver, row, R.id.img_achievement);
		assertImage(R.drawable.xbox_points, row, R.id.img_trophy);
		assertText("The wrath of heaven", list.getAdapter().getView(0, null, list), R.id.txt_achiev_title);

		// Position 1 with id 1 must open the dialog for the same row that was checked above.
		list.performItemClick(row, 1, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's views are reached through the root of one known child, so the checks below
		// search the whole dialog layout.
		View details = dialog.findViewById(R.id.txt_title).getRootView();
		assertText("Here lies the abyss", details, R.id.txt_title);
		assertText("30", details, R.id.txt_point);
		assertText("Complete the quest Here lies the abyss.", details, R.id.txt_description);
		assertImage(R.drawable.medal_silver, details, R.id.img_medal);
		assertImage(R.drawable.ps_silver, details, R.id.image_ps);
		assertImage(R.drawable.xbox_points, details, R.id.img_xbox);

		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(dialog.isShowing());

		assertBannerMargin(activity, list);
	}

	@Test
	public void anIconNameWithNoDrawableShowsNoImage() {
		SQLiteDatabase db = installedDatabase();
		// Only the ps icon of row id 1 is renamed, so the xbox icon in the same row must still
		// show. The connection is closed before the screen opens its own.
		db.execSQL("UPDATE achievements SET ps = ? WHERE id = ?", new Object[] {"no_such_icon", 1});
		db.close();

		AchievementActivity activity = Robolectric.buildActivity(AchievementActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.listView1);
		View row = list.getAdapter().getView(0, null, list);

		assertNull(((ImageView) row.findViewById(R.id.img_achievement)).getDrawable());
		assertImage(R.drawable.xbox_points, row, R.id.img_trophy);
	}

	/** Where the launcher installs the database and the screens open it. */
	static File installedDatabaseFile() {
		// This must match MainActivity's DATABASE_NAME and its use of getFilesDir().
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "gamerguidedai.sqlite");
	}

	/** The database as the launcher installed it, open read-write as the screens open it. */
	static SQLiteDatabase installedDatabase() {
		// Callers must close the returned connection themselves.
		return SQLiteDatabase.openDatabase(installedDatabaseFile().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	static void assertText(String expected, View parent, int id) {
		assertEquals(expected, ((TextView) parent.findViewById(id)).getText().toString());
	}

	static void assertImage(int drawableId, View parent, int id) {
		ImageView image = parent.findViewById(id);
		// Compares the resource id that Robolectric's shadow records for the drawable, not the
		// drawable object itself.
		assertEquals(drawableId, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	/** The stand-in banner loads once the main looper runs; then the list leaves room for it. */
	static void assertBannerMargin(Activity activity, View list) {
		shadowOf(Looper.getMainLooper()).idle();
		int margin = (int) activity.getResources().getDimension(R.dimen.banner_bottom_margin);
		// A zero dimension would let the equality below pass even if the margin had never been
		// applied.
		assertTrue(margin > 0);
		assertEquals(margin, ((LinearLayout.LayoutParams) list.getLayoutParams()).bottomMargin);
	}
}
