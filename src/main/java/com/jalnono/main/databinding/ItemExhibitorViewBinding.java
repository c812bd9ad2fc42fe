/*
 * Wraps the item_exhibitor_view layout, a LinearLayout row with three text lines, an image,
 * favourite, visited and attendee-guest icons and an inner text layout, and exposes them as final
 * fields. inflate builds the tree and passes it to bind. bind looks up the eight children by id in
 * a fixed order and throws on the first missing one, naming it. The root is published again as
 * cwLl. The image and the icons are typed CustomImageView, so the layout must declare those view
 * types.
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

public final class ItemExhibitorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView cwAttendeeGuest;

  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final LinearLayout cwTextLayout;

  @NonNull
  public final CustomImageView itemFavourite;

  @NonNull
  public final CustomImageView itemImage;

  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final TextView itemText3;

  @NonNull
  public final CustomImageView itemVisited;

  private ItemExhibitorViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView cwAttendeeGuest, @NonNull LinearLayout cwLl,
      @NonNull LinearLayout cwTextLayout, @NonNull CustomImageView itemFavourite,
      @NonNull CustomImageView itemImage, @NonNull TextView itemText1, @NonNull TextView itemText2,
      @NonNull TextView itemText3, @NonNull CustomImageView itemVisited) {
    this.rootView = rootView;
    this.cwAttendeeGuest = cwAttendeeGuest;
    this.cwLl = cwLl;
    this.cwTextLayout = cwTextLayout;
    this.itemFavourite = itemFavourite;
    this.itemImage = itemImage;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemText3 = itemText3;
    this.itemVisited = itemVisited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExhibitorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExhibitorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root. Attachment happens solely through the
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exhibitor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExhibitorViewBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the one that was not found.
    int id;
    // Order matters only for the error message. Ids are checked as attendee guest, text layout,
    // favourite, image, text1, text2, text3, then visited, and id is left on the first one for
    // which findViewById returns null.
    missingId: {
      id = R.id.cw_attendee_guest;
      // The assignment casts the found view to CustomImageView, so a plain ImageView with this id
      // throws ClassCastException here rather than being reported as missing.
      CustomImageView cwAttendeeGuest = rootView.findViewById(id);
      if (cwAttendeeGuest == null) {
        break missingId;
      }

      // cwLl is the root cast to LinearLayout, not a found child. This runs only after
      // cw_attendee_guest is found, so a wrong root type surfaces here as ClassCastException.
      LinearLayout cwLl = (LinearLayout) rootView;

      id = R.id.cw_text_layout;
      LinearLayout cwTextLayout = rootView.findViewById(id);
      if (cwTextLayout == null) {
        break missingId;
      }

      id = R.id.item_favourite;
      CustomImageView itemFavourite = rootView.findViewById(id);
      if (itemFavourite == null) {
        break missingId;
      }

      id = R.id.item_image;
      CustomImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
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

      // item_visited is checked last, so it is reported only when every other child was found.
      id = R.id.item_visited;
      CustomImageView itemVisited = rootView.findViewById(id);
      if (itemVisited == null) {
        break missingId;
      }

      return new ItemExhibitorViewBinding((LinearLayout) rootView, cwAttendeeGuest, cwLl,
          cwTextLayout, itemFavourite, itemImage, itemText1, itemText2, itemText3, itemVisited);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
