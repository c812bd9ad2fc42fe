/*
 * View binding for fragment_myfavorites that exposes its ViewPager and TabLayout under a
 * LinearLayout root. inflate produces the detached root, optionally adds it to parent, and hands
 * it to bind. bind looks up both views and fails fast with the resource name of the first missing
 * one.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalnono.main.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMyfavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager myFavoritesViewPager;

  @NonNull
  public final TabLayout tabs;

  private FragmentMyfavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager myFavoritesViewPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.myFavoritesViewPager = myFavoritesViewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyfavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyfavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root that bind expects;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_myfavorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyfavoritesBinding bind(@NonNull View rootView) {
    int id;
    // The pager is looked up before the tabs, and id is updated before each lookup, so a missing
    // pager is reported even if the tabs are also absent.
    missingId: {
      id = R.id.my_favorites_view_pager;
      ViewPager myFavoritesViewPager = rootView.findViewById(id);
      if (myFavoritesViewPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout and so must be this layout's root.
      return new FragmentMyfavoritesBinding((LinearLayout) rootView, myFavoritesViewPager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
