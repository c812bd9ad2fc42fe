package com.jalnono.attendees.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.R;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeStarred;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

/**
 * The user's favourite attendees. Every row is a favourite, so its star only removes: the row
 * leaves the list at once and the empty view is shown when none is left. Online users carry the
 * online flag, as in AttendeesListAdapter.
 */
public class AttendeesFavsListAdapter extends BaseEcAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<AttendeeStarred> attendees = new ArrayList<>();
    private ArrayList<String> onlineUserIds = new ArrayList<>();
    private VolleyResponseListenerLike listener;
    private IRefreshBack mListenerBack;
    private RelativeLayout mNoResultsView;

    public AttendeesFavsListAdapter(FirebaseUserOnlineRepository firebaseUser,
                                    ArrayList<AttendeeStarred> list,
                                    Activity activity,
                                    String eventID,
                                    IRefreshBack listenerBack,
                                    RelativeLayout noResultsView) {
        super();
        mContext = activity;
        mInflater = LayoutInflater.from(activity);
        mEventID = eventID;
        listener = this;
        mListenerUserback = this;
        mListenerBack = listenerBack;
        mNoResultsView = noResultsView;
        if (list != null) {
            attendees.addAll(list);
        }
        new GetAllUsersOnlineUseCase(firebaseUser).execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object body, int statusCode) {
                onlineUserIds.clear();
                if (body instanceof ArrayList) {
                    onlineUserIds.addAll((ArrayList<String>) body);
                }
                notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    @Override
    public int getCount() {
        return attendees.size();
    }

    @Override
    public AttendeeStarred getItem(int position) {
        return attendees.get(position);
    }

    @Override
    public long getItemId(int position) {
        return attendees.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttendeeStarred attendeeStarred = getItem(position);
        Attendee attendee = attendeeStarred.getAttendee();
        AttendeeHolder holder;
        if (convertView != null && convertView.getTag() instanceof AttendeeHolder) {
            holder = (AttendeeHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_user_view, null);
            holder = new AttendeeHolder();
            holder.avatarImage = (CustomImageView) convertView.findViewById(com.jalnono.main.R.id.item_image);
            holder.nameText = (TextView) convertView.findViewById(com.jalnono.main.R.id.item_text1);
            holder.roleText = (TextView) convertView.findViewById(com.jalnono.main.R.id.item_text2);
            holder.companyText = (TextView) convertView.findViewById(com.jalnono.main.R.id.item_text3);
            holder.favouriteIcon = (CustomImageView) convertView.findViewById(com.jalnono.main.R.id.item_favourite);
            holder.notesIcon = (CustomImageView) convertView.findViewById(com.jalnono.main.R.id.item_has_notes);
            holder.visitedIcon = (CustomImageView) convertView.findViewById(com.jalnono.main.R.id.item_ishere);
            holder.onlineFlag = (ImageView) convertView.findViewById(com.jalnono.main.R.id.flag_user_online);
            holder.starredLayout = (FrameLayout) convertView.findViewById(com.jalnono.main.R.id.starred_layout);
            convertView.setTag(holder);
        }

        holder.onlineFlag.setVisibility(onlineUserIds.contains(attendee.getUser_id()) ? View.VISIBLE : View.GONE);
        holder.starredLayout.setVisibility(attendeeStarred.getId() != null ? View.VISIBLE : View.GONE);
        holder.notesIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_star_24), mEventID);

        holder.favouriteIcon.setVisibility(View.VISIBLE);
        holder.favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp), mEventID);
        holder.favouriteIcon.setTag(attendeeStarred);
        holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttendeeStarred tagged = (AttendeeStarred) v.getTag();
                String userId = tagged.getAttendee().getUser_id();
                // The attendee is a favourite, so the toggle removes it (local state "2" and the
                // DELETE request, answered in onResponse with type 7).
                if (FavoriteManager.getInstance(v.getContext()).isFavouriteAttendees(userId)) {
                    FavoriteManager.getInstance(v.getContext()).manageFavourites(mEventID, 2, userId, listener, mListenerUserback, null);
                }
                attendees.remove(tagged);
                notifyDataSetChanged();
            }
        });

        if (AppConfig.SURNAME_FIRST) {
            holder.nameText.setText(attendee.getFullNameLastNameFirst());
        } else {
            holder.nameText.setText(attendee.getFullName());
        }
        holder.roleText.setText(attendee.getRoleString());
        holder.companyText.setText(attendee.getCompanyString());
        holder.nameText.setMaxLines(2);
        holder.roleText.setMaxLines(2);
        holder.companyText.setMaxLines(2);

        if (attendee.getConfirmed() == 1) {
            holder.visitedIcon.setVisibility(View.VISIBLE);
            holder.visitedIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_icons_app_visited), mEventID);
        } else {
            holder.visitedIcon.setVisibility(View.GONE);
        }

        int mAvatarSize = Math.round(convertView.getResources().getDimension(com.jalnono.main.R.dimen.lists_image_size));
        Glide.with(mContext)
                .load("" + attendee.getPhoto_url())
                .placeholder(Styles.getInstance().generateAvatar(attendee.getInitials(), mAvatarSize, mAvatarSize, mEventID))
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(holder.avatarImage);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mNoResultsView != null) {
            mNoResultsView.setVisibility(attendees.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Object response, int requestType, String userId) {
        // Type 7 answers the DELETE of a follow: the local row goes as well.
        if (requestType == 7) {
            FavoriteManager.getInstance(mContext).removeAttendeeFromFavorites(userId);
        }
        if (mListenerBack != null) {
            mListenerBack.onRefreshRequest();
        }
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        RoutingManager.getInstance().openMainActivityAndLogin(mContext);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {
    }

    static class AttendeeHolder {
        CustomImageView avatarImage;
        TextView nameText, roleText, companyText;
        CustomImageView favouriteIcon;
        CustomImageView notesIcon;
        CustomImageView visitedIcon;
        ImageView onlineFlag;
        FrameLayout starredLayout;
    }
}
