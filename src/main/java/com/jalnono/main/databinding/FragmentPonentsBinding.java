/*
 * View binding for fragment_ponents, whose RelativeLayout root is exposed both by getRoot and as
 * activityMain. bind checks the children in a fixed order: the filter bar, its four buttons (all,
 * company, name, role), the included no_res_view, then the ListView. It stops at the first null
 * and throws with that view's id. Only when all are found does it call the private constructor.
 * inflate always passes its result to bind, so both paths share these checks.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class FragmentPonentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root itself here instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final LinearLayout attendeeFilter;

  @NonNull
  public final Button attendeeFilterAll;

  @NonNull
  public final Button attendeeFilterCompany;

  @NonNull
  public final Button attendeeFilterName;

  @NonNull
  public final Button attendeeFilterRole;

  @NonNull
  public final NoResultsViewBinding noResView;

  @NonNull
  public final ListView ponentList;

  private FragmentPonentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull LinearLayout attendeeFilter,
      @NonNull Button attendeeFilterAll, @NonNull Button attendeeFilterCompany,
      @NonNull Button attendeeFilterName, @NonNull Button attendeeFilterRole,
      @NonNull NoResultsViewBinding noResView, @NonNull ListView ponentList) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.attendeeFilter = attendeeFilter;
    this.attendeeFilterAll = attendeeFilterAll;
    this.attendeeFilterCompany = attendeeFilterCompany;
    this.attendeeFilterName = attendeeFilterName;
    this.attendeeFilterRole = attendeeFilterRole;
    this.noResView = noResView;
    this.ponentList = ponentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPonentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPonentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ponents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPonentsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in 'id'.
    int id;
    missingId: {
      // No lookup for this one: the root serves as activityMain, and this cast throws a
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.attendee_filter;
      LinearLayout attendeeFilter = rootView.findViewById(id);
      if (attendeeFilter == null) {
        break missingId;
      }

      id = R.id.attendee_filter_all;
      // findViewById's generic return is cast at the assignment, so a view with this id but of
      // another type throws a ClassCastException there rather than reaching the null check.
      Button attendeeFilterAll = rootView.findViewById(id);
      if (attendeeFilterAll == null) {
        break missingId;
      }

      id = R.id.attendee_filter_company;
      Button attendeeFilterCompany = rootView.findViewById(id);
      if (attendeeFilterCompany == null) {
        break missingId;
      }

      id = R.id.attendee_filter_name;
      Button attendeeFilterName = rootView.findViewById(id);
      if (attendeeFilterName == null) {
        break missingId;
      }

      id = R.id.attendee_filter_role;
      Button attendeeFilterRole = rootView.findViewById(id);
      if (attendeeFilterRole == null) {
        break missingId;
      }

      id = R.id.no_res_view;
      View noResView = rootView.findViewById(id);
      if (noResView == null) {
        break missingId;
      }
      // Wrapped in its nested binding right after its lookup, before the ponent_list check runs.
      NoResultsViewBinding binding_noResView = NoResultsViewBinding.bind(noResView);

      id = R.id.ponent_list;
      ListView ponentList = rootView.findViewById(id);
      if (ponentList == null) {
        break missingId;
      }

      return new FragmentPonentsBinding((RelativeLayout) rootView, activityMain, attendeeFilter,
          attendeeFilterAll, attendeeFilterCompany, attendeeFilterName, attendeeFilterRole,
          binding_noResView, ponentList);
    }
    // Example: if only attendee_filter_role is absent, the four earlier lookups succeed, id still
    // holds that button's id, and the message names com.jalnono.main:id/attendee_filter_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
