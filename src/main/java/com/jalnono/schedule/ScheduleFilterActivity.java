/*
 * Shows the event's streams as a checkable list and sends the chosen ones back to the agenda or to
 * my schedule. The incoming selection seeds a ScheduleFilterAdapter in a RecyclerView. Clear
 * replaces that adapter with one seeded with no selection. Apply reads the result from whichever
 * adapter is current, and fromFavs decides which RoutingManager call reopens the list. The click
 * listeners read the adapter field when they fire, so that field must always hold the adapter
 * shown on screen.
 */
package com.jalnono.schedule;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.schedule.adapter.ScheduleFilterAdapter;

/**
 * Agenda filter by stream. RoutingManager.openScheduleFilter starts it with the chosen stream ids
 * under "streamID", "eventID" and "fromfavs" (opened from my schedule). Apply opens the agenda, or
 * my schedule, again with the chosen streams; clear unchecks every stream; back leaves the filter
 * unchanged.
 */
public class ScheduleFilterActivity extends BaseActivity implements IMenuIconActionBar {

    /**
     * Stays null when the intent has no extras, and is passed as is to every styling call and to
     * each adapter.
     */
    private String eventId;
    private boolean fromFavs;
    private RecyclerView streamList;
    private ScheduleFilterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_filter_categories);
        super.onCreate(savedInstanceState);

        // Starts empty, the same value the clear button uses, so a missing extra opens the list
        // with nothing checked.
        String streams = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            streams = Utils.checkForNull(extras.getString(StaticResources.FRAGMENT_STREAMFILTER_PARAM_STREAMSELECTEDID));
            eventId = extras.getString(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID);
            fromFavs = extras.getBoolean(StaticResources.FRAGMENT_STREAMFILTER_PARAM_FROMFAVS);
        }

        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            setTitleActionBar(this, getString(R.string.filters), 2, eventId);
            setMenuIcon(actionBar, this, eventId);
        }

        streamList = (RecyclerView) findViewById(R.id.categorylist);
        streamList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScheduleFilterAdapter(this, streams, eventId);
        streamList.setAdapter(adapter);

        CustomButtom clearButton = (CustomButtom) findViewById(R.id.clear_filter);
        CustomButtom applyButton = (CustomButtom) findViewById(R.id.apply_filter);
        clearButton.setColorWithRoundCorner(eventId, false);
        applyButton.setColorWithRoundCorner(eventId, true);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new adapter replaces the old one instead of changing it, and the field is
                // reassigned so that apply reads this cleared adapter.
                adapter = new ScheduleFilterAdapter(ScheduleFilterActivity.this, "", eventId);
                streamList.setAdapter(adapter);
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes from the current adapter, so after clear it reflects only the
                // rows checked since then.
                String result = adapter.getResult();
                if (fromFavs) {
                    RoutingManager.getInstance().openEmptyActivityAndMySchedulefragment(ScheduleFilterActivity.this, result);
                } else {
                    RoutingManager.getInstance().openEmptyActivityAndAgendafragment(ScheduleFilterActivity.this, result);
                }
                // The filter closes once the list screen has been started, so going back from that
                // list does not return here.
                finish();
            }
        });
    }

    @Override
    public void onMenuClicked() {
        // The menu icon works as back: the filter closes without reopening any list.
        finish();
    }
}
