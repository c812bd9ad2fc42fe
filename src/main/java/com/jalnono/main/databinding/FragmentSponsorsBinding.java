/*
 * View binding for fragment_sponsors with a RelativeLayout root, holding the nested no_res_view
 * binding, a ListView, and swipeContainer, which is the root itself. Both inflate overloads end in
 * bind. bind looks up only two children, so only no_res_view or sponsor_list can be reported
 * missing. All three public views are set only when both lookups succeed.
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

public final class FragmentSponsorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoResultsViewBinding noResView;

  @NonNull
  public final ListView sponsorList;

  /**
   * Same object as rootView; bind takes it from the root instead of finding it by id.
   */
  @NonNull
  public final RelativeLayout swipeContainer;

  private FragmentSponsorsBinding(@NonNull RelativeLayout rootView,
      @NonNull NoResultsViewBinding noResView, @NonNull ListView sponsorList,
      @NonNull RelativeLayout swipeContainer) {
    this.rootView = rootView;
    this.noResView = noResView;
    this.sponsorList = sponsorList;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens next when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_sponsors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSponsorsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.no_res_view;
      View noResView = rootView.findViewById(id);
      if (noResView == null) {
        break missingId;
      }
      NoResultsViewBinding binding_noResView = NoResultsViewBinding.bind(noResView);

      id = R.id.sponsor_list;
      ListView sponsorList = rootView.findViewById(id);
      if (sponsorList == null) {
        break missingId;
      }

      // No lookup, so this step never hits the null check; it fails only if the root is not a
      // RelativeLayout.
      RelativeLayout swipeContainer = (RelativeLayout) rootView;

      return new FragmentSponsorsBinding((RelativeLayout) rootView, binding_noResView, sponsorList,
          swipeContainer);
    }
    // Example: a layout without sponsor_list yields the message "Missing required view with ID:
    // com.jalnono.main:id/sponsor_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
