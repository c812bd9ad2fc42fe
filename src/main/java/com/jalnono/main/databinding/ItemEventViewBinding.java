/*
 * Wraps the item_event_view layout, a LinearLayout row with three text lines, an event image, a
 * favourite CustomImageView, a notes icon, an attendee-guest icon and an inner text layout, and
 * exposes each as a final field. inflate creates the tree and passes it to bind. bind resolves the
 * eight children by id in a fixed order and throws with the id of the first one it cannot find.
 * The root is also exposed as cwLl, so changes to the layout must keep a LinearLayout at the top.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemEventViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cwAttendeeGuest;

  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final LinearLayout cwTextLayout;

  @NonNull
  public final CustomImageView itemFavourite;

  @NonNull
  public final ImageView itemHasNotes;

  @NonNull
  public final ImageView itemImageEvent;

  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final TextView itemText3;

  private ItemEventViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cwAttendeeGuest, @NonNull LinearLayout cwLl,
      @NonNull LinearLayout cwTextLayout, @NonNull CustomImageView itemFavourite,
      @NonNull ImageView itemHasNotes, @NonNull ImageView itemImageEvent,
      @NonNull TextView itemText1, @NonNull TextView itemText2, @NonNull TextView itemText3) {
    this.rootView = rootView;
    this.cwAttendeeGuest = cwAttendeeGuest;
    this.cwLl = cwLl;
    this.cwTextLayout = cwTextLayout;
    this.itemFavourite = itemFavourite;
    this.itemHasNotes = itemHasNotes;
    this.itemImageEvent = itemImageEvent;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemText3 = itemText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The root is added to it solely by the addView below.
    View root = inflater.inflate(R.layout.item_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventViewBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // Each step overwrites id before searching, so only the first missing child is reported. For
    // example, if item_favourite and item_text2 are both absent, the break after item_favourite
    // fires first, and the exception names item_favourite.
    missingId: {
      id = R.id.cw_attendee_guest;
      ImageView cwAttendeeGuest = rootView.findViewById(id);
      if (cwAttendeeGuest == null) {
        break missingId;
      }

      // cwLl is the root itself rather than a found child. A root that is not a LinearLayout
      // throws ClassCastException here, unless cw_attendee_guest was already missing and the block
      // was left earlier.
      LinearLayout cwLl = (LinearLayout) rootView;

      id = R.id.cw_text_layout;
      LinearLayout cwTextLayout = rootView.findViewById(id);
      if (cwTextLayout == null) {
        break missingId;
      }

      id = R.id.item_favourite;
      // findViewById returns the requested type through an unchecked cast, so a view with this id
      // that is not a CustomImageView fails with ClassCastException at this assignment rather than
      // returning null.
      CustomImageView itemFavourite = rootView.findViewById(id);
      if (itemFavourite == null) {
        break missingId;
      }

      id = R.id.item_has_notes;
      ImageView itemHasNotes = rootView.findViewById(id);
      if (itemHasNotes == null) {
        break missingId;
      }

      id = R.id.item_image_event;
      ImageView itemImageEvent = rootView.findViewById(id);
      if (itemImageEvent == null) {
        break missingId;
      }

      id = R.id.item_text1;
      TextView itemText1 = rootView.findViewById(id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.item_text2;
      TextView itemText2 = rootView.findViewById(id);
      if (itemText2 == null) {
        break missingId;
      }

      id = R.id.item_text3;
      TextView itemText3 = rootView.findViewById(id);
      if (itemText3 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cwLl, so both fields point to the
      // same view.
      return new ItemEventViewBinding((LinearLayout) rootView, cwAttendeeGuest, cwLl, cwTextLayout,
          itemFavourite, itemHasNotes, itemImageEvent, itemText1, itemText2, itemText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
