/*
 * Holds the text and selected-icon views of one child row of the attendee filter list, rooted in a
 * RelativeLayout. Both inflate overloads inflate activity_filter_attendee_child and pass the root
 * to bind, which looks up each required view by id and fails at once if any is absent.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class ActivityFilterAttendeeChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView childText;

  @NonNull
  public final ImageView icSelected;

  private ActivityFilterAttendeeChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView childText, @NonNull ImageView icSelected) {
    this.rootView = rootView;
    this.childText = childText;
    this.icSelected = icSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterAttendeeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterAttendeeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so parent still supplies layout
    // parameters; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_filter_attendee_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterAttendeeChildBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor while id still holds the
    // id of the view that was missing.
    missingId: {
      id = R.id.child_text;
      TextView childText = (TextView) rootView.findViewById(id);
      if (childText == null) {
        break missingId;
      }

      id = R.id.ic_selected;
      ImageView icSelected = (ImageView) rootView.findViewById(id);
      if (icSelected == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of any other type throws ClassCastException.
      return new ActivityFilterAttendeeChildBinding((RelativeLayout) rootView, childText,
          icSelected);
    }
    // Turns the missing id into its full resource name for the message, for example
    // R.id.ic_selected's name when only the text view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
