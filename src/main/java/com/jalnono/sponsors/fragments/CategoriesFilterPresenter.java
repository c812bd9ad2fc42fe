/*
 * Relays the creation step and both button clicks to a CategoriesFilterView, holding only that
 * view and a context.
 */
package com.jalnono.sponsors.fragments;

import android.content.Context;
import android.view.View;

public class CategoriesFilterPresenter {
    private CategoriesFilterView filterView;
    private Context mContext;

    public CategoriesFilterPresenter(Context context, CategoriesFilterView filterView) {
        this.filterView = filterView;
        this.mContext=context;
    }

    public void OnButtonCancelClicked(View view) {
        filterView.onButtonCancelClicked();
    }

    public void OnButtonOkClicked(View view) {
        filterView.onButtonOKClicked();
    }

    /**
     * The order matters: initListView needs the views that bindingViews assigns.
     */
    public void OnViewCreated()
    {
        filterView.setUpActionBar();
        filterView.bindingViews();
        filterView.initListView();
    }
}
