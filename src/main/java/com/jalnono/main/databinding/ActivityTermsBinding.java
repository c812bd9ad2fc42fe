/*
 * Holds typed references to the views of the terms layout: a heading, two labelled lists, a
 * container LinearLayout and a CustomButtom. Factories without a component argument fetch the
 * default binding component from DataBindingUtil and delegate to the deprecated overloads. Those
 * overloads let ViewDataBinding inflate R.layout.activity_terms, or wrap a view of it, and return
 * the concrete subclass. That subclass passes the views to the protected constructor, which fixes
 * the public fields for the life of the binding.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.main.R;

/**
 * Abstract so that only the subclass that maps the tree can create instances; callers reach it
 * through inflate or bind.
 */
public abstract class ActivityTermsBinding extends ViewDataBinding {
  @NonNull
  public final TextView termsClientLabel;

  @NonNull
  public final ListView termsClientList;

  @NonNull
  public final TextView termsEventLabel;

  @NonNull
  public final ListView termsEventList;

  @NonNull
  public final TextView termsLabel;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final CustomButtom termsNextButton;

  /**
   * Arguments follow alphabetical field order, and each is stored in the field of the same name; a
   * subclass must keep that order.
   */
  protected ActivityTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termsClientLabel, ListView termsClientList, TextView termsEventLabel,
      ListView termsEventList, TextView termsLabel, LinearLayout termsLayout,
      CustomButtom termsNextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsClientLabel = termsClientLabel;
    this.termsClientList = termsClientList;
    this.termsEventLabel = termsEventLabel;
    this.termsEventList = termsEventList;
    this.termsLabel = termsLabel;
    this.termsLayout = termsLayout;
    this.termsNextButton = termsNextButton;
  }

  /**
   * Returns a tree not yet attached to any parent, with the default component.
   */
  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root, so root should then be non-null.
   */
  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the terms layout and returns the binding typed to this class.
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_terms, using the default component.
   */
  public static ActivityTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned for the terms layout id is cast to this type, which only holds
    // when the view comes from that layout.
    return (ActivityTermsBinding)bind(component, view, R.layout.activity_terms);
  }
}
