/*
 * Shows a web page inside the content frame, taking its title and URL from the arguments set by
 * newInstance and its event id from the stored current event. onCreate sets analytics and the
 * event's action bar style; onCreateView configures the WebView with JavaScript and DOM storage on
 * and file access off, loads the rewritten URL and sets the title and menu icon. showCustomView
 * and hideCustomView share mCustomView and its callback to swap the page for a full-screen video
 * and back. The menu icon opens the main menu.
 */
package com.jalnono.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.connector.BackendUrl;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.main.databinding.FragmentWebviewBinding;
import com.jalnono.main.fragment.RoutingManager;

/**
 * A web page inside the content frame, under the event's styled action bar. Links stay in the
 * page's WebView; a video asking for full screen is shown in customViewContainer.
 */
public class WebFragment extends BaseFragment implements IMenuIconActionBar {

    public static final String TAG = WebFragment.class.getSimpleName();

    private static final String ARG_TITLE = "title";

    private String mTitle;
    private String mUrlWeb;
    private String mEventId;

    private FragmentWebviewBinding binding;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Android recreates fragments through this empty constructor, so the values travel in the
     * arguments set by newInstance.
     */
    public WebFragment() {
    }

    public static WebFragment newInstance(String title, String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        // The URL is stored under the same key that WebActivity reads its URL from.
        args.putString(StaticResources.FRAGMENT_WEB_PARAM_WEB, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mUrlWeb = getArguments().getString(StaticResources.FRAGMENT_WEB_PARAM_WEB);
        }
        // The event comes from the stored current event, not from the arguments; null becomes "".
        mEventId = ORMInfo.getInstance(getContext()).getEventActual();
        if (mEventId == null) {
            mEventId = "";
        }

        setFirebaseAnalitycs(mEventId, "");
        hideActionbar(false);
        setActionBarStyle(mEventId, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebviewBinding.inflate(inflater, container, false);

        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        // A plain WebViewClient keeps links that the page follows inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });

        // With no URL the WebView stays blank.
        if (mUrlWeb != null) {
            webView.loadUrl(BackendUrl.rewrite(mUrlWeb));
        }

        // The host must be an AppCompatActivity, or this cast throws.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle(mTitle == null ? "" : mTitle, mEventId, actionBar, 1);
        setMenuIcon(actionBar, this);

        return binding.getRoot();
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second request while a view is shown is refused through its own callback.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mCustomView = view;
        mCustomViewCallback = callback;
        binding.webView.setVisibility(View.GONE);
        binding.customViewContainer.setVisibility(View.VISIBLE);
        binding.customViewContainer.addView(view);
    }

    private void hideCustomView() {
        if (mCustomView == null) {
            return;
        }
        // The view is detached first, then the page is shown again, then the WebView is told;
        // clearing both fields lets the next request through.
        binding.customViewContainer.removeView(mCustomView);
        binding.customViewContainer.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        mCustomViewCallback.onCustomViewHidden();
        mCustomView = null;
        mCustomViewCallback = null;
    }

    @Override
    public void onPause() {
        hideCustomView();
        // hideCustomView above returns early unless a view was shown, which needs the binding, so
        // only the WebView calls need this null check.
        if (binding != null) {
            binding.webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.webView.onResume();
        }
    }

    @Override
    public void onMenuClicked() {
        // Opens the main menu screen rather than going back.
        RoutingManager.getInstance().openMainMenuActivity(getActivity());
    }
}
