/*
 * Shows one event's registration form in a WebView. onCreate reads the event id, and onCreateView
 * builds a RegistrationPresenter. The presenter then calls back into this fragment to set up the
 * action bar, the web client and the progress dialog before it loads the form URL. Later, the
 * options-menu callback goes through the presenter to setUpMenuButtons. The page reports its
 * result through the WebAppInterface registered as "Android". The progress dialog opens before the
 * first load and closes when a page finishes or fails.
 */
package com.jalnono.main.registration.platform;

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
import com.jalnono.eccore.database.IAttendeeRepository;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMCache;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRegistrationClose;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.databinding.FragmentOneTwoOneBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.HashMap;
import java.util.Map;

public class RegistrationFragment extends BaseFragment implements IMenuIconActionBar, RegistrationView {


    public static final String TAG = RegistrationFragment.class.getSimpleName();

    /**
     * Read from the arguments in onCreate, and null if there were none. It keys every URL, title,
     * cache entry and analytics call made here.
     */
    private String mEventId;
    /**
     * Captured in onCreate so the permission callback can read the token and preferences without
     * calling getContext again.
     */
    private Context mContext;

    private RegistrationPresenter presenter;

    private WebView tabWebView;

    private IAttendeeRepository attendeeRepository;

    /**
     * Stays null until setUpProgressBar runs, which is why showProgressBar and closeProgressBar
     * check it first.
     */
    private ProgressDialog mProgressDialog;


    public RegistrationFragment() {
        // Required empty public constructor
    }


    /**
     * Puts the event id in the arguments bundle, so onCreate can read it back whenever the
     * fragment is created.
     */
    public static RegistrationFragment newInstance(String eventId) {
        RegistrationFragment fragment = new RegistrationFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ONETWOONE_PARAM_EVENTID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void RefreshUIBanner(Intent intent) {

    }

    @Override
    public void closeProgressBar() {
        // The presenter calls setUpWebClient before setUpProgressBar, so this guard covers any
        // call made before the dialog exists.
        if (this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
        }
    }

    @Override
    public void initListView() {

    }

    @Override
    public void loadUrlOnWebview(String url) {
        // Every presenter-driven load passes through BackendUrl.rewrite. It also carries the
        // headers from Utils.getHeaders, but WebView sends these only with this request, not with
        // later navigations inside the page.
        this.tabWebView.loadUrl(BackendUrl.rewrite(url), Utils.getHeaders(null, getContext()));
    }

    public void onBackPressed() {
        this.tabWebView.goBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();

        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ONETWOONE_PARAM_EVENTID);
        }

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the shared main menu and hides its filter item. It then asks the presenter for
        // the menu buttons, so setUpMenuButtons runs only after the menu exists.
        inflater.inflate(R.menu.main, menu);

        menu.findItem(com.jalnono.main.R.id.s_action_filter).setVisible(false);
        presenter.OnMenuCreated();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        FragmentOneTwoOneBinding view = DataBindingUtil.inflate(inflater, com.jalnono.main.R.layout.fragment_one_two_one, container, false);

        // The WebView must be assigned before the presenter is built, because OnViewCreated
        // immediately configures it and loads the form into it.
        tabWebView = view.onetwooneWebview;
        attendeeRepository = new ORMAttendee(getContext());
        presenter = new RegistrationPresenter(mEventId, this, attendeeRepository, getContext());
        presenter.OnViewCreated();
        // Drops this event's cache entry under the key "C_ONE" every time the view is rebuilt.
        ORMCache.getInstance(getActivity()).deleteCache("C_ONE", mEventId);
        return view.getRoot();
    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openMainMenuActivity(getContext());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only for request code 1 when the first permission is granted. Any other code, a
        // denial or an empty result does nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Open the one-to-one page with the stored token and signature
                String url = String.format("https://events.example/api/v2/events/%s/onetoone/autologin", mEventId);
                // Builds the headers by hand, unlike loadUrlOnWebview: a bearer token from
                // ORMToken plus the signature stored in preferences under "aut".
                Map<String, String> headers = new HashMap<String, String>();
                String actualSign = Preferences.getString("aut", "", mContext);
                headers.put("authorization", "Bearer " + ORMToken.getInstance(mContext).getToken());
                headers.put("signature", actualSign);
                this.tabWebView.loadUrl(BackendUrl.rewrite(url), headers);

            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void registerBanner() {

    }

    @Override
    public void setUpActionBar() {

        setFirebaseAnalitycs(mEventId, "");
        hideActionbar(false);
        // Requesting an options menu here makes the system call onCreateOptionsMenu later, and
        // that call leads to setUpMenuButtons.
        setHasOptionsMenu(true);
        setActionBarStyle(mEventId, getContext());
        // The cast assumes the host activity is an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle("121", mEventId, actionBar, 0);

    }

    @Override
    public void setUpBanner() {

    }

    @Override
    public void setUpMenuButtons() {

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        setTitle("121", mEventId, actionBar, 0);
        setMenuIcon(actionBar, this);

        // Depends on the action bar having a custom view that contains action_bar_btn; if
        // getCustomView returns null, this line throws.
        ImageView btn = (ImageView) actionBar.getCustomView().findViewById(R.id.action_bar_btn);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Queues the like request and finishes the activity straight away, without waiting
                // for a response.
                VolleyConnector.getInstance(v.getContext()).addToRequestQueue(LikeService.getSessionLikeRequest(v.getContext(), null, mEventId));

                getActivity().finish();
            }
        });

    }

    @Override
    public void setUpProgressBar() {

        this.mProgressDialog = new ProgressDialog(this.getActivity());
        this.mProgressDialog.setMessage(this.getActivity().getString(com.jalnono.main.R.string.loadingData));
        // Cancelable, so the user can dismiss the dialog while a slow page is still loading.
        this.mProgressDialog.setCancelable(true);

    }

    @Override
    public void setUpWebClient() {
        // Together with setJavaScriptCanOpenWindowsAutomatically, this sends new-window requests
        // from the page to onCreateWindow below.
        this.tabWebView.getSettings().setSupportMultipleWindows(true);
        this.tabWebView.getSettings().setJavaScriptEnabled(true);
        this.tabWebView.getSettings().setAllowContentAccess(true);
        // File access and file-URL access stay off, so the page cannot read local files.
        this.tabWebView.getSettings().setAllowFileAccess(false);

        this.tabWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.tabWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        this.tabWebView.getSettings().setAppCacheEnabled(true);
        this.tabWebView.getSettings().setDomStorageEnabled(true);
        this.tabWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        this.tabWebView.getSettings().setBuiltInZoomControls(true);
        this.tabWebView.getSettings().setSupportZoom(true);


        this.tabWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.tabWebView.getSettings().setAppCacheEnabled(true);
        this.tabWebView.getSettings().setBuiltInZoomControls(true);

        this.tabWebView.getSettings().setSaveFormData(true);
        this.tabWebView.getSettings().setDomStorageEnabled(true);

        // The form page reports its outcome through Android.callBackApplication(ok, eventId).
        this.tabWebView.addJavascriptInterface(new WebAppInterface(mEventId, getActivity(), (IRegistrationClose) getActivity()), "Android");

        this.tabWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                // Takes the URL of the element the user touched and hands it to an external app
                // through ACTION_VIEW. Any failure, such as no app being able to open it, is
                // swallowed. Returning false tells the WebView that no child window was created.
                String url = view.getHitTestResult().getExtra();
                Context context = view.getContext();
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    context.startActivity(browser);
                } catch (Exception e) {
                }
                return false;

            }


        });

        this.tabWebView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Ends the loading state on every finished page, including pages reached later
                // inside the form.
                closeProgressBar();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // Shows the WebView's error text and closes the dialog, so a failed load does not
                // leave it on screen.
                Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                closeProgressBar();
            }


        });
    }

    @Override
    public void showProgressBar() {

        if (this.mProgressDialog != null) {
            this.mProgressDialog.show();
        }
    }

    @Override
    public void unregisterBanner() {

    }
}
