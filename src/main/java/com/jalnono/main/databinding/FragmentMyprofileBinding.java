/*
 * Abstract data-binding holder for fragment_myprofile. It keeps final references to the profile's
 * editable text fields, the social-link fields with their icons, the picture controls and the
 * labels, plus a bindable MyProfileViewModel. A concrete subclass supplies setViewModel and the
 * binding logic; this class keeps the model in mViewModel and exposes it through getViewModel. The
 * static inflate and bind methods delegate to ViewDataBinding with the layout id, defaulting the
 * component to DataBindingUtil.getDefaultComponent(). They return that subclass, which the caller
 * then gives a view model.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;
import com.jalnono.myprofile.MyProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from the static factories or a subclass; the protected constructor receives
 * every view already resolved and cast.
 */
public abstract class FragmentMyprofileBinding extends ViewDataBinding {
  @NonNull
  public final EditText myProfileBio;

  @NonNull
  public final CustomImageView myProfileChangePicBtn;

  @NonNull
  public final EditText myProfileCompany;

  @NonNull
  public final TextView myProfileEmail;

  @NonNull
  public final EditText myProfileFacebook;

  @NonNull
  public final CustomImageView myProfileFacebookImg;

  @NonNull
  public final EditText myProfileFirstName;

  @NonNull
  public final EditText myProfileLastName;

  @NonNull
  public final CustomImageView myProfileLinkedinImg;

  @NonNull
  public final EditText myProfileLk;

  @NonNull
  public final EditText myProfileRole;

  @NonNull
  public final CustomImageView myProfileRotatePicBtn;

  @NonNull
  public final CustomButtom myProfileSelecplace;

  @NonNull
  public final EditText myProfileTwitter;

  @NonNull
  public final CustomImageView myProfileTwitterImg;

  @NonNull
  public final EditText myProfileUrl;

  @NonNull
  public final CustomImageView profileImageBorder;

  @NonNull
  public final TextView profileLabel;

  @NonNull
  public final RelativeLayout rlCircleUserImage;

  @NonNull
  public final TextView socialLinksLabel;

  @NonNull
  public final CircleImageView userCircleImage;

  @NonNull
  public final FrameLayout userCircleImageLayout;

  @NonNull
  public final TextView versionLabelMyprofile;

  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass listens to. The
   * views arrive in alphabetical parameter order, and each is assigned once to its final field.
   */
  protected FragmentMyprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText myProfileBio, CustomImageView myProfileChangePicBtn, EditText myProfileCompany,
      TextView myProfileEmail, EditText myProfileFacebook, CustomImageView myProfileFacebookImg,
      EditText myProfileFirstName, EditText myProfileLastName, CustomImageView myProfileLinkedinImg,
      EditText myProfileLk, EditText myProfileRole, CustomImageView myProfileRotatePicBtn,
      CustomButtom myProfileSelecplace, EditText myProfileTwitter,
      CustomImageView myProfileTwitterImg, EditText myProfileUrl,
      CustomImageView profileImageBorder, TextView profileLabel, RelativeLayout rlCircleUserImage,
      TextView socialLinksLabel, CircleImageView userCircleImage,
      FrameLayout userCircleImageLayout, TextView versionLabelMyprofile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myProfileBio = myProfileBio;
    this.myProfileChangePicBtn = myProfileChangePicBtn;
    this.myProfileCompany = myProfileCompany;
    this.myProfileEmail = myProfileEmail;
    this.myProfileFacebook = myProfileFacebook;
    this.myProfileFacebookImg = myProfileFacebookImg;
    this.myProfileFirstName = myProfileFirstName;
    this.myProfileLastName = myProfileLastName;
    this.myProfileLinkedinImg = myProfileLinkedinImg;
    this.myProfileLk = myProfileLk;
    this.myProfileRole = myProfileRole;
    this.myProfileRotatePicBtn = myProfileRotatePicBtn;
    this.myProfileSelecplace = myProfileSelecplace;
    this.myProfileTwitter = myProfileTwitter;
    this.myProfileTwitterImg = myProfileTwitterImg;
    this.myProfileUrl = myProfileUrl;
    this.profileImageBorder = profileImageBorder;
    this.profileLabel = profileLabel;
    this.rlCircleUserImage = rlCircleUserImage;
    this.socialLinksLabel = socialLinksLabel;
    this.userCircleImage = userCircleImage;
    this.userCircleImageLayout = userCircleImageLayout;
    this.versionLabelMyprofile = versionLabelMyprofile;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, which may be null when no model has been set.
   */
  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; with
    // attachToRoot true the inflated tree is added to root.
    return ViewDataBinding.<FragmentMyprofileBinding>inflateInternal(inflater, R.layout.fragment_myprofile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<FragmentMyprofileBinding>inflateInternal(inflater, R.layout.fragment_myprofile, null, false, component);
  }

  public static FragmentMyprofileBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyprofileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_myprofile; the library picks the binding
    // class by that layout id.
    return (FragmentMyprofileBinding)bind(component, view, R.layout.fragment_myprofile);
  }
}
