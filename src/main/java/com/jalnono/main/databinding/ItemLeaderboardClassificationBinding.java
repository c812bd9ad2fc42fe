/*
 * Binds the leaderboard classification screen: a podium container and three podium slots. Each
 * slot is wrapped in its own ItemLeaderboardPodiumBinding, so callers reach a slot's children
 * through a nested binding. bind looks up the first, second and third slots in order and nests
 * each one as soon as it is found. A missing id raises a NullPointerException naming it, and
 * rlContainer is not looked up but is the root itself.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class ItemLeaderboardClassificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout leaderboardPodium;

  /**
   * Nested binding built from the view with id leaderboard_podium_first; its children come from
   * ItemLeaderboardPodiumBinding, not from this class.
   */
  @NonNull
  public final ItemLeaderboardPodiumBinding leaderboardPodiumFirst;

  @NonNull
  public final ItemLeaderboardPodiumBinding leaderboardPodiumSecond;

  @NonNull
  public final ItemLeaderboardPodiumBinding leaderboardPodiumThird;

  /**
   * Holds the same RelativeLayout as getRoot().
   */
  @NonNull
  public final RelativeLayout rlContainer;

  private ItemLeaderboardClassificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout leaderboardPodium,
      @NonNull ItemLeaderboardPodiumBinding leaderboardPodiumFirst,
      @NonNull ItemLeaderboardPodiumBinding leaderboardPodiumSecond,
      @NonNull ItemLeaderboardPodiumBinding leaderboardPodiumThird,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.leaderboardPodium = leaderboardPodium;
    this.leaderboardPodiumFirst = leaderboardPodiumFirst;
    this.leaderboardPodiumSecond = leaderboardPodiumSecond;
    this.leaderboardPodiumThird = leaderboardPodiumThird;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and the view is added to it only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_leaderboard_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardClassificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.leaderboard_podium;
      LinearLayout leaderboardPodium = rootView.findViewById(id);
      if (leaderboardPodium == null) {
        break missingId;
      }

      id = R.id.leaderboard_podium_first;
      // Looked up as a plain View because it is handed whole to the nested binding's bind.
      View leaderboardPodiumFirst = rootView.findViewById(id);
      if (leaderboardPodiumFirst == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so it exists even if a later podium id
      // turns out to be missing and the method throws.
      ItemLeaderboardPodiumBinding binding_leaderboardPodiumFirst = ItemLeaderboardPodiumBinding.bind(leaderboardPodiumFirst);

      id = R.id.leaderboard_podium_second;
      View leaderboardPodiumSecond = rootView.findViewById(id);
      if (leaderboardPodiumSecond == null) {
        break missingId;
      }
      ItemLeaderboardPodiumBinding binding_leaderboardPodiumSecond = ItemLeaderboardPodiumBinding.bind(leaderboardPodiumSecond);

      id = R.id.leaderboard_podium_third;
      View leaderboardPodiumThird = rootView.findViewById(id);
      if (leaderboardPodiumThird == null) {
        break missingId;
      }
      ItemLeaderboardPodiumBinding binding_leaderboardPodiumThird = ItemLeaderboardPodiumBinding.bind(leaderboardPodiumThird);

      // The container is the root view itself.
      return new ItemLeaderboardClassificationBinding((RelativeLayout) rootView, leaderboardPodium,
          binding_leaderboardPodiumFirst, binding_leaderboardPodiumSecond,
          binding_leaderboardPodiumThird, (RelativeLayout) rootView);
    }
    // For example, if leaderboard_podium_third is missing, the first and second slots have already
    // been bound and the message names the third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
