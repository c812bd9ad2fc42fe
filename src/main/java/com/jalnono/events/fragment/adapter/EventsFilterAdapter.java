/*
 * Shows a fixed two-row checklist of event date filters in a RecyclerView and tracks which rows
 * are checked. The rows are past with id 1 and incoming with id 2. The checked ids start from a
 * filter string parsed by Utils.formatFilterResultToArray. Tapping a row toggles its id in that
 * list and rebinds the rows, and getResult turns the list back into a string through
 * Utils.formatFilterResult.
 */
package com.jalnono.events.fragment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

import java.util.ArrayList;

public class EventsFilterAdapter extends RecyclerView.Adapter<EventsFilterAdapter.ViewHolder> {
    private ArrayList<EventFilterCategory> mData;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Holds the checked ids as text, such as "1" or "2", and membership here decides each row's
     * check icon.
     */
    private ArrayList<String> result;
    public EventsFilterAdapter(Context context, String filterResult) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
        this.mData.clear();
        // Ids are plain ints here but are compared as text against result, so "1" matches past and
        // "2" matches incoming.
        EventFilterCategory eventFilterCategory = new EventFilterCategory(context.getResources().getString(R.string.past),1);
        mData.add(eventFilterCategory);
        eventFilterCategory= new EventFilterCategory(context.getResources().getString(R.string.incoming),2);
        mData.add(eventFilterCategory);
        result= Utils.formatFilterResultToArray(filterResult);
    }

    @Override
    public int getItemCount() {
        return (mData != null) ? mData.size() : 0;
    }

    public String getResult(){

        // ArrayList.toString gives the bracketed form, for example [1, 2] when both rows are
        // checked, and that text is what formatFilterResult receives.
        return Utils.formatFilterResult(result.toString());

    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull EventsFilterAdapter.ViewHolder holder, int position) {
        String text = mData.get(position).getName();
        holder.label.setText(text);
        // The id is turned into trimmed text to match the stored strings. With result holding only
        // "2", only the incoming row gets the selected icon.
        if (result.contains(String.valueOf(mData.get(position).getId()).trim()))
            holder.selectedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_selected),"-1");
            else holder.selectedIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_default),"-1");
        // The row's id travels as the label's tag, so the click listener can tell which id to
        // toggle without looking up a position.
        holder.label.setTag(String.valueOf(mData.get(position).getId()).trim());
    }

    @NonNull
    @Override
    public EventsFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return  viewHolder;
    }

    /**
     * An inner, non-static class, so its click listener can reach the adapter's result list and
     * notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        CustomImageView selectedIcon;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectedIcon = (CustomImageView) itemView.findViewById(R.id.category_selected);
            label = itemView.findViewById(R.id.expandedListItem);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String selectedValue=(String)label.getTag();
                     // This toggles the id: a checked id is removed and any other is added, so
                     // tapping past twice restores the earlier state.
                     if (result.contains(selectedValue))result.remove(selectedValue);
                     else result.add(selectedValue);
                     // Every row is rebound so the tapped row's icon reflects the new contents of
                     // result.
                     notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Pairs a display name with the numeric id that goes into result when the row is checked.
     */
    public class EventFilterCategory {
        String name;
        int id;


        public EventFilterCategory() {
        }

        public EventFilterCategory(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
