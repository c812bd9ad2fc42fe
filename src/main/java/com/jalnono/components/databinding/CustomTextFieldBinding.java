/*
 * Holds direct references to the three children of the custom_text_field layout: a
 * TextInputLayout, an EditText and a ToggleButton under a RelativeLayout root. inflate builds the
 * view tree and passes it to bind. bind looks up each child by id and fails with a
 * NullPointerException that names the first id it cannot find. Callers either inflate a new tree
 * or bind one that already exists, and both paths end in the private constructor.
 */
package com.jalnono.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.components.R;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomTextFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final EditText textSpace;

  @NonNull
  public final ToggleButton togglePass;

  private CustomTextFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout textLayout, @NonNull EditText textSpace,
      @NonNull ToggleButton togglePass) {
    this.rootView = rootView;
    this.textLayout = textLayout;
    this.textSpace = textSpace;
    this.togglePass = togglePass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so a non-null parent only supplies layout params;
    // attaching is done by the step below when asked.
    View root = inflater.inflate(R.layout.custom_text_field, parent, false);
    if (attachToParent) {
      // attachToParent must be false when parent is null, as parent is used here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so when a view is absent the break leaves id
    // holding exactly that view's id for the message below.
    missingId: {
      id = R.id.text_layout;
      TextInputLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.text_space;
      EditText textSpace = ViewBindings.findChildViewById(rootView, id);
      if (textSpace == null) {
        break missingId;
      }

      id = R.id.toggle_pass;
      ToggleButton togglePass = ViewBindings.findChildViewById(rootView, id);
      if (togglePass == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose root has another type throws
      // ClassCastException.
      return new CustomTextFieldBinding((RelativeLayout) rootView, textLayout, textSpace,
          togglePass);
    }
    // getResourceName turns the numeric id into its resource name; for example, a tree without the
    // edit text reports a name ending in text_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
