/*
 * Displays chat conversations in a RecyclerView, one row per ChatConversationDTO, showing the
 * other party's name, the last message text and a formatted date. The constructor reads the
 * current event id once and starts a query for online user ids. When that query answers, the id
 * list is replaced and the whole list is redrawn so the online flags follow it. Each row is bound
 * either as the organizer row or as a regular user row, and the two paths toggle the same holder
 * views in opposite ways. Row taps go to a Callback set through setCallback, with the row's
 * current adapter position.
 */
package com.jalnono.chat.roomlist;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.DTO.ChatConversationDTO;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

public class MainListRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned only through setCallback and read by each row's click listener at tap time.
     */
    private Callback callback;
    Activity activity;
    /**
     * Kept by reference rather than copied, so changes the caller makes to this list are what
     * getItemCount and onBindViewHolder see after a notify call.
     */
    ArrayList<ChatConversationDTO> conversations;
    /**
     * Event id used to tint the icons and the generated avatars with the event's color.
     */
    String eventId;

    /**
     * Starts empty, so every online flag stays hidden until the use case first responds; each
     * response clears it and refills it.
     */
    ArrayList<String> onlineUserIds = new ArrayList<>();

    public MainListRoomAdapter(
            Activity activity,
            GetAllUsersOnlineUseCase getAllUsersOnlineUseCase,
            ArrayList<ChatConversationDTO> dtos) {
        this.activity = activity;

        this.conversations = dtos;
        // Read once here, so a later change of the current event does not reach this adapter.
        eventId = ORMInfo.getInstance(activity).getEventActual();

        // The response is cast to a list of user id strings. An error leaves the previous ids and
        // flags unchanged.
        getAllUsersOnlineUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int status) {
                ArrayList<String> ids = (ArrayList<String>) response;
                onlineUserIds.clear();
                onlineUserIds.addAll(ids);
                // The whole set is redrawn because any row's online flag may have changed.
                notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {

            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {


        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row the parent's layout params.
        View view = LayoutInflater.from(activity).inflate(com.jalnono.main.R.layout.item_chat_conversation_list, viewGroup, false);
        return new RecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        final ChatConversationDTO conversationDTO = conversations.get(position);

        final RecyclerViewViewHolder holder = (RecyclerViewViewHolder) viewHolder;
        // Name, message and date are set the same way for both row kinds, before the branch below.
        holder.userNameText.setText(Utils.getFullName(conversationDTO.getOther().getFirstName(),conversationDTO.getOther().getLastName()));
        holder.messageText.setText(conversationDTO.getLastMessage().getMessage());
        holder.dateText.setText(getDate(conversationDTO));

        // The null check comes first so equals is never called on a null id; a null id takes the
        // user path. Example: id "organizer" gives the organizer row, and id "u42" gives a user
        // row.
        if (conversationDTO.getOther().getId() != null && conversationDTO.getOther().getId().equals("organizer")) {
            // Each branch sets the visibility of the same four images because holders are
            // recycled, and a holder last used for one kind of row may be bound to the other.
            onBindViewHolderForOrganizer(holder);
        } else {
            onBindViewHolderForUser(holder, conversationDTO);
        }
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getAdapterPosition is used instead of the captured position so the index stays
                // current after inserts or removals; RecyclerView returns NO_POSITION (-1) while
                // the row is being removed.
                callback.onClick(view, holder.getAdapterPosition());

            }
        });

    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    /**
     * Returns "" when the last message has no createdAt, and otherwise the text from
     * Utils.converteTimestamp. The casts require createdAt to be a Long or null and the
     * converter's result to be a String.
     */
    private String getDate(ChatConversationDTO item) {
        String cdt = "";
        Long time = (Long) item.getLastMessage().getCreatedAt();
        if (time == null) {
            return "";
        }
        cdt = (String) Utils.converteTimestamp(time);

        return cdt;
    }

    /**
     * Looks up the row's views once per holder. The organizer and badge icons are tinted here, at
     * creation, because they do not change from row to row.
     */
    class RecyclerViewViewHolder extends RecyclerView.ViewHolder {

        TextView messageText, userNameText, dateText;
        CustomImageView userImage;

        RelativeLayout mainLayout;
        ImageView badgeImage, organizerImage, onlineFlagImage;


        public RecyclerViewViewHolder(@NonNull View view) {
            super(view);
            messageText = view.findViewById(com.jalnono.main.R.id.txtMessage);
            userNameText = view.findViewById(com.jalnono.main.R.id.txtUserName);
            dateText = view.findViewById(com.jalnono.main.R.id.txtDate);


            userImage = view.findViewById(com.jalnono.main.R.id.ivUserChat);
            badgeImage = view.findViewById(com.jalnono.main.R.id.ivbadget);
            mainLayout = view.findViewById(com.jalnono.main.R.id.mainchat_layout);
            onlineFlagImage = view.findViewById(com.jalnono.main.R.id.flag_user_online);

            organizerImage = view.findViewById(com.jalnono.main.R.id.ivOrganizerChat);
            organizerImage.setImageDrawable(Styles.getInstance().getDrawableColorEvent(activity.getResources().getDrawable(R.drawable.ic_info), eventId));

            badgeImage.setImageDrawable(Styles.getInstance().getDrawableColorEvent(activity.getResources().getDrawable(com.jalnono.main.R.drawable.ic_chat_notification), eventId));

        }
    }

    /**
     * Organizer row: gray background, organizer icon in place of the user image, and no online
     * flag.
     */
    private void onBindViewHolderForOrganizer(RecyclerViewViewHolder holder) {

        holder.mainLayout.setBackgroundColor(Color.parseColor("#f3f3f3"));

        holder.userImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_info), eventId);
        // INVISIBLE keeps the image's space in the layout, which GONE would not.
        holder.userImage.setVisibility(View.INVISIBLE);

        holder.organizerImage.setVisibility(View.VISIBLE);

        holder.onlineFlagImage.setVisibility(View.GONE);


        // The organizer badge comes from the "chatOrganizerAlert" preference, defaulting to false,
        // not from pendingToRead.
        boolean flagNotification = Preferences.getBoolean("chatOrganizerAlert", false, activity);
        holder.badgeImage.setVisibility(flagNotification?View.VISIBLE:View.GONE);

    }

    /**
     * User row: shows the user image, hides the organizer icon, and sets the online flag and
     * unread badge from the row's data.
     */
    private void onBindViewHolderForUser(RecyclerViewViewHolder holder, ChatConversationDTO conversationDTO) {


        holder.userImage.setVisibility(View.VISIBLE);
        holder.organizerImage.setVisibility(View.GONE);

        // contains compares with equals, so the flag shows only if the other party's id is among
        // the ids from the last response.
        boolean online = onlineUserIds.contains(conversationDTO.getOther().getId());
        holder.onlineFlagImage.setVisibility(online?View.VISIBLE:View.GONE);

        // Any count above zero shows the badge; zero or a negative count hides it.
        boolean flagNotification = conversationDTO.getPendingToRead() > 0;
        holder.badgeImage.setVisibility(flagNotification?View.VISIBLE:View.GONE);


        // The dimension is rounded to whole pixels (for example 47.6 becomes 48) and used as both
        // the width and the height of the placeholder avatar.
        int widthInPixel = Math.round(activity.getResources().getDimension(com.jalnono.main.R.dimen.lists_image_size));

        // Glide shows an initials avatar in the event color while the photo loads, then crops the
        // loaded image to a circle.
        Glide.with(activity).load(conversationDTO.getOther().getPhotoUrl())
                .placeholder(Styles.getInstance().generateAvatar(
                        Utils.getInitials(conversationDTO.getOther().getFirstName(),conversationDTO.getOther().getLastName()),
                        widthInPixel, widthInPixel, eventId
                ))
                .bitmapTransform(new CropCircleTransformation(activity))
                .into(holder.userImage);

    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    interface Callback {
        void onClick(View v, int position);
    }

    public void setCallback(Callback callback) {

        this.callback = callback;
    }
}
