/*
 * Feeds a list view with events, one row each showing title, date or date range, and a picture
 * loaded through Picasso. It tells the owning EventsView, through refreshNoView, whether to show
 * its empty state. Rows are filled either by refresh, which queries ORMEvents by date type and
 * category id, or by refreshList, which takes a ready list. Both copy the events into the
 * adapter's own list and reload the user through ORMUser before notifying the view. getView reuses
 * a recycled row only when its tag holds an EventHolder.
 */
package com.jalnono.events.fragment.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.User;
import com.jalnono.events.fragment.EventsView;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * List adapter for events list
 */
public class EventsListAdapter extends BaseAdapter {


    private Context mContext;
    private LayoutInflater mInflater;
    private DatabaseHandler database;
    private User mUser;
    /**
     * Rows are read from this list by position, and both refresh methods refill it in place.
     */
    ArrayList<Event> events = new ArrayList<Event>();
    /**
     * The owning screen, whose refreshNoView switches its empty state on or off.
     */
    private EventsView view;

    public EventsListAdapter(Context context, EventsView parent)
    {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        view = parent;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Event getItem(int i) {
        return events.get(i);
    }

    public long getItemId(int i)
    {
        // The id comes from the event's hashCode, not its position.
        return events.get(i).hashCode();
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        EventHolder eventholder;
        Event event = getItem(i);
        // Only rows tagged with an EventHolder are reused; a null view or one with any other tag
        // is inflated fresh with a new holder.
        if(!(view != null && view.getTag() instanceof EventHolder)) {
            view = mInflater.inflate(R.layout.item_event_view, null);
            eventholder = new EventHolder();
            eventholder.image = (ImageView)view.findViewById(R.id.item_image_event);
            eventholder.title = (TextView)view.findViewById(R.id.item_text1);
            eventholder.subtitle = (TextView)view.findViewById(R.id.item_text2);
            eventholder.date = (TextView)view.findViewById(R.id.item_text3);
            eventholder.favourite = (CustomImageView)view.findViewById(R.id.item_favourite);
            eventholder.favourite.setTag(event);
            view.setTag(eventholder);
        } else {
            eventholder = (EventHolder)view.getTag();
        }
        eventholder.title.setText(Html.fromHtml(event.getTitle()));

        eventholder.date.setVisibility(View.VISIBLE);
        // When the start and end times format to identical text, a single date is shown. Otherwise
        // the two are joined as "start - end", and only the single-date branch goes through
        // Html.fromHtml.
        if (Utils.getFormattedDate(event.getStart_time(), event).equals(Utils.getFormattedDate(event.getEnd_time(), event)))
        eventholder.date.setText(Html.fromHtml(Utils.getFormattedDate(event.getStart_time(), event)));
        else eventholder.date.setText( Utils.getFormattedDate(event.getStart_time(), event) + " - " + Utils.getFormattedDate(event.getEnd_time(), event)  );



        eventholder.title.setMaxLines(2);
        eventholder.subtitle.setMaxLines(2);
        eventholder.date.setMaxLines(2);


        // With no image the ImageView is cleared, so a recycled row does not show the previous
        // event's picture.
        if(event.getImage() != null)
        {
            // Appending "" hands Picasso the image value as a String, and the placeholder shows
            // until the download lands.
            Picasso.with(mContext)
                    .load(event.getImage()+"")
                    .placeholder(R.drawable.ic_default)
                    .into(eventholder.image);
        }
        else
        {
            // The pending request is cancelled before clearing, so a load started for this row's
            // earlier event cannot finish into it afterwards.
            Picasso.with(mContext).cancelRequest(eventholder.image);
            eventholder.image.setImageDrawable(null);
        }



        return view;
    }

    /**
     * eventDateType picks the query: 1 and 2 are passed through, while 0 and -1 both query with 0.
     * Any other value, say 5, leaves the list empty, so the empty state is shown.
     */
    public void refresh(int eventDateType,String categoryId){
        ArrayList<Event> eventslist = new ArrayList<>();
        if (eventDateType == 2) {
            eventslist = ORMEvents.getInstance(MainApplication.getCurrent().getApplicationContext()).getEventsListPastOrIncoming(2,categoryId);
        } else if ((eventDateType == 0)||(eventDateType==-1)) {
            eventslist = ORMEvents.getInstance(MainApplication.getCurrent().getApplicationContext()).getEventsListPastOrIncoming(0,categoryId);
        } else if (eventDateType==1) {
            eventslist = ORMEvents.getInstance(MainApplication.getCurrent().getApplicationContext()).getEventsListPastOrIncoming(1,categoryId);
        }
        // For an empty or null result only the empty state is switched on; the old rows stay in
        // events and no change is notified.
        if ((eventslist==null)||(eventslist.size()==0)) this.view.refreshNoView(true);
        else {
            if(eventslist != null)
            {
                if (this.events == null) {
                    this.events = new ArrayList<Event>();
                } else {
                    // The events are copied into the adapter's own list, so the query's list is
                    // not held.
                    this.events.clear();
                    this.events.addAll(eventslist);
                }
            }
            this.view.refreshNoView(false);
            mUser = ORMUser.getInstance(mContext).getUser();
            notifyDataSetChanged();
        }
    }


    /**
     * Unlike refresh, this always reloads the user and notifies. A null argument keeps the old
     * rows but still reports an empty list to the view, and a null view is skipped.
     */
    public void refreshList(ArrayList<Event> events)
    {
        if(events != null)
        {
            if (this.events == null) {
                this.events = new ArrayList<Event>();
            } else {
                this.events.clear();
                this.events.addAll(events);
            }
        }
        mUser = ORMUser.getInstance(mContext).getUser();
        notifyDataSetChanged();
        if (view!=null) this.view.refreshNoView(((events == null) || (events.size() == 0)));
    }

    /**
     * Cached as the row's tag so that reused rows skip the findViewById lookups.
     */
    static class EventHolder {
        ImageView image;
        TextView title;
        TextView subtitle;
        TextView date;
        CustomImageView favourite;
    }
}
