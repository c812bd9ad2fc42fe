/*
 * Binds a leaderboard attendee row by looking up its image, name, points and position in that
 * order. It stops at the first missing id with a NullPointerException that names it. cwLl is never
 * looked up: bind passes the root for it, so both fields hold the same LinearLayout.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.CustomTextView;
import com.jalnono.main.R;

public final class ItemLeaderboardAttendeeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Once bound, this is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final CustomImageView itemLeaderboardListImage;

  @NonNull
  public final TextView itemLeaderboardListName;

  @NonNull
  public final CustomTextView itemLeaderboardListPoints;

  @NonNull
  public final TextView itemLeaderboardListPosition;

  private ItemLeaderboardAttendeeViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cwLl, @NonNull CustomImageView itemLeaderboardListImage,
      @NonNull TextView itemLeaderboardListName,
      @NonNull CustomTextView itemLeaderboardListPoints,
      @NonNull TextView itemLeaderboardListPosition) {
    this.rootView = rootView;
    this.cwLl = cwLl;
    this.itemLeaderboardListImage = itemLeaderboardListImage;
    this.itemLeaderboardListName = itemLeaderboardListName;
    this.itemLeaderboardListPoints = itemLeaderboardListPoints;
    this.itemLeaderboardListPosition = itemLeaderboardListPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardAttendeeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardAttendeeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params unless attachToParent is true, in which case it must be
    // non-null so the view can be added.
    View root = inflater.inflate(R.layout.item_leaderboard_attendee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardAttendeeViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // No lookup for cwLl comes before this one, because the root stands in for it.
      id = R.id.item_leaderboard_list_image;
      CustomImageView itemLeaderboardListImage = rootView.findViewById(id);
      if (itemLeaderboardListImage == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_list_name;
      TextView itemLeaderboardListName = rootView.findViewById(id);
      if (itemLeaderboardListName == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_list_points;
      // The assignment casts the found view, so the view with this id must be a CustomTextView or
      // a ClassCastException is thrown.
      CustomTextView itemLeaderboardListPoints = rootView.findViewById(id);
      if (itemLeaderboardListPoints == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_list_position;
      TextView itemLeaderboardListPosition = rootView.findViewById(id);
      if (itemLeaderboardListPosition == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cwLl, so any change made through cwLl changes
      // the row's root.
      return new ItemLeaderboardAttendeeViewBinding((LinearLayout) rootView, (LinearLayout) rootView,
          itemLeaderboardListImage, itemLeaderboardListName, itemLeaderboardListPoints,
          itemLeaderboardListPosition);
    }
    // For example, a missing position view is reported only after the image, name and points have
    // all been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
