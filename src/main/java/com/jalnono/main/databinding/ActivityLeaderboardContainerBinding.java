/*
 * Gives typed access to the leaderboard container layout: a root RelativeLayout holding tabs, a
 * view pager, an expandable text with its plus icon, and a podium row of three entries. Each
 * podium entry is a view that is bound again as an ItemLeaderboardPodiumBinding, so its inner
 * views can be reached through nested fields. inflate builds activity_leaderboard_container
 * unattached, optionally adds it to the parent, and passes it to bind. bind checks each id in
 * order and throws a NullPointerException naming the first one missing; otherwise it builds the
 * binding.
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

public final class ActivityLeaderboardContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout leaderboardFragmentTabs;

  @NonNull
  public final LinearLayout leaderboardPodium;

  /**
   * The first, second and third podium fields hold nested bindings rather than views, so the
   * entry's root view is reached through getRoot of each one.
   */
  @NonNull
  public final ItemLeaderboardPodiumBinding leaderboardPodiumFirst;

  @NonNull
  public final ItemLeaderboardPodiumBinding leaderboardPodiumSecond;

  @NonNull
  public final ItemLeaderboardPodiumBinding leaderboardPodiumThird;

  @NonNull
  public final TextView leaderboardTextexpandable;

  @NonNull
  public final CustomImageView leaderboardTextexpandablePlus;

  @NonNull
  public final ViewPager leaderboardViewPager;

  private ActivityLeaderboardContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout leaderboardFragmentTabs, @NonNull LinearLayout leaderboardPodium,
      @NonNull ItemLeaderboardPodiumBinding leaderboardPodiumFirst,
      @NonNull ItemLeaderboardPodiumBinding leaderboardPodiumSecond,
      @NonNull ItemLeaderboardPodiumBinding leaderboardPodiumThird,
      @NonNull TextView leaderboardTextexpandable,
      @NonNull CustomImageView leaderboardTextexpandablePlus, @NonNull ViewPager leaderboardViewPager) {
    this.rootView = rootView;
    this.leaderboardFragmentTabs = leaderboardFragmentTabs;
    this.leaderboardPodium = leaderboardPodium;
    this.leaderboardPodiumFirst = leaderboardPodiumFirst;
    this.leaderboardPodiumSecond = leaderboardPodiumSecond;
    this.leaderboardPodiumThird = leaderboardPodiumThird;
    this.leaderboardTextexpandable = leaderboardTextexpandable;
    this.leaderboardTextexpandablePlus = leaderboardTextexpandablePlus;
    this.leaderboardViewPager = leaderboardViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root for bind's cast. Attaching happens
    // afterward, and it fails with NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_leaderboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardContainerBinding bind(@NonNull View rootView) {
    int id;
    // A missing id breaks out of this block to the throw below, with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.leaderboard_fragment_tabs;
      TabLayout leaderboardFragmentTabs = rootView.findViewById(id);
      if (leaderboardFragmentTabs == null) {
        break missingId;
      }

      id = R.id.leaderboard_podium;
      LinearLayout leaderboardPodium = rootView.findViewById(id);
      if (leaderboardPodium == null) {
        break missingId;
      }

      id = R.id.leaderboard_podium_first;
      // The entry is looked up as a plain View, so only its existence is checked here; its
      // contents are checked by the nested bind.
      View leaderboardPodiumFirst = rootView.findViewById(id);
      if (leaderboardPodiumFirst == null) {
        break missingId;
      }
      // ItemLeaderboardPodiumBinding.bind runs before the remaining ids are checked. If it throws
      // for a missing inner view, that error surfaces instead of any later missing id in this
      // layout.
      ItemLeaderboardPodiumBinding binding_leaderboardPodiumFirst = ItemLeaderboardPodiumBinding.bind(leaderboardPodiumFirst);

      id = R.id.leaderboard_podium_second;
      View leaderboardPodiumSecond = rootView.findViewById(id);
      if (leaderboardPodiumSecond == null) {
        break missingId;
      }
      // Each podium entry gets its own nested binding from its own view, so the three share no
      // views.
      ItemLeaderboardPodiumBinding binding_leaderboardPodiumSecond = ItemLeaderboardPodiumBinding.bind(leaderboardPodiumSecond);

      id = R.id.leaderboard_podium_third;
      View leaderboardPodiumThird = rootView.findViewById(id);
      if (leaderboardPodiumThird == null) {
        break missingId;
      }
      ItemLeaderboardPodiumBinding binding_leaderboardPodiumThird = ItemLeaderboardPodiumBinding.bind(leaderboardPodiumThird);

      id = R.id.leaderboard_textexpandable;
      TextView leaderboardTextexpandable = rootView.findViewById(id);
      if (leaderboardTextexpandable == null) {
        break missingId;
      }

      id = R.id.leaderboard_textexpandable_plus;
      CustomImageView leaderboardTextexpandablePlus = rootView.findViewById(id);
      if (leaderboardTextexpandablePlus == null) {
        break missingId;
      }

      id = R.id.leaderboard_view_pager;
      ViewPager leaderboardViewPager = rootView.findViewById(id);
      if (leaderboardViewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException after
      // all the lookups have succeeded.
      return new ActivityLeaderboardContainerBinding((RelativeLayout) rootView,
          leaderboardFragmentTabs, leaderboardPodium, binding_leaderboardPodiumFirst,
          binding_leaderboardPodiumSecond, binding_leaderboardPodiumThird,
          leaderboardTextexpandable, leaderboardTextexpandablePlus, leaderboardViewPager);
    }
    // Resolves the failing numeric id to its resource name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
