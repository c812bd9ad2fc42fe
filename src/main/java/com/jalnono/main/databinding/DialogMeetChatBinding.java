/*
 * Gives typed access to the views of the dialog_meet_chat layout through the data binding
 * library's ViewDataBinding. The protected constructor fills the fourteen public final fields
 * once, from a concrete subclass that has already located the views, so each reference stays fixed
 * for the life of the binding. Every static inflate and bind overload ends in one of two library
 * calls: inflateInternal when a fresh layout is needed, or bind(component, view, layoutId) when
 * the view tree already exists. The overloads that take no component pass DataBindingUtil's
 * default component.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public abstract class DialogMeetChatBinding extends ViewDataBinding {
  @NonNull
  public final View meetBottomSeparator;

  @NonNull
  public final RelativeLayout meetChatBottom;

  @NonNull
  public final CustomImageView meetChatCloser;

  @NonNull
  public final TextView meetChatLabel;

  @NonNull
  public final RelativeLayout meetChatLayout;

  @NonNull
  public final RecyclerView meetChatMessages;

  @NonNull
  public final CustomImageView meetChatSend;

  @NonNull
  public final View meetChatSeparator;

  @NonNull
  public final EditText meetChatWrite;

  @NonNull
  public final RelativeLayout meetNoChatsView;

  @NonNull
  public final RelativeLayout meetTopChat;

  @NonNull
  public final View meetTopShadow;

  @NonNull
  public final TextView noChatsLabel;

  @NonNull
  public final CustomImageView noMessagesIcon;

  /**
   * The first three arguments go straight to ViewDataBinding, and the rest are stored in parameter
   * order. A subclass must pass the views in exactly this sequence, because swapping two arguments
   * of the same type, such as two of the four RelativeLayouts, would still compile but attach each
   * field to the wrong view.
   */
  protected DialogMeetChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View meetBottomSeparator, RelativeLayout meetChatBottom, CustomImageView meetChatCloser,
      TextView meetChatLabel, RelativeLayout meetChatLayout, RecyclerView meetChatMessages,
      CustomImageView meetChatSend, View meetChatSeparator, EditText meetChatWrite,
      RelativeLayout meetNoChatsView, RelativeLayout meetTopChat, View meetTopShadow,
      TextView noChatsLabel, CustomImageView noMessagesIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meetBottomSeparator = meetBottomSeparator;
    this.meetChatBottom = meetChatBottom;
    this.meetChatCloser = meetChatCloser;
    this.meetChatLabel = meetChatLabel;
    this.meetChatLayout = meetChatLayout;
    this.meetChatMessages = meetChatMessages;
    this.meetChatSend = meetChatSend;
    this.meetChatSeparator = meetChatSeparator;
    this.meetChatWrite = meetChatWrite;
    this.meetNoChatsView = meetNoChatsView;
    this.meetTopChat = meetTopChat;
    this.meetTopShadow = meetTopShadow;
    this.noChatsLabel = noChatsLabel;
    this.noMessagesIcon = noMessagesIcon;
  }

  @NonNull
  public static DialogMeetChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The chained overload passes no root and no attach flag, so the returned binding's root is
    // not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMeetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies the layout parameters, and attachToRoot decides whether the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces a binding for
    // dialog_meet_chat. The component is passed through for the library to use when it creates the
    // binding.
    return ViewDataBinding.<DialogMeetChatBinding>inflateInternal(inflater, R.layout.dialog_meet_chat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMeetChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMeetChatBinding>inflateInternal(inflater, R.layout.dialog_meet_chat, null, false, component);
  }

  public static DialogMeetChatBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from dialog_meet_chat instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMeetChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding for the layout id, and the cast narrows
    // it. The view is therefore expected to be the root of a dialog_meet_chat layout.
    return (DialogMeetChatBinding)bind(component, view, R.layout.dialog_meet_chat);
  }
}
