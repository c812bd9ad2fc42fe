/*
 * Gives typed access to the reset button and expandable list of the activity_filter_attendee
 * layout and holds the presenter for it. The static inflate and bind factories all go through
 * ViewDataBinding with R.layout.activity_filter_attendee, which returns the concrete subclass for
 * the layout. The views come in through the protected constructor and are final. setPresenter is
 * left to the subclass, and getPresenter returns whatever mPresenter holds, which may be null.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.attendees.filter.AttendeesFilterPresenter;
import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.main.R;

public abstract class ActivityFilterAttendeeBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtom btnResetfilter;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * Bindable under BR.presenter; null until setPresenter runs.
   */
  @Bindable
  protected AttendeesFilterPresenter mPresenter;

  /**
   * Called only from the subclass once the two views are matched; _localFieldCount is the number
   * of observed fields the base class tracks.
   */
  protected ActivityFilterAttendeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButtom btnResetfilter, ExpandableListView expandableListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetfilter = btnResetfilter;
    this.expandableListView = expandableListView;
  }

  /**
   * The subclass implementation only stores the value in mPresenter.
   */
  public abstract void setPresenter(@Nullable AttendeesFilterPresenter presenter);

  @Nullable
  public AttendeesFilterPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityFilterAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilterAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent, so parent must be non-null in that
    // case.
    return ViewDataBinding.<ActivityFilterAttendeeBinding>inflateInternal(inflater, R.layout.activity_filter_attendee, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFilterAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilterAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterAttendeeBinding>inflateInternal(inflater, R.layout.activity_filter_attendee, null, false, component);
  }

  public static ActivityFilterAttendeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterAttendeeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding found or created for an already inflated activity_filter_attendee
    // view to this type.
    return (ActivityFilterAttendeeBinding)bind(component, view, R.layout.activity_filter_attendee);
  }
}
