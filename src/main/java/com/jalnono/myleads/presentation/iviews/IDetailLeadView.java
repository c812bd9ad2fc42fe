/*
 * Operations the lead detail presenter calls on its screen: online status, toasts, progress,
 * navigation, and two dialogs whose Boolean answer comes back through an ICompletion.
 */
package com.jalnono.myleads.presentation.iviews;

import com.jalnono.eccore.interfaces.ICompletion;

public interface IDetailLeadView {
    void refreshOnlineUX(Boolean isOnLine);
    void showToast(String text);
    void dismissView();
    void showChat();
    void showMenu();
    void showMore();
    void showSaveConfirmationDialog(ICompletion command);
    void dismissProgress();
    void showProgress(String title, String description);
    void showShareMyContactDialog(ICompletion command);
}
