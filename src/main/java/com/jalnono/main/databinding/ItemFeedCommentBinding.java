/*
 * Binds the comment row layout: inflate turns the layout into views, and bind finds its six
 * required children by id, stopping at the first one that is missing. The binding then just holds
 * those references and the root. bind casts the root to RelativeLayout, so the layout's top
 * element must be one.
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

public final class ItemFeedCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout feedItemHeader;

  @NonNull
  public final CustomImageView feedItemImageUser;

  @NonNull
  public final TextView feedItemTimestamp;

  @NonNull
  public final TextView feedItemTitle;

  @NonNull
  public final TextView feedItemUserName;

  @NonNull
  public final TextView txtMessage;

  private ItemFeedCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout feedItemHeader, @NonNull CustomImageView feedItemImageUser,
      @NonNull TextView feedItemTimestamp, @NonNull TextView feedItemTitle,
      @NonNull TextView feedItemUserName, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.feedItemHeader = feedItemHeader;
    this.feedItemImageUser = feedItemImageUser;
    this.feedItemTimestamp = feedItemTimestamp;
    this.feedItemTitle = feedItemTitle;
    this.feedItemUserName = feedItemUserName;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view, and the attach happens below so the returned root stays the layout's own
    // view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_feed_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the view that was
    // absent; lookups run in this order and stop at the first miss.
    missingId: {
      id = R.id.feed_item_header;
      RelativeLayout feedItemHeader = rootView.findViewById(id);
      if (feedItemHeader == null) {
        break missingId;
      }

      id = R.id.feed_item_image_user;
      CustomImageView feedItemImageUser = rootView.findViewById(id);
      if (feedItemImageUser == null) {
        break missingId;
      }

      id = R.id.feed_item_timestamp;
      TextView feedItemTimestamp = rootView.findViewById(id);
      if (feedItemTimestamp == null) {
        break missingId;
      }

      id = R.id.feed_item_title;
      TextView feedItemTitle = rootView.findViewById(id);
      if (feedItemTitle == null) {
        break missingId;
      }

      id = R.id.feed_item_user_name;
      TextView feedItemUserName = rootView.findViewById(id);
      if (feedItemUserName == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root of any other type throws
      // ClassCastException here.
      return new ItemFeedCommentBinding((RelativeLayout) rootView, feedItemHeader, feedItemImageUser,
          feedItemTimestamp, feedItemTitle, feedItemUserName, txtMessage);
    }
    // Converts the id into its full resource name, so a missing txtMessage is reported by name
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
