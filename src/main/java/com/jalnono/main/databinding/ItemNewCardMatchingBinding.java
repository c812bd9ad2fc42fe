/*
 * Wraps an inflated item_new_card_matching layout, whose root is a RelativeLayout, and keeps
 * direct references to four of its child views so callers can reach them without repeated lookups.
 * Both inflate overloads lead into bind. bind looks up each required child by ID in a fixed order,
 * then either builds the holder or throws an exception naming the first ID it could not find.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemNewCardMatchingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final CustomImageView emptyRecommendation;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  private ItemNewCardMatchingBinding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull CustomImageView emptyRecommendation, @NonNull ImageView imageView2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.center = center;
    this.emptyRecommendation = emptyRecommendation;
    this.imageView2 = imageView2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCardMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCardMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching is done separately below so
    // that the inflated view itself, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_new_card_matching, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCardMatchingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // For example, if center is found but empty_recommendation is not, the exception names
    // empty_recommendation.
    missingId: {
      id = R.id.center;
      View center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.empty_recommendation;
      CustomImageView emptyRecommendation = rootView.findViewById(id);
      if (emptyRecommendation == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new ItemNewCardMatchingBinding((RelativeLayout) rootView, center, emptyRecommendation,
          imageView2, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
