/*
 * Backs an expandable list whose groups follow the order of groupIdList. Each group id maps to a
 * title in groupTitles and to a list of Dupla children in childrenByGroup. Group rows show the
 * title and an arrow that follows the expanded state. Child rows show a Dupla's value and a check
 * icon chosen by whether its id is among the selected ids. refresh replaces those selected ids and
 * redraws. The constructor keeps the caller's collections by reference, so changing them outside
 * needs notifyDataSetChanged to show.
 */
package com.jalnono.exhibitors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.model.Dupla;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Keyed by group id. A group with no entry here counts as zero children in getChildrenCount,
     * so the list never asks getChild for it.
     */
    HashMap<String, ArrayList<Dupla>> childrenByGroup;
    HashMap<String, String> groupTitles;
    private ArrayList<String> groupIdList;
    private String mEventId;
    /**
     * Ids of the selected children. It starts empty, so every check shows the default icon until
     * refresh is called.
     */
    private ArrayList<String> mCategoriesListSelected = new ArrayList<>();



    public CustomExpandableListAdapter(String eventId, Context mContext, ArrayList<String> groupIdList, HashMap<String, String> groupTitles, HashMap<String, ArrayList<Dupla>> childrenByGroup) {
        super();
        this.mContext = mContext;
        this.groupIdList = groupIdList;
        this.groupTitles = groupTitles;
        this.mEventId = eventId;
        this.childrenByGroup = childrenByGroup;
    }


    @Override
    public Dupla getChild(int listPosition, int expandedListPosition) {
        // Resolves position to group id and then to the child list. Callers must stay below
        // getChildrenCount for this group.
        String groupId = groupIdList.get(listPosition);
        return this.childrenByGroup.get(groupId).get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // The child id is only its index within the group, which is why hasStableIds reports
        // false.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Selection is matched on the Dupla id, while the row shows its value.
        final String item = getChild(listPosition, expandedListPosition).getId();
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A layout is inflated only when no recycled view is given. The text and icon below
            // are reset on every call, so reused rows show the right child.
            convertView = layoutInflater.inflate(R.layout.item_explanable_list, null);
        }
        TextView expandedListTextView = (TextView) convertView
                .findViewById(R.id.expandedListItem);
        expandedListTextView.setText(getChild(listPosition, expandedListPosition).getValue());

        CustomImageView check_Selected = (CustomImageView) convertView
                .findViewById(R.id.category_selected);

        // Both branches set the icon, so a recycled row never keeps the previous child's check
        // state.
        if (mCategoriesListSelected.contains(item))
        {
            check_Selected.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_check_selected),mEventId);
        }
        else
        {
            check_Selected.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_check_default),mEventId);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        String group = groupIdList.get(listPosition);
        if (this.childrenByGroup.get(group) != null)
        {
            // The map is read twice; a missing group falls to the else branch and reports 0.
            return this.childrenByGroup.get(group).size();
        }
        else
        {
            return 0;
        }
    }

    @Override
    public Object getGroup(int listPosition) {
        String group = groupIdList.get(listPosition).toString();
        return groupTitles.get(group);
    }

    @Override
    public int getGroupCount() {
        return this.groupIdList.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = getGroup(listPosition).toString();
        if (convertView == null) {

            LayoutInflater layoutInflater = (LayoutInflater) mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_explanable_group_header, null);
        }
        TextView listTitleTextView = (TextView) convertView
                .findViewById(R.id.listTitle);

        CustomImageView expand_Icon= (CustomImageView) convertView
                .findViewById(R.id.icon_expand);


        listTitleTextView.setText(listTitle);

        // Drop-down arrow when expanded, drop-up when collapsed, both tinted with the shared
        // Styles text colour.
        if(isExpanded == true)
        {
            expand_Icon.setImageColorDrawable(mContext.getResources().getDrawable(R.drawable.ic_expandable_arrow_drop_down_24), Styles.getInstance().getTextColor());

        }
        else
        {
            expand_Icon.setImageColorDrawable(mContext.getResources().getDrawable(R.drawable.ic_expandable_arrow_drop_up_24), Styles.getInstance().getTextColor());

        }


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }

    /**
     * A null argument leaves the selection and the view untouched. Otherwise the contents are
     * copied, so later edits to the caller's list have no effect until the next refresh.
     */
    public void refresh(ArrayList<String> categoriesArray) {
        if(categoriesArray != null)
        {

            if(this.mCategoriesListSelected != null)
            {
                this.mCategoriesListSelected.clear();
            }
            else
            {
                this.mCategoriesListSelected = new ArrayList<>();
            }

            this.mCategoriesListSelected.addAll(categoriesArray);
            notifyDataSetChanged();
        }

    }
}
