/*
 * Declares the abstract data-binding class for main_activity_menu and exposes seventeen of its
 * views as public final fields, each set once in the protected constructor. Instances come from
 * the static inflate and bind methods. The overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated ones. Those pass R.layout.main_activity_menu to
 * ViewDataBinding's inflateInternal or bind, and the library picks and constructs the concrete
 * subclass from that layout ID. As a result, this class holds no lookup logic of its own.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.MenuRowLayout;
import com.jalnono.main.R;

public abstract class MainActivityMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView btnArab;

  @NonNull
  public final TextView btnEnglish;

  @NonNull
  public final ProgressBar changeLanguage;

  @NonNull
  public final ImageView contentBanner;

  @NonNull
  public final TextView contentBannerTxt1;

  @NonNull
  public final TextView contentBannerTxt2;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final RelativeLayout layoutBanner;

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
  public final TextView txOffline;

  @NonNull
  public final RelativeLayout viewOffline;

  @NonNull
  public final ImageView viewmore;

  /**
   * Views arrive in the same order as the fields are declared. A subclass must pass them in
   * exactly this order, because several parameters share a type and a swapped pair would still
   * compile.
   */
  protected MainActivityMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, TextView btnArab, TextView btnEnglish,
      ProgressBar changeLanguage, ImageView contentBanner, TextView contentBannerTxt1,
      TextView contentBannerTxt2, ImageView imageback, RelativeLayout layoutBanner,
      MenuRowLayout main, RelativeLayout mainmenuview, ScrollView mainscroll, ImageView menuheader,
      LinearLayout switchLanguage, TextView txOffline, RelativeLayout viewOffline,
      ImageView viewmore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.btnArab = btnArab;
    this.btnEnglish = btnEnglish;
    this.changeLanguage = changeLanguage;
    this.contentBanner = contentBanner;
    this.contentBannerTxt1 = contentBannerTxt1;
    this.contentBannerTxt2 = contentBannerTxt2;
    this.imageback = imageback;
    this.layoutBanner = layoutBanner;
    this.main = main;
    this.mainmenuview = mainmenuview;
    this.mainscroll = mainscroll;
    this.menuheader = menuheader;
    this.switchLanguage = switchLanguage;
    this.txOffline = txOffline;
    this.viewOffline = viewOffline;
    this.viewmore = viewmore;
  }

  @NonNull
  public static MainActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set on DataBindingUtil, which is null when none has been set; the
    // four-argument overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component; the layout-ID check and the cast happen in the
   * component-taking overload at the end of the class.
   */
  public static MainActivityMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_activity_menu and returns its binding. When attachToRoot is
    // true, the new view is also added to root.
    return ViewDataBinding.<MainActivityMenuBinding>inflateInternal(inflater, R.layout.main_activity_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and unattached, matching the one-argument inflate above.
    return ViewDataBinding.<MainActivityMenuBinding>inflateInternal(inflater, R.layout.main_activity_menu, null, false, component);
  }

  @Deprecated
  public static MainActivityMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from main_activity_menu, because that layout
    // ID is what selects this binding type.
    return (MainActivityMenuBinding)bind(component, view, R.layout.main_activity_menu);
  }
}
