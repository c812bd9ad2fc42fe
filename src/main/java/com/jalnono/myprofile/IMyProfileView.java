/*
 * Callbacks through which profile code shows or hides progress and alert dialogs.
 */
package com.jalnono.myprofile;

public interface IMyProfileView {
    void showProgressDialog(String message);
    void showAlertDialog(String message);
    void dismissProgressDialog();
}
