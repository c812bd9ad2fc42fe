/*
 * Binds an inflated item_meet_user layout to six typed child references plus the root
 * RelativeLayout. inflate builds the tree with LayoutInflater, optionally adds it to parent, and
 * passes its root to bind. bind looks up the six children once, in field order, and builds the
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id. Callers then read the public final fields rather than searching the tree again.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemMeetUserBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemHeader;

  @NonNull
  public final CustomImageView itemImageUser;

  @NonNull
  public final TextView itemUserCompany;

  @NonNull
  public final TextView itemUserJob;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final View meetUserFooterDivider;

  /**
   * Private so the only way in is bind, which has checked each argument for null.
   */
  private ItemMeetUserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemHeader, @NonNull CustomImageView itemImageUser,
      @NonNull TextView itemUserCompany, @NonNull TextView itemUserJob,
      @NonNull TextView itemUserName, @NonNull View meetUserFooterDivider) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.itemImageUser = itemImageUser;
    this.itemUserCompany = itemUserCompany;
    this.itemUserJob = itemUserJob;
    this.itemUserName = itemUserName;
    this.meetUserFooterDivider = meetUserFooterDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; a given parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_meet_user, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup exits the block with id still set to that view's id, skipping the
    // constructor call.
    missingId: {
      id = R.id.item_header;
      RelativeLayout itemHeader = rootView.findViewById(id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.item_image_user;
      CustomImageView itemImageUser = rootView.findViewById(id);
      if (itemImageUser == null) {
        break missingId;
      }

      id = R.id.item_user_company;
      TextView itemUserCompany = rootView.findViewById(id);
      if (itemUserCompany == null) {
        break missingId;
      }

      id = R.id.item_user_job;
      TextView itemUserJob = rootView.findViewById(id);
      if (itemUserJob == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView itemUserName = rootView.findViewById(id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.meet_user_footer_divider;
      View meetUserFooterDivider = rootView.findViewById(id);
      if (meetUserFooterDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemMeetUserBinding((RelativeLayout) rootView, itemHeader, itemImageUser,
          itemUserCompany, itemUserJob, itemUserName, meetUserFooterDivider);
    }
    // Example: if item_user_job is absent, item_header, item_image_user and item_user_company are
    // found, then id is R.id.item_user_job at the break, so its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
