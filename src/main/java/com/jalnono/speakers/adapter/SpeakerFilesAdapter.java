/*
 * Lists files by title, each with an icon chosen from its MIME type. The list starts empty and
 * rows appear only after refresh is given a list; getView reuses recycled rows through a holder
 * kept in the view tag.
 */
package com.jalnono.speakers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.model.Files;
import com.jalnono.main.R;

import java.util.ArrayList;

public class SpeakerFilesAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stays empty until refresh is called; the constructor loads nothing.
     */
    ArrayList<Files> files = new ArrayList<>();
    private DatabaseHandler database;
    private String mEventID = "";


    public SpeakerFilesAdapter(Context context, String eventID) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEventID = eventID;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Files getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return files.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {

        final Files file = getItem(position);
        PonentsHolder holder = null;

        // A recycled row is reused only if its tag is this holder type.
        if (view != null && view.getTag() instanceof PonentsHolder) {
            holder = (PonentsHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.item_files_view, null);
            holder = new PonentsHolder();
            holder.fileImage = CustomImageView.class.cast(view.findViewById(R.id.file_image));
            holder.fileText = TextView.class.cast(view.findViewById(R.id.file_text));
            view.setTag(holder);
        }

        holder.fileText.setText(file.getTitle());
        holder.fileText.setMaxLines(2);
        // The checks are substring matches in a fixed order, so the first hit wins:
        // "application/pdf" gets the document icon and "image/png" gets the image icon. A MIME
        // type that matches none of the five leaves the icon untouched in this call, so the row
        // keeps whatever icon its view already showed.
        if(file.getMime().contains("application")){
            holder.fileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_media_document),mEventID);
        }else if(file.getMime().contains("image")){
            holder.fileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_media_image),mEventID);
        }else if(file.getMime().contains("text")){
            holder.fileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_media_text),mEventID);
        }else if(file.getMime().contains("audio")){
            holder.fileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_media_audio),mEventID);
        }else if(file.getMime().contains("video")){
            holder.fileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_media_video),mEventID);
        }
        return view;
    }

    public void refresh(ArrayList<Files> files) {
        // Swaps in a new list that holds a copy of the given items instead of clearing the old
        // one, then tells the list view to rebind.
        this.files = new ArrayList<>();
        this.files.addAll(files);
        notifyDataSetChanged();
    }

    /**
     * Cached child views of one file row.
     */
    static class PonentsHolder {
        CustomImageView fileImage;
        TextView fileText;
    }

}
