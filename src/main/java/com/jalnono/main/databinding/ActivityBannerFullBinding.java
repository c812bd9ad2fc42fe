/*
 * Binds the activity_banner_full layout, whose root is a RelativeLayout holding one ImageView.
 * Both inflate overloads end in bind, which finds the image by id and then either wraps the root
 * and the image in a new instance or throws, naming the id that was not found.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class ActivityBannerFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgbanner;

  private ActivityBannerFullBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgbanner) {
    this.rootView = rootView;
    this.imgbanner = imgbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent with attach false so the parent can build layout params
    // from the root's layout attributes, and it is added afterwards only on request. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_banner_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerFullBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.imgbanner;
      ImageView imgbanner = (ImageView) rootView.findViewById(id);
      if (imgbanner == null) {
        // Leaving the block skips the constructor and reaches the throw below. At that point id
        // still holds R.id.imgbanner, so the message ends in the form package:id/imgbanner.
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new ActivityBannerFullBinding((RelativeLayout) rootView, imgbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
