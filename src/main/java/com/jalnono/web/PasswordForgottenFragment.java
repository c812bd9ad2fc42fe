/*
 * Loads a web page from a given URL inside a fragment with JavaScript enabled, and shows a
 * progress dialog until the page finishes or fails. newInstance passes the event id and URL
 * through fragment arguments, and onCreate reads them back. onCreate also logs analytics, styles
 * the action bar and enables the options menu. The options menu hides search and filter and sets
 * the menu icon, whose click calls DoRouting's getDestiny for the host activity. The progress
 * dialog is created in onCreateView and dismissed on load, on error, or when the view is
 * destroyed.
 */
package com.jalnono.web;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.entrance.DoRouting;

public class PasswordForgottenFragment extends BaseFragment implements IMenuIconActionBar {

    public static final String TAG = PasswordForgottenFragment.class.getSimpleName();

    private String mEventId;
    private String mUrlWeb;
    private WebView tabWebView;
   private ProgressDialog mProgressDialog;

   /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param eventId Parameter 1.
     * @param urlWeb Parameter 2.
     * @return A new instance of fragment PasswordForgottenFragment.
     */
    public static PasswordForgottenFragment newInstance(String eventId, String urlWeb) {
        // Arguments survive fragment recreation, unlike constructor fields, which is why the
        // values go into a Bundle.
        PasswordForgottenFragment fragment = new PasswordForgottenFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_WEB_EVENTID, eventId);
        args.putString(StaticResources.FRAGMENT_WEB_PARAM_WEB, urlWeb);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public PasswordForgottenFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null for the analytics, styling and page load below.
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_WEB_EVENTID);
            mUrlWeb = getArguments().getString(StaticResources.FRAGMENT_WEB_PARAM_WEB);
        }

        setFirebaseAnalitycs(mEventId, "");

        hideActionbar(false);
        setActionBarStyle(mEventId, getContext());
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        final MenuItem itemSearch;
        final MenuItem itemFilter;

        inflater.inflate(R.menu.main, menu);
        LayoutInflater inflatter = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemSearch = menu.findItem(com.jalnono.main.R.id.s_action_search);
        itemFilter = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        // The shared menu resource's search and filter items are not used on this page.
        itemSearch.setVisible(false);
        itemFilter.setVisible(false);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar bar = activity.getSupportActionBar();
        setMenuIcon(bar, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalnono.main.R.layout.fragment_one_two_one, container, false);

        tabWebView = ((WebView) view.findViewById(com.jalnono.main.R.id.onetwoone_webview));
        // Script is enabled so that pages relying on JavaScript work inside the view.
        tabWebView.getSettings().setJavaScriptEnabled(true);

        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.show();
        // Set after show(), so this custom layout replaces the default content the dialog builds
        // when it first shows.
        mProgressDialog.setContentView(com.jalnono.main.R.layout.custom_progress_dialog);
        // The user can dismiss the dialog with back without stopping the page load.
        mProgressDialog.setCancelable(true);

      tabWebView.setWebViewClient(new WebViewClient() {
         public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mProgressDialog.dismiss();
         }
         // Shows the error description as a toast and closes the dialog, so the user is not left
         // blocked on a failed load.
         public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
            mProgressDialog.dismiss();
         }
      });

      tabWebView.loadUrl(mUrlWeb);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar bar = activity.getSupportActionBar();

        return view;
    }

    @Override
    public void onMenuClicked() {
        new DoRouting(getActivity()).getDestiny();
    }

    @Override
    public void onDestroyView() {
        // Dismissed here if the page has not finished, so the dialog's window does not outlive the
        // fragment's view.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
