/*
 * Holds typed references to the terms detail views: an accept button, a text view for the content
 * and the ScrollView around it. Factories without a component fetch the default binding component
 * from DataBindingUtil and delegate to the deprecated overloads. Those overloads let
 * ViewDataBinding inflate or wrap R.layout.activity_terms_detail and return the concrete subclass,
 * whose constructor fixes the three fields.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.main.R;

public abstract class ActivityTermsDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtom termsDetailAccept;

  @NonNull
  public final TextView termsDetailContent;

  @NonNull
  public final ScrollView termsDetailSv;

  /**
   * Stores the accept button, the content text and the scroll view in that argument order; a
   * subclass must pass them the same way.
   */
  protected ActivityTermsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButtom termsDetailAccept, TextView termsDetailContent, ScrollView termsDetailSv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsDetailAccept = termsDetailAccept;
    this.termsDetailContent = termsDetailContent;
    this.termsDetailSv = termsDetailSv;
  }

  /**
   * Returns a detached tree with the default component.
   */
  @NonNull
  public static ActivityTermsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, root must be non-null so the tree can be added to it.
   */
  @NonNull
  public static ActivityTermsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTermsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the terms detail layout and returns the binding typed to this
    // class.
    return ViewDataBinding.<ActivityTermsDetailBinding>inflateInternal(inflater, R.layout.activity_terms_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTermsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsDetailBinding>inflateInternal(inflater, R.layout.activity_terms_detail, null, false, component);
  }

  /**
   * The view must have been inflated from activity_terms_detail for the cast in the overload to
   * succeed.
   */
  public static ActivityTermsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTermsDetailBinding)bind(component, view, R.layout.activity_terms_detail);
  }
}
