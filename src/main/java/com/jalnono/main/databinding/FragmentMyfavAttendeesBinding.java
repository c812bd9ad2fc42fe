/*
 * Holds typed references to the views of the fragment_myfav_attendees layout using the
 * data-binding library: four filter buttons inside a LinearLayout, the ListView, an included
 * no-results view and the RelativeLayout root. Every static inflate and bind method funnels into
 * ViewDataBinding, which inflates or maps the layout and returns the concrete subclass. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The class declares no
 * variables, so callers only read the public view fields after obtaining an instance.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

/**
 * Abstract so the data-binding runtime can hand back the concrete subclass; every view field is
 * final and set once in the constructor.
 */
public abstract class FragmentMyfavAttendeesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attendeeFilter;

  @NonNull
  public final Button attendeeFilterAll;

  @NonNull
  public final Button attendeeFilterCompany;

  @NonNull
  public final Button attendeeFilterName;

  @NonNull
  public final Button attendeeFilterRole;

  @NonNull
  public final ListView attendeeList;

  @NonNull
  public final NoResultsViewBinding noResView;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The remaining
   * arguments arrive already resolved and cast from the mapped view array.
   */
  protected FragmentMyfavAttendeesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout attendeeFilter, Button attendeeFilterAll,
      Button attendeeFilterCompany, Button attendeeFilterName, Button attendeeFilterRole,
      ListView attendeeList, NoResultsViewBinding noResView, RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeeFilter = attendeeFilter;
    this.attendeeFilterAll = attendeeFilterAll;
    this.attendeeFilterCompany = attendeeFilterCompany;
    this.attendeeFilterName = attendeeFilterName;
    this.attendeeFilterRole = attendeeFilterRole;
    this.attendeeList = attendeeList;
    this.noResView = noResView;
    this.rlContainer = rlContainer;
  }

  @NonNull
  public static FragmentMyfavAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyfavAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyfavAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to the library, so with true and a non-null root the inflated tree
    // is added to root.
    return ViewDataBinding.<FragmentMyfavAttendeesBinding>inflateInternal(inflater, R.layout.fragment_myfav_attendees, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyfavAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyfavAttendeesBinding>inflateInternal(inflater, R.layout.fragment_myfav_attendees, null, false, component);
  }

  public static FragmentMyfavAttendeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyfavAttendeesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_myfav_attendees; the library chooses the
    // binding class by that layout id.
    return (FragmentMyfavAttendeesBinding)bind(component, view, R.layout.fragment_myfav_attendees);
  }
}
