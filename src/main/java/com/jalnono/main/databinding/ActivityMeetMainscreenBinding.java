/*
 * Holds typed references to the views of the activity_meet_mainscreen layout together with one
 * nullable MainScreenPresenter variable, built on the data binding library's ViewDataBinding. The
 * static inflate and bind methods pass this layout's resource id to ViewDataBinding, which creates
 * the concrete subclass. That subclass feeds each view into the protected constructor here, where
 * it is stored in a final field. Callers use the fields directly, attach a presenter with
 * setPresenter and read it back with getPresenter.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.CustomConstraintLayout;
import com.jalnono.eccore.customviews.CustomImageButton;
import com.jalnono.main.R;
import com.jalnono.meet.mainscreen.MainScreenPresenter;

/**
 * Abstract so that the view lookup and the setPresenter body can live in a subclass; every factory
 * method below returns this type.
 */
public abstract class ActivityMeetMainscreenBinding extends ViewDataBinding {
  /**
   * All public view fields are final and set once in the constructor, so each one keeps pointing
   * at the same view for the binding's lifetime.
   */
  @NonNull
  public final CustomImageButton meetBottomButtonAudio;

  @NonNull
  public final CustomImageButton meetBottomButtonCamera;

  @NonNull
  public final CustomImageButton meetBottomButtonChat;

  @NonNull
  public final CustomImageButton meetBottomButtonHang;

  @NonNull
  public final CustomImageButton meetBottomButtonUsers;

  @NonNull
  public final LinearLayout meetBottomButtons;

  @NonNull
  public final TextView meetBottomNumberChat;

  @NonNull
  public final CustomConstraintLayout meetContainer;

  @NonNull
  public final RelativeLayout meetRlTopButtonCamera;

  @NonNull
  public final RelativeLayout meetScreenContainer;

  @NonNull
  public final RelativeLayout meetScreenContainerFullScreen;

  @NonNull
  public final HorizontalScrollView meetScrollContainer;

  @NonNull
  public final ImageButton meetTopButtonAudio;

  @NonNull
  public final ImageButton meetTopButtonCamera;

  @NonNull
  public final TextView meetTopButtonMeetname;

  @NonNull
  public final RelativeLayout meetTopButtons;

  @NonNull
  public final View meetViewBackground;

  @NonNull
  public final View meetViewSeparator;

  @Bindable
  protected MainScreenPresenter mainScreenPresenter;

  /**
   * The subclass passes views by position, so this parameter order is a contract. Five
   * CustomImageButton parameters sit next to each other, and swapping two of them would compile
   * and cast without error yet bind each field to the wrong button.
   */
  protected ActivityMeetMainscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomImageButton meetBottomButtonAudio,
      CustomImageButton meetBottomButtonCamera, CustomImageButton meetBottomButtonChat,
      CustomImageButton meetBottomButtonHang, CustomImageButton meetBottomButtonUsers,
      LinearLayout meetBottomButtons, TextView meetBottomNumberChat,
      CustomConstraintLayout meetContainer, RelativeLayout meetRlTopButtonCamera,
      RelativeLayout meetScreenContainer, RelativeLayout meetScreenContainerFullScreen,
      HorizontalScrollView meetScrollContainer, ImageButton meetTopButtonAudio,
      ImageButton meetTopButtonCamera, TextView meetTopButtonMeetname,
      RelativeLayout meetTopButtons, View meetViewBackground, View meetViewSeparator) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.meetBottomButtonAudio = meetBottomButtonAudio;
    this.meetBottomButtonCamera = meetBottomButtonCamera;
    this.meetBottomButtonChat = meetBottomButtonChat;
    this.meetBottomButtonHang = meetBottomButtonHang;
    this.meetBottomButtonUsers = meetBottomButtonUsers;
    this.meetBottomButtons = meetBottomButtons;
    this.meetBottomNumberChat = meetBottomNumberChat;
    this.meetContainer = meetContainer;
    this.meetRlTopButtonCamera = meetRlTopButtonCamera;
    this.meetScreenContainer = meetScreenContainer;
    this.meetScreenContainerFullScreen = meetScreenContainerFullScreen;
    this.meetScrollContainer = meetScrollContainer;
    this.meetTopButtonAudio = meetTopButtonAudio;
    this.meetTopButtonCamera = meetTopButtonCamera;
    this.meetTopButtonMeetname = meetTopButtonMeetname;
    this.meetTopButtons = meetTopButtons;
    this.meetViewBackground = meetViewBackground;
    this.meetViewSeparator = meetViewSeparator;
  }

  /**
   * The subclass implementation only stores the value; null is accepted and clears it.
   */
  public abstract void setPresenter(@Nullable MainScreenPresenter presenter);

  /**
   * Returns the last stored presenter, or null before any call to setPresenter.
   */
  @Nullable
  public MainScreenPresenter getPresenter() {
    return mainScreenPresenter;
  }

  /**
   * Fills in the default component from DataBindingUtil and forwards to the four-argument
   * overload.
   */
  @NonNull
  public static ActivityMeetMainscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root
   * itself.
   */
  @NonNull
  public static ActivityMeetMainscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view tree already inflated from activity_meet_mainscreen, using the default component.
   */
  public static ActivityMeetMainscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout by resource id and returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static ActivityMeetMainscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetMainscreenBinding>inflateInternal(inflater, R.layout.activity_meet_mainscreen, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityMeetMainscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetMainscreenBinding>inflateInternal(inflater, R.layout.activity_meet_mainscreen, null, false, component);
  }

  /**
   * The cast narrows the ViewDataBinding returned by the base bind to this type.
   */
  @Deprecated
  public static ActivityMeetMainscreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeetMainscreenBinding)bind(component, view, R.layout.activity_meet_mainscreen);
  }
}
