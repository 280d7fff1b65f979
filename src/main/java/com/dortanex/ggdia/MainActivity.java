/*
 * Installs the bundled SQLite file into the app's private files directory and then wires each menu
 * button to start its screen. The copy runs first in onCreate, so the database is in place before
 * any button can be tapped. Later launches find the file already there and skip the copy, so
 * changes made to the installed copy are never replaced by the asset.
 */
package com.dortanex.ggdia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * The launcher: installs the shipped database where the screens open it, then offers the four
 * screens.
 */
public class MainActivity extends Activity {

	/**
	 * The same name is used for the asset and for the installed copy. The tests build the copy's
	 * path from this same name.
	 */
	String DATABASE_NAME="gamerguidedai.sqlite";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);

		copyDatabase();

		openOnClick(R.id.btn_guide, GuideActivity.class);
		openOnClick(R.id.btn_achievements, AchievementActivity.class);
		openOnClick(R.id.btn_video, VideoActivity.class);
		openOnClick(R.id.btn_easter_eggs, EasterEggsActivity.class);
	}

	/**
	 * Copies the database from the assets into the files directory, where the screens open it
	 * read-write, unless a copy is already there.
	 */
	public void copyDatabase(){
		File database = new File(getFilesDir(), DATABASE_NAME);
		// Only the file's existence is checked, not its contents.
		if (database.exists()) {
			return;
		}
		try (InputStream in = getAssets().open(DATABASE_NAME)) {
			Files.copy(in, database.toPath());
		} catch (IOException e) {
			// If the asset is missing or unreadable, the launch stops here instead of letting the
			// screens open a database that isn't there.
			throw new IllegalStateException("cannot install " + DATABASE_NAME, e);
		}
	}

	/**
	 * Each tap starts the given screen with an explicit intent. If the id is not in main_layout,
	 * findViewById returns null and this throws.
	 */
	public void openOnClick(int buttonId, final Class<? extends Activity> screen){
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
