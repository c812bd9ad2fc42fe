/*
 * Wraps an inflated item_leaderboard_podium layout in an object that holds typed references to
 * twelve of its child views plus the root RelativeLayout. Callers either call inflate, which
 * builds the view tree and passes it to bind, or call bind directly on a tree they already have.
 * bind resolves each child once, in a fixed order, so later code reads the public final fields
 * instead of repeating findViewById. If any child is absent, no instance is created and a
 * NullPointerException names the first missing id.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLeaderboardPodiumBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot, the accessor the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView border;

  @NonNull
  public final View bottom;

  @NonNull
  public final View center;

  @NonNull
  public final CircleImageView itemLeaderboardImage;

  @NonNull
  public final RelativeLayout itemLeaderboardLlPoint;

  @NonNull
  public final TextView itemLeaderboardName;

  @NonNull
  public final TextView itemLeaderboardPoint;

  @NonNull
  public final TextView itemLeaderboardPointLabel;

  @NonNull
  public final ImageView itemLeaderboardStar;

  @NonNull
  public final TextView itemLeaderboardStarText;

  @NonNull
  public final RelativeLayout itemRlLeaderboardStar;

  @NonNull
  public final FrameLayout leaderboardPhotoframe;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null; the constructor itself checks nothing.
   */
  private ItemLeaderboardPodiumBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView border, @NonNull View bottom, @NonNull View center,
      @NonNull CircleImageView itemLeaderboardImage,
      @NonNull RelativeLayout itemLeaderboardLlPoint, @NonNull TextView itemLeaderboardName,
      @NonNull TextView itemLeaderboardPoint, @NonNull TextView itemLeaderboardPointLabel,
      @NonNull ImageView itemLeaderboardStar, @NonNull TextView itemLeaderboardStarText,
      @NonNull RelativeLayout itemRlLeaderboardStar, @NonNull FrameLayout leaderboardPhotoframe) {
    this.rootView = rootView;
    this.border = border;
    this.bottom = bottom;
    this.center = center;
    this.itemLeaderboardImage = itemLeaderboardImage;
    this.itemLeaderboardLlPoint = itemLeaderboardLlPoint;
    this.itemLeaderboardName = itemLeaderboardName;
    this.itemLeaderboardPoint = itemLeaderboardPoint;
    this.itemLeaderboardPointLabel = itemLeaderboardPointLabel;
    this.itemLeaderboardStar = itemLeaderboardStar;
    this.itemLeaderboardStarText = itemLeaderboardStarText;
    this.itemRlLeaderboardStar = itemRlLeaderboardStar;
    this.leaderboardPhotoframe = leaderboardPhotoframe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static ItemLeaderboardPodiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardPodiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root; with true,
    // LayoutInflater would return parent and bind would receive the wrong view. A given parent
    // only supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_leaderboard_podium, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating itself, so it can bind any tree built from this layout; rootView must be a
   * RelativeLayout and must contain every listed id.
   */
  @NonNull
  public static ItemLeaderboardPodiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below and skip the
    // constructor call, with id still holding the id that failed. Lookups run in declaration
    // order, so when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.border;
      CustomImageView border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.center;
      View center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_image;
      CircleImageView itemLeaderboardImage = rootView.findViewById(id);
      if (itemLeaderboardImage == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_ll_point;
      RelativeLayout itemLeaderboardLlPoint = rootView.findViewById(id);
      if (itemLeaderboardLlPoint == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_name;
      TextView itemLeaderboardName = rootView.findViewById(id);
      if (itemLeaderboardName == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_point;
      TextView itemLeaderboardPoint = rootView.findViewById(id);
      if (itemLeaderboardPoint == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_point_label;
      TextView itemLeaderboardPointLabel = rootView.findViewById(id);
      if (itemLeaderboardPointLabel == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_star;
      ImageView itemLeaderboardStar = rootView.findViewById(id);
      if (itemLeaderboardStar == null) {
        break missingId;
      }

      id = R.id.item_leaderboard_star_text;
      TextView itemLeaderboardStarText = rootView.findViewById(id);
      if (itemLeaderboardStarText == null) {
        break missingId;
      }

      id = R.id.item_rl_leaderboard_star;
      RelativeLayout itemRlLeaderboardStar = rootView.findViewById(id);
      if (itemRlLeaderboardStar == null) {
        break missingId;
      }

      id = R.id.leaderboard_photoframe;
      FrameLayout leaderboardPhotoframe = rootView.findViewById(id);
      if (leaderboardPhotoframe == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemLeaderboardPodiumBinding((RelativeLayout) rootView, border, bottom, center,
          itemLeaderboardImage, itemLeaderboardLlPoint, itemLeaderboardName, itemLeaderboardPoint,
          itemLeaderboardPointLabel, itemLeaderboardStar, itemLeaderboardStarText,
          itemRlLeaderboardStar, leaderboardPhotoframe);
    }
    // Example: if R.id.center is absent, border and bottom are found, id is set to R.id.center and
    // the block breaks; getResourceName then returns a full name of the form package:id/center,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
