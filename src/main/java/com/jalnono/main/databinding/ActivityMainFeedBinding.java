/*
 * Gives typed, non-null access to the six views with an id in the activity_main_feed layout. The
 * inflate overloads create the layout from a LayoutInflater, and bind wraps an inflated view. Both
 * go through ViewDataBinding, whose mapper builds ActivityMainFeedBindingImpl, the only caller of
 * the protected constructor shown here.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

/**
 * Binding for activity_main_feed. The layout declares no variables; each view with an
 * id is a final field, set once by the constructor.
 */
public abstract class ActivityMainFeedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView contentBanner;

  @NonNull
  public final ListView messageRecyclerView;

  @NonNull
  public final CustomImageView noResultsAccent;

  @NonNull
  public final RelativeLayout noResultsView;

  @NonNull
  public final RelativeLayout viewBanner;

  /**
   * The parameters follow field-name order, so bottomContainer comes first although it is slot 4
   * in the Impl; the two lists must stay matched.
   */
  protected ActivityMainFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer,
      ImageView contentBanner,
      ListView messageRecyclerView,
      CustomImageView noResultsAccent,
      RelativeLayout noResultsView,
      RelativeLayout viewBanner) {
    // _localFieldCount sizes the set of watched observables; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.contentBanner = contentBanner;
    this.messageRecyclerView = messageRecyclerView;
    this.noResultsAccent = noResultsAccent;
    this.noResultsView = noResultsView;
    this.viewBanner = viewBanner;
  }

  @NonNull
  public static ActivityMainFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params when non-null, and the new layout is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityMainFeedBinding>inflateInternal(inflater, R.layout.activity_main_feed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller attaches the returned root itself.
    return ViewDataBinding.<ActivityMainFeedBinding>inflateInternal(inflater, R.layout.activity_main_feed, null, false, component);
  }

  public static ActivityMainFeedBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_main_feed.
    return (ActivityMainFeedBinding)bind(component, view, R.layout.activity_main_feed);
  }
}
