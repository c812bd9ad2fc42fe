/*
 * Gives typed access to the main layout: a root RelativeLayout with a bottom container, a content
 * frame, a logo, an offline label inside an offline RelativeLayout, and a banner view. inflate
 * builds activity_main unattached, optionally adds it to the parent, and passes it to bind. bind
 * checks six ids in order and throws a NullPointerException naming the first one missing;
 * otherwise it hands every view to the constructor, which stores them.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txOffline;

  /**
   * viewBanner is typed as plain View, so any view class with that id passes bind, while
   * viewOffline must be a RelativeLayout or the assignment fails with ClassCastException.
   */
  @NonNull
  public final View viewBanner;

  @NonNull
  public final RelativeLayout viewOffline;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull FrameLayout contentFrame,
      @NonNull ImageView imgLogo, @NonNull TextView txOffline, @NonNull View viewBanner,
      @NonNull RelativeLayout viewOffline) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.contentFrame = contentFrame;
    this.imgLogo = imgLogo;
    this.txOffline = txOffline;
    this.viewBanner = viewBanner;
    this.viewOffline = viewOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root for the cast in bind. A null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this labeled block, leaving id set to the failing id for
    // the message below.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tx_offline;
      TextView txOffline = rootView.findViewById(id);
      if (txOffline == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_offline;
      RelativeLayout viewOffline = rootView.findViewById(id);
      if (viewOffline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException even when all six ids were found.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomContainer, contentFrame,
          imgLogo, txOffline, viewBanner, viewOffline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
