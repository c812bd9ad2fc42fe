/*
 * Holds typed references to the views of the activity_meet_homescreen layout and one nullable
 * HomeScreenPresenter variable, on top of the data binding library's ViewDataBinding. The static
 * inflate and bind methods pass that layout's resource id to ViewDataBinding, which creates the
 * concrete subclass. That subclass hands each view to the protected constructor here, where it is
 * kept in a final field. Callers read the fields directly, attach a presenter through setPresenter
 * (implemented by the subclass) and read it back through getPresenter.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.eccore.customviews.CustomConstraintLayout;
import com.jalnono.eccore.customviews.CustomImageButton;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;
import com.jalnono.meet.homescreen.HomeScreenPresenter;

/**
 * Abstract so that the view lookup and the body of setPresenter can live in a subclass; every
 * factory method below returns this type.
 */
public abstract class ActivityMeetHomescreenBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once in the constructor, so it keeps pointing at
   * the same view for the life of the binding.
   */
  @NonNull
  public final View center;

  @NonNull
  public final TextView connectionLabel;

  @NonNull
  public final TextView fullRoomLabel;

  @NonNull
  public final CustomImageButton meetBottomButtonAudio;

  @NonNull
  public final CustomImageButton meetBottomButtonCamera;

  @NonNull
  public final CustomImageButton meetBottomButtonChat;

  @NonNull
  public final CustomImageButton meetBottomButtonUsers;

  @NonNull
  public final LinearLayout meetBottomButtons;

  @NonNull
  public final CustomConstraintLayout meetContainer;

  @NonNull
  public final ImageView meetErrorIcon;

  @NonNull
  public final RelativeLayout meetErrorView;

  @NonNull
  public final CustomImageView meetFullroomIcon;

  @NonNull
  public final RelativeLayout meetFullroomView;

  @NonNull
  public final FrameLayout meetInfoErrorDialog;

  @NonNull
  public final FrameLayout meetInfoFullRoomDialog;

  @NonNull
  public final CustomButtom meetJoinBackMenu;

  @NonNull
  public final CustomButtom meetJoinMeeet;

  @NonNull
  public final RelativeLayout meetRlTopButtonCamera;

  @NonNull
  public final ImageButton meetTopButtonAudio;

  @NonNull
  public final ImageButton meetTopButtonCamera;

  @NonNull
  public final TextView meetTopButtonMeetname;

  @NonNull
  public final RelativeLayout meetTopButtons;

  @NonNull
  public final View meetViewAnimationSpace;

  @Bindable
  protected HomeScreenPresenter homeScreenPresenter;

  /**
   * The subclass passes the views by position, so the parameters after _localFieldCount must
   * arrive in exactly this order. Swapping two views of the same type, such as the two ImageButton
   * parameters, would compile and cast without error but wire each field to the other view.
   */
  protected ActivityMeetHomescreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View center, TextView connectionLabel, TextView fullRoomLabel,
      CustomImageButton meetBottomButtonAudio, CustomImageButton meetBottomButtonCamera,
      CustomImageButton meetBottomButtonChat, CustomImageButton meetBottomButtonUsers,
      LinearLayout meetBottomButtons, CustomConstraintLayout meetContainer,
      ImageView meetErrorIcon, RelativeLayout meetErrorView, CustomImageView meetFullroomIcon,
      RelativeLayout meetFullroomView, FrameLayout meetInfoErrorDialog,
      FrameLayout meetInfoFullRoomDialog, CustomButtom meetJoinBackMenu,
      CustomButtom meetJoinMeeet, RelativeLayout meetRlTopButtonCamera,
      ImageButton meetTopButtonAudio, ImageButton meetTopButtonCamera,
      TextView meetTopButtonMeetname, RelativeLayout meetTopButtons, View meetViewAnimationSpace) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.connectionLabel = connectionLabel;
    this.fullRoomLabel = fullRoomLabel;
    this.meetBottomButtonAudio = meetBottomButtonAudio;
    this.meetBottomButtonCamera = meetBottomButtonCamera;
    this.meetBottomButtonChat = meetBottomButtonChat;
    this.meetBottomButtonUsers = meetBottomButtonUsers;
    this.meetBottomButtons = meetBottomButtons;
    this.meetContainer = meetContainer;
    this.meetErrorIcon = meetErrorIcon;
    this.meetErrorView = meetErrorView;
    this.meetFullroomIcon = meetFullroomIcon;
    this.meetFullroomView = meetFullroomView;
    this.meetInfoErrorDialog = meetInfoErrorDialog;
    this.meetInfoFullRoomDialog = meetInfoFullRoomDialog;
    this.meetJoinBackMenu = meetJoinBackMenu;
    this.meetJoinMeeet = meetJoinMeeet;
    this.meetRlTopButtonCamera = meetRlTopButtonCamera;
    this.meetTopButtonAudio = meetTopButtonAudio;
    this.meetTopButtonCamera = meetTopButtonCamera;
    this.meetTopButtonMeetname = meetTopButtonMeetname;
    this.meetTopButtons = meetTopButtons;
    this.meetViewAnimationSpace = meetViewAnimationSpace;
  }

  /**
   * The subclass only stores the value; passing null clears the presenter.
   */
  public abstract void setPresenter(@Nullable HomeScreenPresenter presenter);

  /**
   * Returns what setPresenter last stored, or null if it was never called or was called with null.
   */
  @Nullable
  public HomeScreenPresenter getPresenter() {
    return homeScreenPresenter;
  }

  /**
   * Fills in the default component from DataBindingUtil, then continues in the four-argument
   * overload, so both paths inflate the same layout id.
   */
  @NonNull
  public static ActivityMeetHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to place the returned root
   * itself.
   */
  @NonNull
  public static ActivityMeetHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view tree already inflated from activity_meet_homescreen, using the default component.
   */
  public static ActivityMeetHomescreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout by resource id and returns the binding created for it,
   * typed as this class.
   */
  @Deprecated
  @NonNull
  public static ActivityMeetHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetHomescreenBinding>inflateInternal(inflater, R.layout.activity_meet_homescreen, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityMeetHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetHomescreenBinding>inflateInternal(inflater, R.layout.activity_meet_homescreen, null, false, component);
  }

  /**
   * The cast narrows the general ViewDataBinding returned by the base bind to this type.
   */
  @Deprecated
  public static ActivityMeetHomescreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeetHomescreenBinding)bind(component, view, R.layout.activity_meet_homescreen);
  }
}
