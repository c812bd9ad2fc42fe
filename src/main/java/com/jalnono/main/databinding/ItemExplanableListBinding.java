/*
 * Wraps the item_explanable_list layout, a RelativeLayout root with a category-selected
 * CustomImageView and a TextView, and exposes both as final fields. inflate builds the tree and
 * hands it to bind, which can also wrap a tree inflated elsewhere and throws with the id of the
 * first child it cannot find.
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

public final class ItemExplanableListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView categorySelected;

  @NonNull
  public final TextView expandedListItem;

  private ItemExplanableListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemExplanableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplanableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is added to it solely by the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_explanable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplanableListBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // category_selected is looked up first, so if both children are absent, the exception names
    // category_selected, not expandedListItem.
    missingId: {
      id = R.id.category_selected;
      // The assignment casts to CustomImageView, so a view of another type under this id throws
      // ClassCastException rather than being reported missing.
      CustomImageView categorySelected = rootView.findViewById(id);
      if (categorySelected == null) {
        break missingId;
      }

      id = R.id.expandedListItem;
      TextView expandedListItem = rootView.findViewById(id);
      if (expandedListItem == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a wrongly typed
      // root fails here with ClassCastException.
      return new ItemExplanableListBinding((RelativeLayout) rootView, categorySelected,
          expandedListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
