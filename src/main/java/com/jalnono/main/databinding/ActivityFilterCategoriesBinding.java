/*
 * Gives typed access to the apply and clear buttons, the category RecyclerView and the two linear
 * layouts of the activity_filter_categories layout, and holds the category filter presenter. The
 * static inflate and bind factories all go through ViewDataBinding with
 * R.layout.activity_filter_categories, which returns the concrete subclass for the layout. The
 * views arrive through the protected constructor and are final. The presenter is set through the
 * abstract setPresenter and read back by getPresenter, which returns null until one is set.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.main.R;
import com.jalnono.sponsors.fragments.CategoriesFilterPresenter;

public abstract class ActivityFilterCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtom applyFilter;

  @NonNull
  public final RecyclerView categorylist;

  @NonNull
  public final CustomButtom clearFilter;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Bindable under BR.presenter so that layout expressions and property-change listeners can refer
   * to it.
   */
  @Bindable
  protected CategoriesFilterPresenter mPresenter;

  /**
   * Called only by the subclass after it has matched the five views; _localFieldCount is the
   * number of observed fields the base class tracks.
   */
  protected ActivityFilterCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButtom applyFilter, RecyclerView categorylist,
      CustomButtom clearFilter, LinearLayout llButtons, LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFilter = applyFilter;
    this.categorylist = categorylist;
    this.clearFilter = clearFilter;
    this.llButtons = llButtons;
    this.mainLayout = mainLayout;
  }

  public abstract void setPresenter(@Nullable CategoriesFilterPresenter presenter);

  @Nullable
  public CategoriesFilterPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent, which must then be non-null.
    return ViewDataBinding.<ActivityFilterCategoriesBinding>inflateInternal(inflater, R.layout.activity_filter_categories, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFilterCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityFilterCategoriesBinding>inflateInternal(inflater, R.layout.activity_filter_categories, null, false, component);
  }

  public static ActivityFilterCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding for an already inflated activity_filter_categories view to this
    // type.
    return (ActivityFilterCategoriesBinding)bind(component, view, R.layout.activity_filter_categories);
  }
}
