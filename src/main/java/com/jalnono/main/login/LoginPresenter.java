package com.jalnono.main.login;

import android.content.Context;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.main.R;

/**
 * Presenter of the login form. fragment_login's button calls login with the two-way bound
 * UserLoginData; the credentials go to the backend through the user repository, which stores the
 * user before reporting success.
 */
public class LoginPresenter {

    private Context context;
    private IUserRepository userRepository;
    private LoginView view;
    private String eventId;

    public LoginPresenter(Context context, IUserRepository userRepository, LoginView view, String eventId) {
        this.context = context;
        this.userRepository = userRepository;
        this.view = view;
        this.eventId = eventId;
    }

    /**
     * An empty email or password never reaches the server and shows the same error as a wrong
     * password.
     */
    public void login(UserLoginData userLoginData) {
        // A null data object counts as empty fields and ends in the login error below.
        String email = userLoginData == null ? null : userLoginData.getUsermail();
        String password = userLoginData == null ? null : userLoginData.getPassword();

        // The email is trimmed for both the check and the request, so surrounding spaces never
        // reach the server. The password is sent as typed, so a password of only spaces passes.
        if (email == null || email.trim().equals("") || password == null || password.equals("")) {
            view.showLoginError(context.getString(R.string.error_on_login));
            return;
        }

        // The progress opened here is closed on success and on the first, non-null failure.
        view.showLoginProgress();
        userRepository.login(email.trim(), password, eventId, new IUserRepository.LoginCallback() {
            @Override
            public void onSuccess(UserInfo user) {
                view.closeLoginProgress();
                view.onLoginSuccess();
            }

            @Override
            public void onFailure(ECError error) {
                // A transport failure is reported twice by the request, the second time with no
                // error; only the first one is shown.
                if (error == null) {
                    return;
                }
                view.closeLoginProgress();
                // Only the backend's incorrect-details message gets the wrong-credentials text.
                // Any other error, including one with no message, shows the generic service error.
                if (StaticResources.ERROR_404_INCORRECTDETAILS.equals(error.getMsg())) {
                    view.showLoginError(context.getString(R.string.error_on_login));
                } else {
                    view.showLoginError(context.getString(R.string.servces_generic_error));
                }
            }
        });
    }
}
