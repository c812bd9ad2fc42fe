/*
 * Binds the meeting detail screen's layout to typed view references. inflate builds the view tree
 * from activity_meeting_detail, adds it to a parent only on request, and hands it to bind. bind
 * looks up ten child views by id and stops at the first one that is absent. The resulting object
 * only holds final references, so callers read views through its fields and get the top container
 * through getRoot. The layout's root must be a RelativeLayout, because bind casts it to one.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public final class ActivityMeetingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor. bind calls the constructor only after
   * every lookup returned non-null, so none of these references is null on a built instance.
   */
  @NonNull
  public final TextView attendeeCompany;

  @NonNull
  public final CustomImageView attendeeImage;

  @NonNull
  public final TextView attendeeName;

  @NonNull
  public final TextView attendeeRole;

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

  /**
   * Typed as plain View, so a widget of any class carrying the view_banner id passes the lookup.
   */
  @NonNull
  public final View viewBanner;

  private ActivityMeetingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attendeeCompany, @NonNull CustomImageView attendeeImage,
      @NonNull TextView attendeeName, @NonNull TextView attendeeRole,
      @NonNull TextView sessionDetailRoom, @NonNull TextView sessionDetailSchedule,
      @NonNull TextView sessionDetailStreamText, @NonNull RelativeLayout sessionDetailStreamView,
      @NonNull TextView sessionDetailTitleText, @NonNull View viewBanner) {
    this.rootView = rootView;
    this.attendeeCompany = attendeeCompany;
    this.attendeeImage = attendeeImage;
    this.attendeeName = attendeeName;
    this.attendeeRole = attendeeRole;
    this.sessionDetailRoom = sessionDetailRoom;
    this.sessionDetailSchedule = sessionDetailSchedule;
    this.sessionDetailStreamText = sessionDetailStreamText;
    this.sessionDetailStreamView = sessionDetailStreamView;
    this.sessionDetailTitleText = sessionDetailTitleText;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the layout's root take layout parameters from it. Passing
    // false keeps the tree detached, so attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_meeting_detail, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches rootView itself and its descendants. Assigning the result to a typed
      // local casts it, so a view with this id but another class throws ClassCastException instead
      // of reaching the null check.
      id = R.id.attendee_company;
      TextView attendeeCompany = rootView.findViewById(id);
      if (attendeeCompany == null) {
        break missingId;
      }

      id = R.id.attendee_image;
      CustomImageView attendeeImage = rootView.findViewById(id);
      if (attendeeImage == null) {
        break missingId;
      }

      id = R.id.attendee_name;
      TextView attendeeName = rootView.findViewById(id);
      if (attendeeName == null) {
        break missingId;
      }

      id = R.id.attendee_role;
      TextView attendeeRole = rootView.findViewById(id);
      if (attendeeRole == null) {
        break missingId;
      }

      id = R.id.session_detail_room;
      TextView sessionDetailRoom = rootView.findViewById(id);
      if (sessionDetailRoom == null) {
        break missingId;
      }

      id = R.id.session_detail_schedule;
      TextView sessionDetailSchedule = rootView.findViewById(id);
      if (sessionDetailSchedule == null) {
        break missingId;
      }

      id = R.id.session_detail_stream_text;
      TextView sessionDetailStreamText = rootView.findViewById(id);
      if (sessionDetailStreamText == null) {
        break missingId;
      }

      id = R.id.session_detail_stream_view;
      RelativeLayout sessionDetailStreamView = rootView.findViewById(id);
      if (sessionDetailStreamView == null) {
        break missingId;
      }

      id = R.id.session_detail_title_text;
      TextView sessionDetailTitleText = rootView.findViewById(id);
      if (sessionDetailTitleText == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, and getRoot later returns this
      // same reference.
      return new ActivityMeetingDetailBinding((RelativeLayout) rootView, attendeeCompany,
          attendeeImage, attendeeName, attendeeRole, sessionDetailRoom, sessionDetailSchedule,
          sessionDetailStreamText, sessionDetailStreamView, sessionDetailTitleText, viewBanner);
    }
    // Only the first missing id in the order above is reported: if attendee_name and view_banner
    // were both absent, the message would name attendee_name. getResourceName turns the int id
    // into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
