/*
 * Shows one event's locally stored highlighted attendees as swipeable cards in a RecyclerView.
 * refreshData fills mData from ORMAttendeeHightlighted when the adapter is built and after card
 * dismissals, and it tells the IShowEmptyView callback whether the list is empty. Each card has
 * two buttons, and each plays an exit animation. When the animation ends, the card is removed and
 * a status string is written to its stored record: "2" for the x button, or "3" for the heart,
 * which also adds a favorite. When fewer than three cards remain, more highlighted attendees are
 * requested from the service before the list is reloaded. Tapping the card body opens
 * AttendeesDetail for the user id kept as a tag on the x button layout.
 */
package com.jalnono.attendees.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.attendees.AttendeesDetail;
import com.jalnono.attendees.fragment.AttendeesMatchFragment;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMAttendeeHightlighted;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeHightLighted;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.main.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * The VolleyResponseListenerLike and IUserRegistrationBack callbacks are implemented with empty
 * bodies, so responses delivered through them have no effect here.
 */
public class Matchingadapter extends RecyclerView.Adapter<Matchingadapter.ViewHolder>implements VolleyResponseListenerLike, IUserRegistrationBack {


    private LayoutInflater mInflater;
    private static final int FIRST = 0;
    /**
     * Kept one-based. getSnapPosition subtracts one, so the default of 1 reads back as 0.
     */
    private int snapPosition = 1;
    Activity context;
    String eventId;
    RecyclerView recyclerView;
    AttendeesMatchFragment.IShowEmptyView showEmptyView;

    public Matchingadapter(RecyclerView recyclerView, Activity context, String eventId,  AttendeesMatchFragment.IShowEmptyView showEmptyView) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.eventId = eventId;
        this.recyclerView = recyclerView;
        // Asks the list to run its layout animation on the next layout pass, which shows the first
        // batch of cards loaded just below.
        this.recyclerView.scheduleLayoutAnimation();
        this.showEmptyView = showEmptyView;
        // Loads mData from the database on the calling thread before the adapter is attached, so
        // getItemCount already reflects the stored list.
        refreshData(this.showEmptyView);

    }


// total number of cells
    @Override
    public int getItemCount() {
        // Guards the short window before refreshData has created the list.
        return mData != null ? mData.size() : 0;

    }

    ArrayList<AttendeeHightLighted> mData;
    /**
     * Returns the default display's height in pixels, taken from the y component of its size.
     */
    public int getScreenHeight() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        return height;
    }

    public int getSnapPosition() {
        return snapPosition - 1;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The bound position is captured by both click listeners below. It stays correct after
        // removals because onItemDismiss rebinds every card from the removed index onward.
        final AttendeeHightLighted lighted = mData.get(position);
        // The exit animations use fill-after, which leaves a recycled view at its off-screen end
        // state. Clearing the animation here puts the reused card back in place before it is
        // rebound.
        holder.mainLayout.clearAnimation();

        // The item click listener in ViewHolder reads this tag to find which attendee to open.
        holder.xButtonLayout.setTag(lighted.getUser_id());
        holder.attendeeName.setText(Utils.getFormattedName(lighted.getFirst_name(),lighted.getLast_name()));
        // An empty company hides the text with INVISIBLE rather than GONE, so the layout keeps its
        // space and the other card elements do not shift.
        if (!lighted.getCompany().equals("")) {
            holder.attendeeCompany.setText(lighted.getCompany());
            holder.attendeeCompany.setVisibility(View.VISIBLE);
        } else
            holder.attendeeCompany.setVisibility(View.INVISIBLE);
        if (!lighted.getRole().equals("")) {
            holder.attendeeRole.setText(lighted.getRole());
            holder.attendeeRole.setVisibility(View.VISIBLE);
        } else
            holder.attendeeRole.setVisibility(View.INVISIBLE);

        // Converts the dimension resource to whole pixels. An initials avatar of that size is
        // shown while Picasso loads the photo URL, and it stays if the load fails.
        int avatarSize = Math.round(context.getResources().getDimension(R.dimen.matching_card_img_size));
        Picasso
                .with(context)
                .load(lighted.getPhoto_url())
                .placeholder(Styles.getInstance().generateAvatar(lighted.getInitials(),avatarSize,avatarSize,eventId))
                .into(holder.attendeeImage);
        holder.separatorStar.setVisibility(View.VISIBLE);
        // Every accent on the card is tinted with the event's primary color, looked up again for
        // each view.
        holder.separatorStar.setImageTintList(ColorStateList.valueOf(Styles.getInstance().getPrimaryColor(eventId)));
        holder.attendeeImageBorder.setBackgroundTintList(ColorStateList.valueOf(Styles.getInstance().getPrimaryColor(eventId)));
        holder.itemLayout.setBackgroundTintList(ColorStateList.valueOf(Styles.getInstance().getPrimaryColor(eventId)));
        holder.separatorStart.setBackgroundTintList(ColorStateList.valueOf(Styles.getInstance().getPrimaryColor(eventId)));
        holder.separatorEnd.setBackgroundTintList(ColorStateList.valueOf(Styles.getInstance().getPrimaryColor(eventId)));
        holder.heartButton.setBackgroundTintList(ColorStateList.valueOf(Styles.getInstance().getPrimaryColor(eventId)));
        holder.xButton.setBackgroundTintList(ColorStateList.valueOf(Styles.getInstance().getPrimaryColor(eventId)));
        holder.xButtonLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Animation anim = AnimationUtils.loadAnimation(v.getContext(), R.anim.exit_to_left);
                // Fill-after keeps the card at its off-screen end position until the removal below
                // takes effect.
                anim.setFillAfter(true);
                anim.setAnimationListener(
                        new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                // Removal happens only once the animation has finished, so the
                                // card slides out before the list closes the gap.
                                onItemDismiss(position);
                                ORMAttendeeHightlighted.getInstance(context).updateAttendeeHightlighted(lighted,"2");
                                // The count is checked after the removal. For example, with three
                                // cards, dismissing one leaves two, which triggers a fetch for
                                // more.
                                if (mData.size() < 3) {
                                    ECAttendeesService.handleRequestAttendeeHightlighted(context, eventId, new VolleyResponseListener() {
                                        @Override
                                        public void onResponse(Object response, int requestCode) {

                                            // On success, the stored records are cleaned up with
                                            // deletedUNRecommendedAndRecommended and the list is
                                            // reloaded from the store.
                                            ORMAttendeeHightlighted.getInstance(context).deletedUNRecommendedAndRecommended();
                                            refreshData(showEmptyView);
                                        }

                                        @Override
                                        public void onError(String errorCause) {
                                            // An "empty" error gets the same cleanup as a success.
                                            // Any other error only reloads what is already stored.
                                            if (errorCause.equals("empty"))
                                                ORMAttendeeHightlighted.getInstance(context).deletedUNRecommendedAndRecommended();
                                            refreshData(showEmptyView);
                                        }
                                    });
                                }else{
                                    // With three or more cards left, the list is still reloaded so
                                    // it matches the updated store.
                                    refreshData(showEmptyView);
                                }

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                holder.mainLayout.startAnimation(anim);


            }
        });
        holder.heartButtonLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Animation anim = AnimationUtils.loadAnimation(v.getContext(), R.anim.exit_to_right);
                anim.setFillAfter(true);
                anim.setAnimationListener(
                        new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                onItemDismiss(position);
                                ORMAttendeeHightlighted.getInstance(context).updateAttendeeHightlighted(lighted,"3");

                                // The heart also adds the attendee to favorites with flag "1",
                                // using the clicked view's context.
                                FavoriteManager.getInstance(v.getContext()).addAttendeeToFavorites(lighted.getUser_id(),"1");
                                // Same threshold and refill path as the x button, counted after
                                // this card's removal.
                                if (mData.size() < 3) {
                                    ECAttendeesService.handleRequestAttendeeHightlighted(context, eventId, new VolleyResponseListener() {
                                        @Override
                                        public void onResponse(Object response, int requestCode) {

                                            ORMAttendeeHightlighted.getInstance(context).deletedUNRecommendedAndRecommended();
                                            refreshData(showEmptyView);
                                        }

                                        @Override
                                        public void onError(String errorCause) {
                                            if (errorCause.equals("empty"))
                                                ORMAttendeeHightlighted.getInstance(context).deletedUNRecommendedAndRecommended();
                                            refreshData(showEmptyView);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                holder.mainLayout.startAnimation(anim);
            }
        });

    }






    /**
     * Ignores NO_POSITION and indexes at or beyond the current size, such as a stale captured
     * position after the list has shrunk.
     */
    public void onItemDismiss(int position) {
        if (position == RecyclerView.NO_POSITION || position >= mData.size()) {
            return;
        }

        mData.remove(position);
        notifyItemRemoved(position);
        // Rebinds the cards from the removed index onward, so each one's listeners capture its new
        // position.
        notifyItemRangeChanged(position, getItemCount());
    }



    // inflates the cell layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters. Attaching is left to the RecyclerView,
        // as its adapter contract requires.
        View view = mInflater.inflate(R.layout.item_card_matching, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onUserRegistrationRequest(Context context) {

    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    @Override
    public void onResponse(Object response, int requestCode, String eventId) {

    }

    @Override
    public void onError(String errorCause) {

    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainLayout;
        CircleImageView attendeeImage;
        View attendeeImageBorder;
        RelativeLayout itemLayout;
        TextView attendeeName;
        View separatorStart;
        View separatorEnd;
        ImageView separatorStar;
        TextView attendeeRole;
        TextView attendeeCompany;
        View heartButton;
        View xButton;
        RelativeLayout heartButtonLayout;
        RelativeLayout xButtonLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.m_main_layout);
            attendeeImage = (CircleImageView) itemView.findViewById(R.id.m_attendee_image);
            attendeeImageBorder = (View) itemView.findViewById(R.id.m_attendee_image_borber);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.m_item_layout);
            attendeeName = (TextView) itemView.findViewById(R.id.m_attendee_name);
            separatorStart = (View) itemView.findViewById(R.id.separartor_start);
            separatorEnd = (View) itemView.findViewById(R.id.separartor_end);
            separatorStar = (ImageView) itemView.findViewById(R.id.separartor_star);
            attendeeRole = (TextView) itemView.findViewById(R.id.m_attendee_rol);
            attendeeCompany = (TextView) itemView.findViewById(R.id.m_attendee_company);
            heartButton = (View) itemView.findViewById(R.id.m_heart_btn);
            xButton = (View) itemView.findViewById(R.id.m_x_btn);
            heartButtonLayout = (RelativeLayout) itemView.findViewById(R.id.m_heart_btn_layout);
            xButtonLayout = (RelativeLayout) itemView.findViewById(R.id.m_x_btn_layout);
            // The whole card opens the attendee detail screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the user id set on xButtonLayout in onBindViewHolder, then loads the
                    // full Attendee for it from ORMAttendee.
                    String userID = (String)xButtonLayout.getTag();
                    Attendee attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(userID);
                    Intent intent = new Intent(recyclerView.getContext(), AttendeesDetail.class);
                    intent.putExtra("attendee",attendee);
                    // The detail screen receives the attendee under "attendee" and the event id
                    // under "eventID".
                    intent.putExtra("eventID",eventId);
                    recyclerView.getContext().startActivity(intent);

                }
            });
        }
    }

    /**
     * Reuses the same list instance, clearing it and refilling it from the store on the calling
     * thread. Only the change notification is posted to the UI thread, where runOnUiThread runs it
     * at once if the caller is already on that thread.
     */
    public void refreshData(AttendeesMatchFragment.IShowEmptyView showEmptyView){
        this.showEmptyView = showEmptyView;
        if(mData != null){
            mData.clear();
        }else{
            mData = new ArrayList<AttendeeHightLighted>();
        }
        mData.addAll(ORMAttendeeHightlighted.getInstance(context).getAttendeesHighList(eventId));
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });

        if( this.showEmptyView != null) {
            // The empty-state callback runs on the calling thread with true when nothing was
            // loaded. It is skipped when no callback was given.
            this.showEmptyView.OnShowEmptyView(mData.size() == 0);
        }
    }

    /**
     * Expects a one-based value, which matches getSnapPosition subtracting one.
     */
    public void setSnapPosition(int snapPosition) {
        this.snapPosition = snapPosition;
    }
}
