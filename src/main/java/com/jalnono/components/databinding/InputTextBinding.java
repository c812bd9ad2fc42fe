/*
 * Holds direct references to the three children of the input_text layout: an EditText, a TextView
 * label and a ToggleButton under a ConstraintLayout root. Both inflate methods create the tree and
 * end in bind. bind resolves each child by id in a fixed order and throws a NullPointerException
 * naming the first id that is absent. The private constructor is only reached once all three views
 * are found.
 */
package com.jalnono.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.components.R;

public final class InputTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ToggleButton trailingButton;

  private InputTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputText,
      @NonNull TextView labelText, @NonNull ToggleButton trailingButton) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.labelText = labelText;
    this.trailingButton = trailingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only provides layout params; adding to it
    // happens separately below.
    View root = inflater.inflate(R.layout.input_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since no null check guards
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed, which
    // the error text relies on.
    missingId: {
      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.trailingButton;
      ToggleButton trailingButton = ViewBindings.findChildViewById(rootView, id);
      if (trailingButton == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the bound tree has a
      // different root type.
      return new InputTextBinding((ConstraintLayout) rootView, inputText, labelText,
          trailingButton);
    }
    // The numeric id becomes a resource name for the message; for example, a missing label yields
    // a name ending in labelText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
