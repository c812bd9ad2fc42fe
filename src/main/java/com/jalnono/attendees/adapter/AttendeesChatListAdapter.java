package com.jalnono.attendees.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.attendees.fragment.AttendeesChatFragment;
import com.jalnono.eccore.R;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;
import com.jalnono.ecstaticresources.AppConfig;

import java.util.ArrayList;

/**
 * Attendees the user can open a chat with. Rows show name, role, company and the online flag;
 * there is no favourite star here, a tap on the row (handled by the fragment) opens the chat.
 */
public class AttendeesChatListAdapter extends BaseEcAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Attendee> attendees = new ArrayList<>();
    private ArrayList<String> onlineUserIds = new ArrayList<>();

    public AttendeesChatListAdapter(FirebaseUserOnlineRepository firebaseUser, Context context, String eventID, AttendeesChatFragment fragment) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEventID = eventID;
        // The fragment answers the login prompts raised from this list.
        mListenerUserback = fragment;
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
    public Attendee getItem(int position) {
        return attendees.get(position);
    }

    @Override
    public long getItemId(int position) {
        return attendees.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Attendee attendee = getItem(position);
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
            holder.visitedIcon = (CustomImageView) convertView.findViewById(com.jalnono.main.R.id.item_ishere);
            holder.onlineFlag = (ImageView) convertView.findViewById(com.jalnono.main.R.id.flag_user_online);
            holder.starredLayout = (FrameLayout) convertView.findViewById(com.jalnono.main.R.id.starred_layout);
            convertView.setTag(holder);
        }

        holder.favouriteIcon.setVisibility(View.GONE);
        holder.starredLayout.setVisibility(View.GONE);
        holder.onlineFlag.setVisibility(onlineUserIds.contains(attendee.getUser_id()) ? View.VISIBLE : View.GONE);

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

    /**
     * Replaces the rows with a copy of the list; a null list empties the adapter. fromLocalStore
     * tells whether the rows come from the local store or search (true) or from a fresh download
     * (false); both are shown the same way.
     */
    public void refresh(ArrayList<Attendee> list, boolean fromLocalStore) {
        attendees.clear();
        if (list != null) {
            attendees.addAll(list);
        }
        notifyDataSetChanged();
    }

    static class AttendeeHolder {
        CustomImageView avatarImage;
        TextView nameText, roleText, companyText;
        CustomImageView favouriteIcon;
        CustomImageView visitedIcon;
        ImageView onlineFlag;
        FrameLayout starredLayout;
    }
}
