/*
 * Binds a filter list row that has a selection image and a label. bind requires both and keeps
 * them with the RelativeLayout root. A missing child raises a NullPointerException carrying that
 * child's resource name.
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

public final class ItemFilterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView categorySelected;

  @NonNull
  public final TextView expandedListItem;

  private ItemFilterListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView categorySelected, @NonNull TextView expandedListItem) {
    this.rootView = rootView;
    this.categorySelected = categorySelected;
    this.expandedListItem = expandedListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built with parent's layout params and is added to parent only when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // category_selected is checked first, so when both views are missing only this one is
      // reported.
      id = R.id.category_selected;
      CustomImageView categorySelected = rootView.findViewById(id);
      if (categorySelected == null) {
        break missingId;
      }

      id = R.id.expandedListItem;
      TextView expandedListItem = rootView.findViewById(id);
      if (expandedListItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemFilterListBinding((RelativeLayout) rootView, categorySelected,
          expandedListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
