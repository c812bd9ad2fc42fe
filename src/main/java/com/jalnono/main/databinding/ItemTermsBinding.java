/*
 * Declares the abstract data-binding class for item_terms and exposes its cwLl, termsCheckImage
 * and termsText views as fields filled through the protected constructor. The static inflate and
 * bind methods without a component argument fetch DataBindingUtil's default component and forward
 * to the deprecated overloads. Those overloads hand the layout ID to ViewDataBinding's own inflate
 * and bind routines, which return the concrete subclass.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public abstract class ItemTermsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final CustomImageView termsCheckImage;

  @NonNull
  public final TextView termsText;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable local fields that
   * the subclass tracks.
   */
  protected ItemTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cwLl, CustomImageView termsCheckImage, TextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cwLl = cwLl;
    this.termsCheckImage = termsCheckImage;
    this.termsText = termsText;
  }

  @NonNull
  public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component; the layout lookup and the cast happen in the
   * component-taking overload below.
   */
  public static ItemTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTermsBinding>inflateInternal(inflater, R.layout.item_terms, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTermsBinding>inflateInternal(inflater, R.layout.item_terms, null, false, component);
  }

  @Deprecated
  public static ItemTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.item_terms, because the layout ID tells the library which
    // binding class to construct for the view.
    return (ItemTermsBinding)bind(component, view, R.layout.item_terms);
  }
}
