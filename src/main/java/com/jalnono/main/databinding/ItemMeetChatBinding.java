/*
 * Binds an inflated item_meet_chat layout: ten child views plus the root RelativeLayout are looked
 * up once and held in public final fields. inflate builds the tree with LayoutInflater, optionally
 * adds it to a parent and hands the root to bind. bind can also be called on an existing tree.
 * Construction succeeds only when every child is present; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.CustomTextView;
import com.jalnono.main.R;

public final class ItemMeetChatBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bubbleContent;

  @NonNull
  public final ImageView bubbleTail;

  @NonNull
  public final TextView messageHour;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout newMessageSeparator;

  @NonNull
  public final RelativeLayout separatorBackground;

  @NonNull
  public final View separatorEnd;

  @NonNull
  public final View separatorStart;

  @NonNull
  public final CustomTextView separatorText;

  @NonNull
  public final TextView userName;

  /**
   * Stores the references without checking them; only bind calls it, after it has confirmed each
   * one is non-null.
   */
  private ItemMeetChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bubbleContent, @NonNull ImageView bubbleTail,
      @NonNull TextView messageHour, @NonNull TextView messageText,
      @NonNull LinearLayout newMessageSeparator, @NonNull RelativeLayout separatorBackground,
      @NonNull View separatorEnd, @NonNull View separatorStart,
      @NonNull CustomTextView separatorText, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bubbleContent = bubbleContent;
    this.bubbleTail = bubbleTail;
    this.messageHour = messageHour;
    this.messageText = messageText;
    this.newMessageSeparator = newMessageSeparator;
    this.separatorBackground = separatorBackground;
    this.separatorEnd = separatorEnd;
    this.separatorStart = separatorStart;
    this.separatorText = separatorText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static ItemMeetChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned and bound; with true,
    // LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.item_meet_chat, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to that view's id. Lookups run in field
    // order, so bubble_content is checked first and user_name last.
    missingId: {
      id = R.id.bubble_content;
      LinearLayout bubbleContent = rootView.findViewById(id);
      if (bubbleContent == null) {
        break missingId;
      }

      id = R.id.bubble_tail;
      ImageView bubbleTail = rootView.findViewById(id);
      if (bubbleTail == null) {
        break missingId;
      }

      id = R.id.message_hour;
      TextView messageHour = rootView.findViewById(id);
      if (messageHour == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.new_message_separator;
      LinearLayout newMessageSeparator = rootView.findViewById(id);
      if (newMessageSeparator == null) {
        break missingId;
      }

      id = R.id.separator_background;
      RelativeLayout separatorBackground = rootView.findViewById(id);
      if (separatorBackground == null) {
        break missingId;
      }

      id = R.id.separator_end;
      View separatorEnd = rootView.findViewById(id);
      if (separatorEnd == null) {
        break missingId;
      }

      id = R.id.separator_start;
      View separatorStart = rootView.findViewById(id);
      if (separatorStart == null) {
        break missingId;
      }

      id = R.id.separator_text;
      CustomTextView separatorText = rootView.findViewById(id);
      if (separatorText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout and throws
      // ClassCastException otherwise.
      return new ItemMeetChatBinding((RelativeLayout) rootView, bubbleContent, bubbleTail,
          messageHour, messageText, newMessageSeparator, separatorBackground, separatorEnd,
          separatorStart, separatorText, userName);
    }
    // Example: a tree lacking separator_text passes the first eight lookups and breaks with id
    // equal to R.id.separator_text, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
