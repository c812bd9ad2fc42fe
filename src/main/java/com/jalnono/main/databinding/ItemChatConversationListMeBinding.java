/*
 * Gives typed access to the four id'd views of the item_chat_conversation_list_me row. Every
 * static inflate or bind call ends in the data binding library with this layout's resource id. The
 * library builds the concrete subclass, which passes the mapped views to the constructor. The
 * overloads without a component fill in DataBindingUtil's default one and delegate to their
 * deprecated twins.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vanniktech.emoji.EmojiTextView;
import com.jalnono.main.R;

/**
 * Binding for item_chat_conversation_list_me. The layout declares no variables; each view with an
 * id is a final field, set once by the constructor.
 */
public abstract class ItemChatConversationListMeBinding extends ViewDataBinding {
  /**
   * Public and final so callers can set text and images on these views directly; the layout has no
   * variables that would do it for them.
   */
  @NonNull
  public final RelativeLayout contentMessageChat;

  @NonNull
  public final ImageView ivUserChat;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final EmojiTextView txtMessage;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the concrete
   * subclass passes 0.
   */
  protected ItemChatConversationListMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentMessageChat,
      ImageView ivUserChat,
      TextView timestamp,
      EmojiTextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMessageChat = contentMessageChat;
    this.ivUserChat = ivUserChat;
    this.timestamp = timestamp;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static ItemChatConversationListMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent is null unless the app registered a component with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatConversationListMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params and the caller adds the row later.
    return ViewDataBinding.<ItemChatConversationListMeBinding>inflateInternal(inflater, R.layout.item_chat_conversation_list_me, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatConversationListMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params until something adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatConversationListMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag match a standalone inflation.
    return ViewDataBinding.<ItemChatConversationListMeBinding>inflateInternal(inflater, R.layout.item_chat_conversation_list_me, null, false, component);
  }

  public static ItemChatConversationListMeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, such as a list item's view, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatConversationListMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_chat_conversation_list_me.
    return (ItemChatConversationListMeBinding)bind(component, view, R.layout.item_chat_conversation_list_me);
  }
}
