/*
 * Shows DetailItem objects in a RecyclerView as image buttons tinted with the event's primary
 * colour, each with its text. Lists built from a TreeMap keep ascending key order; setItemList
 * takes a HashMap, whose order is unspecified. The colour is read once in the constructor and
 * applied to every bound button. Neither refreshlist nor setItemList notifies the RecyclerView
 * when it swaps the list.
 */
package com.jalnono.attendees.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomTextView;
import com.jalnono.eccore.customviews.DetailItem;
import com.jalnono.main.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.TreeMap;

public class DetailButtonsAdapter extends RecyclerView.Adapter<DetailButtonsAdapter.MyViewHolder>{
    private Context context;
    private ArrayList<DetailItem> alItems;
    /**
     * Fixed at construction; a later change to the event's style is not picked up.
     */
    private int mainColor;
    private String eventId;

    public DetailButtonsAdapter(Context context, TreeMap<Integer, DetailItem> items, String eventId) {
        this.context = context;
        Collection<DetailItem> values = items.values();
        // Values come in ascending key order, so keys 3, 1, 2 give items in order 1, 2, 3.
        alItems= new ArrayList<>(values);
        this.eventId = eventId;

        mainColor = Styles.getInstance().getPrimaryColor(eventId);
    }

    public DetailItem getItem(int position) {
        return alItems.get(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView customButton;
        public CustomTextView buttonText;

        public MyViewHolder(View view) {
            super(view);
            buttonText = (CustomTextView) view.findViewById(R.id.detail_item_button_text);
            customButton = (ImageView) view.findViewById(R.id.detail_item_custombuttondetail);
        }
    }

    @Override
    public int getItemCount() {
        return alItems.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.buttonText.setEventId(eventId);
        holder.buttonText.setTextWithColor(alItems.get(position).getContent());
        // Sets the button's view id to the item's detail id, so a handler can tell the buttons
        // apart by view id.
        holder.customButton.setId(alItems.get(position).getIdDetail());
        Drawable drawable = context.getResources().getDrawable(alItems.get(position).getButtonResource());
        holder.customButton.setBackground(drawable);
        // SRC_IN keeps the drawable's shape (its alpha) and paints it entirely in mainColor.
        holder.customButton.getBackground().setColorFilter(new PorterDuffColorFilter(mainColor, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail, parent, false);
        return new MyViewHolder(itemView);
    }

    public void refreshlist(TreeMap<Integer, DetailItem> items){
        // A null or empty map keeps the current list.
        if(items != null && items.size() != 0){
            Collection<DetailItem> values = items.values();
            alItems=new ArrayList<>(values);
        }
    }

    public void setItemList(HashMap<String, DetailItem> itemlist){
        Collection<DetailItem> values = itemlist.values();
        alItems = new ArrayList<>(values);
    }
}
