/*
 * View binding for fragment_page_layout with a LinearLayout root, holding a no-results TextView,
 * the nested binding of the included no_res_view, and a ListView. Both inflate overloads end in
 * bind. bind looks up each required child under the root, wraps the included view in its own
 * binding, and throws if any lookup returns null. The constructor is private and called only after
 * those checks, so every instance holds non-null views.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class FragmentPageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myfavSessionsNoresults;

  @NonNull
  public final NoResultsViewBinding noResView;

  @NonNull
  public final ListView sessionList;

  private FragmentPageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myfavSessionsNoresults, @NonNull NoResultsViewBinding noResView,
      @NonNull ListView sessionList) {
    this.rootView = rootView;
    this.myfavSessionsNoresults = myfavSessionsNoresults;
    this.noResView = noResView;
    this.sessionList = sessionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false leaves
    // attaching to the next step; when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.myfav_sessions_noresults;
      TextView myfavSessionsNoresults = rootView.findViewById(id);
      if (myfavSessionsNoresults == null) {
        break missingId;
      }

      id = R.id.no_res_view;
      View noResView = rootView.findViewById(id);
      if (noResView == null) {
        break missingId;
      }
      // Wrapped right after its lookup, so this nested binding is built before sessionList is
      // checked.
      NoResultsViewBinding binding_noResView = NoResultsViewBinding.bind(noResView);

      id = R.id.sessionList;
      ListView sessionList = rootView.findViewById(id);
      if (sessionList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentPageLayoutBinding((LinearLayout) rootView, myfavSessionsNoresults,
          binding_noResView, sessionList);
    }
    // getResourceName gives the full name for the message, for example
    // com.jalnono.main:id/sessionList when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
