/*
 * Shows one URL, passed through BackendUrl.rewrite, in a WebView with JavaScript and DOM storage
 * on and file access off. A video that asks for full screen replaces the WebView with
 * customViewContainer until it is hidden. mCustomView and mCustomViewCallback are set together in
 * onShowCustomView and cleared together in hideCustomView; back, pause and the page's own hide
 * request all go through hideCustomView. Back and the menu icon end in leave, which reopens the
 * detail screen named by "from" when its item is in the extras, and then finishes.
 */
package com.jalnono.web;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.connector.BackendUrl;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.main.databinding.FragmentWebviewBinding;
import com.jalnono.main.fragment.RoutingManager;

/**
 * A web page or a session video in a WebView (fragment_webview), opened from the menu (embedded
 * web, Q&A), a session's video, or a link in a session, exhibitor, speaker or sponsor description.
 * Extras: "eventId", "web" (the URL), "from" (StaticResources.WEB_FROM_*) and "title". A detail
 * screen that finished to open a link also puts its item ("session", "exhibitor" with "isgame",
 * "speaker", "sponsor"), and leaving the page opens that detail again.
 */
public class WebActivity extends BaseActivity implements IMenuIconActionBar {

    private FragmentWebviewBinding binding;

    private String mEventId;
    private String mWeb;
    /**
     * Defaults to the menu value when the extra is missing; stays 0 when there are no extras at
     * all, but leave then skips routing anyway.
     */
    private int from;
    private String mTitle;

    /**
     * Non-null only while a full-screen view is shown; the callback beside it is set and cleared
     * at the same time.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mEventId = extras.getString("eventId");
            mWeb = extras.getString(StaticResources.FRAGMENT_WEB_PARAM_WEB);
            from = extras.getInt(StaticResources.WEB_FROM, StaticResources.WEB_FROM_MENU_FRAGMENT);
            mTitle = extras.getString("title");
        }
        if (mEventId == null) {
            mEventId = "";
        }

        setActionBarStyle(mEventId, this);
        setFirebaseAnalitycs(mEventId, "");
        Utils.setStatusBarCustomColor(this, mEventId);
        // A missing title is shown as an empty one.
        setTitleActionBar(this, mTitle == null ? "" : mTitle, 1, mEventId);

        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        // A plain WebViewClient keeps links that the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // A video's full-screen view goes into customViewContainer in place of the page.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A second request while one view is already shown is refused at once by telling
                // its callback that it is hidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomViewCallback = callback;
                // The page is hidden, not removed, so it keeps its state behind the video.
                binding.webView.setVisibility(View.GONE);
                binding.customViewContainer.setVisibility(View.VISIBLE);
                binding.customViewContainer.addView(view);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });

        // With no URL the WebView stays blank.
        if (mWeb != null) {
            webView.loadUrl(BackendUrl.rewrite(mWeb));
        }
    }

    private void hideCustomView() {
        // Does nothing when no view is shown, so onPause and back can call it every time.
        if (mCustomView == null) {
            return;
        }
        binding.customViewContainer.removeView(mCustomView);
        binding.customViewContainer.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        // The WebView is told only after the view has been detached; clearing both fields
        // afterwards lets the next full-screen request through.
        mCustomViewCallback.onCustomViewHidden();
        mCustomView = null;
        mCustomViewCallback = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The icon follows the event style; its taps come back through onMenuClicked.
        setMenuIcon(getSupportActionBar(), this, mEventId);
        return true;
    }

    @Override
    public void onMenuClicked() {
        // The menu leaves at once, without going back through the visited pages.
        leave();
    }

    /**
     * Back leaves full screen first, then goes back through the visited pages, then leaves.
     */
    @Override
    public void onBackPressed() {
        if (mCustomView != null) {
            hideCustomView();
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            leave();
        }
    }

    /**
     * Back to the detail screen the link came from, when that screen put its item; otherwise to
     * the screen below.
     */
    private void leave() {
        Bundle extras = getIntent().getExtras();
        RoutingManager routing = RoutingManager.getInstance();
        if (extras != null) {
            // "from" picks which extra is read; any other value, or a missing item, just finishes.
            switch (from) {
                case StaticResources.WEB_FROM_DETAIL_SESSION:
                    Session session = (Session) extras.getSerializable("session");
                    if (session != null) {
                        routing.openScheduleDetailActivity(this, session, false, null);
                    }
                    break;
                case StaticResources.WEB_FROM_DETAIL_EXHIBITOR:
                    Exhibitor exhibitor = (Exhibitor) extras.getSerializable("exhibitor");
                    if (exhibitor != null) {
                        // The isgame flag goes back with the exhibitor, false when it was not
                        // passed.
                        routing.openExhibitorsDetail(exhibitor, this, mEventId, 0, null, extras.getBoolean("isgame", false));
                    }
                    break;
                case StaticResources.WEB_FROM_DETAIL_SPEAKER:
                    Speaker speaker = (Speaker) extras.getSerializable("speaker");
                    if (speaker != null) {
                        routing.openSpeakerDetailActivity(this, speaker, false);
                    }
                    break;
                case StaticResources.WEB_FROM_DETAIL_SPONSOR:
                    Sponsor sponsor = (Sponsor) extras.getSerializable("sponsor");
                    if (sponsor != null) {
                        // The sponsor is reopened by its id only.
                        routing.openSponsorDetailActivity(this, sponsor.getId(), false);
                    }
                    break;
            }
        }
        // Runs in every case, after any detail screen has been started.
        finish();
    }

    @Override
    protected void onPause() {
        // Full screen ends before pausing, so the page is visible again on return and the video's
        // callback is released.
        hideCustomView();
        binding.webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
    }
}
