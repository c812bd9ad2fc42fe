/*
 * Setup and progress-dialog operations that the presenter calls on its view, in addition to those
 * inherited from IBaseView.
 */
package com.jalnono.oneTwoOne;

import com.jalnono.eccore.interfaces.IBaseView;

public interface OneTwoOneView extends IBaseView {

    void setUpWebClient();

    void setUpProgressBar();

    void showProgressBar();

    void loadUrlOnWebview();

    void setUpMenuButtons();

    void closeProgressBar();
}
