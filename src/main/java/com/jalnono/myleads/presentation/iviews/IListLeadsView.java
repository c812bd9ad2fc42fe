/*
 * Screen contract for the leads list: action bar and list setup, and redraws from lead data.
 */
package com.jalnono.myleads.presentation.iviews;

import com.jalnono.eccore.model.Lead;

import java.util.ArrayList;

public interface IListLeadsView {
    void setUpActionBar();
    void initListView();
    void refreshView(ArrayList<Lead> leads);
    void refreshViewFromDataLoaded();
}
