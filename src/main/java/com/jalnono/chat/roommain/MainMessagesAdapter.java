/*
 * Renders the messages of one chat room, choosing a layout per message: a placeholder for
 * malformed messages, a "me" bubble for the current user's messages, and an "other" bubble for the
 * rest. The event id, the current user's uid and both bubble colors are read once at construction.
 * Binding fills the message text and formatted timestamp and hides the avatar. Link taps in a
 * message go through URLLinkMovementMethod to the Callback, which decides whether to take over the
 * click.
 */
package com.jalnono.chat.roommain;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.custom.URLLinkMovementMethod;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.main.R;
import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;

public class MainMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int NO_VIEW = -1;
    private static final int ME_VIEW = 0;
    private static final int OTHER_VIEW = 1;
    /**
     * The event's primary color with the alpha string "40" from Styles, applied to bubbles of the
     * current user.
     */
    private int mMeColor;
    private int mOtherColor;
    private String mEventId;
    private Callback callback;


    private Activity context;
    private String meUid;

    private ArrayList<ChatMessageDTO> MmessagesList;

    public MainMessagesAdapter(Activity context, ArrayList<ChatMessageDTO> list) {

        this.context = context;
        this.MmessagesList = list;


        mEventId = ORMInfo.getInstance(context).getEventActual();
        // Messages whose sender uid equals this value are drawn as the current user's.
        meUid = FirebaseManager.getInstance().getCurrentUserUid();
        mMeColor = Styles.getInstance().getPrimaryColorWithAlpha(mEventId, "40", context);
        mOtherColor = context.getResources().getColor(R.color.third_color_light);

    }


    @Override
    public int getItemCount() {
        return this.MmessagesList.size();
    }

    /**
     * Ids equal positions, so a message's id changes when messages before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        ChatMessageDTO chatMessage = MmessagesList.get(position);
        // Well-formedness is checked before the sender is read. A null sender uid never matches
        // meUid, so such a message gets OTHER_VIEW.
        if (!Utils.checkChatMessageIfWellFormed(chatMessage)) {
            return NO_VIEW;
        } else if (chatMessage.getSender().getUid() != null && chatMessage.getSender().getUid().equals(meUid)) {
            {
                return ME_VIEW;
            }
        }
        return OTHER_VIEW;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {



        ChatMessageDTO chatMessage = MmessagesList.get(position);

        // The same check as in getItemViewType, so a row that got the placeholder layout is left
        // without text.
        if (!Utils.checkChatMessageIfWellFormed(chatMessage)) {
            return;
        }



        RecyclerViewViewHolder holder = (RecyclerViewViewHolder) viewHolder;
        holder.messageText.setText(chatMessage.getMessage());
        holder.timestampText.setText(Utils.converteTimestamp((Long) chatMessage.getCreatedAt()));


        // The avatar is hidden for every bound message, on both sides.
        holder.userImage.setVisibility(View.GONE);


    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // This inflation is replaced in each of the three branches; it is returned only for a view
        // type outside the three codes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_conversation_list_me, viewGroup, false);

        if (viewType == NO_VIEW) {
            view = LayoutInflater.from(context).inflate(R.layout.item_chat_conversation_list_none, viewGroup, false);

            return new RecyclerViewViewHolder(view);

        } else if (viewType == ME_VIEW) {
            // The drawable is not mutated, so setColor changes the state it shares with other
            // drawables loaded from bg_chat_me. The color is set before the row layout is
            // inflated.
            LayerDrawable bubbleLayerDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.bg_chat_me);
            GradientDrawable backgroundGradient = (GradientDrawable) bubbleLayerDrawable.findDrawableByLayerId(R.id.foreground);
            backgroundGradient.setColor(mMeColor);
            view = LayoutInflater.from(context).inflate(R.layout.item_chat_conversation_list_me, viewGroup, false);
            return new RecyclerViewViewHolder(view);

        } else if (viewType == OTHER_VIEW) {
            LayerDrawable bubbleLayerDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.bg_chat_other);
            GradientDrawable backgroundGradient = (GradientDrawable) bubbleLayerDrawable.findDrawableByLayerId(R.id.foreground);
            // Bubbles from the other side take mOtherColor, the third_color_light resource.
            backgroundGradient.setColor(mOtherColor);
            view = LayoutInflater.from(context).inflate(R.layout.item_chat_conversation_list_other, viewGroup, false);
            return new RecyclerViewViewHolder(view);
        }

        return new RecyclerViewViewHolder(view);
    }

    /**
     * One holder class serves all three layouts, so each of them must contain txtMessage for
     * setMovementMethod below to work.
     */
    class RecyclerViewViewHolder extends RecyclerView.ViewHolder {

        EmojiTextView messageText;
        TextView timestampText;

        ImageView userImage;


        public RecyclerViewViewHolder(@NonNull View itemView) {
            super(itemView);

            userImage = itemView.findViewById(R.id.ivUserChat);

            RelativeLayout mainLayout = (RelativeLayout) itemView.findViewById(R.id.contentMessageChat);
            timestampText = itemView.findViewById(R.id.timestamp);
            messageText = itemView.findViewById(R.id.txtMessage);

            URLLinkMovementMethod linkMovementMethod = URLLinkMovementMethod.getInstance();
            // The callback field is read when a link is tapped, not when the holder is built, so
            // holders created before setCallback use the callback set later.
            linkMovementMethod.setOnLinkClickListener(new URLLinkMovementMethod.OnLinkClickListener() {
                @Override
                public boolean shouldInterruptLinkOnClick(TextView textView, String url) {
                    // meetFrom is always passed as 0, and a null callback would fail at link-click
                    // time.
                    return callback.shouldInterruptLinkOnClick(itemView, url, 0);
                }
            });

            // Routes taps on links in the message text to the listener above.
            messageText.setMovementMethod(linkMovementMethod);

        }
    }

    /**
     * Given the row view, the tapped URL and a meet origin code; returns whether the link's
     * default handling should be interrupted.
     */
    interface Callback {
        boolean shouldInterruptLinkOnClick(View v, String url, int meetFrom);
    }

    public void setCallback(Callback callback) {

        this.callback = callback;
    }
}
