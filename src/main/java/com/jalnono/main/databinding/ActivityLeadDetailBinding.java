/*
 * Gives typed access to the lead-detail layout: a root RelativeLayout and fifteen views, namely
 * text fields, a note EditText, a button RecyclerView, a profile image, a rating bar, a scroll
 * container and two plain views. inflate builds activity_lead_detail unattached, optionally adds
 * it to the parent, and passes it to bind. bind looks up each id in a fixed order and stops at the
 * first one that is missing, throwing a NullPointerException that names it. Otherwise it passes
 * every view to the private constructor, which only stores them.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and set once by bind through the constructor, so each instance stays
 * tied to the single view tree it was built from.
 */
public final class ActivityLeadDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final TextView addNoteLeadLabel;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView flagUserOnline;

  @NonNull
  public final EditText itemDetailLeadNote;

  @NonNull
  public final RecyclerView leadDetailButtons;

  @NonNull
  public final TextView leadDetailCompany;

  @NonNull
  public final TextView leadDetailName;

  @NonNull
  public final CircleImageView leadDetailProfileimage;

  @NonNull
  public final TextView leadDetailRole;

  @NonNull
  public final NestedScrollView leadMainScroll;

  @NonNull
  public final LinearLayout marginLayout;

  @NonNull
  public final SimpleRatingBar ratingBarLeads;

  /**
   * viewBanner and viewOffline are typed as plain View, so any view class with those ids satisfies
   * bind; callers must cast to use subclass methods.
   */
  @NonNull
  public final View viewBanner;

  @NonNull
  public final View viewOffline;

  private ActivityLeadDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull TextView addNoteLeadLabel,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView flagUserOnline,
      @NonNull EditText itemDetailLeadNote, @NonNull RecyclerView leadDetailButtons,
      @NonNull TextView leadDetailCompany, @NonNull TextView leadDetailName,
      @NonNull CircleImageView leadDetailProfileimage, @NonNull TextView leadDetailRole,
      @NonNull NestedScrollView leadMainScroll, @NonNull LinearLayout marginLayout,
      @NonNull SimpleRatingBar ratingBarLeads, @NonNull View viewBanner, @NonNull View viewOffline) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.addNoteLeadLabel = addNoteLeadLabel;
    this.bottomContainer = bottomContainer;
    this.flagUserOnline = flagUserOnline;
    this.itemDetailLeadNote = itemDetailLeadNote;
    this.leadDetailButtons = leadDetailButtons;
    this.leadDetailCompany = leadDetailCompany;
    this.leadDetailName = leadDetailName;
    this.leadDetailProfileimage = leadDetailProfileimage;
    this.leadDetailRole = leadDetailRole;
    this.leadMainScroll = leadMainScroll;
    this.marginLayout = marginLayout;
    this.ratingBarLeads = ratingBarLeads;
    this.viewBanner = viewBanner;
    this.viewOffline = viewOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that root is always the inflated layout root, never
    // the parent, which bind needs for its cast. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_lead_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the throw below. At that point id still
    // holds the failing id, so the message names the first missing view in this order.
    missingId: {
      id = R.id.activity_main;
      // findViewById searches the whole tree under rootView, so these views may sit at any depth,
      // not only as direct children.
      LinearLayout activityMain = rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.add_note_lead_label;
      TextView addNoteLeadLabel = rootView.findViewById(id);
      if (addNoteLeadLabel == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.flag_user_online;
      ImageView flagUserOnline = rootView.findViewById(id);
      if (flagUserOnline == null) {
        break missingId;
      }

      id = R.id.item_detail_lead_note;
      EditText itemDetailLeadNote = rootView.findViewById(id);
      if (itemDetailLeadNote == null) {
        break missingId;
      }

      id = R.id.lead_detail_buttons;
      RecyclerView leadDetailButtons = rootView.findViewById(id);
      if (leadDetailButtons == null) {
        break missingId;
      }

      id = R.id.lead_detail_company;
      TextView leadDetailCompany = rootView.findViewById(id);
      if (leadDetailCompany == null) {
        break missingId;
      }

      id = R.id.lead_detail_name;
      TextView leadDetailName = rootView.findViewById(id);
      if (leadDetailName == null) {
        break missingId;
      }

      id = R.id.lead_detail_profileimage;
      CircleImageView leadDetailProfileimage = rootView.findViewById(id);
      if (leadDetailProfileimage == null) {
        break missingId;
      }

      id = R.id.lead_detail_role;
      TextView leadDetailRole = rootView.findViewById(id);
      if (leadDetailRole == null) {
        break missingId;
      }

      id = R.id.lead_main_scroll;
      NestedScrollView leadMainScroll = rootView.findViewById(id);
      if (leadMainScroll == null) {
        break missingId;
      }

      id = R.id.margin_layout;
      LinearLayout marginLayout = rootView.findViewById(id);
      if (marginLayout == null) {
        break missingId;
      }

      // This id is camelCase in the resources while the others use underscores, so it must be
      // renamed in the layout and here together.
      id = R.id.ratingBarLeads;
      SimpleRatingBar ratingBarLeads = rootView.findViewById(id);
      if (ratingBarLeads == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_offline;
      View viewOffline = rootView.findViewById(id);
      if (viewOffline == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root has a different type throws
      // ClassCastException here even when every id was found.
      return new ActivityLeadDetailBinding((RelativeLayout) rootView, activityMain, addNoteLeadLabel,
          bottomContainer, flagUserOnline, itemDetailLeadNote, leadDetailButtons,
          leadDetailCompany, leadDetailName, leadDetailProfileimage, leadDetailRole, leadMainScroll,
          marginLayout, ratingBarLeads, viewBanner, viewOffline);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
