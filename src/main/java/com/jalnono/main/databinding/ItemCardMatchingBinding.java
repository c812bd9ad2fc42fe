/*
 * Gives typed access to every named view in the item_card_matching layout: attendee name, company,
 * role texts and image, heart and X buttons with their layouts and overlay views, and separator
 * views. bind looks up seventeen children by id in a fixed order inside a labelled block. The
 * first null lookup breaks out to a single throw naming that id, and the binding is built only
 * when all are found. inflate always goes through bind, so a layout lacking any of these ids fails
 * when the binding is created rather than on first use.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The ItemCardMatchingBinding class holds all the variables and the UI information
 * of item_card_matching.xml.
 *
 */
public final class ItemCardMatchingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView mAttendeeCompany;

    @NonNull
    public final CircleImageView mAttendeeImage;

    @NonNull
    public final View mAttendeeImageBorber;

    @NonNull
    public final FrameLayout mAttendeeImageLayout;

    @NonNull
    public final TextView mAttendeeName;

    @NonNull
    public final TextView mAttendeeRol;

    @NonNull
    public final CircleImageView mHeartBtn;

    @NonNull
    public final RelativeLayout mHeartBtnLayout;

    @NonNull
    public final View mHeartView;

    @NonNull
    public final View mHeartViewX;

    @NonNull
    public final RelativeLayout mItemLayout;

    /**
     * Not looked up by id: bind passes the cast root for both this field and rootView.
     */
    @NonNull
    public final RelativeLayout mMainLayout;

    @NonNull
    public final LinearLayout mSeparartorStar;

    @NonNull
    public final CircleImageView mXBtn;

    @NonNull
    public final RelativeLayout mXBtnLayout;

    @NonNull
    public final View separartorEnd;

    @NonNull
    public final ImageView separartorStar;

    @NonNull
    public final View separartorStart;

    /**
     * Arguments follow the field order, with the root first and again in the mMainLayout position.
     */
    private ItemCardMatchingBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView mAttendeeCompany,
                                    @NonNull CircleImageView mAttendeeImage,
                                    @NonNull View mAttendeeImageBorber,
                                    @NonNull FrameLayout mAttendeeImageLayout,
                                    @NonNull TextView mAttendeeName, @NonNull TextView mAttendeeRol,
                                    @NonNull CircleImageView mHeartBtn,
                                    @NonNull RelativeLayout mHeartBtnLayout,
                                    @NonNull View mHeartView, @NonNull View mHeartViewX,
                                    @NonNull RelativeLayout mItemLayout,
                                    @NonNull RelativeLayout mMainLayout,
                                    @NonNull LinearLayout mSeparartorStar,
                                    @NonNull CircleImageView mXBtn,
                                    @NonNull RelativeLayout mXBtnLayout,
                                    @NonNull View separartorEnd, @NonNull ImageView separartorStar,
                                    @NonNull View separartorStart) {
        this.rootView = rootView;
        this.mAttendeeCompany = mAttendeeCompany;
        this.mAttendeeImage = mAttendeeImage;
        this.mAttendeeImageBorber = mAttendeeImageBorber;
        this.mAttendeeImageLayout = mAttendeeImageLayout;
        this.mAttendeeName = mAttendeeName;
        this.mAttendeeRol = mAttendeeRol;
        this.mHeartBtn = mHeartBtn;
        this.mHeartBtnLayout = mHeartBtnLayout;
        this.mHeartView = mHeartView;
        this.mHeartViewX = mHeartViewX;
        this.mItemLayout = mItemLayout;
        this.mMainLayout = mMainLayout;
        this.mSeparartorStar = mSeparartorStar;
        this.mXBtn = mXBtn;
        this.mXBtnLayout = mXBtnLayout;
        this.separartorEnd = separartorEnd;
        this.separartorStar = separartorStar;
        this.separartorStart = separartorStart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemCardMatchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardMatchingBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated with attach false so the binding always wraps the card's own root; a non-null
        // parent supplies layout params and, if attachToParent is true, receives the root through
        // addView.
        View root = inflater.inflate(R.layout.item_card_matching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardMatchingBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Each break missingId jumps past the return to the throw below; the block ends in a
        // return, so the throw is reached only through a break.
        missingId: {
            id = R.id.m_attendee_company;
            TextView mAttendeeCompany = rootView.findViewById(id);
            if (mAttendeeCompany == null) {
                break missingId;
            }

            id = R.id.m_attendee_image;
            CircleImageView mAttendeeImage = rootView.findViewById(id);
            if (mAttendeeImage == null) {
                break missingId;
            }

            id = R.id.m_attendee_image_borber;
            View mAttendeeImageBorber = rootView.findViewById(id);
            if (mAttendeeImageBorber == null) {
                break missingId;
            }

            id = R.id.m_attendee_image_layout;
            FrameLayout mAttendeeImageLayout = rootView.findViewById(id);
            if (mAttendeeImageLayout == null) {
                break missingId;
            }

            id = R.id.m_attendee_name;
            TextView mAttendeeName = rootView.findViewById(id);
            if (mAttendeeName == null) {
                break missingId;
            }

            id = R.id.m_attendee_rol;
            TextView mAttendeeRol = rootView.findViewById(id);
            if (mAttendeeRol == null) {
                break missingId;
            }

            id = R.id.m_heart_btn;
            CircleImageView mHeartBtn = rootView.findViewById(id);
            if (mHeartBtn == null) {
                break missingId;
            }

            id = R.id.m_heart_btn_layout;
            RelativeLayout mHeartBtnLayout = rootView.findViewById(id);
            if (mHeartBtnLayout == null) {
                break missingId;
            }

            id = R.id.m_heart_view;
            View mHeartView = rootView.findViewById(id);
            if (mHeartView == null) {
                break missingId;
            }

            id = R.id.m_heart_view_x;
            View mHeartViewX = rootView.findViewById(id);
            if (mHeartViewX == null) {
                break missingId;
            }

            id = R.id.m_item_layout;
            RelativeLayout mItemLayout = rootView.findViewById(id);
            if (mItemLayout == null) {
                break missingId;
            }

            // Cast after the item-layout lookup; a root that is not a RelativeLayout throws
            // ClassCastException here instead of the missing-id exception.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            // m_separartor_star (a LinearLayout) and separartor_star (an ImageView) further down
            // are distinct ids, and both must be present.
            id = R.id.m_separartor_star;
            LinearLayout mSeparartorStar = rootView.findViewById(id);
            if (mSeparartorStar == null) {
                break missingId;
            }

            id = R.id.m_x_btn;
            CircleImageView mXBtn = rootView.findViewById(id);
            if (mXBtn == null) {
                break missingId;
            }

            id = R.id.m_x_btn_layout;
            RelativeLayout mXBtnLayout = rootView.findViewById(id);
            if (mXBtnLayout == null) {
                break missingId;
            }

            id = R.id.separartor_end;
            View separartorEnd = rootView.findViewById(id);
            if (separartorEnd == null) {
                break missingId;
            }

            id = R.id.separartor_star;
            ImageView separartorStar = rootView.findViewById(id);
            if (separartorStar == null) {
                break missingId;
            }

            id = R.id.separartor_start;
            View separartorStart = rootView.findViewById(id);
            if (separartorStart == null) {
                break missingId;
            }

            // rootView_ is passed twice, filling both rootView and mMainLayout.
            return new ItemCardMatchingBinding(rootView_, mAttendeeCompany, mAttendeeImage,
                    mAttendeeImageBorber, mAttendeeImageLayout, mAttendeeName, mAttendeeRol,
                    mHeartBtn, mHeartBtnLayout, mHeartView, mHeartViewX, mItemLayout, rootView_,
                    mSeparartorStar, mXBtn, mXBtnLayout, separartorEnd, separartorStar,
                    separartorStart);
        }
        // Example: if m_heart_view_x is absent, id still holds R.id.m_heart_view_x here, so the
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
