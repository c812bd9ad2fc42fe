/*
 * Shows the event's sponsor categories as a checkable list, seeded from the incoming selection.
 * onCreate reads the extras and then starts a CategoriesFilterPresenter bound to this view. The
 * view methods style the action bar, bind the layout, give the presenter to the binding and fill
 * the list with a SponsorFilterAdapter. Both button callbacks end in openSponsors.
 */
package com.jalnono.sponsors.fragments;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityFilterCategoriesBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.sponsors.adapter.SponsorFilterAdapter;

/**
 * Sponsor filter by category. The sponsor lists start it with "eventID" and the chosen category ids
 * under "result". Apply opens the sponsors again with the checked categories, clear with none; the
 * choice is also kept in the "SPONSORCAT" preference, which the favourites list reads.
 */
public class CategoriesFilterActivity extends BaseActivity implements CategoriesFilterView {

    private String eventId;
    /**
     * Stays empty when the intent has no extras, so the adapter starts with no category checked.
     */
    private String filterState = "";
    private CategoriesFilterPresenter presenter;
    private ActivityFilterCategoriesBinding binding;
    private SponsorFilterAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eventId = extras.getString(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID);
            // "result" is the key SponsorFragment uses when it starts this screen.
            filterState = Utils.checkForNull(extras.getString("result"));
        }
        presenter = new CategoriesFilterPresenter(this, this);
        presenter.OnViewCreated();
    }

    @Override
    public void setUpActionBar() {
        hideActionbar(false);
        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        if (getSupportActionBar() != null) {
            setTitleActionBar(this, getString(R.string.filters), 2, eventId);
            hideMenuIcon();
        }
    }

    @Override
    public void bindingViews() {
        // The binding is created here, and initListView reads binding.categorylist, so this method
        // has to run before initListView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_categories);
        binding.clearFilter.setColorWithRoundCorner(eventId, false);
        binding.applyFilter.setColorWithRoundCorner(eventId, true);
        binding.setPresenter(presenter);
    }

    @Override
    public void initListView() {
        adapter = new SponsorFilterAdapter(this, filterState, eventId);
        binding.categorylist.setLayoutManager(new LinearLayoutManager(this));
        binding.categorylist.setAdapter(adapter);
    }

    @Override
    public void onButtonCancelClicked() {
        // Clearing does not reset the rows: it reopens the sponsors straight away with an empty
        // selection.
        openSponsors("");
    }

    @Override
    public void onButtonOKClicked() {
        openSponsors(adapter.getResult());
    }

    private void openSponsors(String categories) {
        // The preference is written before navigating, so it is already stored when the sponsor
        // screens read it.
        Preferences.put("SPONSORCAT", categories, this);
        RoutingManager.getInstance().openSponsorsTabActivity(this, eventId, categories);
        // The filter closes after the sponsor tabs are started.
        finish();
    }

    @Override
    public void registerBanner() {
    }

    @Override
    public void setUpBanner() {
    }

    @Override
    public void unregisterBanner() {
    }

    @Override
    public void RefreshUIBanner(Intent intent) {
    }
}
