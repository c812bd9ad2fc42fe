/*
 * Holds typed references to a RelativeLayout root, a TextView and a ListView. inflate builds
 * fragment_myregistration and passes the root to bind. bind looks up each child by ID and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class FragmentMyregistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myRegistrationNodata;

  @NonNull
  public final ListView myregistrationList;

  @NonNull
  public final RelativeLayout rlContainer;

  private FragmentMyregistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myRegistrationNodata, @NonNull ListView myregistrationList,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.myRegistrationNodata = myRegistrationNodata;
    this.myregistrationList = myregistrationList;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyregistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyregistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added only when attachToParent is true; in that
    // case parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_myregistration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyregistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so breaking out leaves id set to the first view
    // that was not found.
    missingId: {
      id = R.id.my_registration_nodata;
      TextView myRegistrationNodata = rootView.findViewById(id);
      if (myRegistrationNodata == null) {
        break missingId;
      }

      id = R.id.myregistration_list;
      ListView myregistrationList = rootView.findViewById(id);
      if (myregistrationList == null) {
        break missingId;
      }

      // rlContainer is not looked up by ID; it is the root view itself, so rootView and
      // rlContainer refer to the same RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new FragmentMyregistrationBinding((RelativeLayout) rootView, myRegistrationNodata,
          myregistrationList, rlContainer);
    }
    // getResourceName turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
