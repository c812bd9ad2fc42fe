/*
 * Shows a banner image full screen in a title-less dialog and closes it after two seconds. The
 * banner is found through ORMBanner by an id set with setBannerId; the id is written to the saved
 * state and read back when the dialog is rebuilt, and the image is loaded into the view by
 * Picasso.
 */
package com.jalnono.eccore.customviews;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.model.Banner;
import com.squareup.picasso.Picasso;

import java.util.Timer;
import java.util.TimerTask;

public class CustomDialogFragment extends DialogFragment {

    /**
     * Static, so every instance shares one id and the last setBannerId call wins.
     */
    private static String mBannerId;

    private static final String KEY_BANNER_ID = "banner_id";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_BANNER_ID, mBannerId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A restored id replaces the static one only when the bundle holds a non-null value.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_BANNER_ID) != null) {
            mBannerId = savedInstanceState.getString(KEY_BANNER_ID);
        }

        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        ImageView iv = new ImageView(getActivity());
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The result is used without a null check, so the id must match a stored banner or loading
        // its image path throws.
        Banner banner = ORMBanner.getInstance(getActivity()).getBannerById(mBannerId);
        Picasso.with(getActivity().getApplicationContext()).load(banner.getImagePath()).into(iv);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(iv);

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relativeLayout);
        // Setting MATCH_PARENT on the window after setContentView makes the dialog fill the screen
        // instead of wrapping the image.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The timer task dismisses the dialog 2000 ms after it is created.
        new Timer().schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                dialog.dismiss();
            }
        }, 2000);
        return dialog;
    }

    /**
     * Must be called before the dialog is created, since onCreateDialog reads the id.
     */
    public void setBannerId(String id)
    {
        mBannerId = id;
    }
}
