/*
 * Gives typed, non-null access to the six views with an id in the dialog_fragment_users layout.
 * inflate creates the layout from a LayoutInflater and bind wraps an inflated view; both go
 * through ViewDataBinding, whose mapper builds DialogFragmentUsersBindingImpl, which calls the
 * protected constructor with the views it found.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

/**
 * Binding for dialog_fragment_users. The layout declares no variables; each view with an
 * id is a final field, set once by the constructor.
 */
public abstract class DialogFragmentUsersBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout meetTopUsers;

  @NonNull
  public final CustomImageView meetUsersCloser;

  @NonNull
  public final TextView meetUsersLabel;

  @NonNull
  public final RelativeLayout meetUsersLayout;

  @NonNull
  public final RecyclerView meetUsersList;

  @NonNull
  public final View meetUsersSeparator;

  /**
   * The parameters follow field-name order, so meetTopUsers comes first although it is slot 2 in
   * the Impl; the orders must stay matched.
   */
  protected DialogFragmentUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout meetTopUsers,
      CustomImageView meetUsersCloser,
      TextView meetUsersLabel,
      RelativeLayout meetUsersLayout,
      RecyclerView meetUsersList,
      View meetUsersSeparator) {
    // _localFieldCount is the count of watched observables; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.meetTopUsers = meetTopUsers;
    this.meetUsersCloser = meetUsersCloser;
    this.meetUsersLabel = meetUsersLabel;
    this.meetUsersLayout = meetUsersLayout;
    this.meetUsersList = meetUsersList;
    this.meetUsersSeparator = meetUsersSeparator;
  }

  @NonNull
  public static DialogFragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A dialog fragment can pass its container here with attachToRoot false, so it gets layout
    // params without being added.
    return ViewDataBinding.<DialogFragmentUsersBinding>inflateInternal(inflater, R.layout.dialog_fragment_users, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller attaches the returned root itself.
    return ViewDataBinding.<DialogFragmentUsersBinding>inflateInternal(inflater, R.layout.dialog_fragment_users, null, false, component);
  }

  public static DialogFragmentUsersBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_fragment_users.
    return (DialogFragmentUsersBinding)bind(component, view, R.layout.dialog_fragment_users);
  }
}
