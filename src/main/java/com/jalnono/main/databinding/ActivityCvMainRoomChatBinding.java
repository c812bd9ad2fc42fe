/*
 * Declares typed fields for the twelve views of the activity_cv_main_room_chat layout on top of
 * ViewDataBinding. The fields are filled through the protected constructor by a subclass that has
 * already located the views. The four inflate overloads converge on
 * ViewDataBinding.inflateInternal with R.layout.activity_cv_main_room_chat, and the two bind
 * overloads on ViewDataBinding.bind with the same id. Calls that omit the component pass
 * DataBindingUtil.getDefaultComponent(). Each result is cast to this abstract type, so the caller
 * gets whichever implementation the data binding library creates for this layout.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.main.R;

public abstract class ActivityCvMainRoomChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView buttonEmoji;

  @NonNull
  public final ImageView buttonMessage;

  @NonNull
  public final TextView chatlistNoresults;

  @NonNull
  public final ImageView contentBanner;

  @NonNull
  public final TextView contentBannerTxt1;

  @NonNull
  public final TextView contentBannerTxt2;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final View viewOffline;

  /**
   * The parameter order is alphabetical by field name and must match the argument order used by
   * the subclass. Swapping two same-typed views, such as the two TextViews or the two
   * LinearLayouts, would still compile but would bind the wrong widgets.
   */
  protected ActivityCvMainRoomChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomContainer, ImageView buttonEmoji,
      ImageView buttonMessage, TextView chatlistNoresults, ImageView contentBanner,
      TextView contentBannerTxt1, TextView contentBannerTxt2, LinearLayout contentRoot,
      EditText editTextMessage, RelativeLayout layoutBanner, RecyclerView messageRecyclerView,
      View viewOffline) {
    // The local field count sets how many observed fields ViewDataBinding tracks for this
    // instance.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.buttonEmoji = buttonEmoji;
    this.buttonMessage = buttonMessage;
    this.chatlistNoresults = chatlistNoresults;
    this.contentBanner = contentBanner;
    this.contentBannerTxt1 = contentBannerTxt1;
    this.contentBannerTxt2 = contentBannerTxt2;
    this.contentRoot = contentRoot;
    this.editTextMessage = editTextMessage;
    this.layoutBanner = layoutBanner;
    this.messageRecyclerView = messageRecyclerView;
    this.viewOffline = viewOffline;
  }

  @NonNull
  public static ActivityCvMainRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attach false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCvMainRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent and the attach choice are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCvMainRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCvMainRoomChatBinding>inflateInternal(inflater, R.layout.activity_cv_main_room_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCvMainRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ActivityCvMainRoomChatBinding>inflateInternal(inflater, R.layout.activity_cv_main_room_chat, null, false, component);
  }

  public static ActivityCvMainRoomChatBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCvMainRoomChatBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the given layout id. The cast assumes that
    // layout maps to a subclass of this type.
    return (ActivityCvMainRoomChatBinding)bind(component, view, R.layout.activity_cv_main_room_chat);
  }
}
