/*
 * Draws the filter list straight from the presenter on each call and keeps no copy. Groups are
 * presenter.getQuestions() in order, and a group's children are getOptions for that question's id,
 * so counts and rows follow the presenter's lists. Rows are built through the generated binding
 * classes, reusing a recycled view when there is one. Each answer's check mark comes from
 * presenter.isSelected.
 */
package com.jalnono.attendees.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.model.AttendeeQuestion;
import com.jalnono.eccore.model.AttendeeQuestionOptions;
import com.jalnono.main.databinding.ActivityFilterAttendeeChildBinding;
import com.jalnono.main.databinding.ActivityFilterAttendeeParentBinding;

/**
 * One group per filter question, one child per answer; a chosen answer shows its check mark.
 */
public class AttendeesFilterAdapter extends BaseExpandableListAdapter {

    private final AttendeesFilterPresenter presenter;
    private final String eventId;

    public AttendeesFilterAdapter(AttendeesFilterPresenter presenter, String eventId) {
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    public int getGroupCount() {
        return presenter.getQuestions().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A question with no stored answers gets an empty list from the presenter, so the count is
        // 0.
        return presenter.getOptions(getGroup(groupPosition).getId()).size();
    }

    @Override
    public AttendeeQuestion getGroup(int groupPosition) {
        return presenter.getQuestions().get(groupPosition);
    }

    @Override
    public AttendeeQuestionOptions getChild(int groupPosition, int childPosition) {
        return presenter.getOptions(getGroup(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds answers false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is bound again; otherwise a new one is inflated without attaching it,
        // since the list view attaches it itself.
        ActivityFilterAttendeeParentBinding binding = convertView != null
                ? ActivityFilterAttendeeParentBinding.bind(convertView)
                : ActivityFilterAttendeeParentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.text.setText(getGroup(groupPosition).getTitle());
        // Group titles take the current event's primary colour.
        binding.text.setTextColor(Styles.getInstance().getPrimaryColor(eventId));
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ActivityFilterAttendeeChildBinding binding = convertView != null
                ? ActivityFilterAttendeeChildBinding.bind(convertView)
                : ActivityFilterAttendeeChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        AttendeeQuestionOptions option = getChild(groupPosition, childPosition);
        binding.childText.setText(option.getName());
        // INVISIBLE rather than GONE keeps the mark's space in the row.
        binding.icSelected.setVisibility(presenter.isSelected(option) ? View.VISIBLE : View.INVISIBLE);
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the activity's onChildClick to receive taps.
        return true;
    }
}
