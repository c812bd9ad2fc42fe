/*
 * Shows an event's sponsor categories as a checkable list and tracks which category ids are
 * selected. The constructor loads the categories from the database, drops the one with id "0", and
 * parses the incoming filter string into the selected ids. Tapping a row toggles its id and
 * redraws every row. getResult turns the selection back into a filter string. Each bound row
 * stores its category id in the title's tag, and the click handler reads it from there.
 */
package com.jalnono.sponsors.adapter;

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
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.Iterator;

public class SponsorFilterAdapter extends RecyclerView.Adapter<SponsorFilterAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<SponsorCategory> mData;
    /**
     * Selected category ids as strings. Binding reads this list to pick the check icon, and clicks
     * add or remove entries.
     */
    private ArrayList<String> result;
    private String eventId;

    public SponsorFilterAdapter(Context context, String filterString, String eventId) {
        this.context = context;
        this.eventId = eventId;
        this.mInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
        mData.clear();
        DatabaseHandler db = new DatabaseHandler(context);
        mData.addAll(db.getCategoriesOfSponsorsByEventId(eventId));
        Iterator<SponsorCategory> iterator = mData.iterator();
        while (iterator.hasNext()){
            // Category "0" is never shown as a row, but an id "0" already in the filter string
            // stays in result.
            if (iterator.next().getId().equals("0"))
                iterator.remove();
        }
        result = Utils.formatFilterResultToArray(filterString);
    }

    @Override
    public int getItemCount(){
    	return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        CustomImageView selectedImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectedImage = itemView.findViewById(R.id.category_selected);
            title = itemView.findViewById(R.id.expandedListItem);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the id set by onBindViewHolder, so it always belongs to the category
                    // currently bound to this row.
                    String categorySelected = (String) title.getTag();

                    // Toggles membership. For example, with result [3, 7], tapping 7 leaves [3],
                    // and tapping 5 gives [3, 7, 5].
                    if(result.contains(categorySelected)){
                        result.remove(categorySelected);
                    } else {
                        result.add(categorySelected);
                    }
                    // Redraws all rows, since the check icons change only when rows are rebound.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public String getResult(){
        // result.toString() gives the bracketed list form, such as [3, 7], which
        // Utils.formatFilterResult turns back into a filter string.
        return Utils.formatFilterResult(result.toString());
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull SponsorFilterAdapter.ViewHolder holder, int position) {
        SponsorCategory category = mData.get(position);
        holder.title.setText(category.getName());
        // Selection is matched on the category id, not on the displayed name.
        if(result.contains(category.getId()))
            holder.selectedImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_selected), eventId);
        else
            holder.selectedImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_default), eventId);
        holder.title.setTag(category.getId());
    }

    @NonNull
    @Override
    public SponsorFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filter_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
}
