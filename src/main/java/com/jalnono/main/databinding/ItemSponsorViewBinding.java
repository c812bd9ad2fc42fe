/*
 * Gives typed access to the views of an inflated item_sponsor_view layout: the RelativeLayout
 * root, exposed both through getRoot and as cwLl, plus six children found by ID. inflate
 * optionally attaches the new tree to a parent and then calls bind. bind resolves rl_session,
 * rl_sponsor_title, sponsor_favourite, sponsor_image, sponsor_section_tittle and sponsor_tittle in
 * that order. The first lookup that returns null stops the search and the exception names that ID,
 * so the children after it are never checked.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ItemSponsorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final RelativeLayout cwLl;

  @NonNull
  public final RelativeLayout rlSession;

  @NonNull
  public final RelativeLayout rlSponsorTitle;

  @NonNull
  public final CustomImageView sponsorFavourite;

  @NonNull
  public final ImageView sponsorImage;

  @NonNull
  public final TextView sponsorSectionTittle;

  @NonNull
  public final TextView sponsorTittle;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded,
   * which is why all fields can be declared non-null.
   */
  private ItemSponsorViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cwLl,
      @NonNull RelativeLayout rlSession, @NonNull RelativeLayout rlSponsorTitle,
      @NonNull CustomImageView sponsorFavourite, @NonNull ImageView sponsorImage,
      @NonNull TextView sponsorSectionTittle, @NonNull TextView sponsorTittle) {
    this.rootView = rootView;
    this.cwLl = cwLl;
    this.rlSession = rlSession;
    this.rlSponsorTitle = rlSponsorTitle;
    this.sponsorFavourite = sponsorFavourite;
    this.sponsorImage = sponsorImage;
    this.sponsorSectionTittle = sponsorSectionTittle;
    this.sponsorTittle = sponsorTittle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSponsorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means the layout's own root is
    // bound, not the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sponsor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsorViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    missingId: {
      // The root is cast up front, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is looked up.
      RelativeLayout cwLl = (RelativeLayout) rootView;

      id = R.id.rl_session;
      RelativeLayout rlSession = rootView.findViewById(id);
      if (rlSession == null) {
        break missingId;
      }

      id = R.id.rl_sponsor_title;
      RelativeLayout rlSponsorTitle = rootView.findViewById(id);
      if (rlSponsorTitle == null) {
        break missingId;
      }

      id = R.id.sponsor_favourite;
      // The view with this ID must be a CustomImageView. findViewById returns a generic type, so a
      // view of another type fails with ClassCastException at this assignment instead of taking
      // the missing-view path.
      CustomImageView sponsorFavourite = rootView.findViewById(id);
      if (sponsorFavourite == null) {
        break missingId;
      }

      id = R.id.sponsor_image;
      ImageView sponsorImage = rootView.findViewById(id);
      if (sponsorImage == null) {
        break missingId;
      }

      id = R.id.sponsor_section_tittle;
      TextView sponsorSectionTittle = rootView.findViewById(id);
      if (sponsorSectionTittle == null) {
        break missingId;
      }

      id = R.id.sponsor_tittle;
      TextView sponsorTittle = rootView.findViewById(id);
      if (sponsorTittle == null) {
        break missingId;
      }

      return new ItemSponsorViewBinding((RelativeLayout) rootView, cwLl, rlSession, rlSponsorTitle,
          sponsorFavourite, sponsorImage, sponsorSectionTittle, sponsorTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
