/*
 * The callbacks RegistrationPresenter uses to set up the web-based registration screen;
 * RegistrationFragment implements them.
 */
package com.jalnono.main.registration.platform;

import com.jalnono.eccore.interfaces.IBaseView;

public interface RegistrationView extends IBaseView {


    void setUpProgressBar();

    void setUpWebClient();
    void loadUrlOnWebview(String url);


    void setUpMenuButtons();


    void showProgressBar();
    void closeProgressBar();
}
