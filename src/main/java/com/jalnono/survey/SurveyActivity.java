/*
 * Shows a web page in a WebView, loading the URL from the "web" extra through BackendUrl.rewrite
 * with authorization and signature headers, and only when ORMUser holds a user. The "eventId"
 * extra drives the action bar style, analytics, status bar colour and menu icon. The menu icon
 * goes back through onBackPressed.
 */
package com.jalnono.survey;

import com.jalnono.eccore.connector.BackendUrl;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;

import java.util.HashMap;
import java.util.Map;

public class SurveyActivity extends BaseActivity{
	private String mEventId;
	private int from;
	private String mWeb;

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_one_two_one);


		// With no extras, mEventId and mWeb stay null and from stays 0.
		Bundle intentBundle = getIntent().getExtras();
		if (intentBundle != null) {
			mEventId = intentBundle.getString("eventId");
			mWeb = intentBundle.getString("web");
			from = intentBundle.getInt("from");
		}

		setActionBarStyle(mEventId, this);
		setFirebaseAnalitycs(mEventId, "");

		WebView myWebView = (WebView) findViewById(R.id.onetwoone_webview);
		// JavaScript is on, so scripted pages work.
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
			}

			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);

			}
		});

		ORMUser sUser = ORMUser.getInstance(SurveyActivity.this);

		// With no stored user nothing is loaded, and the WebView stays blank.
		if (sUser.getUser() != null){
			Map h = new HashMap();
			// The saved "aut" preference is sent as the signature header.
			String sign = Preferences.getString("aut", "", this);
			// The token from ORMToken is sent as a Bearer authorization header with the request.
			h.put("authorization", "Bearer "+ORMToken.getInstance(SurveyActivity.this).getToken());
			h.put("signature",sign);
			myWebView.loadUrl(BackendUrl.rewrite(mWeb),h);
		}

		Utils.setStatusBarCustomColor(this, mEventId);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);
		// A click on the menu icon runs onBackPressed, so it ends the same way as the back button.
		setMenuIcon(getSupportActionBar(), new IMenuIconActionBar() {
			@Override
			public void onMenuClicked() {
				SurveyActivity.this.onBackPressed();
			}
		}, mEventId);
		return true;
	}


	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
}
