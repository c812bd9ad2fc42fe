/*
 * View binding for fragment_speakers_tab with a RelativeLayout root, holding the nested
 * no_res_view binding, a ViewPager and a TabLayout. Both inflate overloads hand the inflated root
 * to bind. bind checks the three children in that order and builds the binding only if none is
 * null. The first missing one ends in a NullPointerException naming its id.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.main.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSpeakersTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoResultsViewBinding noResView;

  @NonNull
  public final ViewPager speakerTabViewPager;

  @NonNull
  public final TabLayout tabs;

  private FragmentSpeakersTabBinding(@NonNull RelativeLayout rootView,
      @NonNull NoResultsViewBinding noResView, @NonNull ViewPager speakerTabViewPager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.noResView = noResView;
    this.speakerTabViewPager = speakerTabViewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens next when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_speakers_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakersTabBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.no_res_view;
      View noResView = rootView.findViewById(id);
      if (noResView == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, before the pager and tabs are checked.
      NoResultsViewBinding binding_noResView = NoResultsViewBinding.bind(noResView);

      id = R.id.speaker_tab_view_pager;
      ViewPager speakerTabViewPager = rootView.findViewById(id);
      if (speakerTabViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new FragmentSpeakersTabBinding((RelativeLayout) rootView, binding_noResView,
          speakerTabViewPager, tabs);
    }
    // Example: with no speaker_tab_view_pager in the layout, the no_res_view lookup succeeds, the
    // block exits at the pager, and the message names com.jalnono.main:id/speaker_tab_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
