package com.jalnono.main.login;

/**
 * What LoginPresenter asks of the login screen while a login runs.
 */
public interface LoginView {

    /**
     * Paired with closeLoginProgress, which comes before success or a server error.
     */
    void showLoginProgress();

    void closeLoginProgress();

    void showLoginError(String message);

    /**
     * The user is stored (ORMUser) when this is called; the screen continues the entrance flow.
     */
    void onLoginSuccess();
}
