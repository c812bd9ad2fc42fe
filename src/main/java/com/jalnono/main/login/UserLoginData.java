package com.jalnono.main.login;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.jalnono.main.BR;

/**
 * The e-mail and password typed in the login form. fragment_login binds both ways to usermail and
 * password, so each setter notifies its bindable property.
 */
public class UserLoginData extends BaseObservable {

    private String usermail;

    private String password;

    @Bindable
    public String getPassword() {
        return password;
    }

    @Bindable
    public String getUsermail() {
        return usermail;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(BR.password);
    }

    public void setUsermail(String usermail) {
        this.usermail = usermail;
        notifyPropertyChanged(BR.usermail);
    }
}
