/*
 * Binds the activity_exhibitors_detail2 layout: a RelativeLayout root and seventeen descendant
 * views, each required. bind looks the views up by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id's resource. If all are
 * present, it passes the views to the private constructor, which only stores them in public final
 * fields. Both inflate overloads inflate the layout and then go through bind, so the same checks
 * apply whether a view is inflated here or bound from an existing tree. getRoot returns the
 * RelativeLayout that bind received.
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
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnono.main.R;

public final class ActivityExhibitorsDetail2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout contentDetail;

  @NonNull
  public final TextView exhibitorDetailCompany;

  @NonNull
  public final WebView exhibitorDetailDescription;

  @NonNull
  public final TextView exhibitorDetailDescriptionLabel;

  @NonNull
  public final RelativeLayout exhibitorDetailDescriptionLayout;

  @NonNull
  public final ImageView exhibitorDetailImage;

  @NonNull
  public final TextView exhibitorDetailMediaLabel;

  @NonNull
  public final LinearLayout exhibitorDetailMediaLayout;

  @NonNull
  public final TextView exhibitorDetailStand;

  @NonNull
  public final ListView exhibitorFiles;

  @NonNull
  public final RecyclerView exhibitorsDetailButtons;

  @NonNull
  public final NestedScrollView mainScrollEhx;

  @NonNull
  public final LinearLayout mainlayoutBotMargin;

  /**
   * viewBanner and viewOffline are typed as plain View, so bind accepts any widget class under
   * those ids without casting.
   */
  @NonNull
  public final View viewBanner;

  @NonNull
  public final View viewOffline;

  /**
   * The argument order must follow the field order used by bind. Several parameters share a type,
   * such as the four LinearLayouts besides the root, so a mix-up would compile but wire the wrong
   * views.
   */
  private ActivityExhibitorsDetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull LinearLayout bottomContainer,
      @NonNull LinearLayout contentDetail, @NonNull TextView exhibitorDetailCompany,
      @NonNull WebView exhibitorDetailDescription,
      @NonNull TextView exhibitorDetailDescriptionLabel,
      @NonNull RelativeLayout exhibitorDetailDescriptionLayout,
      @NonNull ImageView exhibitorDetailImage, @NonNull TextView exhibitorDetailMediaLabel,
      @NonNull LinearLayout exhibitorDetailMediaLayout, @NonNull TextView exhibitorDetailStand,
      @NonNull ListView exhibitorFiles, @NonNull RecyclerView exhibitorsDetailButtons,
      @NonNull NestedScrollView mainScrollEhx, @NonNull LinearLayout mainlayoutBotMargin,
      @NonNull View viewBanner, @NonNull View viewOffline) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.bottomContainer = bottomContainer;
    this.contentDetail = contentDetail;
    this.exhibitorDetailCompany = exhibitorDetailCompany;
    this.exhibitorDetailDescription = exhibitorDetailDescription;
    this.exhibitorDetailDescriptionLabel = exhibitorDetailDescriptionLabel;
    this.exhibitorDetailDescriptionLayout = exhibitorDetailDescriptionLayout;
    this.exhibitorDetailImage = exhibitorDetailImage;
    this.exhibitorDetailMediaLabel = exhibitorDetailMediaLabel;
    this.exhibitorDetailMediaLayout = exhibitorDetailMediaLayout;
    this.exhibitorDetailStand = exhibitorDetailStand;
    this.exhibitorFiles = exhibitorFiles;
    this.exhibitorsDetailButtons = exhibitorsDetailButtons;
    this.mainScrollEhx = mainScrollEhx;
    this.mainlayoutBotMargin = mainlayoutBotMargin;
    this.viewBanner = viewBanner;
    this.viewOffline = viewOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorsDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false; that combination is the only one in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorsDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes become layout params, while attach
    // stays false. The view is then added by hand, and when attachToParent is true, a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_exhibitors_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups as for an externally inflated view, so a layout missing any
    // required id fails right after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorsDetail2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The lookups run in a fixed order, and only the first absent view is reported. For example,
      // if both exhibitor_files and view_offline were missing, the message would name
      // exhibitor_files, because its lookup comes first.
      id = R.id.activity_main;
      // A view that exists under this id but is not a LinearLayout fails with a
      // ClassCastException, not with the missing-view message.
      LinearLayout activityMain = (LinearLayout) rootView.findViewById(id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = (LinearLayout) rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.content_detail;
      LinearLayout contentDetail = (LinearLayout) rootView.findViewById(id);
      if (contentDetail == null) {
        break missingId;
      }

      id = R.id.exhibitor_detail_company;
      TextView exhibitorDetailCompany = (TextView) rootView.findViewById(id);
      if (exhibitorDetailCompany == null) {
        break missingId;
      }

      id = R.id.exhibitor_detail_description;
      WebView exhibitorDetailDescription = (WebView) rootView.findViewById(id);
      if (exhibitorDetailDescription == null) {
        break missingId;
      }

      id = R.id.exhibitor_detail_description_label;
      TextView exhibitorDetailDescriptionLabel = (TextView) rootView.findViewById(id);
      if (exhibitorDetailDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.exhibitor_detail_description_layout;
      RelativeLayout exhibitorDetailDescriptionLayout = (RelativeLayout) rootView.findViewById(id);
      if (exhibitorDetailDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.exhibitor_detail_image;
      ImageView exhibitorDetailImage = (ImageView) rootView.findViewById(id);
      if (exhibitorDetailImage == null) {
        break missingId;
      }

      id = R.id.exhibitor_detail_media_label;
      TextView exhibitorDetailMediaLabel = (TextView) rootView.findViewById(id);
      if (exhibitorDetailMediaLabel == null) {
        break missingId;
      }

      id = R.id.exhibitor_detail_media_layout;
      LinearLayout exhibitorDetailMediaLayout = (LinearLayout) rootView.findViewById(id);
      if (exhibitorDetailMediaLayout == null) {
        break missingId;
      }

      id = R.id.exhibitor_detail_stand;
      TextView exhibitorDetailStand = (TextView) rootView.findViewById(id);
      if (exhibitorDetailStand == null) {
        break missingId;
      }

      id = R.id.exhibitor_files;
      ListView exhibitorFiles = (ListView) rootView.findViewById(id);
      if (exhibitorFiles == null) {
        break missingId;
      }

      id = R.id.exhibitors_detail_buttons;
      RecyclerView exhibitorsDetailButtons = (RecyclerView) rootView.findViewById(id);
      if (exhibitorsDetailButtons == null) {
        break missingId;
      }

      id = R.id.mainScroll_ehx;
      // The id contains an underscore while the field is camel-cased (mainScrollEhx), so this
      // field is looked up as mainScroll_ehx.
      NestedScrollView mainScrollEhx = (NestedScrollView) rootView.findViewById(id);
      if (mainScrollEhx == null) {
        break missingId;
      }

      id = R.id.mainlayout_bot_margin;
      LinearLayout mainlayoutBotMargin = (LinearLayout) rootView.findViewById(id);
      if (mainlayoutBotMargin == null) {
        break missingId;
      }

      id = R.id.view_banner;
      // No cast is needed here, so only absence can fail for this id.
      View viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_offline;
      View viewOffline = rootView.findViewById(id);
      if (viewOffline == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast of rootView to RelativeLayout
      // is still unchecked and throws a ClassCastException for any other root type.
      return new ActivityExhibitorsDetail2Binding((RelativeLayout) rootView, activityMain,
          bottomContainer, contentDetail, exhibitorDetailCompany, exhibitorDetailDescription,
          exhibitorDetailDescriptionLabel, exhibitorDetailDescriptionLayout, exhibitorDetailImage,
          exhibitorDetailMediaLabel, exhibitorDetailMediaLayout, exhibitorDetailStand,
          exhibitorFiles, exhibitorsDetailButtons, mainScrollEhx, mainlayoutBotMargin, viewBanner,
          viewOffline);
    }
    // id still holds the last id that was assigned, which is the one whose lookup failed.
    // getResourceName turns it into the package:type/name form, for example a name ending in
    // :id/view_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
