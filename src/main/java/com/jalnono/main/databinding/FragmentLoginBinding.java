/*
 * Abstract base for the data-bound login layout. It exposes nine view references and two bindable
 * variables, a LoginPresenter and a UserLoginData, whose setters FragmentLoginBindingImpl
 * implements. Every inflate and bind overload passes R.layout.fragment_login to ViewDataBinding's
 * inflateInternal or bind. The overloads without a component use DataBindingUtil's default
 * component. Callers get this abstract type back and set the two variables on it; the subclass
 * turns those into view updates and click handling.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;
import com.jalnono.main.login.LoginPresenter;
import com.jalnono.main.login.UserLoginData;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final CustomImageView loginImgLogin;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final ImageView powered;

  @NonNull
  public final ToggleButton togglePass;

  @NonNull
  public final TextView versionLabel;

  /**
   * Read through getPresenter. Only the subclass setter writes it, so it stays null until
   * setPresenter is called.
   */
  @Bindable
  protected LoginPresenter mPresenter;

  /**
   * Also registered by the subclass as an observed object, so property changes on it can trigger a
   * rebind.
   */
  @Bindable
  protected UserLoginData mUserLoginData;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   * FragmentLoginBindingImpl passes 1, matching its single slot 0 for userLoginData.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, EditText inputEmail, EditText inputPassword, TextView loginForgotPassword,
      CustomImageView loginImgLogin, ScrollView mainScroll, ImageView powered,
      ToggleButton togglePass, TextView versionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.loginForgotPassword = loginForgotPassword;
    this.loginImgLogin = loginImgLogin;
    this.mainScroll = mainScroll;
    this.powered = powered;
    this.togglePass = togglePass;
    this.versionLabel = versionLabel;
  }

  public abstract void setPresenter(@Nullable LoginPresenter presenter);

  @Nullable
  public LoginPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setUserLoginData(@Nullable UserLoginData userLoginData);

  @Nullable
  public UserLoginData getUserLoginData() {
    return mUserLoginData;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component-taking overload, so a single path handles every inflate
    // variant.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it. root and
    // attachToRoot pass straight through to that inflation.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_login. Binding any other layout's view
    // does not yield this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
