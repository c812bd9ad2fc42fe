/*
 * Binds the speaker detail layout, activity_ponents_detail2, to twenty-two typed view references
 * plus its RelativeLayout root. inflate builds the view tree, attaches it to a parent only on
 * request, and passes it to bind. bind finds each view by id in a fixed order and throws on the
 * first one that is absent. The constructor only stores references, so a built instance has every
 * field filled, and callers use getRoot for the top container.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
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

import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPonentsDetail2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are final and assigned once. Because bind builds the object only after all
   * lookups succeed, none of them is null.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView detailPonentsBg;

  @NonNull
  public final LinearLayout marginLayout;

  @NonNull
  public final FrameLayout paralaxViewUser;

  @NonNull
  public final TextView ponentDetailCompany;

  /**
   * Declared as a WebView, so code filling it must use WebView loading calls rather than setText.
   */
  @NonNull
  public final WebView ponentDetailDescription;

  @NonNull
  public final TextView ponentDetailDescriptionLabel;

  @NonNull
  public final TextView ponentDetailName;

  /**
   * CircleImageView comes from the hdodenhof circle image library. The lookup below fails with
   * ClassCastException if the view with this id has another class.
   */
  @NonNull
  public final CircleImageView ponentDetailProfileimage;

  @NonNull
  public final TextView ponentDetailRole;

  @NonNull
  public final TextView ponentDetailSessionLabel;

  @NonNull
  public final ListView ponentDetailSessionList;

  /**
   * As an AndroidX RecyclerView, this shows no items until calling code gives it a layout manager
   * and an adapter.
   */
  @NonNull
  public final RecyclerView ponentsDetailButtons;

  @NonNull
  public final SimpleRatingBar ratingBarPonents;

  /**
   * The AndroidX NestedScrollView is imported, so the layout must use that class. A platform
   * ScrollView with this id would make the typed lookup throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollPonentsDetail;

  @NonNull
  public final RelativeLayout sessionDetailDescriptionLayout;

  @NonNull
  public final RelativeLayout speackerMedia;

  @NonNull
  public final TextView speakerDetailMediaLabel;

  @NonNull
  public final RelativeLayout speakerDetailSessionLayout;

  @NonNull
  public final ListView speakerFiles;

  /**
   * viewBanner and viewOffline are typed as plain View, so any widget class with these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View viewBanner;

  @NonNull
  public final View viewOffline;

  /**
   * Private, so instances come only from bind. Six TextViews, three RelativeLayouts, two
   * LinearLayouts, two ListViews and two Views share types here. Swapping arguments in the call at
   * the end of bind would still compile but wire the wrong views, so that call must keep this
   * parameter order.
   */
  private ActivityPonentsDetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView detailPonentsBg,
      @NonNull LinearLayout marginLayout, @NonNull FrameLayout paralaxViewUser,
      @NonNull TextView ponentDetailCompany, @NonNull WebView ponentDetailDescription,
      @NonNull TextView ponentDetailDescriptionLabel, @NonNull TextView ponentDetailName,
      @NonNull CircleImageView ponentDetailProfileimage, @NonNull TextView ponentDetailRole,
      @NonNull TextView ponentDetailSessionLabel, @NonNull ListView ponentDetailSessionList,
      @NonNull RecyclerView ponentsDetailButtons, @NonNull SimpleRatingBar ratingBarPonents,
      @NonNull NestedScrollView scrollPonentsDetail,
      @NonNull RelativeLayout sessionDetailDescriptionLayout, @NonNull RelativeLayout speackerMedia,
      @NonNull TextView speakerDetailMediaLabel,
      @NonNull RelativeLayout speakerDetailSessionLayout, @NonNull ListView speakerFiles,
      @NonNull View viewBanner, @NonNull View viewOffline) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.detailPonentsBg = detailPonentsBg;
    this.marginLayout = marginLayout;
    this.paralaxViewUser = paralaxViewUser;
    this.ponentDetailCompany = ponentDetailCompany;
    this.ponentDetailDescription = ponentDetailDescription;
    this.ponentDetailDescriptionLabel = ponentDetailDescriptionLabel;
    this.ponentDetailName = ponentDetailName;
    this.ponentDetailProfileimage = ponentDetailProfileimage;
    this.ponentDetailRole = ponentDetailRole;
    this.ponentDetailSessionLabel = ponentDetailSessionLabel;
    this.ponentDetailSessionList = ponentDetailSessionList;
    this.ponentsDetailButtons = ponentsDetailButtons;
    this.ratingBarPonents = ratingBarPonents;
    this.scrollPonentsDetail = scrollPonentsDetail;
    this.sessionDetailDescriptionLayout = sessionDetailDescriptionLayout;
    this.speackerMedia = speackerMedia;
    this.speakerDetailMediaLabel = speakerDetailMediaLabel;
    this.speakerDetailSessionLayout = speakerDetailSessionLayout;
    this.speakerFiles = speakerFiles;
    this.viewBanner = viewBanner;
    this.viewOffline = viewOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPonentsDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPonentsDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent gives the root layout parameters from it, and false defers attachment
    // to the addView below.
    View root = inflater.inflate(R.layout.activity_ponents_detail2, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPonentsDetail2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, and each findViewById searches rootView itself and its
      // descendants. A typed local throws ClassCastException if the id matches a view of another
      // class.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.detail_ponents_bg;
      ImageView detailPonentsBg = rootView.findViewById(id);
      if (detailPonentsBg == null) {
        break missingId;
      }

      id = R.id.margin_layout;
      LinearLayout marginLayout = rootView.findViewById(id);
      if (marginLayout == null) {
        break missingId;
      }

      id = R.id.paralax_view_user;
      FrameLayout paralaxViewUser = rootView.findViewById(id);
      if (paralaxViewUser == null) {
        break missingId;
      }

      id = R.id.ponent_detail_company;
      TextView ponentDetailCompany = rootView.findViewById(id);
      if (ponentDetailCompany == null) {
        break missingId;
      }

      id = R.id.ponent_detail_description;
      WebView ponentDetailDescription = rootView.findViewById(id);
      if (ponentDetailDescription == null) {
        break missingId;
      }

      id = R.id.ponent_detail_description_label;
      TextView ponentDetailDescriptionLabel = rootView.findViewById(id);
      if (ponentDetailDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.ponent_detail_name;
      TextView ponentDetailName = rootView.findViewById(id);
      if (ponentDetailName == null) {
        break missingId;
      }

      id = R.id.ponent_detail_profileimage;
      CircleImageView ponentDetailProfileimage = rootView.findViewById(id);
      if (ponentDetailProfileimage == null) {
        break missingId;
      }

      id = R.id.ponent_detail_role;
      TextView ponentDetailRole = rootView.findViewById(id);
      if (ponentDetailRole == null) {
        break missingId;
      }

      id = R.id.ponent_detail_session_label;
      TextView ponentDetailSessionLabel = rootView.findViewById(id);
      if (ponentDetailSessionLabel == null) {
        break missingId;
      }

      id = R.id.ponent_detail_session_list;
      ListView ponentDetailSessionList = rootView.findViewById(id);
      if (ponentDetailSessionList == null) {
        break missingId;
      }

      id = R.id.ponents_detail_buttons;
      RecyclerView ponentsDetailButtons = rootView.findViewById(id);
      if (ponentsDetailButtons == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camelCase. The R.id constant must keep that exact
      // spelling to match the layout.
      id = R.id.ratingBarPonents;
      SimpleRatingBar ratingBarPonents = rootView.findViewById(id);
      if (ratingBarPonents == null) {
        break missingId;
      }

      id = R.id.scroll_ponents_detail;
      NestedScrollView scrollPonentsDetail = rootView.findViewById(id);
      if (scrollPonentsDetail == null) {
        break missingId;
      }

      id = R.id.session_detail_description_layout;
      RelativeLayout sessionDetailDescriptionLayout = rootView.findViewById(id);
      if (sessionDetailDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.speacker_media;
      RelativeLayout speackerMedia = rootView.findViewById(id);
      if (speackerMedia == null) {
        break missingId;
      }

      id = R.id.speaker_detail_media_label;
      TextView speakerDetailMediaLabel = rootView.findViewById(id);
      if (speakerDetailMediaLabel == null) {
        break missingId;
      }

      id = R.id.speaker_detail_session_layout;
      RelativeLayout speakerDetailSessionLayout = rootView.findViewById(id);
      if (speakerDetailSessionLayout == null) {
        break missingId;
      }

      id = R.id.speaker_files;
      ListView speakerFiles = rootView.findViewById(id);
      if (speakerFiles == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_offline;
      View viewOffline = rootView.findViewById(id);
      if (viewOffline == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast needs the root to be
      // a RelativeLayout.
      return new ActivityPonentsDetail2Binding((RelativeLayout) rootView, bottomContainer,
          detailPonentsBg, marginLayout, paralaxViewUser, ponentDetailCompany,
          ponentDetailDescription, ponentDetailDescriptionLabel, ponentDetailName,
          ponentDetailProfileimage, ponentDetailRole, ponentDetailSessionLabel,
          ponentDetailSessionList, ponentsDetailButtons, ratingBarPonents, scrollPonentsDetail,
          sessionDetailDescriptionLayout, speackerMedia, speakerDetailMediaLabel,
          speakerDetailSessionLayout, speakerFiles, viewBanner, viewOffline);
    }
    // The message names only the first absent id in the order above: if both bottom_container and
    // view_offline were missing, it would report bottom_container. getResourceName expands the int
    // into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
