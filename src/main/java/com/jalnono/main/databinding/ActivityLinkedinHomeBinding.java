/*
 * Gives typed access to the LinkedIn home layout: a root LinearLayout with one welcome TextView.
 * inflate builds activity_linkedin_home unattached and optionally adds it to the parent. bind then
 * finds the TextView by id and returns the binding, or throws a NullPointerException naming the id
 * if it is absent.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class ActivityLinkedinHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityProfileWelcomeText;

  private ActivityLinkedinHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityProfileWelcomeText) {
    this.rootView = rootView;
    this.activityProfileWelcomeText = activityProfileWelcomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkedinHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkedinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterward with addView so that root stays the layout's own root for bind's
    // cast. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_linkedin_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkedinHomeBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break skips the return and reaches the throw, with id naming
    // the missing view.
    missingId: {
      id = R.id.activity_profile_welcome_text;
      TextView activityProfileWelcomeText = rootView.findViewById(id);
      if (activityProfileWelcomeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityLinkedinHomeBinding((LinearLayout) rootView, activityProfileWelcomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
