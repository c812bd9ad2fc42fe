/*
 * Supplies shared helpers for fragments: styling the support action bar and search views with
 * per-event colors from the Styles singleton, keeping small values in the host activity's private
 * preferences, and showing alerts and a single progress dialog. onCreate loads event colors into
 * Styles before any styling helper runs, and onResume applies the saved language before the
 * fragment resumes. The progress dialog lives in one field, so showProgress and
 * showProgressWithContext replace a visible dialog and dismissProgress clears it. Most helpers
 * dereference getActivity() and cast it to AppCompatActivity, so they need the fragment attached
 * to such an activity.
 */
package com.jalnono.eccore.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Translation;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;

/**
 * Base Fragment
 */
public class BaseFragment extends Fragment {
    /**
     * The one progress dialog this fragment owns; null when none has been created or after
     * dismissProgress.
     */
    private  ProgressDialog mProgressDialog;
    public SearchView sv;

    /**
     * Walks the view tree depth first: nested groups are recursed into, image drawables are tinted
     * and text views are recolored with the event's bar tint color, and LinearLayout backgrounds
     * are made transparent. Hint text gets gray at half alpha: getTextColor() is 0xFF808080,
     * masking with 0x00e3e3e3 leaves 0x00808080, and OR-ing 0x80000000 gives 0x80808080.
     */
    private void applyColorToAllViews(ViewGroup root, String eventId) {
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = root.getChildAt(i);
            if (view instanceof ViewGroup) {
                if (view instanceof LinearLayout){
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.LINE);
                    shape.setStroke(1, Styles.getInstance().getBarTintColor(eventId));
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                // Recursion runs for every ViewGroup, LinearLayouts included, so icons and labels
                // nested deep inside the search view are reached.
                applyColorToAllViews((ViewGroup) view,eventId);
            }
            else if (view instanceof ImageView) {
                ImageView iv = (ImageView)view;
                Drawable drawable = iv.getDrawable();
                if (drawable != null) {
                    // The tint is set on the drawable object itself; setting it back on the
                    // ImageView makes the view redraw with it.
                    DrawableCompat.setTint(
                            drawable,
                            Styles.getInstance().getBarTintColor(eventId)
                    );
                    iv.setImageDrawable(drawable);
                }
            }
            else if(view instanceof  TextView){
                ((TextView)view).setTextColor(Styles.getInstance().getBarTintColor(eventId));
                ((TextView)view).setHintTextColor(Styles. getInstance().getTextColor() & 0x00e3e3e3 | 0x80000000);
            }
        }
    }
    /**
     * Collapses the action view, clears the query without submitting it (false), drops focus and
     * returns to the icon state; a null view is ignored.
     */
    public void closeSearchView(SearchView search) {
        if (search != null) {
            search.onActionViewCollapsed();
            search.setQuery("", false);
            search.clearFocus();
            search.setIconified(true);
        }
    }

    /**
     * Nulling the field after dismissal means the isShowing check in showProgress and later calls
     * skip a dialog that is already closed.
     */
    protected void dismissProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;

        }
    }

    /**
     * Builds a new DatabaseHandler on every call; no instance is shared from here.
     */
    public DatabaseHandler getDatabaseHandler(Context context) {
        DatabaseHandler dbHandler = new DatabaseHandler(context);
        return dbHandler;
    }
    /**
     * Reads the "IMAGE" path from the activity's private preferences and returns null when
     * detached, when nothing was stored (empty default) or when the value is "/img/user2.png";
     * otherwise returns a File for the path without checking that it exists.
     */
    public File getMyProfileImage() {
        if (getActivity() == null){
            return null;
        }
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        String imgPath = sharedPref.getString("IMAGE", "");

        if (imgPath.equals("") || imgPath.equals("/img/user2.png")) {
            return null;
        } else {
            File imgFile = new File(imgPath);
            return imgFile;
        }
    }

    /**
     * Reads "state" from the activity's private preferences, 2 when never saved; getActivity() is
     * dereferenced directly, so the fragment must be attached.
     */
    public int getState() {
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        return sharedPref.getInt("state",2);
    }

    /**
     * true hides the support action bar and false shows it; the host must be an AppCompatActivity
     * that has a support action bar.
     */
    public void hideActionbar(boolean lock) {
        if (lock) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        }
    }
    /**
     * When showing the bar, this variant also blanks the custom view's title_text and makes it
     * INVISIBLE, so it keeps its layout space; setTitle makes it visible again.
     */
    public void hideActionbar(boolean lock,String title) {
        if (lock) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            TextView txtTitle = (TextView)((AppCompatActivity) getActivity()).getSupportActionBar().getCustomView().findViewById(R.id.title_text);
            txtTitle.setText("");
            txtTitle.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * GONE hides the custom action bar button and also gives up its layout space.
     */
    public void hideMenuIcon(ActionBar actionBar) {
        ImageView btn = (ImageView) actionBar.getCustomView().findViewById(R.id.action_bar_btn);
        btn.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for a request code that is not a barcode scan, so only
        // scan results reach the inner checks, and contents are read only on RESULT_OK.
        final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if(result != null) {
            if(resultCode == Activity.RESULT_OK) {
                String contents = result.getContents();
                String format = result.getFormatName();
            }
        }
    }
    /**
     * Fills the static color maps in Styles from the stored config list before any view is styled,
     * so getBarTintColor and the other getters find each event's colors.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get colors
        Styles.getInstance().setcolorsIfNeeded(ORMConfig.getInstance(getContext()).getConfigList());
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        // The language is applied before the superclass resume runs.
        Translation.setLanguage(getContext());
            super.onResume();
    }

    /**
     * Stores the path under "IMAGE" with commit, which writes synchronously; a detached call does
     * nothing, and storing "" makes getMyProfileImage return null again.
     */
    public void saveMyProfileImage(String imagePath) {
        if (getActivity() == null){
            return;
        }
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("IMAGE", imagePath);
        editor.commit();
    }

    /**
     * Writes "state" for getState; any exception, such as the NullPointerException when
     * getActivity() is null, is only logged and the value is not saved.
     */
    public void saveState(int sate) {
        try {
            SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("state", sate);
            editor.commit();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
        }
    }

    /**
     * Stores the filter id under "FILTER" in the same per-activity preferences; needs an attached
     * fragment.
     */
    public void saveStreamFilterId(String id) {
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("FILTER", id);
        editor.commit();
    }

    /**
     * The selector drawable gets a SRC_IN filter in the event's bar color and becomes the action
     * bar background.
     */
    public void setActionBarStyle(String eventId) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(
                 Styles.getInstance().getDrawableBarColorEvent(getResources().getDrawable(R.drawable.bg_default_inverse_button_selector), eventId)
        );
    }

    /**
     * Same as the one-argument form but does nothing when context is null; the context is only
     * checked, while the fragment's own activity and resources are still used.
     */
    public void setActionBarStyle(String eventId, Context context) {
        if (context !=null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(
                    Styles.getInstance().getDrawableBarColorEvent(getResources().getDrawable(R.drawable.bg_default_inverse_button_selector), eventId)
            );
        }
    }

    /**
     * Logs under this object's runtime class name, so each subclass reports under its own name.
     */
    public void setFirebaseAnalitycs(String id,String msg) {
        FirebaseAnalyticsManager.getInstance(getContext()).logEvent(getClass().getName(),id,msg);
    }

    /**
     * Replaces the button's click listener; with a null listener the button does nothing when
     * tapped.
     */
    public void setMenuIcon(ActionBar actionBar, final IMenuIconActionBar menuIconListener) {
        ImageView btn = ((ImageView) actionBar.getCustomView().findViewById(R.id.action_bar_btn));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuIconListener!=null) {
                    menuIconListener.onMenuClicked();
                }
            }
        });
    }

    /**
     * Recolors the search view's whole subtree with the event's bar tint.
     */
    public void setSearchView(SearchView search, String eventId) {
        applyColorToAllViews(search, eventId);
    }

    /**
     * Shows title_text in the bar tint color and tints the menu button selector; for a non-empty
     * id the title comes from the menu table, falling back to the id when the lookup returns "",
     * and is indented by level: level 3 at density 2.0 gives 2 × 50 × 2.0 + 0.5 = 200 px, and
     * level 1 gives 0.
     */
    public void setTitle(String id,String eventId,ActionBar actionBar, int level) {
        View viewActionBar = actionBar.getCustomView();
        TextView txtTitle = (TextView)viewActionBar.findViewById(R.id.title_text);
        txtTitle.setVisibility(View.VISIBLE);

        ImageView btn = (ImageView)viewActionBar.findViewById(R.id.action_bar_btn);
        txtTitle.setTextColor(Styles.getInstance().getBarTintColor(eventId));
        
        btn.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(getContext().getResources().getDrawable(R.drawable.selector),eventId, getContext()));
        if (!id.equals("")) {
            String title = ORMMenu.getInstance(getContext()).getItemTitle(id);
            txtTitle.setText(!(title.equals(""))? title:id);

            // Adding 0.5f before the int cast rounds the dp value to the nearest pixel instead of
            // truncating it.
            int i = (int) ((level - 1) * 50 * getResources().getDisplayMetrics().density + 0.5f);
            txtTitle.setPadding(i, 0, 0, 0);
        }
    }

    /**
     * Builds the dialog on the UI thread, so it can be called from background threads while the
     * fragment is attached; the dialog is not cancelable and closes only through OK.
     */
    protected void showAlert(final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                        .setMessage(message)
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Delegates to Utils.showAlert with the caller's context.
     */
    public void showAlertMessage(String message,Context context) {
        Utils.showAlert(message, context);
    }

    /**
     * Shows the attendance-required string from the given context's resources.
     */
    public void showAlertNotAttendee(Context context) {
        Utils.showAlert(context.getString(R.string.user_attendance_required),context);
    }

    /**
     * A visible dialog is dismissed before a new one is made; one that exists but is hidden is
     * just replaced. Creation errors, such as a null context when detached, are logged and no
     * dialog appears.
     */
    protected void showProgress(String message,final String title) {
        if(mProgressDialog  !=  null  &&  mProgressDialog.isShowing()) {    // reset progress
            dismissProgress();
        }

        try {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setCancelable(false);

            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {  // cancel all pending requests
                            // The filter accepts every request, so all pending requests in the
                            // shared Volley queue are cancelled, not only those this fragment
                            // started.
                            VolleyConnector.getInstance(getContext()).getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
                                @Override
                                public boolean apply(Request<?> request) {
                                    return true;
                                }
                            });
                            dialog.dismiss();
                        }
                    });
            mProgressDialog.setTitle(title);
            mProgressDialog.setMessage(message);
            mProgressDialog.show();

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
        }

    }

    /**
     * Same flow as showProgress, but the dialog, the Cancel label and the Volley queue all come
     * from the passed context rather than the fragment's.
     */
    protected void showProgressWithContext(String message,final String title, final Context context) {
        if(mProgressDialog  !=  null  &&  mProgressDialog.isShowing()) {    // reset progress
            dismissProgress();
        }

        try {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCancelable(false);

            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {  // cancel all pending requests
                    VolleyConnector.getInstance(context).getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
                        @Override
                        public boolean apply(Request<?> request) {
                            return true;
                        }
                    });
                    dialog.dismiss();
                }
            });
            mProgressDialog.setTitle(title);
            mProgressDialog.setMessage(message);
            mProgressDialog.show();

        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
        }

    }

    /**
     * Passes the registration-required message and the callback to Utils, which decides when the
     * callback runs.
     */
    public void showUserAlertForLogin(IUserRegistrationBack iUserRegistrationBack,Context context) {
        Utils.showAlertUserLogged( context.getString(R.string.user_registration_required),iUserRegistrationBack,context);
    }

    /**
     * Same as showUserAlertForLogin, with the event id forwarded too.
     */
    public void showUserAlertForLoginWithEventId(final IUserRegistrationBack iUserRegistrationBack, final Context context, final String eventId) {
        Utils.showUserAlertForLoginWithEventId( context.getString(R.string.user_registration_required),iUserRegistrationBack,context, eventId);
    }
}
