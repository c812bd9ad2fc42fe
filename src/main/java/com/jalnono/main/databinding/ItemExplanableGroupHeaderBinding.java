/*
 * Wraps the item_explanable_group_header layout, a LinearLayout holding an expand icon and a title
 * TextView, and exposes both as final fields. inflate builds the tree and hands it to bind, which
 * can also wrap a tree inflated elsewhere and throws if either child is absent.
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
import com.jalnono.main.R;

public final class ItemExplanableGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView iconExpand;

  @NonNull
  public final TextView listTitle;

  private ItemExplanableGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView iconExpand, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.iconExpand = iconExpand;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplanableGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplanableGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. The root is attached only by the addView below, and only on
    // request.
    View root = inflater.inflate(R.layout.item_explanable_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplanableGroupHeaderBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // icon_expand is checked before listTitle, so when both are missing, only icon_expand is named
    // in the exception.
    missingId: {
      id = R.id.icon_expand;
      // The found view is cast to CustomImageView on assignment, so a differently typed view with
      // this id throws ClassCastException instead of taking the missing-view path.
      CustomImageView iconExpand = rootView.findViewById(id);
      if (iconExpand == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element of the layout is not a
      // LinearLayout. It runs only after both children are found.
      return new ItemExplanableGroupHeaderBinding((LinearLayout) rootView, iconExpand, listTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
