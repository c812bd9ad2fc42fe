/*
 * Declares the typed handle for the starred-attendees screen layout. It exposes two public view
 * references: the binding of an included no-results layout and a RecyclerView. It also holds a
 * bindable StarredAttendeesViewModel slot. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_starred_attendees, and uses
 * DataBindingUtil's default component when none is passed. FragmentStarredAttendeesBindingImpl
 * supplies setViewModel and the rebinding logic.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.attendees.starred.StarredAttendeesViewModel;
import com.jalnono.main.R;

public abstract class FragmentStarredAttendeesBinding extends ViewDataBinding {
  @NonNull
  public final NoResultsViewBinding noResView;

  @NonNull
  public final RecyclerView starredAttendeesList;

  @Bindable
  protected StarredAttendeesViewModel viewModel;

  protected FragmentStarredAttendeesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoResultsViewBinding noResView, RecyclerView starredAttendeesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResView = noResView;
    this.starredAttendeesList = starredAttendeesList;
  }

  public abstract void setViewModel(@Nullable StarredAttendeesViewModel viewModel);

  @Nullable
  public StarredAttendeesViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentStarredAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach by going through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStarredAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStarredAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStarredAttendeesBinding>inflateInternal(inflater, R.layout.fragment_starred_attendees, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStarredAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attach means no parent layout params are applied, and the view comes
    // back detached.
    return ViewDataBinding.<FragmentStarredAttendeesBinding>inflateInternal(inflater, R.layout.fragment_starred_attendees, null, false, component);
  }

  public static FragmentStarredAttendeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStarredAttendeesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the same layout id as inflate so the binding found matches fragment_starred_attendees,
    // then casts it to this abstract type.
    return (FragmentStarredAttendeesBinding)bind(component, view, R.layout.fragment_starred_attendees);
  }
}
