/*
 * Binds the text-only feed row: inflate builds the layout, and bind finds its message TextView,
 * throwing a NullPointerException that names the id if the view is absent. The root is cast to
 * LinearLayout, so the layout must start with one.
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

import com.jalnono.main.R;

public final class ItemFeedTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTextFeedMessage;

  private ItemFeedTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTextFeedMessage) {
    this.rootView = rootView;
    this.itemTextFeedMessage = itemTextFeedMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params unless attachToParent is true, and then it must be
    // non-null.
    View root = inflater.inflate(R.layout.item_feed_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTextBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // This is the only lookup, so any failure reports this id.
      id = R.id.item_text_feed_message;
      TextView itemTextFeedMessage = rootView.findViewById(id);
      if (itemTextFeedMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemFeedTextBinding((LinearLayout) rootView, itemTextFeedMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
