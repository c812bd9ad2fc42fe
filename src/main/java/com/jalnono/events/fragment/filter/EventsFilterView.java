package com.jalnono.events.fragment.filter;

import com.jalnono.eccore.interfaces.IBaseView;

/**
 * Contract for the filter screen that the presenter drives.
 */
public interface EventsFilterView  extends IBaseView {
    void bindingViews();
    void onButtonCancelClicked();
    void onButtonOKClicked();
}
