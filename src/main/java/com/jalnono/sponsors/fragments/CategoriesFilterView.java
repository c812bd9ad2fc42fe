/*
 * Callbacks a CategoriesFilterPresenter makes into its screen for binding views and handling both
 * buttons.
 */
package com.jalnono.sponsors.fragments;

import com.jalnono.eccore.interfaces.IBaseView;

public interface CategoriesFilterView  extends IBaseView {
    void bindingViews();
    void onButtonCancelClicked();
    void onButtonOKClicked();
}
