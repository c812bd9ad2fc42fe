/*
 * Supplies the rows of a list of starred attendees, each showing avatar, name, role, company,
 * online flag, visited and star markers and a favourite toggle. The constructor loads favourite
 * ids from FavoriteManager, reads the event's favourites privilege, copies the given list and
 * subscribes to online-user updates; getView reads all three lists on every redraw. Tapping the
 * heart calls FavoriteManager.manageFavourites with this adapter as listener, and onResponse then
 * updates the favourites store by request type before refreshFav reloads the ids and redraws. The
 * static row and bind helpers create or reuse the view holder and fill the fields that do not
 * depend on favourites.
 */
package com.jalnono.attendees.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.AttendeeStarred;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.ecstaticresources.AppConfig;

import java.util.ArrayList;

public class AttendeesListAdapter extends BaseEcAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {

    private VolleyResponseListenerLike listener;
    /**
     * Rows in display order; refreshList replaces its contents.
     */
    ArrayList<AttendeeStarred> attendees = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private String mEventID = "";
    private boolean filterset;
    private DatabaseHandler database;
    private IUserRegistrationBack mListenerUserback;

    /**
     * Snapshot of FavoriteManager's favourite ids, matched against each attendee's user id to
     * choose the filled or outlined heart.
     */
    ArrayList<String> favouriteUserIds = new ArrayList<>();
    /**
     * Passed by reference to followOnlineUsers, whose callback refills this same object;
     * reassigning the field would leave the adapter reading a list the callback no longer updates.
     */
    ArrayList<String> onlineUserIds = new ArrayList<>();
    /**
     * Read once in the constructor, so a privilege change only shows in a new adapter.
     */
    private boolean hasPrivilegesFavs;

    public AttendeesListAdapter(FirebaseUserOnlineRepository firebaseUser,
                                ArrayList<AttendeeStarred> list,
                                Context context,
                                String eventID,
                                IUserRegistrationBack IUserRegistrationBackListener) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mEventID = eventID;
        // Handed to FavoriteManager on each heart tap, so the server result comes back to
        // onResponse.
        listener = this;
        mListenerUserback = IUserRegistrationBackListener;
        database = new DatabaseHandler(mContext);
        // Loads favourites before the rows exist, so the first getView already knows which hearts
        // to fill.
        refreshFav();
        filterset = Preferences.getBoolean("filteratttende", false, mContext);
        hasPrivilegesFavs = getEventPrivileges(mEventID, mContext).getFavs();
        refreshList(list);
        //Usecase for online users
        followOnlineUsers(firebaseUser, onlineUserIds, this);
    }

    /** Keeps the list of online user ids up to date, and the adapter's rows with it. */
    static void followOnlineUsers(FirebaseUserOnlineRepository firebaseUser, final ArrayList<String> onlineUserIds, final BaseAdapter adapter) {
        GetAllUsersOnlineUseCase getAllUsersOnlineUseCase = new GetAllUsersOnlineUseCase(firebaseUser);
        getAllUsersOnlineUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object body, int statusCode) {
                // Unchecked cast: the body must be an ArrayList of strings, or this throws
                // ClassCastException; onError does nothing, so the last known ids stay shown.
                ArrayList<String> ids = (ArrayList<String>) body;
                // Clear then addAll refills the shared list in place instead of replacing it.
                onlineUserIds.clear();
                onlineUserIds.addAll(ids);
                adapter.notifyDataSetChanged();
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
        // Derived from the item's hashCode, so items with equal hashes share an id.
        return attendees.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttendeeStarred attendeeStarred = getItem(position);
        final Attendee attendee = attendeeStarred.getAttendee();
        convertView = row(mInflater, convertView);
        AttendeeHolder holder = (AttendeeHolder) convertView.getTag();
        // Online state is worked out per row from the current id list, for example true when user
        // "42" is in onlineUserIds.
        bind(mContext, convertView, attendee, onlineUserIds.contains(attendee.getUser_id()), mEventID);

        // The star drawable is set on every bind; whether it shows depends on starredLayout below.
        holder.notesIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_baseline_star_24), mEventID);

        // A non-null id marks the attendee as starred.
        if (attendeeStarred.getId() != null) {
            holder.starredLayout.setVisibility(View.VISIBLE);
        } else {
            holder.starredLayout.setVisibility(View.GONE);
        }

        // Without a user id there is nothing to pass to manageFavourites, so the heart is hidden,
        // as it is when the event lacks the favourites privilege.
        if(attendee.getUser_id() != null && hasPrivilegesFavs) {
            holder.favouriteIcon.setVisibility(View.VISIBLE);
        } else {
            //in this case cannot add to bookmark
            holder.favouriteIcon.setVisibility(View.GONE);
        }
        // The tag is reset on every bind, so a click on a recycled row acts on the attendee it
        // shows now.
        holder.favouriteIcon.setTag(attendee);
        holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Utils.isOnline(context);
                Attendee att = (Attendee) v.getTag();
                FavoriteManager fm = FavoriteManager.getInstance(context);
                // The result arrives later in onResponse, which updates the store and redraws.
                fm.manageFavourites(mEventID, 2,
                        att.getUser_id(), listener, mListenerUserback, null);
                // Redraws at once from the store as it stands; onResponse redraws again after the
                // store changes.
                refreshFav();
            }
        });

        // Filled heart when the user id is in favouriteUserIds, outlined otherwise.
        if(favouriteUserIds.contains(attendee.getUser_id()))
            holder.favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_colorprimary_24dp), mEventID);
        else
            holder.favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_favorite_border_colorprimary_24dp), mEventID);

        return convertView;
    }

    /** The row to show: the reused one when it is an attendee row, else a new row of item_user_view. */
    static View row(LayoutInflater mInflater, View convertView) {
        // A reused view without an AttendeeHolder tag is not reused; a fresh row is inflated.
        if (convertView != null && convertView.getTag() instanceof AttendeeHolder) {
            return convertView;
        }
        convertView = mInflater.inflate(R.layout.item_user_view, null);
        AttendeeHolder holder = new AttendeeHolder();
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
        return convertView;
    }

    /** Shows the attendee in the row: the online flag, name, role, company, visited icon and avatar. */
    static void bind(Context mContext, View convertView, Attendee attendee, boolean online, String mEventID) {
        AttendeeHolder holder = (AttendeeHolder) convertView.getTag();
        // Every visual branch sets both states, because a recycled row still shows the
        // previous attendee's state.
        if(online) {
            holder.onlineFlag.setVisibility(View.VISIBLE);
        } else {
            holder.onlineFlag.setVisibility(View.GONE);
        }

        if (AppConfig.SURNAME_FIRST) {
            holder.nameText.setText(attendee.getFullNameLastNameFirst());
        } else {
            holder.nameText.setText(attendee.getFullName());
        }
        holder.roleText.setText(attendee.getRoleString());
        holder.companyText.setText(attendee.getCompanyString());

        // Only the value 1 shows the visited icon; any other value hides it.
        if (attendee.getConfirmed() == 1) {
            holder.visitedIcon.setVisibility(View.VISIBLE);
            holder.visitedIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_icons_app_visited), mEventID);
        } else {
            holder.visitedIcon.setVisibility(View.GONE);
        }

        holder.nameText.setMaxLines(2);
        holder.roleText.setMaxLines(2);
        holder.companyText.setMaxLines(2);

        // Dimension rounded to whole pixels, used as both width and height of the initials
        // placeholder.
        int mAvatarSize = Math.round(convertView.getResources().
                getDimension(com.jalnono.main.R.dimen.lists_image_size));

        // Concatenating with "" turns a null photo URL into the text "null", so load never gets
        // null; the initials avatar shows until an image loads, and the result is cropped to a
        // circle.
        Glide.with(mContext)
                .load("" + attendee.getPhoto_url())
                .placeholder(Styles.getInstance().generateAvatar(attendee.getInitials(), mAvatarSize, mAvatarSize, mEventID))
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(holder.avatarImage);
    }

    @Override
    public void onResponse(Object response, int requestType, String errorMsg) {
        FavoriteManager fm = FavoriteManager.getInstance(mContext);
        // Type 7 removes and type 6 adds, each passing errorMsg to FavoriteManager; any other type
        // just refreshes.
        if(requestType == 7) {
            fm.removeAttendeeFromFavorites(errorMsg);
        } else if (requestType == 6) {
            fm.addAttendeeToFavorites(errorMsg, "0");
        }
        refreshFav();
    }

    @Override
    public void onError(String error) {

    }

    public void refreshFav() {
        if (favouriteUserIds != null) {
            favouriteUserIds.clear();
            FavoriteManager fm = FavoriteManager.getInstance(mContext);
            favouriteUserIds.addAll(fm.getFavouriteAttendeesArray());
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the contents, so later changes to the caller's list show only after another call; a
     * null list throws NullPointerException at addAll.
     */
    public void refreshList(ArrayList<AttendeeStarred> list) {
        if (attendees != null) {
            attendees.clear();
        } else {
            attendees = new ArrayList<>();
        }
        attendees.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views in the row tag so getView and bind skip findViewById on reuse.
     */
    static class AttendeeHolder {
        CustomImageView avatarImage;
        TextView nameText, roleText, companyText;
        CustomImageView favouriteIcon;
        CustomImageView notesIcon;
        CustomImageView visitedIcon;
        ImageView onlineFlag;
        FrameLayout starredLayout;
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String mEventID) {

    }

    @Override
    public void onUserRegistrationRequest(Context mContext) {

    }
}
