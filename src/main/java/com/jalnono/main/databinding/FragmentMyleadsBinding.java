/*
 * View binding for fragment_myleads. Under a RelativeLayout root it resolves a ListView, a bottom
 * bar, two LinearLayout buttons, a CustomImageView and an included no-results view. The inflate
 * overloads inflate detached, optionally attach to parent, and delegate to bind. bind checks the
 * six ids in a fixed order and builds the holder only when all are present; otherwise it throws
 * with the resource name of the first missing id.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class FragmentMyleadsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView attendeeList;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout buttonScanLead;

  @NonNull
  public final LinearLayout buttonShowQr;

  @NonNull
  public final CustomImageView imgShowQr;

  @NonNull
  public final NoResultsViewBinding noResView;

  private FragmentMyleadsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView attendeeList, @NonNull LinearLayout bottomBar,
      @NonNull LinearLayout buttonScanLead, @NonNull LinearLayout buttonShowQr,
      @NonNull CustomImageView imgShowQr, @NonNull NoResultsViewBinding noResView) {
    this.rootView = rootView;
    this.attendeeList = attendeeList;
    this.bottomBar = bottomBar;
    this.buttonScanLead = buttonScanLead;
    this.buttonShowQr = buttonShowQr;
    this.imgShowQr = imgShowQr;
    this.noResView = noResView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyleadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyleadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the layout root; a true attachToParent with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_myleads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyleadsBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error message. If both button_scan_lead and img_show_qr are absent, id
    // still equals button_scan_lead when the block is left, so that name is reported.
    missingId: {
      id = R.id.attendee_list;
      ListView attendeeList = rootView.findViewById(id);
      if (attendeeList == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.button_scan_lead;
      LinearLayout buttonScanLead = rootView.findViewById(id);
      if (buttonScanLead == null) {
        break missingId;
      }

      id = R.id.button_show_qr;
      LinearLayout buttonShowQr = rootView.findViewById(id);
      if (buttonShowQr == null) {
        break missingId;
      }

      id = R.id.img_show_qr;
      CustomImageView imgShowQr = rootView.findViewById(id);
      if (imgShowQr == null) {
        break missingId;
      }

      id = R.id.no_res_view;
      View noResView = rootView.findViewById(id);
      if (noResView == null) {
        break missingId;
      }
      // The included view is wrapped in NoResultsViewBinding, so its children are reached through
      // noResView.
      NoResultsViewBinding binding_noResView = NoResultsViewBinding.bind(noResView);

      return new FragmentMyleadsBinding((RelativeLayout) rootView, attendeeList, bottomBar,
          buttonScanLead, buttonShowQr, imgShowQr, binding_noResView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
