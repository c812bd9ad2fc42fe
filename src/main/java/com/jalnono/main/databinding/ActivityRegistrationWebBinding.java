/*
 * Declares the data binding type for the registration web layout, holding its RelativeLayout and
 * WebView as final fields. Every static inflate and bind method routes to the data binding
 * library, passing either the caller's component or DataBindingUtil's default one. The library
 * then builds the concrete subclass, and nothing in this class fills views itself.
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

public abstract class ActivityRegistrationWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentTabs;

  @NonNull
  public final WebView registrationWebview;

  /**
   * Protected because only subclasses are created. The base class receives the component, the root
   * and the count of observed local fields.
   */
  protected ActivityRegistrationWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentTabs, WebView registrationWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTabs = contentTabs;
    this.registrationWebview = registrationWebview;
  }

  @NonNull
  public static ActivityRegistrationWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegistrationWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the library instantiates, and the explicit type
    // argument types the result.
    return ViewDataBinding.<ActivityRegistrationWebBinding>inflateInternal(inflater, R.layout.activity_registration_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationWebBinding>inflateInternal(inflater, R.layout.activity_registration_web, null, false, component);
  }

  public static ActivityRegistrationWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind on ViewDataBinding resolves the binding for this layout id. The cast
    // then narrows it to this type.
    return (ActivityRegistrationWebBinding)bind(component, view, R.layout.activity_registration_web);
  }
}
