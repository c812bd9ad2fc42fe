/*
 * Holds typed references to the views of the fragment_exhibitorsvisitedcontainer layout so callers
 * can skip repeated lookups. Both inflate overloads build the view tree and pass its root to bind,
 * and bind can also be called on a tree that was inflated some other way. bind looks up seven
 * child views by ID. If any is absent it throws a NullPointerException naming the first missing
 * ID; otherwise it returns an immutable holder. The layout root must be a RelativeLayout, because
 * bind casts it and getRoot returns it with that type.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentExhibitorsvisitedcontainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView exhibitorVisitedFragmentNumvisited;

  @NonNull
  public final CustomImageView exhibitorVisitedFragmentScan;

  @NonNull
  public final TabLayout exhibitorsVisitedFragmentTabs;

  @NonNull
  public final ViewPager exhibitorsVisitedViewPager;

  @NonNull
  public final View viewBanner;

  @NonNull
  public final View viewOffline;

  private FragmentExhibitorsvisitedcontainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView exhibitorVisitedFragmentNumvisited,
      @NonNull CustomImageView exhibitorVisitedFragmentScan,
      @NonNull TabLayout exhibitorsVisitedFragmentTabs, @NonNull ViewPager exhibitorsVisitedViewPager,
      @NonNull View viewBanner, @NonNull View viewOffline) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.exhibitorVisitedFragmentNumvisited = exhibitorVisitedFragmentNumvisited;
    this.exhibitorVisitedFragmentScan = exhibitorVisitedFragmentScan;
    this.exhibitorsVisitedFragmentTabs = exhibitorsVisitedFragmentTabs;
    this.exhibitorsVisitedViewPager = exhibitorsVisitedViewPager;
    this.viewBanner = viewBanner;
    this.viewOffline = viewOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorsvisitedcontainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitorsvisitedcontainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but attaching is left false because
    // inflate would then return the parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_exhibitorsvisitedcontainer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExhibitorsvisitedcontainerBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottom_container;
      // findViewById searches rootView and its descendants. A view with the right ID but the wrong
      // type throws ClassCastException at this assignment, not the missing-view error.
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.exhibitor_visited_fragment_numvisited;
      TextView exhibitorVisitedFragmentNumvisited = rootView.findViewById(id);
      if (exhibitorVisitedFragmentNumvisited == null) {
        break missingId;
      }

      id = R.id.exhibitor_visited_fragment_scan;
      CustomImageView exhibitorVisitedFragmentScan = rootView.findViewById(id);
      if (exhibitorVisitedFragmentScan == null) {
        break missingId;
      }

      id = R.id.exhibitors_visited_fragment_tabs;
      TabLayout exhibitorsVisitedFragmentTabs = rootView.findViewById(id);
      if (exhibitorsVisitedFragmentTabs == null) {
        break missingId;
      }

      id = R.id.exhibitors_visited_view_pager;
      ViewPager exhibitorsVisitedViewPager = rootView.findViewById(id);
      if (exhibitorsVisitedViewPager == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_offline;
      View viewOffline = rootView.findViewById(id);
      if (viewOffline == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentExhibitorsvisitedcontainerBinding((RelativeLayout) rootView,
          bottomContainer, exhibitorVisitedFragmentNumvisited, exhibitorVisitedFragmentScan,
          exhibitorsVisitedFragmentTabs, exhibitorsVisitedViewPager, viewBanner, viewOffline);
    }
    // getResourceName turns the numeric ID into its readable "package:type/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
