/*
 * Shows a Tabs object, passed serialized under "sss", as HTML in a WebView, with a progress dialog
 * that stays up until a page finishes or fails. Links are handled in shouldOverrideUrlLoading:
 * mailto and tel go to mail and dial intents, and any other URL loads in the same view. Downloads
 * go to an ACTION_VIEW intent. The back key steps through the WebView history before
 * RoutingManager opens the main menu. Without a Tabs extra, only a no-connection alert is shown.
 */
package com.jalnono.tabs;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.model.Tabs;
import com.jalnono.main.fragment.RoutingManager;

public class TabsActivity extends BaseActivity implements IMenuIconActionBar {

	private WebView tabContent;
    private  Tabs  mTabContent;
    private String mEventId;
    private String tabname;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstance){
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_tabs);

		final Bundle intentBundle = getIntent().getExtras();

		// If there are no extras, mTabContent stays null and the no-connection alert at the end
		// runs instead.
		if (intentBundle != null) {
			this.mEventId = intentBundle.getString("eventId");
			this.mTabContent = (Tabs) intentBundle.getSerializable("sss");
			this.tabname = (String) intentBundle.get("tab_name");
		}
		if(mTabContent!=null) {
			mProgressDialog= new ProgressDialog(TabsActivity.this);
			mProgressDialog.show();
			mProgressDialog.setContentView(com.jalnono.main.R.layout.custom_progress_dialog);
			// Cancelable, so the user can dismiss the dialog before the page loads.
			mProgressDialog.setCancelable(true);

			setActionBarStyle(mEventId,TabsActivity.this);
			getSupportActionBar();
			// A missing tab name gives an empty title instead of passing null.
			if (tabname == null ) {
				setTitleActionBar(this,"",0,mEventId);
			} else {
				setTitleActionBar(this,tabname,0,mEventId);
			}

			tabContent = findViewById(R.id.tab_webview);

			tabContent.getSettings().setAllowContentAccess(true);
			// File URLs are refused while content provider access stays on.
			tabContent.getSettings().setAllowFileAccess(false);
			tabContent.getSettings().setAllowUniversalAccessFromFileURLs(false);
			tabContent.getSettings().setJavaScriptEnabled(true);
			// DOM storage and script-opened windows support pages that need localStorage or
			// popups.
			tabContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			tabContent.getSettings().setDomStorageEnabled(true);
			tabContent.getSettings().setBuiltInZoomControls(true);
			tabContent.getSettings().setSupportZoom(true);

			// Downloads are not handled in the app; the URL goes to whatever app handles
			// ACTION_VIEW. Any exception, such as no app matching, is swallowed, so the tap simply
			// does nothing.
			tabContent.setDownloadListener(new DownloadListener() {
				public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
											long contentLength) {
					String uriSTr = url;
					Uri webpage = Uri.parse(uriSTr);
					Intent viewIntent = new Intent(Intent.ACTION_VIEW,webpage);
					viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						startActivityForResult(viewIntent, 1234);
					} catch (Exception e) {}
				}
			});

			tabContent.setWebViewClient(new WebViewClient() {
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// This fires for each finished page; calling dismiss on a dialog that is no
					// longer showing does nothing.
					mProgressDialog.dismiss();
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					mProgressDialog.dismiss();
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Every branch returns true, so the WebView never navigates by itself. Other
					// URLs are loaded explicitly into the same view, which keeps them in its
					// history for the back key.
					if (url.startsWith("mailto:")) {
						Intent mEmail = new Intent(Intent.ACTION_SENDTO,Uri.parse(url));
						try {
							startActivity(mEmail);
						} catch (ActivityNotFoundException e) {}
					}else if (url.startsWith("tel:")) {
						try {
							startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse(url)));
						} catch (ActivityNotFoundException e) {}
					} else {
						view.loadUrl(url);
					}

					return true;
				}
			});

			if (mTabContent != null) {
				String text = mTabContent.getContent();
				// The content is wrapped only when the header image is non-null and non-empty.
				// Then the image is placed at full width, with the content below it in a div
				// padded by 10px. Otherwise the raw content is shown as it is.
				if (mTabContent.getHeaderImage() != null
						&& !mTabContent.getHeaderImage().equals("")) {
					try {
						text = "<html><head>"
								+ "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\" name=\"viewport\" />"
								+ "<style type=\"text/css\">html,body{margin:0; padding:0; width:100%; height:100%} #app-header{width:100%}</style>"
								+ "</head><body>" + "<img id=\"app-header\" src=\" "
								+ mTabContent.getHeaderImage() + "\" />"
								+ "<div style=\"padding: 10px;\"> " + text
								+ " </div>" + "</body></html>";
					} catch (Exception e) {}
				}
				// Base64 encoding keeps characters such as '#' and '%' in the HTML from being read
				// as URL syntax by loadData. Android's default charset is UTF-8, which matches the
				// declared charset.
				byte[] data = text.getBytes();
				String encoded = Base64.encodeToString(data, Base64.DEFAULT);
				tabContent.loadData(encoded, "text/html; charset=UTF-8","base64");
			} else {
				new AlertDialog.Builder(TabsActivity.this)
				.setTitle(this.getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
				.setMessage(this.getResources().getString(R.string.no_data_available))
				.setCancelable(false)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog, int id) {
						finish();
					}
				}
						).create().show();
			}

			ActionBar aBar = getSupportActionBar();
			// The up arrow is hidden, so navigation goes through the menu icon set in
			// onCreateOptionsMenu.
			aBar.setDisplayHomeAsUpEnabled(false);
			
			Utils.setStatusBarCustomColor(this, mEventId);
		}else{
			Utils.showAlert(getString(R.string.error_no_connection),this);
		}

	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Search and filter come from the shared menu and are hidden on this screen.
		final MenuItem mSearchItem = menu.findItem(R.id.s_action_search);
		final MenuItem mFilterItem = menu.findItem(R.id.s_action_filter);
		mSearchItem.setVisible(false);
		mFilterItem.setVisible(false);
		setMenuIcon(getSupportActionBar(),this,mEventId);
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Keys other than back get the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// Back first walks the WebView history. With no history left, it opens the main menu and
		// consumes the key without finishing this activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && tabContent != null) {
			if(tabContent.canGoBack()) {
				tabContent.goBack();
				return true;
			}
		}
		RoutingManager.getInstance().openMainMenuActivity(this);
		return true;
	}

	@Override
	public void onMenuClicked() {
		// Finishes first and then opens the main menu, so this screen is not left on the back
		// stack.
		finish();
		RoutingManager.getInstance().openMainMenuActivity(this);
	}
}
