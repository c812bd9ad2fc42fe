/*
 * Wraps the item_detail_myregistration layout, a LinearLayout root with two TextViews, and exposes
 * those children as final fields. inflate builds the tree and delegates to bind, which can also
 * wrap a tree inflated elsewhere. The root is published a second time as cwTextLayout, so the
 * layout must keep a LinearLayout at its top.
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

public final class ItemDetailMyregistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cwTextLayout;

  @NonNull
  public final TextView itemDetailMyregistrationText1;

  @NonNull
  public final TextView itemDetailMyregistrationText2;

  private ItemDetailMyregistrationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cwTextLayout, @NonNull TextView itemDetailMyregistrationText1,
      @NonNull TextView itemDetailMyregistrationText2) {
    this.rootView = rootView;
    this.cwTextLayout = cwTextLayout;
    this.itemDetailMyregistrationText1 = itemDetailMyregistrationText1;
    this.itemDetailMyregistrationText2 = itemDetailMyregistrationText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMyregistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMyregistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params for the root. The root is attached solely through
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_myregistration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMyregistrationBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    missingId: {
      // cwTextLayout is the root view itself, not a child found by id, so cwTextLayout and
      // getRoot() return the same object. The cast runs before any lookup, so a root that is not a
      // LinearLayout throws ClassCastException before any missing child could be reported.
      LinearLayout cwTextLayout = (LinearLayout) rootView;

      // The text views are checked text1 then text2. If both are absent, the error names text1,
      // because the first break already leaves the block.
      id = R.id.item_detail_myregistration_text1;
      TextView itemDetailMyregistrationText1 = rootView.findViewById(id);
      if (itemDetailMyregistrationText1 == null) {
        break missingId;
      }

      id = R.id.item_detail_myregistration_text2;
      TextView itemDetailMyregistrationText2 = rootView.findViewById(id);
      if (itemDetailMyregistrationText2 == null) {
        break missingId;
      }

      return new ItemDetailMyregistrationBinding((LinearLayout) rootView, cwTextLayout,
          itemDetailMyregistrationText1, itemDetailMyregistrationText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
