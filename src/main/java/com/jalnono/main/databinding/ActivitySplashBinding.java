/*
 * Holds the views of the splash layout: a root RelativeLayout, two images, a SpinKit loading
 * indicator and a text view. inflate reads the layout, optionally adds it to a parent, and then
 * passes the tree to bind. bind looks up each required view by id and either builds the binding or
 * throws, naming the first id it could not find.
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
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Plain view binding with no dirty tracking or rebinding; the fields are set once in the private
 * constructor.
 */
public final class ActivitySplashBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView txtSplashInfo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView imgLogo, @NonNull SpinKitView spinKit, @NonNull TextView txtSplashInfo) {
    this.rootView = rootView;
    this.back = back;
    this.imgLogo = imgLogo;
    this.spinKit = spinKit;
    this.txtSplashInfo = txtSplashInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent only supplies layout parameters;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view must be a RelativeLayout, because it is cast to one when the binding is built.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each lookup break out as soon as one view is null, with id still
    // holding that view's resource id; the checks run in the order back, imgLogo, spin_kit,
    // txt_splash_info.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = (ImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = (SpinKitView) rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.txt_splash_info;
      TextView txtSplashInfo = (TextView) rootView.findViewById(id);
      if (txtSplashInfo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, back, imgLogo, spinKit,
          txtSplashInfo);
    }
    // Reached only through a break; getResourceName turns the last id tried into its full resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
