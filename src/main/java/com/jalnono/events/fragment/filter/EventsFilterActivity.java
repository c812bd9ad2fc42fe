/*
 * Screen where the user picks event date filters before returning to the events list through
 * RoutingManager. onCreate reads the event id, the prior filter string and the category id from
 * the intent extras, then hands setup to CategoriesFilterPresenter. The presenter's OnViewCreated
 * calls setUpActionBar, bindingViews and initListView in that order, and the list adapter starts
 * from the prior filter string. The presenter's OK and cancel methods call onButtonOKClicked,
 * which passes the adapter's chosen filters on, or onButtonCancelClicked, which passes empty ones.
 * Either way this screen then finishes.
 */
package com.jalnono.events.fragment.filter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.events.fragment.adapter.EventsFilterAdapter;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityFilterCategoriesBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.sponsors.fragments.CategoriesFilterPresenter;
import com.jalnono.sponsors.fragments.CategoriesFilterView;

import java.util.ArrayList;

public class EventsFilterActivity extends BaseActivity implements VolleyResponseListener, CategoriesFilterView {
    /**
     * Takes the value "-1" when the extras do not supply an event id.
     */
    String eventId;

    private EventsFilterAdapter adapter;
    private CustomButtom applyFilter,clearFilter;
    private LinearLayout mainLayout;
    private RecyclerView categoryList;
    private CategoriesFilterPresenter presenter;
    private String mEventCategoryID;
    /**
     * Prior filter string from the "result" extra; it stays null when absent and is handed as is
     * to the adapter.
     */
    private String filterState;

    public EventsFilterActivity() {
        new ArrayList<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // With no extras at all, the filter string and category id stay null and only eventId gets
        // its default below.
        if (extras != null) {
            if (extras.get(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID) != null)
                eventId = (String) extras.get(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID);
            if (extras.get("result") != null)
                filterState = (String) extras.get("result");
            if (extras.get("eventCategory") != null)
                mEventCategoryID = (String) extras.get("eventCategory");
        }
        if (eventId == null)eventId = "-1";
        // The presenter must be assigned before OnViewCreated runs, because bindingViews stores it
        // in the layout binding.
        presenter=new CategoriesFilterPresenter(this,this);
        presenter.OnViewCreated();
    }

    @Override
    public void setUpActionBar() {
        hideActionbar(false);
        setActionBarStyle("-1", this);
        Utils.setStatusBarCustomColor(this,"-1");
        setTitleActionBar(getString(R.string.filters), 0);
        getSupportActionBar();
        hideMenuIcon();
    }

    @Override
    public void setUpBanner() {

    }



    @Override
    public void onResponse(Object response, int actionType) {

    }

    @Override
    public void registerBanner() {

    }

    @Override
    public void unregisterBanner() {

    }

    @Override
    public void RefreshUIBanner(Intent intent) {
    }



    @Override
    public void onError(String error) {
    }

    @Override
    public void bindingViews() {
        // DataBindingUtil.setContentView both sets the layout and returns its binding.
        // categoryList has to be set here, before initListView attaches the adapter.
        ActivityFilterCategoriesBinding activityFilterCategoriesBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter_categories);
        mainLayout = activityFilterCategoriesBinding.mainLayout;
        categoryList = activityFilterCategoriesBinding.categorylist;
        applyFilter = activityFilterCategoriesBinding.applyFilter;

        clearFilter = activityFilterCategoriesBinding.clearFilter;

        clearFilter.setColorWithRoundCorner("-1",false);
        applyFilter.setColorWithRoundCorner("-1",true);


        activityFilterCategoriesBinding.setPresenter(presenter);

    }

    @Override
    public void initListView() {
        // Depends on bindingViews having run first, since categoryList is assigned there; the
        // presenter calls them in that order.
        adapter = new EventsFilterAdapter(this,filterState);
        categoryList.setAdapter(adapter);
    }

    @Override
    public void onButtonCancelClicked() {
        // Cancel sends empty strings for the event id and filters, keeping only the category id.
        RoutingManager.getInstance().openEmptyActivityAndEventfragment(this, "", "",mEventCategoryID);
        finish();
    }

    @Override
    public void onButtonOKClicked() {
        // OK sends the event id and category id along with the checked ids as formatted by the
        // adapter's getResult.
        RoutingManager.getInstance().openEmptyActivityAndEventfragment(this, eventId, adapter.getResult(),mEventCategoryID);
        finish();
    }
}
