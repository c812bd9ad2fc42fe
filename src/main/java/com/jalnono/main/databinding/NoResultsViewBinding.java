/*
 * Binds the two child views of no_results_view by findViewById and wraps them together with the
 * root view. Both inflate overloads end in bind, which either returns a binding with every view
 * found or throws. This is a plain view binding with no data binding runtime behind it: no
 * variables, no dirty flags and no rebinds.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

/**
 * Binds no_results_view: a RelativeLayout with the "no data" image and text that lists show when
 * they are empty. Screens include it and reach it through their own binding's noResView.
 */
public final class NoResultsViewBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView noResultsAccent;

  @NonNull
  public final TextView noResultsText;

  private NoResultsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView noResultsAccent, @NonNull TextView noResultsText) {
    this.rootView = rootView;
    this.noResultsAccent = noResultsAccent;
    this.noResultsText = noResultsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but the view is attached by hand below.
    View root = inflater.inflate(R.layout.no_results_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    // Each lookup sets id first, so breaking out keeps the id of the first view not found; the
    // accent image is checked before the text.
    missingId: {
      id = R.id.no_results_accent;
      CustomImageView noResultsAccent = rootView.findViewById(id);
      if (noResultsAccent == null) {
        break missingId;
      }

      id = R.id.no_results_text;
      TextView noResultsText = rootView.findViewById(id);
      if (noResultsText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root view is not a RelativeLayout.
      return new NoResultsViewBinding((RelativeLayout) rootView, noResultsAccent, noResultsText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
