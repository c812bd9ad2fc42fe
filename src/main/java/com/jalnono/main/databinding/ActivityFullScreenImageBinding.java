/*
 * Gives typed access to the full-screen image layout: a root RelativeLayout holding one PhotoView.
 * inflate builds activity_full_screen_image without attaching it, adds it to the parent if asked,
 * and then hands it to bind. bind looks up feedimage by id and either builds the binding or throws
 * a NullPointerException naming the missing resource.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

import uk.co.senab.photoview.PhotoView;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView feedimage;

  private ActivityFullScreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView feedimage) {
    this.rootView = rootView;
    this.feedimage = feedimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root itself, which bind then
    // casts. Attaching is done afterward with addView. A null parent combined with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, and id still holds
    // the id that failed for the error message.
    missingId: {
      id = R.id.feedimage;
      PhotoView feedimage = rootView.findViewById(id);
      if (feedimage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityFullScreenImageBinding((RelativeLayout) rootView, feedimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
