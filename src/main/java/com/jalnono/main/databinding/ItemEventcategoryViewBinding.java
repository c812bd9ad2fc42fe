/*
 * Wraps the item_eventcategory_view layout, a RelativeLayout root holding one title TextView, so
 * callers reach the title through a final field. inflate builds the tree and hands it to bind,
 * which can also wrap an existing tree.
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

import com.jalnono.main.R;

public final class ItemEventcategoryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cewRl;

  @NonNull
  public final TextView itemTitle;

  private ItemEventcategoryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cewRl, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.cewRl = cewRl;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventcategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventcategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is added to it solely by the addView below.
    View root = inflater.inflate(R.layout.item_eventcategory_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventcategoryViewBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    missingId: {
      // cewRl is the root itself, so cewRl and getRoot() are the same object. A root that is not a
      // RelativeLayout throws ClassCastException here, before the title lookup.
      RelativeLayout cewRl = (RelativeLayout) rootView;

      // item_title is the only required child, so it is the only id this method can report as
      // missing.
      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemEventcategoryViewBinding((RelativeLayout) rootView, cewRl, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
