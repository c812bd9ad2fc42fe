/*
 * Holds references into an inflated item_viewpager layout: the RelativeLayout root, a ProgressBar,
 * a background ImageView and a TouchImageView. Both inflate overloads build the tree with attach
 * set to false, optionally add it to the parent, and pass it to bind. bind looks up imageloading,
 * viewpager_background_image and viewpager_image in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.chat.view.TouchImageView;
import com.jalnono.main.R;

public final class ItemViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar imageloading;

  @NonNull
  public final ImageView viewpagerBackgroundImage;

  @NonNull
  public final TouchImageView viewpagerImage;

  /**
   * The constructor is private, so callers obtain instances only through bind, and each field is
   * known to be non-null.
   */
  private ItemViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar imageloading, @NonNull ImageView viewpagerBackgroundImage,
      @NonNull TouchImageView viewpagerImage) {
    this.rootView = rootView;
    this.imageloading = imageloading;
    this.viewpagerBackgroundImage = viewpagerBackgroundImage;
    this.viewpagerImage = viewpagerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters, so
    // a container adding this view later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    missingId: {
      id = R.id.imageloading;
      ProgressBar imageloading = rootView.findViewById(id);
      if (imageloading == null) {
        break missingId;
      }

      id = R.id.viewpager_background_image;
      ImageView viewpagerBackgroundImage = rootView.findViewById(id);
      if (viewpagerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.viewpager_image;
      // The view with this ID must be a TouchImageView; a view of another type fails with
      // ClassCastException at this assignment instead of taking the missing-view path.
      TouchImageView viewpagerImage = rootView.findViewById(id);
      if (viewpagerImage == null) {
        break missingId;
      }

      return new ItemViewpagerBinding((RelativeLayout) rootView, imageloading,
          viewpagerBackgroundImage, viewpagerImage);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
