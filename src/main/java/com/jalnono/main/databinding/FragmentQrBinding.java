/*
 * View binding for fragment_qr with a RelativeLayout root, holding a ProgressBar, an ImageView and
 * three TextViews. Both inflate overloads inflate the layout and pass it to bind. bind checks the
 * five children in field order and builds the binding only if none is null. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class FragmentQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressQr;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView qrIntructions;

  @NonNull
  public final TextView qrUsercompany;

  @NonNull
  public final TextView qrUsername;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private FragmentQrBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressQr,
      @NonNull ImageView qrImage, @NonNull TextView qrIntructions,
      @NonNull TextView qrUsercompany, @NonNull TextView qrUsername) {
    this.rootView = rootView;
    this.progressQr = progressQr;
    this.qrImage = qrImage;
    this.qrIntructions = qrIntructions;
    this.qrUsercompany = qrUsercompany;
    this.qrUsername = qrUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens next when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.progress_qr;
      // The generic findViewById result is cast at this assignment, so a view with this id but of
      // another type throws a ClassCastException before the null check.
      ProgressBar progressQr = rootView.findViewById(id);
      if (progressQr == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = rootView.findViewById(id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qr_intructions;
      TextView qrIntructions = rootView.findViewById(id);
      if (qrIntructions == null) {
        break missingId;
      }

      id = R.id.qr_usercompany;
      TextView qrUsercompany = rootView.findViewById(id);
      if (qrUsercompany == null) {
        break missingId;
      }

      id = R.id.qr_username;
      TextView qrUsername = rootView.findViewById(id);
      if (qrUsername == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentQrBinding((RelativeLayout) rootView, progressQr, qrImage, qrIntructions,
          qrUsercompany, qrUsername);
    }
    // Example: if qr_image and qr_username are both absent, the block exits at qr_image, so only
    // com.jalnono.main:id/qr_image is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
