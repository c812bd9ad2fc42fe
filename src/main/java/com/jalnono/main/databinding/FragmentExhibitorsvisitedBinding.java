/*
 * Inflates or wraps the fragment_exhibitorsvisited layout and exposes a ListView, the binding of
 * an included no-results view, and the root RelativeLayout. The root is also available as
 * rlContainer because it carries that id. bind checks the required views in a fixed order, the
 * list first and then the no-results view. If one is absent, it throws and reports that view's
 * resource name.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class FragmentExhibitorsvisitedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView exhibitorsVisitedList;

  @NonNull
  public final NoResultsViewBinding noResView;

  @NonNull
  public final RelativeLayout rlContainer;

  private FragmentExhibitorsvisitedBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView exhibitorsVisitedList, @NonNull NoResultsViewBinding noResView,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.exhibitorsVisitedList = exhibitorsVisitedList;
    this.noResView = noResView;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that rlContainer refers to.
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorsvisitedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitorsvisitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root, so bind gets the right view. The
    // view is added to the parent separately, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exhibitorsvisited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExhibitorsvisitedBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view. Reaching the
    // return means both required views were found.
    missingId: {
      id = R.id.exhibitors_visited_list;
      ListView exhibitorsVisitedList = rootView.findViewById(id);
      if (exhibitorsVisitedList == null) {
        break missingId;
      }

      id = R.id.no_res_view;
      View noResView = rootView.findViewById(id);
      if (noResView == null) {
        break missingId;
      }
      // Binds the included no-results layout as a nested binding.
      NoResultsViewBinding binding_noResView = NoResultsViewBinding.bind(noResView);

      // No lookup is needed, because the root itself is the container. The cast requires the root
      // to be a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new FragmentExhibitorsvisitedBinding((RelativeLayout) rootView, exhibitorsVisitedList,
          binding_noResView, rlContainer);
    }
    // Converts the missing view's id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
