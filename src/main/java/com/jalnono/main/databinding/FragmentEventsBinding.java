/*
 * Inflates or wraps the fragment_events layout and exposes its root, a ListView and the binding of
 * an included no-results view. If a required view is missing, bind throws with that view's
 * resource name. Because the root itself carries the activityMain id, that field and getRoot both
 * return the same RelativeLayout.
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

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ListView eventsList;

  @NonNull
  public final NoResultsViewBinding noResView;

  private FragmentEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ListView eventsList,
      @NonNull NoResultsViewBinding noResView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.eventsList = eventsList;
    this.noResView = noResView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind receives the right view.
    // The view is added to the parent by hand afterwards, which means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is set before each lookup, so a break leaves it naming the first view that was not found.
    missingId: {
      // No lookup is needed here, because the root view is itself the activityMain view. The cast
      // assumes that the root is a RelativeLayout.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.events_list;
      ListView eventsList = rootView.findViewById(id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.no_res_view;
      View noResView = rootView.findViewById(id);
      if (noResView == null) {
        break missingId;
      }
      // Binds the included no-results layout so its children are reachable through a nested
      // binding.
      NoResultsViewBinding binding_noResView = NoResultsViewBinding.bind(noResView);

      return new FragmentEventsBinding((RelativeLayout) rootView, activityMain, eventsList,
          binding_noResView);
    }
    // Turns the missing view's numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
