/*
 * Declares the typed handle for one row of the chat conversation list layout. It holds ten public
 * view references covering the user and organizer images, online flag, badge, date, message and
 * user-name texts, and the enclosing layouts. Unlike the starred-attendees binding, it declares no
 * bindable variable. Every static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_chat_conversation_list, using
 * DataBindingUtil's default component when none is passed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public abstract class ItemChatConversationListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flagUserOnline;

  @NonNull
  public final CustomImageView itemIshere;

  @NonNull
  public final ImageView ivOrganizerChat;

  @NonNull
  public final CustomImageView ivUserChat;

  @NonNull
  public final ImageView ivbadget;

  @NonNull
  public final RelativeLayout mainchatLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtUserName;

  /**
   * The base constructor records the component, root and count of observable fields; each view
   * reference is then stored exactly as given.
   */
  protected ItemChatConversationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView flagUserOnline, CustomImageView itemIshere,
      ImageView ivOrganizerChat, CustomImageView ivUserChat, ImageView ivbadget,
      RelativeLayout mainchatLayout, LinearLayout messageLayout, TextView txtDate,
      TextView txtMessage, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagUserOnline = flagUserOnline;
    this.itemIshere = itemIshere;
    this.ivOrganizerChat = ivOrganizerChat;
    this.ivUserChat = ivUserChat;
    this.ivbadget = ivbadget;
    this.mainchatLayout = mainchatLayout;
    this.messageLayout = messageLayout;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ItemChatConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload with no parent and no attach, so the row comes
    // back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatConversationListBinding>inflateInternal(inflater, R.layout.item_chat_conversation_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChatConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatConversationListBinding>inflateInternal(inflater, R.layout.item_chat_conversation_list, null, false, component);
  }

  public static ItemChatConversationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatConversationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for item_chat_conversation_list and casts it to this type.
    return (ItemChatConversationListBinding)bind(component, view, R.layout.item_chat_conversation_list);
  }
}
