/*
 * Binds an inflated item_sponsor_expanable_list_group layout and exposes its LinearLayout root
 * twice, as getRoot and as cwLl, plus the listTitle TextView. Inflation always goes through bind.
 * There the single ID lookup either succeeds and the holder is built, or fails and a
 * NullPointerException carrying the resource name is thrown.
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

public final class ItemSponsorExpanableListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; it is taken from the root directly, not found by
   * ID.
   */
  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final TextView listTitle;

  private ItemSponsorExpanableListGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cwLl, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.cwLl = cwLl;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsorExpanableListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSponsorExpanableListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView afterwards keeps root as the inflated
    // layout. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_sponsor_expanable_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsorExpanableListGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    missingId: {
      LinearLayout cwLl = (LinearLayout) rootView;

      id = R.id.listTitle;
      TextView listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      return new ItemSponsorExpanableListGroupBinding((LinearLayout) rootView, cwLl, listTitle);
    }
    // Reached only after a break, when id holds R.id.listTitle; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
