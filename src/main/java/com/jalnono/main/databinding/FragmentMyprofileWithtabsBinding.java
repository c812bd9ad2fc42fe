/*
 * Holds typed references to a LinearLayout root and its ViewPager and TabLayout. inflate builds
 * fragment_myprofile_withtabs and passes the root to bind. bind looks up each child by ID and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.main.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyprofileWithtabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager myProfileViewPager;

  @NonNull
  public final TabLayout tabs;

  private FragmentMyprofileWithtabsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager myProfileViewPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.myProfileViewPager = myProfileViewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyprofileWithtabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyprofileWithtabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_myprofile_withtabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyprofileWithtabsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so breaking out leaves id set to the first view
    // that was not found.
    missingId: {
      id = R.id.my_profile_view_pager;
      ViewPager myProfileViewPager = rootView.findViewById(id);
      if (myProfileViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMyprofileWithtabsBinding((LinearLayout) rootView, myProfileViewPager, tabs);
    }
    // getResourceName turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
