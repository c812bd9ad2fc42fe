/*
 * Holds typed references to the views of the session detail layout and offers static factories
 * that inflate that layout or wrap an existing view of it. Each factory without a component
 * argument looks up the default binding component from DataBindingUtil and passes it to the
 * matching deprecated overload. Those overloads call into ViewDataBinding, which inflates or maps
 * the view tree and returns a concrete subclass instance. That instance fills every public view
 * field once, in the constructor, so the fields are fixed for the life of the binding.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.main.R;

/**
 * Abstract because construction is left to the subclass that maps the inflated tree to view
 * objects; callers use only the public final view fields and the static factories.
 */
public abstract class ActivitySessionDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView contentBanner;

  @NonNull
  public final TextView contentBannerTxt1;

  @NonNull
  public final TextView contentBannerTxt2;

  @NonNull
  public final RecyclerView detailButtonsSesion;

  @NonNull
  public final TextView exhibitorDetailDescriptionLabel;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final SimpleRatingBar ratingBarSession;

  @NonNull
  public final WebView sessionDetailDescription;

  @NonNull
  public final LinearLayout sessionDetailDescriptionLaypout;

  @NonNull
  public final CustomImageView sessionDetailImage;

  @NonNull
  public final ListView sessionDetailPonentList;

  @NonNull
  public final TextView sessionDetailPonentsLabel;

  @NonNull
  public final TextView sessionDetailRoom;

  @NonNull
  public final TextView sessionDetailSchedule;

  @NonNull
  public final TextView sessionDetailStreamText;

  @NonNull
  public final RelativeLayout sessionDetailStreamView;

  @NonNull
  public final TextView sessionDetailTitleText;

  @NonNull
  public final TextView txOffline;

  @NonNull
  public final RelativeLayout viewOffline;

  /**
   * Each argument is stored unchanged in the field of the same name, in the order declared here,
   * so a subclass must pass the views in exactly this order; the order follows field names, not
   * the view positions in the layout.
   */
  protected ActivitySessionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, ImageView contentBanner, TextView contentBannerTxt1,
      TextView contentBannerTxt2, RecyclerView detailButtonsSesion,
      TextView exhibitorDetailDescriptionLabel, RelativeLayout layoutBanner,
      SimpleRatingBar ratingBarSession, WebView sessionDetailDescription,
      LinearLayout sessionDetailDescriptionLaypout, CustomImageView sessionDetailImage,
      ListView sessionDetailPonentList, TextView sessionDetailPonentsLabel,
      TextView sessionDetailRoom, TextView sessionDetailSchedule, TextView sessionDetailStreamText,
      RelativeLayout sessionDetailStreamView, TextView sessionDetailTitleText, TextView txOffline,
      RelativeLayout viewOffline) {
    // Passes the binding component, root view and local observable field count to ViewDataBinding
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.contentBanner = contentBanner;
    this.contentBannerTxt1 = contentBannerTxt1;
    this.contentBannerTxt2 = contentBannerTxt2;
    this.detailButtonsSesion = detailButtonsSesion;
    this.exhibitorDetailDescriptionLabel = exhibitorDetailDescriptionLabel;
    this.layoutBanner = layoutBanner;
    this.ratingBarSession = ratingBarSession;
    this.sessionDetailDescription = sessionDetailDescription;
    this.sessionDetailDescriptionLaypout = sessionDetailDescriptionLaypout;
    this.sessionDetailImage = sessionDetailImage;
    this.sessionDetailPonentList = sessionDetailPonentList;
    this.sessionDetailPonentsLabel = sessionDetailPonentsLabel;
    this.sessionDetailRoom = sessionDetailRoom;
    this.sessionDetailSchedule = sessionDetailSchedule;
    this.sessionDetailStreamText = sessionDetailStreamText;
    this.sessionDetailStreamView = sessionDetailStreamView;
    this.sessionDetailTitleText = sessionDetailTitleText;
    this.txOffline = txOffline;
    this.viewOffline = viewOffline;
  }

  /**
   * Shortest path: uses the default component and returns a detached tree, because the
   * two-argument overload passes a null parent and false for attaching.
   */
  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root and root should be non-null;
   * when false, root is still passed on to the inflater.
   */
  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_session_detail through ViewDataBinding.inflateInternal, which
   * returns the binding typed to this class.
   */
  @Deprecated
  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySessionDetailBinding>inflateInternal(inflater, R.layout.activity_session_detail, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and no attaching, so the caller must add the
   * returned root view to a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySessionDetailBinding>inflateInternal(inflater, R.layout.activity_session_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_session_detail, using the default component.
   */
  public static ActivitySessionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySessionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns a general binding for the given layout id, so the
    // result is cast to this type; the view must come from this layout for the cast to hold.
    return (ActivitySessionDetailBinding)bind(component, view, R.layout.activity_session_detail);
  }
}
