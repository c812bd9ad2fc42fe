/*
 * Holds typed references to the views of the fragment_leaderboard layout. inflate builds the tree
 * and hands its root to bind, which looks up the list and the no-results text by ID. bind throws a
 * NullPointerException naming the first ID it cannot find. The root must be a RelativeLayout, and
 * it serves both as getRoot's result and as rlContainer.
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

public final class FragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView leaderboardList;

  @NonNull
  public final TextView leaderboardNoresults;

  @NonNull
  public final RelativeLayout rlContainer;

  private FragmentLeaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView leaderboardList, @NonNull TextView leaderboardNoresults,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.leaderboardList = leaderboardList;
    this.leaderboardNoresults = leaderboardNoresults;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind requires; the
    // next step attaches it explicitly when asked.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    missingId: {
      // If leaderboard_list is missing, id still holds its value at the break, so the error names
      // it.
      id = R.id.leaderboard_list;
      ListView leaderboardList = rootView.findViewById(id);
      if (leaderboardList == null) {
        break missingId;
      }

      id = R.id.leaderboard_noresults;
      TextView leaderboardNoresults = rootView.findViewById(id);
      if (leaderboardNoresults == null) {
        break missingId;
      }

      // rlContainer is not looked up. It is the root itself, so rlContainer and rootView are the
      // same object and need no missing-view check.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new FragmentLeaderboardBinding((RelativeLayout) rootView, leaderboardList,
          leaderboardNoresults, rlContainer);
    }
    // Reached only through a break; id is whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
