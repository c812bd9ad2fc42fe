/*
 * Holds references into an inflated item_sponsor_expanable_list layout: its LinearLayout root and
 * one TextView child. inflate creates the view tree and hands it to bind. bind resolves the
 * TextView by ID and throws a NullPointerException naming that ID when it is absent.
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

public final class ItemSponsorExpanableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view itself rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final TextView expandedListItem;

  private ItemSponsorExpanableListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cwLl, @NonNull TextView expandedListItem) {
    this.rootView = rootView;
    this.cwLl = cwLl;
    this.expandedListItem = expandedListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsorExpanableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSponsorExpanableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflated root, not the parent, is what gets bound. If
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_sponsor_expanable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsorExpanableListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout cwLl = (LinearLayout) rootView;

      id = R.id.expandedListItem;
      TextView expandedListItem = rootView.findViewById(id);
      if (expandedListItem == null) {
        break missingId;
      }

      return new ItemSponsorExpanableListBinding((LinearLayout) rootView, cwLl, expandedListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
