/*
 * Checks the quest guide screen. It must show two expanded groups with their entry counts, and
 * tapping an entry must start WebActivity with a title and page name that WebActivity then turns
 * into the matching asset URL. A second test walks every header and entry and opens that entry's
 * page name plus .html from the assets. It fails for any entry without a page, or with a page
 * whose h1 differs from the entry's text.
 */
package com.dortanex.ggdia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

	@Test
	public void guideShowsBothGroupsOpenAndTappingAnEntryOpensItsPage() {
		GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ExpandableListView list = activity.findViewById(R.id.expandableListView1);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();

		assertEquals(2, adapter.getGroupCount());
		assertTrue(list.isGroupExpanded(0));
		assertTrue(list.isGroupExpanded(1));
		assertEquals(10, adapter.getChildrenCount(0));
		assertEquals(13, adapter.getChildrenCount(1));
		TextView header = adapter.getGroupView(1, true, null, list).findViewById(R.id.textView1);
		assertEquals("Side Quest", header.getText().toString());
		// Group 1, child 2 is the third side quest, the same entry that the click below selects.
		TextView entry = adapter.getChildView(1, 2, false, null, list).findViewById(R.id.textView1);
		assertEquals("The inner circle", entry.getText().toString());

		// flat positions: header 0, ten main entries, header 11, then the side entries from 12
		list.performItemClick(null, 14, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("Side Quest", started.getStringExtra("title"));
		// Flat position 14 is 12 + 2, which is side child 2, "The inner circle", whose page name
		// is SQ3.
		assertEquals("SQ3", started.getStringExtra("web_url"));

		// Feeding the captured intent to WebActivity checks that both screens agree on the extra
		// names "title" and "web_url".
		WebActivity page = Robolectric.buildActivity(WebActivity.class, started).setup().get();
		WebView webView = page.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/SQ3.html", shadowOf(webView).getLastLoadedUrl());
		assertEquals("Side Quest", page.getTitle().toString());

		AchievementActivityTest.assertBannerMargin(activity, list);
	}

	@Test
	public void everyEntryHasAShippedPageNamedAfterIt() throws Exception {
		GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
		// This reads the activity's lists directly. Index i must pair an entry's name in childList
		// with its page name in childUrlList under the same header.
		for (String header : activity.headerList) {
			for (int i = 0; i < activity.childList.get(header).size(); i++) {
				String key = activity.childUrlList.get(header).get(i);
				try (InputStream in = activity.getAssets().open(key + ".html")) {
					// The \A delimiter makes Scanner return the whole file as one token.
					String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
					// The page name is the failure message, so a failure names the page that is
					// missing the heading.
					assertTrue(key, page.contains("<h1>" + activity.childList.get(header).get(i) + "</h1>"));
				}
			}
		}
	}
}
