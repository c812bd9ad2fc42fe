/*
 * Binds a row layout that holds a single comment EditText. inflate creates the views, and bind
 * requires that one child, raising a NullPointerException that names the id when it is absent. The
 * root must be a LinearLayout for the cast in bind.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class ItemFeedEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextFeedComment;

  private ItemFeedEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextFeedComment) {
    this.rootView = rootView;
    this.edittextFeedComment = edittextFeedComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it receives the view just when attachToParent is
    // true, and in that case it must be non-null.
    View root = inflater.inflate(R.layout.item_feed_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedEdittextBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // With only one lookup, a failure can only report this id.
      id = R.id.edittext_feed_comment;
      EditText edittextFeedComment = rootView.findViewById(id);
      if (edittextFeedComment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemFeedEdittextBinding((LinearLayout) rootView, edittextFeedComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
