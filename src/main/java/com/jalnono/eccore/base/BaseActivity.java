/*
 * Shared base for the app's screens. onCreate optionally blocks screenshots, installs the custom
 * action bar, language and colors, and closes the screen when the Utils device checks report true.
 * Each onResume re-runs the app version check and registers a connectivity receiver that shows or
 * hides the view_offline banner; onPause unregisters that receiver and closes any progress dialog,
 * so the two calls pair up on every resume. The title helpers find title_text and action_bar_btn
 * in the custom bar view, tint them through Styles, and resolve text through ORMMenu and
 * Translation. The preference helpers store values in this activity's own preferences file.
 */
package com.jalnono.eccore.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Translation;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAppVersion;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.database.ORMPrivileges;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.EventPrivileges;
import com.jalnono.eccore.model.VersionRequiredInfo;
import com.jalnono.eccore.useCases.appversion.IsValidAppVersionUseCase;
import com.jalnono.ecstaticresources.AppConfig;

public class BaseActivity  extends AppCompatActivity {

    public IRefreshBack mListenerRefreshBack;

    /**
     * Holds at most one progress dialog: showProgress replaces it and dismissProgress clears it
     * back to null.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Set in onCreate; getFavoriteManager returns null before then.
     */
    private FavoriteManager mFavorite;
    /**
     * Self reference that the version-check callback uses to show its dialog; it is assigned in
     * onCreate.
     */
    private Activity activity;
    public LinearLayout bannerLayout;
    private boolean hasPrivilegesFavs;

    /**
     * Null when the current layout has no view_offline view; onResume looks it up again so the
     * receiver uses the view from the current content.
     */
    private RelativeLayout viewOffline;
    /**
     * Registered in onResume and unregistered in onPause, so it only runs while the screen is in
     * the foreground.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // only react to connectivity changes
            if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Utils.printMessage("Network Change");
                //are we connected to the internet
                Bundle bundle = intent.getExtras();
                // Broadcasts without extras are ignored and the banner keeps its current state.
                if (bundle != null) {
                    ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
                    // The banner is hidden only when an active network exists and is connected or
                    // connecting; a missing network or a disconnected one shows it.
                    if (viewOffline != null && activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
                        viewOffline.setVisibility(View.GONE);
                    } else {
                        // viewOffline can be null when the layout has no view_offline view.
                        if (viewOffline == null) return;
                        viewOffline.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * Boolean.TRUE.equals treats a null setting as false, so the secure flag is set only when the
     * setting is explicitly true.
     */
    private void DisableScreenshot() {
        if(Boolean.TRUE.equals(AppConfig.DISABLE_SCREENSHOTS)){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Runs on every resume, so the check repeats each time the screen returns to the foreground.
     * Errors are ignored, and a null response means nothing is shown; otherwise the message and
     * link go to Utils.showMessageAcceptToCloseApp.
     */
    private void evaluateAppVersion() {

        ORMAppVersion dbApp= ORMAppVersion.getInstance(this);
        new IsValidAppVersionUseCase(this,dbApp).execute(new IRepositoryResponse() {
            @Override
            public void onError(String error) {
            }

            @Override
            public void onResponse(Object response, int statusCode) {
                // The cast expects the use case to return a VersionRequiredInfo; any other type
                // would throw here.
                VersionRequiredInfo versionInfo = (VersionRequiredInfo) response;

                if (versionInfo == null){
                    return;
                }

                Utils.showMessageAcceptToCloseApp(versionInfo.getMessage(), versionInfo.getLink(), activity);
            }
        });
    }

    /**
     * When Utils.cr returns true, shows a toast and calls finish; finish does not return early, so
     * the rest of onCreate still runs.
     */
    private void evaluateRootedDevice() {
        if(Utils.cr(this)){
            Toast.makeText(this, "DEVICE ROOTED", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void evaluateTemperedDevice() {
        if(Utils.ctm(this)){
            Toast.makeText(this, "DEVICE TAMPERED", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * getLocalClassName gives the class name relative to the package, so the custom bar is skipped
     * only for a class whose local name is exactly SplashActivity. Language and colors are applied
     * even when the bar is skipped.
     */
    private void setUpActionBar(){

        ActionBar actionBar = getSupportActionBar(); // or getActionBar();

        if(actionBar!=null && !"SplashActivity".equals(getLocalClassName())){

            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setCustomView(R.layout.custom_actionbar);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setElevation(3.0f);
            actionBar.setDisplayShowTitleEnabled(false);

            // Clearing the parent Toolbar's insets and padding lets the custom view reach both
            // edges of the bar.
            Toolbar parent =(Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
            parent.getContentInsetEnd();

            parent.setPadding(0, 0, 0, 0);
        }

        Translation.setLanguage(this);
        Styles.getInstance().setcolorsIfNeeded(ORMConfig.getInstance(getApplicationContext()).getConfigList());
    }

    /**
     * Walks the view tree recursively. Transparent backgrounds go on LinearLayouts, a tint goes on
     * each ImageView drawable, and text plus hint colors go on each TextView. ImageView is tested
     * before TextView, so a view that is both is only tinted.
     */
    public void applyColorToAllViews(ViewGroup vg, String colorEvent) {
        for (int i = 0, len = vg.getChildCount(); i < len; i++) {
            View child = vg.getChildAt(i);
            if (child instanceof ViewGroup) {
                if(child instanceof LinearLayout){
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.LINE);
                    gd.setStroke(1, Styles.getInstance().getBarTintColor(colorEvent));
                    child.setBackgroundColor(Color.TRANSPARENT);
                }
                applyColorToAllViews((ViewGroup) child, colorEvent);
            } else if(child instanceof ImageView){
                ImageView ivChild = (ImageView)child;
                Drawable drawable = ivChild.getDrawable();
                if(drawable!=null){
                    DrawableCompat.setTint(drawable, Styles.getInstance().getBarTintColor(colorEvent));
                    ivChild.setImageDrawable(drawable);
                }
            } else if (child instanceof TextView) {
                TextView tvChild = (TextView) child;
                tvChild.setTextColor(Styles.getInstance().getBarTintColor(colorEvent));
                // The hint is half transparent with each color channel masked by 0xe3. For
                // example, a text color of 0xFF336699 becomes 0x80236281. It is based on the
                // general text color, not on the event bar tint.
                tvChild.setHintTextColor((0x80000000 | (Styles.getInstance().getTextColor() & 0x00e3e3e3)));
            }
        }
    }

    /**
     * Safe to call repeatedly, and when no dialog exists.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Builds a new handler on each call, so callers do not share an instance.
     */
    public DatabaseHandler getDatabaseHandler(Context context) {
        return new DatabaseHandler(context);
    }

    /**
     * Reads the privileges for the given event id from the ORMPrivileges store.
     */
    public EventPrivileges getEventPrivileges(String evid) {
        ORMPrivileges dbPrivileges = ORMPrivileges.getInstance(this);
        EventPrivileges item = dbPrivileges.getPrivilegesList(evid);
        return item;
    }

    public FavoriteManager getFavoriteManager() {
        return mFavorite;
    }

    /**
     * getPreferences(0) opens a private file for this activity class, so each subclass keeps its
     * own state. It returns 2 when nothing has been saved.
     */
    public int getState() {
        SharedPreferences state = getPreferences(0);
        int stage1 = 2;
        stage1 = state.getInt("state", stage1);
        return stage1;
    }

    /**
     * Passing true hides the bar and false shows it; the call does nothing when there is no action
     * bar.
     */
    public void hideActionbar(boolean isVisible){
    if(isVisible){
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
    }else {
        if (getSupportActionBar() != null)
            getSupportActionBar().show();
    }

    }

    /**
     * Requires the custom view installed by setUpActionBar. INVISIBLE keeps the button's space in
     * the layout.
     */
    public void hideMenuIcon() {
        ActionBar actionBar = getSupportActionBar(); // or getActionBar();
        View customView = actionBar.getCustomView();
        ImageView  button = (ImageView) customView.findViewById(R.id.action_bar_btn);
        button.setVisibility(View.INVISIBLE);
    }

    /**
     * Screenshot blocking and action bar setup run before the device checks and before
     * super.onCreate.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        DisableScreenshot();

        setUpActionBar();
        evaluateRootedDevice();
        evaluateTemperedDevice();
        // Assigned before the first onResume, which starts the version check whose callback uses
        // this field.
        activity = this;
        mFavorite = FavoriteManager.getInstance(this);
        viewOffline = (RelativeLayout) findViewById(R.id.view_offline);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unregisters what onResume registered, keeping the pair balanced across each pause and
     * resume.
     */
    @Override
    protected void onPause() {
        Utils.unregisterFromReceiver(this,networkReceiver);
        dismissProgress();
        super.onPause();
    }

    @Override
    protected void onResume() {
        evaluateAppVersion();
        // Looked up again here so the banner comes from the layout set after onCreate.
        viewOffline = (RelativeLayout) findViewById(R.id.view_offline);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        super.onResume();
    }

    public void saveChatStateReading(boolean isChat){
    }

    /**
     * Saves under the key IMAGE in this activity's private preferences; commit writes
     * synchronously on the calling thread.
     */
    public void saveMyProfileImage(String url){
        SharedPreferences status = getPreferences(0);
        SharedPreferences.Editor editor = status.edit();
        editor.putString("IMAGE", url);
        editor.commit();
    }

    /**
     * Pairs with getState. commit blocks until the value is written.
     */
    public void saveState(int state) {
        SharedPreferences status = getPreferences(0);
        SharedPreferences.Editor editor = status.edit();
        editor.putInt("state", state);
        editor.commit();
    }

    /**
     * Recolors the bg_default_inverse_button_selector drawable for the event through Styles and
     * uses it as the bar background; the support action bar must exist.
     */
    public void setActionBarStyle(String colorEvent, Context applicationContext) {
        Styles styles = Styles.getInstance();
        getSupportActionBar().setBackgroundDrawable(styles.getDrawableBarColorEvent(
                getResources().getDrawable(R.drawable.bg_default_inverse_button_selector),colorEvent));
    }

    public void setCustomTitle(String title,String colorEvent)
    {
    }

    /**
     * Logs the event under the runtime subclass's fully qualified class name.
     */
    public void setFirebaseAnalitycs(String action,String label) {
        FirebaseAnalyticsManager.getInstance(this).logEvent(this.getClass().getName(),action,label);
    }

    /**
     * Same as setFirebaseAnalitycs, but the caller chooses the name.
     */
    public void setGenerailFirebaseAnalitycs(String name,String action,String label) {
        FirebaseAnalyticsManager.getInstance(this).logEvent(name,action,label);
    }

    /**
     * Puts a tinted selector drawable on the bar button; a click forwards to the listener, which
     * must not be null.
     */
    public void setMenuIcon(ActionBar actionBarToUpdate, final IMenuIconActionBar listener,String colorEvent) {

        View customView = actionBarToUpdate.getCustomView();
        ImageView  button = (ImageView) customView.findViewById(R.id.action_bar_btn);
        button.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.selector),colorEvent,getApplicationContext()));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuClicked();
            }
        });
    }

    /**
     * Shows the title exactly as given, with no menu lookup or translation, on one line and
     * ellipsized at the end.
     */
    public void setTitle(ActionBar actionBarToUpdate, String titleScreen,String colorEvent) {

        View customView = actionBarToUpdate.getCustomView();
        TextView page_title = (TextView) customView.findViewById(R.id.title_text);

        page_title.setTextColor(Styles.getInstance().getBarTintColor(colorEvent));
        page_title.setMaxLines(1);
        page_title.setEllipsize(TextUtils.TruncateAt.END);
        page_title.setText(titleScreen);
    }

    /**
     * Looks up the menu item title for the event and screen. A non-empty result is translated
     * through getMenuString; otherwise the screen title is translated from its action.
     * getItemTitle must not return null, since equals is called on its result.
     */
    public void setTitle(String titleScreen,String colorEvent) {

        ActionBar actionBar = getSupportActionBar(); // or getActionBar();

        View customView = actionBar.getCustomView();
        TextView page_title = (TextView) customView.findViewById(R.id.title_text);

        page_title.setTextColor(Styles.getInstance().getBarTintColor(colorEvent));
        ORMMenu dbMenu = ORMMenu.getInstance(this);

        String itemName = dbMenu.getItemTitle(colorEvent,titleScreen);

        if(!itemName.equals("")){
            titleScreen = Translation.getMenuString(titleScreen,this, itemName);
        }else{
            titleScreen = Translation.getMenuStringFromAction(this, titleScreen);
        }

        page_title.setText(titleScreen);
    }

    /**
     * Same lookup and translation as the two-argument setTitle, but it works on the given bar and
     * also tints the menu button.
     */
    public void setTitle(String titleScreen,String colorEvent, ActionBar actionBarToUpdate) {

        View customView = actionBarToUpdate.getCustomView();
        TextView page_title = (TextView) customView.findViewById(R.id.title_text);
        ImageView  button = (ImageView) customView.findViewById(R.id.action_bar_btn);

        page_title.setTextColor(Styles.getInstance().getBarTintColor(colorEvent));

        button.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(R.drawable.selector),colorEvent,this));

        ORMMenu dbMenu = ORMMenu.getInstance(this);

        String itemName = dbMenu.getItemTitle(colorEvent,titleScreen);

        if(!itemName.equals("")){
            titleScreen = Translation.getMenuString(titleScreen,this, itemName);
        }else{
            titleScreen = Translation.getMenuStringFromAction(this, titleScreen);
        }

        page_title.setText(titleScreen);
    }

    /**
     * An empty title leaves the text and padding as they were, but still makes the title visible.
     * Otherwise a non-empty ORMMenu name replaces the title without translation.
     */
    public void setTitle(String titleScreen,String colorEvent, ActionBar actionBarToUpdate, Context context,int level) {

        View customView = actionBarToUpdate.getCustomView();
        TextView page_title = (TextView) customView.findViewById(R.id.title_text);
        page_title.setVisibility(View.VISIBLE);
        ImageView  button = (ImageView) customView.findViewById(R.id.action_bar_btn);

        page_title.setTextColor(Styles.getInstance().getBarTintColor(colorEvent));

        button.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(context.getResources().getDrawable(R.drawable.selector),colorEvent, context));

        if(!titleScreen.equals("")){

            ORMMenu dbMenu = ORMMenu.getInstance(context);

            String itemName = dbMenu.getItemTitle(titleScreen);

            if(!itemName.equals("")){
                titleScreen = itemName;
            }

            page_title.setText(titleScreen);
            final float scale = getResources().getDisplayMetrics().density;
            // Indents by 50 dp for each level above 1, rounded to whole pixels. For example, level
            // 3 at density 2.0 gives 2*50*2+0.5 = 200.5, which becomes 200 px; level 1 gives 0,
            // and level 0 gives a negative padding.
            int pixels = (int) ((level-1)*50 * scale + 0.5f);
            page_title.setPadding(pixels,0,0,0);

        }
    }

    /**
     * Same tinting and level indent as the five-argument setTitle, but on this activity's own bar,
     * with no menu lookup and no check for an empty title.
     */
    public void setTitleActionBar(Context context, String titleScreen, int level, String colorEvent) {

        View customView = getSupportActionBar().getCustomView();
        TextView page_title = (TextView) customView.findViewById(R.id.title_text);
        page_title.setVisibility(View.VISIBLE);
        ImageView  button = (ImageView) customView.findViewById(R.id.action_bar_btn);

        page_title.setTextColor(Styles.getInstance().getBarTintColor(colorEvent));

        button.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(context.getResources().getDrawable(R.drawable.selector),colorEvent, context));

        page_title.setText(titleScreen);
        final float scale = getResources().getDisplayMetrics().density;
        int pixels = (int) ((level-1)*50 * scale + 0.5f);
        page_title.setPadding(pixels,0,0,0);
    }

    public void setTitleActionBar(String titleScreen, int level) {
        getSupportActionBar();
    }

    /**
     * Posts to the UI thread, so it can be called from background threads. The dialog cannot be
     * cancelled and only closes through OK.
     */
    protected void showAlert(final String message, final Context context) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(context)
                        .setTitle(getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                        .setMessage(message)
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });
    }

    /**
     * A dialog that is still showing is dismissed before the new one opens. The new dialog can be
     * cancelled with back.
     */
    protected void showProgress(String message, String title) {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            dismissProgress();
        mProgressDialog = ProgressDialog.show(this, title, message);
        mProgressDialog.setCancelable(true);
    }

    public void showUserAlert(String message, Context context) {
        Utils.showAlert(message, context);
    }

    /**
     * Shows the user_registration_required text through Utils, which passes the listener on.
     */
    public void showUserAlertForLogin(IUserRegistrationBack listener,Context context) {
        String message = context.getString(R.string.user_registration_required);
        Utils.showAlertUserLogged(message,listener,context);

    }

}
