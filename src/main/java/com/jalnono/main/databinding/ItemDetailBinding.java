/*
 * Wraps the item_detail layout, a LinearLayout root holding a CustomTextView and an ImageView, so
 * callers reach both children through final fields instead of repeated lookups. Both inflate
 * overloads build the tree and pass it to bind, which finds each child by id once. bind can also
 * wrap a tree that was inflated elsewhere.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.CustomTextView;
import com.jalnono.main.R;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView detailItemButtonText;

  @NonNull
  public final ImageView detailItemCustombuttondetail;

  private ItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView detailItemButtonText,
      @NonNull ImageView detailItemCustombuttondetail) {
    this.rootView = rootView;
    this.detailItemButtonText = detailItemButtonText;
    this.detailItemCustombuttondetail = detailItemCustombuttondetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. The addView below is then the only place the root gets attached,
    // and only when asked.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // child in this order. Reaching the return means both children were found.
    missingId: {
      id = R.id.detail_item_button_text;
      CustomTextView detailItemButtonText = rootView.findViewById(id);
      if (detailItemButtonText == null) {
        break missingId;
      }

      id = R.id.detail_item_custombuttondetail;
      ImageView detailItemCustombuttondetail = rootView.findViewById(id);
      if (detailItemCustombuttondetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemDetailBinding((LinearLayout) rootView, detailItemButtonText,
          detailItemCustombuttondetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
