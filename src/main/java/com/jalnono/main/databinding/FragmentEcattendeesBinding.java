/*
 * Gives typed access to the fragment_ecattendees layout through the data binding library. The
 * fields hold a filter bar with four buttons, a search container, a ListView and the binding of an
 * included no-results view. A concrete subclass locates these views and passes them to the
 * protected constructor once. The static inflate and bind overloads end in inflateInternal or
 * bind(component, view, layoutId), and the overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.R;

public abstract class FragmentEcattendeesBinding extends ViewDataBinding {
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
  public final LinearLayout attendeeSearch;

  /**
   * Holds a nested binding rather than a plain view, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final NoResultsViewBinding noResView;

  /**
   * Stores the views in parameter order. Four of them are Buttons, so a subclass that passes them
   * in the wrong order would still compile but give each filter field the wrong button.
   */
  protected FragmentEcattendeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attendeeFilter, Button attendeeFilterAll, Button attendeeFilterCompany,
      Button attendeeFilterName, Button attendeeFilterRole, ListView attendeeList,
      LinearLayout attendeeSearch, NoResultsViewBinding noResView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeeFilter = attendeeFilter;
    this.attendeeFilterAll = attendeeFilterAll;
    this.attendeeFilterCompany = attendeeFilterCompany;
    this.attendeeFilterName = attendeeFilterName;
    this.attendeeFilterRole = attendeeFilterRole;
    this.attendeeList = attendeeList;
    this.attendeeSearch = attendeeSearch;
    this.noResView = noResView;
  }

  @NonNull
  public static FragmentEcattendeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent, because a null root and false are passed down.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEcattendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies the layout parameters, and attachToRoot decides whether the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEcattendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means that every inflate overload yields a fragment_ecattendees binding.
    return ViewDataBinding.<FragmentEcattendeesBinding>inflateInternal(inflater, R.layout.fragment_ecattendees, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEcattendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEcattendeesBinding>inflateInternal(inflater, R.layout.fragment_ecattendees, null, false, component);
  }

  public static FragmentEcattendeesBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEcattendeesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general result, so view is expected to be the root of a
    // fragment_ecattendees layout.
    return (FragmentEcattendeesBinding)bind(component, view, R.layout.fragment_ecattendees);
  }
}
