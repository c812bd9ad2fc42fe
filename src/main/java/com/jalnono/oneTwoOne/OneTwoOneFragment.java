/*
 * Hosts a WebView that logs into the one-to-one portal page of the event named in the fragment
 * arguments. Links recognised as meeting URLs open the meeting screen instead, and pop-up windows
 * open through an external ACTION_VIEW intent. The fragment is the passive view of
 * OneTwoOnePresenter: onCreateView binds the WebView and hands control to the presenter, which
 * calls back into the setup methods below. Menu creation does the same for the action-bar button.
 * A cancelable progress dialog is shown while the page loads and is closed when a page finishes,
 * fails or the view is destroyed.
 */
package com.jalnono.oneTwoOne;

import com.jalnono.eccore.connector.BackendUrl;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.repositories.defaultrep.DefaultVideoCallRepository;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.eccore.useCases.meet.FetchVideoCallInfo;
import com.jalnono.eccore.useCases.meet.GetMeetIdFromValidURL;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.databinding.FragmentOneTwoOneBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.meet.MeetRouter;

import java.util.HashMap;
import java.util.Map;

public class OneTwoOneFragment extends BaseFragment implements IMenuIconActionBar, OneTwoOneView {

    public static final String TAG = OneTwoOneFragment.class.getSimpleName();

    /**
     * Event id used in the portal URL, the cache key, analytics and the like request; it stays
     * null when the fragment has no arguments.
     */
    private String mEventId;
    private Context mContext;


    private MeetRouter meetRouter ;
    private GetMeetIdFromValidURL getMeetIdFromValidURL ;

    private WebView tabWebView;
    private ProgressDialog mProgressDialog;
    private OneTwoOnePresenter presenter;



    public OneTwoOneFragment() {
        // Required empty public constructor
    }

    /**
     * Factory that puts the event id into the argument bundle, so the value is restored with the
     * fragment when the system recreates it.
     */
    public static OneTwoOneFragment newInstance(String eventId) {
        OneTwoOneFragment fragment = new OneTwoOneFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ONETWOONE_PARAM_EVENTID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true only when the use case accepts the URL as a meeting link and routing to the
     * meeting screen succeeds. Any exception, from parsing or from routing, gives false, so the
     * WebView then loads the URL itself.
     */
    private boolean shouldInterruptLinkOnClick(String vurl) {


        try {
            showMeet( getMeetIdFromValidURL.execute(vurl) );
            return true;
        } catch (Exception e) {
            return false;
        }


    }

    private void showMeet(String meetId){
        RoutingManager.getInstance().openActivityAndHomeActivity(getActivity(),true,true,meetId,1,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);

        }

        setFirebaseAnalitycs(mEventId,"");

        // The URL parser is created here, before onCreateView, so it is ready by the time the
        // WebView client can ask shouldInterruptLinkOnClick about a link.
        getMeetIdFromValidURL = new GetMeetIdFromValidURL();
        DefaultVideoCallRepository repo = new DefaultVideoCallRepository(getActivity());
        FetchVideoCallInfo fetch = new FetchVideoCallInfo(repo);
        meetRouter = new MeetRouter(getActivity(),fetch , 3);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        FragmentOneTwoOneBinding b = DataBindingUtil.inflate(inflater, com.jalnono.main.R.layout.fragment_one_two_one, container, false);
        // tabWebView must be assigned before the presenter runs, because the presenter's setup
        // steps configure this WebView and load the page into it.
        tabWebView = b.onetwooneWebview;

        presenter = new OneTwoOnePresenter(this);
        presenter.OnViewCreated();

        // Drops the C_ONE cache entry for this event every time the view is created.
        ORMCache.getInstance(getActivity()).deleteCache("C_ONE", mEventId);
        return b.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {

        // Reuses the shared main menu but hides its filter action. This runs only after
        // setUpActionBar has enabled the options menu, so presenter already exists.
        menuInflater.inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        item.setVisible(false);

        presenter.OnMenuCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int REQ_CODE, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Request code 1 with the first permission granted reloads the autologin page. Here the
        // headers are built by hand, from the ORMToken bearer token and the signature stored under
        // the "aut" preference.
        if(REQ_CODE == 1){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                String url = String.format("https://portal.example/api/v2/events/%s/onetoone/autologin",mEventId);
                Map<String,String> extraHeaders = new HashMap<>();

                String signature = Preferences.getString("aut", "", mContext);

                String token = ORMToken.getInstance(mContext).getToken();

                extraHeaders.put("authorization", "Bearer " + token);
                extraHeaders.put("signature", signature);

                tabWebView.loadUrl(BackendUrl.rewrite(url),extraHeaders);
            }
        }
    }

    public void onBackPressed(){
        // Steps back through the WebView's own page history rather than leaving the fragment.
        tabWebView.goBack();
    }

    @Override
    public void loadUrlOnWebview() {
        String url = String.format("https://portal.example/api/v2/events/%s/onetoone/autologin",mEventId);

        // Headers come from Utils.getHeaders with a null first argument, unlike the hand-built
        // headers used after a permission grant.
        Map<String,String> extraHeaders = Utils.getHeaders(null,getContext());

        tabWebView.loadUrl(BackendUrl.rewrite(url),extraHeaders);
    }

    @Override
    public void setUpProgressBar() {
        // The dialog is only created here, not shown. showProgressBar and closeProgressBar skip
        // their work while it is still null, and setCancelable lets the user dismiss it before the
        // page finishes.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage(getActivity().getString(com.jalnono.main.R.string.loadingData));
        mProgressDialog.setCancelable(true);
    }

    @Override
    public void showProgressBar(){
        if(mProgressDialog!= null)
        {
            mProgressDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog before the view is torn down, so it does not stay attached to a
        // window that is going away.
        closeProgressBar();
        super.onDestroyView();
    }

    @Override
    public void closeProgressBar(){
        if(mProgressDialog!= null)
        {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void setUpActionBar() {
        setFirebaseAnalitycs(mEventId,"");
        hideActionbar(false);
        // Enabling the options menu makes the framework call onCreateOptionsMenu, which in turn
        // reaches setUpMenuButtons through the presenter.
        setHasOptionsMenu(true);
        setActionBarStyle(mEventId,getContext());
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle("121", mEventId, actionBar, 0);
    }

    @Override
    public void initListView() {

    }

    @Override
    public void setUpWebClient(){

        // JavaScript, DOM storage, form saving and caching are turned on for the portal page,
        // while file access from pages and from file URLs is turned off.
        tabWebView.getSettings().setJavaScriptEnabled(true);
        tabWebView.getSettings().setAllowContentAccess(true);
        tabWebView.getSettings().setAllowFileAccess(false);
        tabWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        tabWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        tabWebView.getSettings().setAppCacheEnabled(true);
        tabWebView.getSettings().setDomStorageEnabled(true);
        tabWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        tabWebView.getSettings().setBuiltInZoomControls(true);
        tabWebView.getSettings().setSupportZoom(true);
        tabWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        tabWebView.getSettings().setAppCacheEnabled(true);
        tabWebView.getSettings().setBuiltInZoomControls(true);
        tabWebView.getSettings().setSaveFormData(true);
        tabWebView.getSettings().setDomStorageEnabled(true);

        tabWebView.setWebChromeClient(new WebChromeClient() {

            // Instead of creating a new WebView window, takes the URL of the element under the
            // last touch and hands it to an ACTION_VIEW intent. Returning false tells the WebView
            // that no window was created. A null URL or an intent that no activity can handle
            // throws inside the try and is ignored.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                Context context = view.getContext();
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                    context.startActivity(browserIntent);
                } catch (Exception e) {
                }
                return false;
            }
        });

        tabWebView.setWebViewClient(new WebViewClient() {

            // Closes the dialog, which the presenter showed right after starting the load, once
            // any page finishes.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                closeProgressBar();
            }

            // Shows the WebView's error description as a short toast and closes the dialog, so a
            // failed load does not leave the screen blocked.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                closeProgressBar();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Meeting links are consumed here and never load in the WebView; every other URL
                // falls back to the default handling.
                if (shouldInterruptLinkOnClick(url))
                    return true;
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    @Override
    public void registerBanner() {

    }

    @Override
    public void unregisterBanner() {

    }

    @Override
    public void setUpBanner(){

    }

    @Override
    public void RefreshUIBanner(Intent data) {

    }

    @Override
    public void setUpMenuButtons() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle("121",mEventId,actionBar,0);
        setMenuIcon(actionBar,this);

        // The button lives in the action bar's custom view, which must already be set when this
        // runs, because getCustomView returns null otherwise.
        ImageView btnLike = actionBar.getCustomView().findViewById(R.id.action_bar_btn);
        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Queues a like request for this event through the shared Volley queue and then
                // finishes the host activity at once, without waiting for the response.
                VolleyConnector.getInstance(v.getContext()).addToRequestQueue(
                        LikeService.getSessionLikeRequest(v.getContext(),null,mEventId)
                );
                getActivity().finish();
            }
        });

    }

    @Override
    public void onMenuClicked(){

        RoutingManager.getInstance().openMainMenuActivity(getContext());
    }
}
