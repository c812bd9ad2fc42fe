/*
 * Holds typed references to the views of the fragment_maps layout: a RelativeLayout root, a
 * ParallaxViewPager, and a nested NoResultsViewBinding for the no_res_view child. inflate builds
 * the tree and hands its root to bind. bind finds both children by ID, throwing a
 * NullPointerException that names the first missing ID, then wraps no_res_view in its own binding.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;
import com.github.ybq.parallaxviewpager.ParallaxViewPager;

public final class FragmentMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ParallaxViewPager itemViewpager;

  @NonNull
  public final NoResultsViewBinding noResView;

  private FragmentMapsBinding(@NonNull RelativeLayout rootView,
      @NonNull ParallaxViewPager itemViewpager, @NonNull NoResultsViewBinding noResView) {
    this.rootView = rootView;
    this.itemViewpager = itemViewpager;
    this.noResView = noResView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent; attaching
    // happens just below when requested.
    View root = inflater.inflate(R.layout.fragment_maps, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.item_viewpager;
      ParallaxViewPager itemViewpager = rootView.findViewById(id);
      if (itemViewpager == null) {
        break missingId;
      }

      id = R.id.no_res_view;
      // Looked up as a plain View because this holder stores the nested binding, not the view
      // itself.
      View noResView = rootView.findViewById(id);
      if (noResView == null) {
        break missingId;
      }
      // Any checks on the children of no_res_view happen inside NoResultsViewBinding.bind, not in
      // this method.
      NoResultsViewBinding binding_noResView = NoResultsViewBinding.bind(noResView);

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentMapsBinding((RelativeLayout) rootView, itemViewpager, binding_noResView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
