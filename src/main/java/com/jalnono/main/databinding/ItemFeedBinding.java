/*
 * Describes the item_feed layout through the data-binding library rather than plain view binding.
 * The class is abstract, extends ViewDataBinding, and holds sixteen final view fields for the
 * header, user image and name, timestamp, message, image, like and comment controls and counts,
 * and dividers. Instances come only from the static inflate and bind methods, which delegate to
 * ViewDataBinding. A concrete subclass supplies the constructor arguments.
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

public abstract class ItemFeedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout feedCommentsButton;

  @NonNull
  public final TextView feedCountComments;

  @NonNull
  public final TextView feedCountLikes;

  @NonNull
  public final View feedFooterDivider;

  @NonNull
  public final View feedHeaderDivider;

  @NonNull
  public final CustomImageView feedIcComments;

  @NonNull
  public final CustomImageView feedIcLikes;

  @NonNull
  public final RelativeLayout feedItemContainer;

  @NonNull
  public final LinearLayout feedItemHeader;

  @NonNull
  public final ImageView feedItemImage;

  @NonNull
  public final CustomImageView feedItemImageUser;

  @NonNull
  public final TextView feedItemTimestamp;

  @NonNull
  public final TextView feedItemUserName;

  @NonNull
  public final LinearLayout feedLikesButton;

  @NonNull
  public final LinearLayout feedcontent;

  @NonNull
  public final TextView itemTextFeedMessage;

  /**
   * Protected, so only a subclass can create an instance. _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding, which uses the count to size its tracking of
   * observable local fields. The remaining arguments are stored unchanged as the public fields.
   */
  protected ItemFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout feedCommentsButton, TextView feedCountComments, TextView feedCountLikes,
      View feedFooterDivider, View feedHeaderDivider, CustomImageView feedIcComments,
      CustomImageView feedIcLikes, RelativeLayout feedItemContainer, LinearLayout feedItemHeader,
      ImageView feedItemImage, CustomImageView feedItemImageUser, TextView feedItemTimestamp,
      TextView feedItemUserName, LinearLayout feedLikesButton, LinearLayout feedcontent,
      TextView itemTextFeedMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedCommentsButton = feedCommentsButton;
    this.feedCountComments = feedCountComments;
    this.feedCountLikes = feedCountLikes;
    this.feedFooterDivider = feedFooterDivider;
    this.feedHeaderDivider = feedHeaderDivider;
    this.feedIcComments = feedIcComments;
    this.feedIcLikes = feedIcLikes;
    this.feedItemContainer = feedItemContainer;
    this.feedItemHeader = feedItemHeader;
    this.feedItemImage = feedItemImage;
    this.feedItemImageUser = feedItemImageUser;
    this.feedItemTimestamp = feedItemTimestamp;
    this.feedItemUserName = feedItemUserName;
    this.feedLikesButton = feedLikesButton;
    this.feedcontent = feedcontent;
    this.itemTextFeedMessage = itemTextFeedMessage;
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered through DataBindingUtil, which may be null if none was
    // set, then inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the component overload, but with the default component, so callers that never set a
    // component still get a binding.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_feed with the given parent and attach flag and
    // returns the binding for its root. The generic type argument makes the result an
    // ItemFeedBinding without an explicit cast here.
    return ViewDataBinding.<ItemFeedBinding>inflateInternal(inflater, R.layout.item_feed, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach false, the root gets no layout params from a parent, and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemFeedBinding>inflateInternal(inflater, R.layout.item_feed, null, false, component);
  }

  public static ItemFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed is item_feed, so the library returns the binding for that layout. The
    // explicit cast relies on it being an ItemFeedBinding.
    return (ItemFeedBinding)bind(component, view, R.layout.item_feed);
  }
}
