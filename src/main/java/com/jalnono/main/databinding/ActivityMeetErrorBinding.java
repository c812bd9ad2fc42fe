/*
 * Gives typed access to the activity_main_error layout's single view with an id, the go-back
 * button. inflate and bind go through ViewDataBinding, which builds ActivityMeetErrorBindingImpl
 * through the data binding mapper.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

/**
 * Binding for activity_meet_error. The layout declares no variables; each view with an
 * id is a final field, set once by the constructor.
 */
public abstract class ActivityMeetErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button goBackButton;

  /**
   * The Impl passes bindings[1] as goBackButton and 0 as _localFieldCount.
   */
  protected ActivityMeetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button goBackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBackButton = goBackButton;
  }

  @NonNull
  public static ActivityMeetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; the layout is attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityMeetErrorBinding>inflateInternal(inflater, R.layout.activity_meet_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller attaches the returned root itself.
    return ViewDataBinding.<ActivityMeetErrorBinding>inflateInternal(inflater, R.layout.activity_meet_error, null, false, component);
  }

  public static ActivityMeetErrorBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_meet_error.
    return (ActivityMeetErrorBinding)bind(component, view, R.layout.activity_meet_error);
  }
}
