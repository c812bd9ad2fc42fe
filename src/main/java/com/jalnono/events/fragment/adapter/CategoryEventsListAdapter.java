/*
 * Backs a list view with event categories, showing each category's name in a freshly inflated row.
 * The rows come from the adapter's own list, which refresh refills before telling the attached
 * view to redraw.
 */
package com.jalnono.events.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.model.EventCategory;
import com.jalnono.main.R;

import java.util.ArrayList;

public class CategoryEventsListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private DatabaseHandler database;
    /**
     * Rows are read from this list by position, and refresh refills it in place instead of
     * replacing it.
     */
    ArrayList<EventCategory> categories = new ArrayList<EventCategory>();

    public CategoryEventsListAdapter(Context context)
    {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public EventCategory getItem(int i) {
        return categories.get(i);
    }

    public long getItemId(int i)
    {
        // The id comes from the category's hashCode, not its position, so it follows the object.
        return categories.get(i).hashCode();
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        EventHolder eventholder;
        EventCategory eventObject = getItem(i);
        // A new row view is inflated on every call
        view = mInflater.inflate(R.layout.item_eventcategory_view, null);
        eventholder = new EventHolder();
        eventholder.title = (TextView)view.findViewById(R.id.item_title);
        RelativeLayout layout=(RelativeLayout)view.findViewById(R.id.cew_rl);
        view.setTag(eventholder);
        eventholder.title.setText(eventObject.getName());
        return view;
    }

    public void refresh(ArrayList<EventCategory> categories)
    {
        // A null argument leaves the current rows as they are, but notifyDataSetChanged below
        // still runs.
        if(categories != null)
        {
            if (this.categories == null) {
                this.categories = new ArrayList<EventCategory>();
            } else {
                // Clearing and then adding copies the caller's elements into this adapter's own
                // list, so later changes to the caller's list do not alter the rows until the next
                // refresh.
                this.categories.clear();
                this.categories.addAll(categories);
            }
        }
        notifyDataSetChanged();
    }

    static class EventHolder {
        TextView title;
    }
}
