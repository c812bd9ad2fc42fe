/*
 * Presents an event's leads list. viewReady and refreshViewFromLeadedData load every lead through
 * UseCaseLeadsFactory.getLeads and push the list to the adapter view. setUpSearchView re-queries
 * by event and typed text on every change in the search box. setUpActionBar and setUpSearchView
 * style the activity's action bar, status bar and search widget using the event id. Each loaded
 * list is cast to ArrayList<Lead> before it reaches adapterView.refresh, so the use cases must
 * deliver that type.
 */
package com.jalnono.myleads.presentation.presenters;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.interfaces.IActionbarListener;
import com.jalnono.eccore.interfaces.IBasePresenterAdapter;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Lead;
import com.jalnono.myleads.domain.interactor.UseCaseLeadsFactory;
import com.jalnono.myleads.presentation.iviews.IListLeadsView;

import java.util.ArrayList;

public class ListLeadPresenter implements IRepositoryResponse, IBasePresenterAdapter {
    private UseCaseLeadsFactory useCaseleadsFactory;
    private BaseActivity activity;
    private IListLeadsView viewListView;
    private IBasePresenterAdapter.IPresenterView adapterView;

    /**
     * Keys the styling, the title, and the search queries.
     */
    String eventId;

    public ListLeadPresenter(UseCaseLeadsFactory useCaseleadsFactory, BaseActivity activity, String eventId, IListLeadsView viewListView, String contactUserId, IBasePresenterAdapter.IPresenterView adapterView) {
        this.useCaseleadsFactory = useCaseleadsFactory;
        this.activity = activity;
        this.eventId = eventId;
        this.viewListView = viewListView;
        this.adapterView = adapterView;
    }

    private void showError(String errorMsg) {
       Utils.showAlert(errorMsg, activity);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onResponse(Object result, int requestcode) {
    }

    @Override
    public void onError(String errorMessage) {
    }

    /**
     * Reloads every lead and replaces the adapter contents, as viewReady does.
     */
    public void refreshViewFromLeadedData() {
        useCaseleadsFactory.getLeads().execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object result, int requestcode) {
                ArrayList<Lead> introDataList = (ArrayList<Lead>) result;
               adapterView.refresh(introDataList);
            }
            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    /**
     * Unhides the action bar and colors it and the status bar for eventId. It then fetches the bar
     * to set the "leads" title and the menu icon that reports to listener.
     */
    public void setUpActionBar(IMenuIconActionBar listener) {
        activity.hideActionbar(false);
        activity.setActionBarStyle(eventId, activity);
        Utils.setStatusBarCustomColor(activity, eventId);
        ActionBar actionBar = activity.getSupportActionBar();
        activity.setTitle("leads", eventId, actionBar, activity,1);
        activity.setMenuIcon(actionBar, listener, eventId);
    }

    /**
     * Inflates R.menu.main into menu, which must contain the search and filter items, or findItem
     * returns null and the calls below throw. The menu layout comes from the core module's R,
     * while the item ids come from the main module's R.
     */
    public void setUpSearchView(Menu menu, IActionbarListener listener) {
        activity.getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(com.jalnono.main.R.id.s_action_search);
        item.setVisible(true);
        final SearchView actionview = (SearchView) item.getActionView();
        actionview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; results come
                // only from text changes.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change starts a new search for this event with the full current text.
                // Results go to the listener first, then to the adapter. The method returns false,
                // so the SearchView keeps its default handling.
                useCaseleadsFactory.getLeadsBySearchWord(eventId, newText).execute(new IRepositoryResponse() {
                    @Override
                    public void onResponse(Object result, int requestcode) {
                        ArrayList<Lead> introDataList = (ArrayList<Lead>) result;
                        listener.onSearchDone(introDataList);
                        adapterView.refresh(introDataList);
                    }

                    @Override
                    public void onError(String errorMessage) {

                    }
                });
                return false;
            }
        });

        activity.applyColorToAllViews(actionview, eventId);
        ActionBar actionBar = activity.getSupportActionBar();
        // Opening the search box hides the action bar's custom view, and closing it shows the view
        // again. onClose returns false so the SearchView still runs its default close handling.
        actionview.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBar.setDisplayShowCustomEnabled(false);
            }
        });

        actionview.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                actionBar.setDisplayShowCustomEnabled(true);
                return false;
            }
        });

        // Only search is offered on this screen; the filter item from the shared menu stays
        // hidden.
        MenuItem menuItemFilter = menu.findItem(com.jalnono.main.R.id.s_action_filter);
        menuItemFilter.setVisible(false);
    }

    /**
     * Initial load of every lead. Unlike the search path, a failure is shown to the user as an
     * alert.
     */
    public void viewReady() {
        useCaseleadsFactory.getLeads().execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object result, int requestcode) {
                ArrayList<Lead> introDataList =(ArrayList<Lead>) result;
                adapterView.refresh(introDataList);
            }

            @Override
            public void onError(String errorMessage) {
                showError(errorMessage);
            }
        });
    }
}
