/*
 * Gives typed access to the views of the activity_feed_message layout and holds the presenter that
 * its layout expressions use. Every static inflate and bind factory ends in ViewDataBinding, which
 * inflates or reads the layout and returns the concrete subclass for it. The views arrive through
 * the protected constructor and never change afterwards. The presenter is set through the abstract
 * setPresenter, which the subclass implements to store it and schedule a rebind, and getPresenter
 * reads that field back.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.CustomEditText;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.feed.presenter.AddFeedActivityPresenter;
import com.jalnono.main.R;

public abstract class ActivityFeedMessageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final CustomImageView buttonCamera;

  @NonNull
  public final CustomImageView buttonSend;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout feedItemHeader;

  @NonNull
  public final CustomImageView feedItemImageUser;

  @NonNull
  public final TextView feedItemUserName;

  @NonNull
  public final ScrollView feedMainScroll;

  @NonNull
  public final CustomEditText feedMessage;

  @NonNull
  public final ImageView feedShowimage;

  @NonNull
  public final ImageView feedShowimageRotate;

  @NonNull
  public final LinearLayout fragmentAddFeed;

  @NonNull
  public final View separator;

  /**
   * Marked bindable so that property-change notifications under BR.presenter refer to it; it is
   * null until setPresenter runs, and any reader must allow for that.
   */
  @Bindable
  protected AddFeedActivityPresenter mPresenter;

  /**
   * Called only by the subclass once it has matched the layout's views; _localFieldCount tells the
   * base class how many observed fields it tracks.
   */
  protected ActivityFeedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, CustomImageView buttonCamera, CustomImageView buttonSend,
      View divider, LinearLayout feedItemHeader, CustomImageView feedItemImageUser,
      TextView feedItemUserName, ScrollView feedMainScroll, CustomEditText feedMessage,
      ImageView feedShowimage, ImageView feedShowimageRotate, LinearLayout fragmentAddFeed,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.buttonCamera = buttonCamera;
    this.buttonSend = buttonSend;
    this.divider = divider;
    this.feedItemHeader = feedItemHeader;
    this.feedItemImageUser = feedItemImageUser;
    this.feedItemUserName = feedItemUserName;
    this.feedMainScroll = feedMainScroll;
    this.feedMessage = feedMessage;
    this.feedShowimage = feedShowimage;
    this.feedShowimageRotate = feedShowimageRotate;
    this.fragmentAddFeed = fragmentAddFeed;
    this.separator = separator;
  }

  /**
   * The implementation stores the presenter and requests a rebind; passing null clears it, after
   * which send clicks do nothing.
   */
  public abstract void setPresenter(@Nullable AddFeedActivityPresenter presenter);

  @Nullable
  public AddFeedActivityPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityFeedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with whatever default binding component DataBindingUtil currently holds.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent, so parent must be non-null in
    // that case; with false, parent only supplies layout parameters.
    return ViewDataBinding.<ActivityFeedMessageBinding>inflateInternal(inflater, R.layout.activity_feed_message, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFeedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityFeedMessageBinding>inflateInternal(inflater, R.layout.activity_feed_message, null, false, component);
  }

  public static ActivityFeedMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for a view already inflated from
    // activity_feed_message; the cast narrows it to this type.
    return (ActivityFeedMessageBinding)bind(component, view, R.layout.activity_feed_message);
  }
}
