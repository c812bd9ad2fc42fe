/*
 * Passive presenter that drives the view's setup steps in a fixed order, creating the progress
 * dialog before showProgressBar needs it.
 */
package com.jalnono.oneTwoOne;

public class OneTwoOnePresenter  {

    OneTwoOneView view;

    public OneTwoOnePresenter(OneTwoOneView view){
        this.view = view;
    }

    public void OnViewCreated() {

        view.setUpActionBar();
        view.setUpWebClient();
        view.setUpProgressBar();
        view.loadUrlOnWebview();
        view.showProgressBar();
    }

    public void OnMenuCreated() {
        view.setUpMenuButtons();
    }
}
