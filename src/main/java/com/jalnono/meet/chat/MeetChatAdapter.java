package com.jalnono.meet.chat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.model.CustomTimeStamp;
import com.jalnono.eccore.model.MeetChat;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ItemMeetChatBinding;
import com.jalnono.main.databinding.ItemMeetChatRepeatBinding;
import com.jalnono.main.databinding.ItemMeetMeBinding;
import com.jalnono.main.databinding.ItemMeetMeRepeatBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Messages of a meeting chat, newest first (the list is shown with a reversed layout, so the
 * newest message sits at the bottom). Messages sent from this device (their instance is this
 * device's uuid) are drawn as own bubbles in the event colour; a message that follows another one
 * from the same sender uses the "repeat" bubble without the name; the oldest unread message from
 * others gets the "new messages" separator above it.
 */
public class MeetChatAdapter extends RecyclerView.Adapter<MeetChatAdapter.ViewHolder> {

    private final int color;
    private final String deviceUuid;
    private final Context context;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<MeetChat> meetChats = new ArrayList<>();
    /** Cleared for good once this device sends a message: from then on everything counts as read. */
    private boolean showNewMessages = true;
    /**
     * Shared by every bind. SimpleDateFormat is not thread-safe, and it is only used from
     * onBindViewHolder on the UI thread.
     */
    private final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public MeetChatAdapter(int color, String deviceUuid, Context context, LinearLayoutManager linearLayoutManager) {
        this.color = color;
        this.deviceUuid = deviceUuid;
        this.context = context;
        this.linearLayoutManager = linearLayoutManager;
    }

    public void setListLinearlayoutManager(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    /**
     * After sending, the separator goes and the list shows the newest message.
     */
    public void messageSent() {
        showNewMessages = false;
        // The flags are cleared as well, because getItemViewType reads them and would otherwise
        // keep the NEW_MESSAGES row.
        for (MeetChat meetChat : meetChats) {
            meetChat.setNewMessage(false);
        }
        notifyDataSetChanged();
        if (linearLayoutManager != null) {
            // Position 0 is the newest message, at the bottom of the reversed list.
            linearLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * Takes the whole list (newest first). With newMessages, the oldest message from others newer
     * than the read marker (MEET_LAST_MESSAGE_TIMESTAMP_READ) gets the separator and the list
     * opens there; otherwise it opens on the newest message.
     */
    public void refreshData(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, boolean newMessages, ArrayList<MeetChat> meetChats) {
        this.linearLayoutManager = linearLayoutManager;
        // A null list is kept as an empty one, so the count and lookups never see null.
        this.meetChats = meetChats == null ? new ArrayList<MeetChat>() : meetChats;

        int separatorPosition = -1;
        // The flags are only recomputed when both conditions hold; otherwise the flags already on
        // the messages stay.
        if (newMessages && showNewMessages) {
            // Without a stored marker the default 0 makes every message from others unread.
            long lastRead = Preferences.getLong("MEET_LAST_MESSAGE_TIMESTAMP_READ", 0L, context);
            // Walks from the oldest (the end) to the newest, so the first match is the oldest
            // unread message; every other flag is cleared on the way. Example: newest first
            // [10:05, 10:03, 10:01], all from others, marker 10:02: the walk checks 2, then 1, and
            // the separator goes at position 1.
            for (int i = this.meetChats.size() - 1; i >= 0; i--) {
                MeetChat meetChat = this.meetChats.get(i);
                meetChat.setNewMessage(false);
                // Own messages never get the separator, however new they are.
                if (separatorPosition == -1 && !isMine(meetChat) && getTime(meetChat) > lastRead) {
                    meetChat.setNewMessage(true);
                    separatorPosition = i;
                }
            }
        }
        notifyDataSetChanged();

        if (separatorPosition != -1) {
            // Offset 0 aligns the separator row with the layout's start edge, which is the bottom
            // in the reversed layout.
            linearLayoutManager.scrollToPositionWithOffset(separatorPosition, 0);
        } else {
            // Position 0 is the newest message.
            recyclerView.scrollToPosition(0);
        }
    }

    private boolean isMine(MeetChat meetChat) {
        return deviceUuid != null && deviceUuid.equals(meetChat.getInstance());
    }

    private long getTime(MeetChat meetChat) {
        // The millisecond value of the stored timestamp, used both against the read marker and for
        // the hour shown.
        return new CustomTimeStamp(meetChat.getTimestamp()).getTimestamp();
    }

    /**
     * Same sender as the message just before it in time, which is the next one in this list.
     */
    private boolean isRepeat(int position) {
        // The oldest message (the last position) has nothing before it and is never a repeat.
        if (position + 1 >= meetChats.size()) return false;
        MeetChat current = meetChats.get(position);
        MeetChat previous = meetChats.get(position + 1);
        // A message with no instance is never a repeat, even after another one with none.
        if (current.getInstance() == null) return false;
        return current.getInstance().equals(previous.getInstance());
    }

    @Override
    public int getItemViewType(int position) {
        MeetChat meetChat = meetChats.get(position);
        // Own messages are checked first, so they never take NEW_MESSAGES. A new-message row is
        // never a repeat either, so it always shows the sender's name under the separator.
        if (isMine(meetChat)) {
            return isRepeat(position) ? MessageViewType.ME_REPEAT.getValue() : MessageViewType.ME.getValue();
        }
        if (meetChat.isNewMessage()) {
            return MessageViewType.NEW_MESSAGES.getValue();
        }
        return isRepeat(position) ? MessageViewType.OTHER_REPEAT.getValue() : MessageViewType.OTHER.getValue();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MessageViewType type = MessageViewType.fromInt(viewType);
        switch (type) {
            case ME: {
                ItemMeetMeBinding b = ItemMeetMeBinding.inflate(inflater, parent, false);
                return new ViewHolder(b.getRoot(), type, b.bubbleContent, b.bubbleTail, b.messageHour, b.messageText, b.userName, null, null);
            }
            case ME_REPEAT: {
                ItemMeetMeRepeatBinding b = ItemMeetMeRepeatBinding.inflate(inflater, parent, false);
                return new ViewHolder(b.getRoot(), type, b.bubbleContent, b.bubbleTail, b.messageHour, b.messageText, b.userName, null, null);
            }
            case OTHER_REPEAT: {
                ItemMeetChatRepeatBinding b = ItemMeetChatRepeatBinding.inflate(inflater, parent, false);
                return new ViewHolder(b.getRoot(), type, b.bubbleContent, b.bubbleTail, b.messageHour, b.messageText, b.userName, null, null);
            }
            default: {
                // OTHER and NEW_MESSAGES share item_meet_chat; only the latter shows its separator.
                ItemMeetChatBinding b = ItemMeetChatBinding.inflate(inflater, parent, false);
                // The separator takes the current event once, when the row is created, not on each
                // bind.
                b.separatorText.setEventId(ORMInfo.getInstance(context).getEventActual());
                return new ViewHolder(b.getRoot(), type, b.bubbleContent, b.bubbleTail, b.messageHour, b.messageText, b.userName, b.newMessageSeparator, b.separatorText);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MeetChat meetChat = meetChats.get(position);
        holder.messageText.setText(meetChat.getMessage());
        // Formatted in the device's time zone and locale.
        holder.messageHour.setText(hourFormat.format(new Date(getTime(meetChat))));

        if (holder.type.isUpdateBackgroundNeeded()) {
            // Own bubbles in the event colour with white text.
            holder.bubbleContent.setBackgroundTintList(ColorStateList.valueOf(color));
            holder.bubbleTail.setImageTintList(ColorStateList.valueOf(color));
            holder.messageText.setTextColor(Color.WHITE);
            holder.messageText.setLinkTextColor(Color.WHITE);
            holder.messageHour.setTextColor(Color.WHITE);
            holder.userName.setTextColor(Color.WHITE);
            holder.userName.setText(R.string.you);
        } else {
            // Holders are only reused within their own view type, so the white set for own rows
            // never carries over to rows from others. Rows from others keep the layout's colours
            // except for the name.
            holder.userName.setTextColor(color);
            holder.userName.setText(meetChat.getUserName());
        }

        // A repeated sender shows neither the name nor the tail again.
        boolean repeat = holder.type == MessageViewType.ME_REPEAT || holder.type == MessageViewType.OTHER_REPEAT;
        holder.userName.setVisibility(repeat ? View.GONE : View.VISIBLE);
        holder.bubbleTail.setVisibility(repeat ? View.INVISIBLE : View.VISIBLE);

        // Own and repeat rows have no separator. OTHER rows share the layout that has one, so it
        // is hidden for them here.
        if (holder.newMessageSeparator != null) {
            boolean isNew = holder.type == MessageViewType.NEW_MESSAGES;
            holder.newMessageSeparator.setVisibility(isNew ? View.VISIBLE : View.GONE);
            if (isNew) {
                holder.separatorText.setText(R.string.meet_new_messages);
                holder.separatorText.setTextColor(color);
            }
        }
    }

    @Override
    public int getItemCount() {
        return meetChats.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MessageViewType type;
        final LinearLayout bubbleContent;
        final ImageView bubbleTail;
        final TextView messageHour;
        final TextView messageText;
        final TextView userName;
        /** Only in item_meet_chat rows; null otherwise. */
        final View newMessageSeparator;
        final TextView separatorText;

        ViewHolder(View itemView, MessageViewType type, LinearLayout bubbleContent, ImageView bubbleTail,
                   TextView messageHour, TextView messageText, TextView userName,
                   View newMessageSeparator, TextView separatorText) {
            super(itemView);
            this.type = type;
            this.bubbleContent = bubbleContent;
            this.bubbleTail = bubbleTail;
            this.messageHour = messageHour;
            this.messageText = messageText;
            this.userName = userName;
            this.newMessageSeparator = newMessageSeparator;
            this.separatorText = separatorText;
        }
    }
}
