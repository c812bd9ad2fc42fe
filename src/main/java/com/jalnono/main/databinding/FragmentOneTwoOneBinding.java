/*
 * Declares the data-binding type for the fragment_one_two_one layout. It holds final references to
 * the layout's RelativeLayout and WebView, and its static factories either inflate that layout or
 * bind a view already inflated from it. Each factory without a component argument fills in
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. So
 * every inflate ends in inflateInternal, and every bind ends in the base bind, with the same
 * layout id.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

public abstract class FragmentOneTwoOneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentTabs;

  @NonNull
  public final WebView onetwooneWebview;

  protected FragmentOneTwoOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentTabs, WebView onetwooneWebview) {
    // The local field count goes straight to the base class; the concrete subclass passes zero,
    // since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTabs = contentTabs;
    this.onetwooneWebview = onetwooneWebview;
  }

  @NonNull
  public static FragmentOneTwoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOneTwoOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneTwoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOneTwoOneBinding>inflateInternal(inflater, R.layout.fragment_one_two_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOneTwoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller must add it.
    return ViewDataBinding.<FragmentOneTwoOneBinding>inflateInternal(inflater, R.layout.fragment_one_two_one, null, false, component);
  }

  public static FragmentOneTwoOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOneTwoOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the fragment_one_two_one layout id, so the view must come from that layout for
    // the cast to this type to hold.
    return (FragmentOneTwoOneBinding)bind(component, view, R.layout.fragment_one_two_one);
  }
}
