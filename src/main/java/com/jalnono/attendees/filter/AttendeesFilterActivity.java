/*
 * Builds the filter screen through data binding and hands the incoming choices to
 * AttendeesFilterPresenter, which owns the questions, their answers and the choices.
 * AttendeesFilterAdapter reads from that same presenter to draw the list. An answer tap goes to
 * the presenter, which calls refreshSelections back here so the check marks are redrawn. Both ways
 * out run returnSelections, which stores the on/off flag and returns the presenter's map.
 */
package com.jalnono.attendees.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.model.AttendeeQuestionOptions;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityFilterAttendeeBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Attendee filter by registration answers. AttendeesFragment starts it for a result with the
 * current choices under "data" (question id to chosen answer names); leaving the screen, by back or
 * by the bar icon, returns RESULT_OK with the edited choices under the same key. The reset button
 * clears every choice.
 */
public class AttendeesFilterActivity extends BaseActivity implements IMenuIconActionBar, AttendeesFilterPresenter.IFilterView {

    private AttendeesFilterPresenter presenter;
    private AttendeesFilterAdapter adapter;
    private String eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set through DataBindingUtil so that the binding's fields reach its views.
        ActivityFilterAttendeeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_filter_attendee);
        super.onCreate(savedInstanceState);

        HashMap<String, ArrayList<String>> current = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing extras or a missing key leave current null, which the presenter treats as no
            // choices.
            current = (HashMap<String, ArrayList<String>>) extras.getSerializable("data");
        }
        // The event comes from the stored current event, not from the intent; here it only picks
        // the colours and styles.
        eventId = ORMInfo.getInstance(this).getEventActual();

        // The presenter must exist before the adapter, which asks it for questions and answers on
        // every draw.
        presenter = new AttendeesFilterPresenter(this, this, current);
        binding.setPresenter(presenter);

        setActionBarStyle(eventId, this);
        Utils.setStatusBarCustomColor(this, eventId);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            setTitleActionBar(this, getString(R.string.filters), 2, eventId);
            setMenuIcon(actionBar, this, eventId);
        }

        adapter = new AttendeesFilterAdapter(presenter, eventId);
        binding.expandableListView.setAdapter(adapter);
        binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                AttendeeQuestionOptions option = adapter.getChild(groupPosition, childPosition);
                presenter.onOptionClicked(option);
                // Returning true marks the tap as handled.
                return true;
            }
        });
        binding.btnResetfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onResetClicked(v);
            }
        });
    }

    @Override
    public void refreshSelections() {
        // The check marks come from presenter.isSelected, so redrawing is enough to show a toggle.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMenuClicked() {
        returnSelections();
    }

    @Override
    public void onBackPressed() {
        // super is not called: returnSelections finishes the screen, so back also returns
        // RESULT_OK rather than a cancel.
        returnSelections();
    }

    /**
     * The attendee list reads "filteratttende" to know whether a filter is on.
     */
    private void returnSelections() {
        Preferences.put("filteratttende", presenter.hasSelections(), this);
        Intent data = new Intent();
        // The map may keep questions with empty lists: choosing and then dropping answer A of
        // question q1 leaves {q1: []}, for which hasSelections is false.
        data.putExtra("data", presenter.getSelections());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
