/*
 * Declares typed fields for the views of the activity_chatroom layout on top of ViewDataBinding; a
 * subclass constructor supplies the views already found. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_chatroom, and every bind overload reaches
 * ViewDataBinding.bind with the same id. Overloads that take no component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). The results are cast to this type, so they rely on that
 * layout id producing an instance of this class.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.main.R;

public abstract class ActivityChatroomBinding extends ViewDataBinding {
  @NonNull
  public final View aChatVKeyboard;

  @NonNull
  public final ImageView buttonEmoji;

  @NonNull
  public final ImageView buttonMessage;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final ListView messageList;

  @NonNull
  public final RecyclerView messageRecyclerView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, where it sizes the table of observed fields.
   * The views arrive already located, so this constructor only stores them, and the final fields
   * cannot be reassigned later.
   */
  protected ActivityChatroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View aChatVKeyboard, ImageView buttonEmoji, ImageView buttonMessage,
      LinearLayout contentRoot, EditText editTextMessage, ListView messageList,
      RecyclerView messageRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aChatVKeyboard = aChatVKeyboard;
    this.buttonEmoji = buttonEmoji;
    this.buttonMessage = buttonMessage;
    this.contentRoot = contentRoot;
    this.editTextMessage = editTextMessage;
    this.messageList = messageList;
    this.messageRecyclerView = messageRecyclerView;
  }

  @NonNull
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and attach false, so the inflated root
    // stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type. If the object built for
    // R.layout.activity_chatroom were not an ActivityChatroomBinding, the failure would show up
    // where the result is used.
    return ViewDataBinding.<ActivityChatroomBinding>inflateInternal(inflater, R.layout.activity_chatroom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatroomBinding>inflateInternal(inflater, R.layout.activity_chatroom, null, false, component);
  }

  public static ActivityChatroomBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatroomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view is expected to come from. The
    // cast assumes that the resulting binding is this class.
    return (ActivityChatroomBinding)bind(component, view, R.layout.activity_chatroom);
  }
}
