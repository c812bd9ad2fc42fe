/*
 * Binds a file list row: bind looks up a LinearLayout, an image and a label in that order and
 * keeps them with the root. It throws a NullPointerException naming the first id it cannot find.
 * inflate builds the layout first and attaches it only on request.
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

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemFilesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cwLl;

  @NonNull
  public final CustomImageView fileImage;

  @NonNull
  public final TextView fileText;

  private ItemFilesViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cwLl,
      @NonNull CustomImageView fileImage, @NonNull TextView fileText) {
    this.rootView = rootView;
    this.cwLl = cwLl;
    this.fileImage = fileImage;
    this.fileText = fileText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; the view is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_files_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilesViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // findViewById also checks the view it is called on, so cw_ll passes whether it is the root
      // itself or one of its descendants.
      id = R.id.cw_ll;
      LinearLayout cwLl = rootView.findViewById(id);
      if (cwLl == null) {
        break missingId;
      }

      id = R.id.file_image;
      CustomImageView fileImage = rootView.findViewById(id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.file_text;
      TextView fileText = rootView.findViewById(id);
      if (fileText == null) {
        break missingId;
      }

      // The root is held separately from cwLl and must be a LinearLayout, or the cast throws.
      return new ItemFilesViewBinding((LinearLayout) rootView, cwLl, fileImage, fileText);
    }
    // For example, if file_image is absent, cw_ll has already been found and id still holds
    // file_image, so the message names file_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
