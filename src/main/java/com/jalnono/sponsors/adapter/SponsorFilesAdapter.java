/*
 * Lists a sponsor's files. Each row shows the file title in grey, capped at two lines, with an
 * icon chosen from the file's MIME type. Rows keep their views in a holder stored in the view tag,
 * so recycled rows skip the lookups. refresh replaces the whole data list and then tells the list
 * view to redraw.
 */
package com.jalnono.sponsors.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class SponsorFilesAdapter extends BaseAdapter{

	private Context mContext;
	private LayoutInflater mInflater;
    /**
     * Starts empty, so getCount is 0 until the first refresh. refresh replaces this list rather
     * than editing it.
     */
    ArrayList<Files> files = new ArrayList<>();
    private String mEventID = "";
    private DatabaseHandler database;


	public SponsorFilesAdapter(Context context,
			String eventId) {
        super();
		mContext = context;
		mInflater = LayoutInflater.from(context);
        mEventID = eventId;
	}

	/**
	 * Caches a row's icon and title views so a recycled row doesn't repeat findViewById.
	 */
	static class PonentsHolder {
		CustomImageView image;
		TextView text;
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
        // The id is the file's hashCode, so it is only as stable and as distinct as Files.hashCode
        // makes it.
        return files.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        Files file = getItem(position);
        PonentsHolder holder;

        // A recycled view is reused only when its tag is this holder type; anything else triggers
        // a fresh inflation.
        if (convertView != null && convertView.getTag() instanceof PonentsHolder) {
            holder = (PonentsHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_files_view, null);
            holder = new PonentsHolder();
            holder.image = (CustomImageView) convertView.findViewById(R.id.file_image);
            holder.text = (TextView) convertView.findViewById(R.id.file_text);
            // The grey colour is set once at inflation because it is the same for every row.
            holder.text.setTextColor(Color.GRAY);
            convertView.setTag(holder);
        }

        holder.text.setText(file.getTitle());
        holder.text.setMaxLines(2);

        // Checks run in order and match substrings, so a type like application/pdf takes the first
        // branch and gets the document icon. A type containing none of the five words sets no icon
        // here.
        if (file.getMime().contains("application")){
            holder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_media_document), mEventID);
        } else if (file.getMime().contains("image")){
            holder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_media_image), mEventID);
        } else if (file.getMime().contains("text")){
            holder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_media_text), mEventID);
        } else if (file.getMime().contains("audio")){
            holder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_media_audio), mEventID);
        } else if (file.getMime().contains("video")){
            holder.image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_media_video), mEventID);
        }

		return convertView;
	}

    public void refresh(ArrayList<Files> actualList) {
        // A new list is copied from actualList, so later changes to the caller's list don't alter
        // the shown rows until the next refresh.
        files = new ArrayList<>();
        files.addAll(actualList);
        notifyDataSetChanged();
    }
}
