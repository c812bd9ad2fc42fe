package com.jalnono.exhibitors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.model.Dupla;
import com.jalnono.exhibitors.adapter.CustomExpandableListAdapter;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Exhibitor filter by category: one group per filter group of the event, one child per category.
 * The lists start it with "eventId", the chosen category ids under "result", the choices per group
 * in the "bundle" extra under "map", "isgame" and "flag_from" (1 the list, 2 the favourites).
 *
 * The lists launch it as a new task, so no result reaches them: leaving the screen (back or the bar
 * icon) opens the exhibitor screen again with the edited filter, the visited-exhibitors game when
 * "isgame" is set (on the tab given by "flag_from") or the exhibitor tabs otherwise. The result is
 * also set, with the category ids under "result".
 */
public class ExhibitorFilterActivity extends BaseActivity implements IMenuIconActionBar {

    private String eventId;
    private boolean isGame;
    private int flagFrom;
    /**
     * Filter group id to the category ids chosen in it.
     */
    private HashMap<String, ArrayList<String>> selections = new HashMap<>();
    /**
     * Filter group id to its categories for this event, as read from the database; groupOf
     * searches it.
     */
    private HashMap<String, ArrayList<Dupla>> categoriesByGroup;
    private CustomExpandableListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_filter_attendee);
        super.onCreate(savedInstanceState);

        String result = "";
        HashMap<String, ArrayList<String>> map = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eventId = extras.getString("eventId");
            result = Utils.checkForNull(extras.getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT));
            isGame = extras.getBoolean("isgame");
            flagFrom = extras.getInt("flag_from");
            Bundle mapBundle = extras.getBundle("bundle");
            if (mapBundle != null) {
                // The cast is unchecked, so a map of another shape only fails later, when its
                // lists are read.
                map = (HashMap<String, ArrayList<String>>) mapBundle.getSerializable("map");
            }
        }

        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            setTitleActionBar(this, getString(R.string.filters), 2, eventId);
            setMenuIcon(actionBar, this, eventId);
        }

        ORMExhibitor exhibitorsDb = ORMExhibitor.getInstance(this);
        ArrayList<String> groupIds = exhibitorsDb.getExhibitorsFilterGroupIdList(eventId);
        HashMap<String, String> groupTitles = exhibitorsDb.getExhibitorsFilterGroupListHM(eventId);
        categoriesByGroup = exhibitorsDb.getExhibitorsFilterCategoryListMS(eventId);

        // The choices come from the map when there is one, otherwise each id of the result string
        // is put under the group that holds it.
        if (map != null) {
            for (String groupId : map.keySet()) {
                if (map.get(groupId) != null) {
                    // Each list is copied, so edits here leave the caller's map untouched; groups
                    // with a null list are skipped.
                    selections.put(groupId, new ArrayList<>(map.get(groupId)));
                }
            }
        } else {
            for (String categoryId : Utils.formatFilterResultToArray(result)) {
                // A category id that no group of this event holds is dropped.
                String groupId = groupOf(categoryId);
                if (groupId != null) {
                    selectionsOf(groupId).add(categoryId);
                }
            }
        }

        adapter = new CustomExpandableListAdapter(eventId, this, groupIds, groupTitles, categoriesByGroup);
        ExpandableListView listView = (ExpandableListView) findViewById(R.id.expandableListView);
        listView.setAdapter(adapter);
        // The adapter marks chosen rows from one flat list of ids, so every change passes all
        // groups' choices together.
        adapter.refresh(allSelected());
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupIds is the list the adapter was built with, so the group position is read
                // against it.
                String groupId = groupIds.get(groupPosition);
                String categoryId = adapter.getChild(groupPosition, childPosition).getId();
                ArrayList<String> chosen = selectionsOf(groupId);
                if (chosen.contains(categoryId)) {
                    chosen.remove(categoryId);
                } else {
                    chosen.add(categoryId);
                }
                adapter.refresh(allSelected());
                // True tells the list view the click is handled.
                return true;
            }
        });

        findViewById(R.id.btnResetfilter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the screen is reset; nothing reaches the lists until the filter is applied
                // on leaving.
                selections.clear();
                adapter.refresh(allSelected());
            }
        });
    }

    /**
     * Searches every category of every group. If an id sits in more than one group, any of them
     * may come back, since HashMap order is unspecified. Null when no group holds it.
     */
    private String groupOf(String categoryId) {
        for (String groupId : categoriesByGroup.keySet()) {
            for (Dupla category : categoriesByGroup.get(groupId)) {
                if (category.getId().equals(categoryId)) {
                    return groupId;
                }
            }
        }
        return null;
    }

    /**
     * Creates and stores an empty list on first use, so callers can add to the result directly.
     */
    private ArrayList<String> selectionsOf(String groupId) {
        ArrayList<String> chosen = selections.get(groupId);
        if (chosen == null) {
            chosen = new ArrayList<>();
            selections.put(groupId, chosen);
        }
        return chosen;
    }

    /**
     * Every chosen id across all groups. The group order follows the HashMap and is not stable.
     */
    private ArrayList<String> allSelected() {
        ArrayList<String> all = new ArrayList<>();
        for (ArrayList<String> chosen : selections.values()) {
            all.addAll(chosen);
        }
        return all;
    }

    @Override
    public void onMenuClicked() {
        applyFilter();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; applyFilter opens the exhibitor screen and then
        // finishes this one.
        applyFilter();
    }

    private void applyFilter() {
        // Only groups with a choice go into the map; with no choice at all the lists get no map.
        HashMap<String, ArrayList<String>> map = new HashMap<>();
        // Groups emptied by deselection stay in selections and are dropped here.
        for (String groupId : selections.keySet()) {
            if (selections.get(groupId).size() > 0) {
                map.put(groupId, selections.get(groupId));
            }
        }
        if (map.isEmpty()) {
            map = null;
        }
        // toString gives the bracketed list form, e.g. [12, 15]; Utils.formatFilterResult turns
        // that into the result string.
        String result = Utils.formatFilterResult(allSelected().toString());

        Intent data = new Intent();
        data.putExtra(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, result);
        setResult(Activity.RESULT_OK, data);

        if (isGame) {
            RoutingManager.getInstance().openActivityAndExhibitorsVisitedActivity(this, eventId, result, map, flagFrom);
        } else {
            RoutingManager.getInstance().openExhibitorsTabActivity(this, eventId, result, map, false);
        }
        finish();
    }
}
