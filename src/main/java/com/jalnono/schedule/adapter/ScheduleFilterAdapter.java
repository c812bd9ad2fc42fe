/*
 * Lists the event's streams as checkable rows for a schedule filter. The constructor loads every
 * stream from ORMStream and parses the incoming filter string into a list of selected ids. Tapping
 * a row toggles its id in that list and rebinds all rows, and getResult turns the list back into a
 * filter string. The selection list is the state shared by binding, click handling and getResult.
 */
package com.jalnono.schedule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMStream;
import com.jalnono.eccore.model.Stream;
import com.jalnono.main.R;

import java.util.ArrayList;

public class ScheduleFilterAdapter extends RecyclerView.Adapter<ScheduleFilterAdapter.ViewHolder> {

    private ArrayList<Stream> mData;
    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<String> result;
    private String eventId;

    // data is passed into the constructor
    public ScheduleFilterAdapter(Context context, String filter, String eventId) {
        // The rows come from the database rather than the arguments: filter only seeds the
        // selected ids, and eventId is later handed to the icon view.
        this.context = context;
        this.eventId = eventId;
        this.mInflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
        mData.clear();
        mData.addAll(ORMStream.getInstance(context).getStreamsByEventId());
        result = Utils.formatFilterResultToArray(filter);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Formats the list's toString form through Utils.formatFilterResult; for example, ids a and b
     * give "[a, b]".
     */
    public String getResult() {
        return Utils.formatFilterResult(result.toString());
    }

    // binds the data to the views in each row.
    // This method is called by RecyclerView
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A row shows the selected icon when its stream id is in the selection list. The id is
        // stored as the name view's tag for the click handler.
        Stream s = mData.get(position);

        //set title
        holder.nameView.setText(s.getName());

        //set checkselected depending on list
        if (result.contains(s.getId())) {
            holder.selectedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_selected), eventId);
        } else {
            holder.selectedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_default), eventId);
        }

        holder.nameView.setTag(s.getId());

    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_list, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // stores and recycles views as they are scrolled off screen
        CustomImageView selectedIcon;
        TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectedIcon = itemView.findViewById(R.id.category_selected);
            nameView = itemView.findViewById(R.id.expandedListItem);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id comes from the tag set in onBindViewHolder, so a click acts on the
                    // row's currently bound stream even after the view has been recycled.
                    String id = (String) nameView.getTag();

                    if (result.contains(id)) {
                        result.remove(id);
                    } else {
                        result.add(id);
                    }
                    // A full rebind redraws each row's icon from the updated selection list.
                    notifyDataSetChanged();

                }
            });

        }

    }
}
