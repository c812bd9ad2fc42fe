/*
 * Holds typed references to the views of the fragment_menu layout: two language buttons, a
 * progress bar, images, a MenuRowLayout, a scroll view and a language-switch container. inflate
 * builds the tree and hands its root to bind. bind looks up nine children by ID and throws a
 * NullPointerException naming the first one it cannot find. The root must be a RelativeLayout; it
 * is returned by getRoot and also exposed as mainmenuview.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.MenuRowLayout;
import com.jalnono.main.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnArab;

  @NonNull
  public final TextView btnEnglish;

  @NonNull
  public final ProgressBar changeLanguage;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final MenuRowLayout main;

  @NonNull
  public final RelativeLayout mainmenuview;

  @NonNull
  public final ScrollView mainscroll;

  @NonNull
  public final ImageView menuheader;

  @NonNull
  public final LinearLayout switchLanguage;

  @NonNull
  public final ImageView viewmore;

  private FragmentMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnArab,
      @NonNull TextView btnEnglish, @NonNull ProgressBar changeLanguage,
      @NonNull ImageView imageback, @NonNull MenuRowLayout main,
      @NonNull RelativeLayout mainmenuview, @NonNull ScrollView mainscroll,
      @NonNull ImageView menuheader, @NonNull LinearLayout switchLanguage,
      @NonNull ImageView viewmore) {
    this.rootView = rootView;
    this.btnArab = btnArab;
    this.btnEnglish = btnEnglish;
    this.changeLanguage = changeLanguage;
    this.imageback = imageback;
    this.main = main;
    this.mainmenuview = mainmenuview;
    this.mainscroll = mainscroll;
    this.menuheader = menuheader;
    this.switchLanguage = switchLanguage;
    this.viewmore = viewmore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, since attachToRoot is false and the
    // returned view must be the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the error names the
      // earliest one in the sequence.
      id = R.id.btn_arab;
      TextView btnArab = rootView.findViewById(id);
      if (btnArab == null) {
        break missingId;
      }

      id = R.id.btn_english;
      TextView btnEnglish = rootView.findViewById(id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.change_language;
      ProgressBar changeLanguage = rootView.findViewById(id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.imageback;
      ImageView imageback = rootView.findViewById(id);
      if (imageback == null) {
        break missingId;
      }

      // R.id.main is this app's resource ID, taken from the imported com.jalnono.main.R.
      id = R.id.main;
      MenuRowLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      // mainmenuview is the root itself, so no lookup or null check is needed and it is the same
      // object as rootView. id still holds R.id.main here, but no break follows before the next
      // lookup.
      RelativeLayout mainmenuview = (RelativeLayout) rootView;

      id = R.id.mainscroll;
      ScrollView mainscroll = rootView.findViewById(id);
      if (mainscroll == null) {
        break missingId;
      }

      id = R.id.menuheader;
      ImageView menuheader = rootView.findViewById(id);
      if (menuheader == null) {
        break missingId;
      }

      id = R.id.switch_language;
      LinearLayout switchLanguage = rootView.findViewById(id);
      if (switchLanguage == null) {
        break missingId;
      }

      id = R.id.viewmore;
      ImageView viewmore = rootView.findViewById(id);
      if (viewmore == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentMenuBinding((RelativeLayout) rootView, btnArab, btnEnglish, changeLanguage,
          imageback, main, mainmenuview, mainscroll, menuheader, switchLanguage, viewmore);
    }
    // getResourceName turns the ID of the failed lookup into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
