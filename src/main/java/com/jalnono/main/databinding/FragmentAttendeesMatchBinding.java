/*
 * Inflates or wraps the fragment_attendees_match layout and looks up a RecyclerView and an
 * included card view. If either view is missing, it fails at once and reports that view's resource
 * name. The included view is wrapped in its own ItemNewCardMatchingBinding, so callers reach the
 * card's children through that nested binding rather than through this class.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class FragmentAttendeesMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerMatching;

  @NonNull
  public final ItemNewCardMatchingBinding rlEmptyRecommendation;

  private FragmentAttendeesMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerMatching,
      @NonNull ItemNewCardMatchingBinding rlEmptyRecommendation) {
    this.rootView = rootView;
    this.recyclerMatching = recyclerMatching;
    this.rlEmptyRecommendation = rlEmptyRecommendation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received as the layout root.
    return rootView;
  }

  @NonNull
  public static FragmentAttendeesMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendeesMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes the call return the layout's own root rather
    // than the parent, so bind gets the right view. The root is then added to the parent by hand,
    // which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attendees_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendeesMatchBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first missing view.
    // Reaching the return statement means every required view was found.
    missingId: {
      id = R.id.recycler_matching;
      RecyclerView recyclerMatching = rootView.findViewById(id);
      if (recyclerMatching == null) {
        break missingId;
      }

      id = R.id.rl_empty_recommendation;
      View rlEmptyRecommendation = rootView.findViewById(id);
      if (rlEmptyRecommendation == null) {
        break missingId;
      }
      // Binds the included card view as a nested binding, so its own required children are checked
      // there as well.
      ItemNewCardMatchingBinding binding_rlEmptyRecommendation = ItemNewCardMatchingBinding.bind(rlEmptyRecommendation);

      // The cast assumes that the layout's root is a RelativeLayout.
      return new FragmentAttendeesMatchBinding((RelativeLayout) rootView, recyclerMatching,
          binding_rlEmptyRecommendation);
    }
    // Turns the numeric id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
