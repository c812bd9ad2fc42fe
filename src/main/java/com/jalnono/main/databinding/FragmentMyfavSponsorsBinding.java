/*
 * Plain view binding for fragment_myfav_sponsors: it looks up a ListView and an included
 * no-results view by id under a RelativeLayout root and wraps them in an immutable holder. inflate
 * always inflates detached and then attaches by hand, so bind always receives the layout's own
 * root. bind throws if a required id is absent.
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

public final class FragmentMyfavSponsorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView attendeeList;

  @NonNull
  public final NoResultsViewBinding noResView;

  @NonNull
  public final RelativeLayout rlContainer;

  private FragmentMyfavSponsorsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView attendeeList, @NonNull NoResultsViewBinding noResView,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.attendeeList = attendeeList;
    this.noResView = noResView;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyfavSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyfavSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_myfav_sponsors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyfavSponsorsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves id
    // naming the first missing view. For example, if only no_res_view is absent, that is the name
    // reported.
    missingId: {
      id = R.id.attendee_list;
      ListView attendeeList = rootView.findViewById(id);
      if (attendeeList == null) {
        break missingId;
      }

      id = R.id.no_res_view;
      View noResView = rootView.findViewById(id);
      if (noResView == null) {
        break missingId;
      }
      NoResultsViewBinding binding_noResView = NoResultsViewBinding.bind(noResView);

      // The root itself serves as rlContainer; the cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new FragmentMyfavSponsorsBinding((RelativeLayout) rootView, attendeeList,
          binding_noResView, rlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
