/*
 * Loads a bundled HTML page into a WebView and titles the screen from the intent.
 */
package com.dortanex.ggdia;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a quest guide entry's page from the app's assets. GuideActivity passes the screen's title
 * as "title" and the entry's page name, without ".html", as "web_url".
 */
public class WebActivity extends Activity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_layout);

		setTitle(getIntent().getStringExtra("title"));

		webView = findViewById(R.id.webView1);
		webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("web_url") + ".html");
	}
}
