/*
 * Shows one chat conversation: this screen collects the other person's ids from the intent extras,
 * lets the user type and send messages, and hides the input row for the organizer channel.
 * MainMessagesPresenter decides what the view does, and calls back into this class through
 * IMainMessagesView. Inside onCreate, OnViewCreated sets up the action bar, calls readyForSend and
 * clears the unread and pending nodes. readyForSend creates a RoomMainViewModel whose LiveData
 * feeds the message list. Leaving the screen runs the presenter's navigation, clears the nodes
 * again and removes the conversation listener.
 */
package com.jalnono.chat.roommain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.DTO.ChatUserDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMeetRouter;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.repositories.FirebaseMainRoomRepository;
import com.jalnono.eccore.useCases.chat.DeleteListenerMainListRoomUseCase;
import com.jalnono.eccore.useCases.chat.RemovePendingToNotifyFromNodeUseCase;
import com.jalnono.eccore.useCases.chat.RemovePendingToReadFromNodeUseCase;
import com.jalnono.eccore.useCases.chat.RemoveUnreadMessagesFromNodeUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityChatroomBinding;
import com.vanniktech.emoji.EmojiPopup;

import java.util.ArrayList;

public class MainMessagesChatActivity extends BaseActivity implements LifecycleOwner, IMainMessagesView, IMenuIconActionBar {
    MainMessagesPresenter presenter;
    private RecyclerView rvListMessage;
    /**
     * Origin code from the "FROM" extra; the presenter's onBackPressed uses 11 and 13 to choose
     * the return screen. It is static, so every instance of this activity shares it.
     */
    private static int from;
    MainMessagesAdapter messagesAdapter;
    private MainMessagesChatActivity context;
    /**
     * Sender of outgoing messages. getUserAttendee in onCreate sets it, and setUpAttendeeChatView
     * may replace it; it is null when no user is stored.
     */
    private Attendee me;
    private ChatUserDTO other;
    private IMeetRouter meetRouter;
    /**
     * Attendee id used for local lookups; the value "organizer" selects the read-only organizer
     * channel.
     */
    private String mUser2Id;
    private String meUid;
    /**
     * Firebase uid of the other side, used for the message nodes; it may arrive null and is then
     * filled in by readyForSend.
     */
    private String otherUId;
    private View keyboard;
    private EmojiPopup emojiPopup;
    private EditText etSendMessage;
    private ImageView ivSendMessage, ivButton;

    private String mEventId;

    private RoomMainViewModel roomMainViewModel;
    FirebaseMainRoomRepository mainRoomRepository;
    DeleteListenerMainListRoomUseCase deleteListenerUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle dataBundle = intent.getExtras();
        // The extras are optional; without them the ids, `other` and meetRouter stay null.
        if(dataBundle != null){
            mUser2Id = dataBundle.getString(StaticResources.INTENT_PARAM_OTHER_ID);
            otherUId = dataBundle.getString("uid");
            other = (ChatUserDTO) dataBundle.getSerializable("dto");
            from = dataBundle.getInt("FROM");
            meetRouter = (IMeetRouter) dataBundle.getSerializable("MEET_ROUTER");
        }

        mEventId = Preferences.getString("eventId","", context);
        context = this;
        mainRoomRepository = new FirebaseMainRoomRepository(this);
        deleteListenerUseCase = new DeleteListenerMainListRoomUseCase(null, mainRoomRepository);
        // The layout must be inflated here, before any binding field below is read.
        ActivityChatroomBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_chatroom);
        rvListMessage = mBinding.messageRecyclerView;
        etSendMessage = mBinding.editTextMessage;
        ivSendMessage = mBinding.buttonMessage;
        ivButton = mBinding.buttonEmoji;
         // handle emoji pieces.
        keyboard = mBinding.aChatVKeyboard;
        emojiPopup = EmojiPopup.Builder.fromRootView(keyboard).build(etSendMessage);
        // No DTO was passed, so the receiver is built from the local attendee row. setUpActionBar
        // reads its names, so this must run before OnViewCreated.
        if(other == null) {
            Attendee otherAttendee = ORMAttendee.getInstance(context).getAttendeeInfo(mUser2Id);
            other = createChatUserDTOFromAttendee(otherAttendee);
        }
        FirebaseManager mgr = FirebaseManager.getInstance();
        meUid = mgr.getCurrentUserUid();
        presenter = new MainMessagesPresenter(mUser2Id, otherUId, this, this, from);
        ivButton.setImageDrawable(getDrawable(R.drawable.ic_smile));
        // Toggles the popup: while it is showing, isShowing is true, the presenter passes false
        // and the popup is dismissed; otherwise it is shown.
        ivButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.emojiKeyboardStatus(emojiPopup.isShowing());
            }
        });
        ivSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMessageDTO dto = createMessageFromContent();
                // Only a well-formed message is saved. The save result is ignored, and the field
                // is cleared and scrolled even if the remote save fails.
                if(Utils.isWellFormedMessage(dto)) {
                    mainRoomRepository.saveMessageRemotely(dto, meUid, otherUId, new IRepositoryResponse() {
                        @Override
                        public void onError(String error) {

                        }

                        @Override
                        public void onResponse(Object response, int requestType) {

                        }
                    });
                    presenter.onMessageSent();
                }
            }
        });
        // Tapping the text field always passes true, so any open emoji popup is dismissed.
        etSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.emojiKeyboardStatus(true);
            }
        });
        presenter= new MainMessagesPresenter(mUser2Id, otherUId , context,this, from );
        // Runs setUpActionBar, readyForSend (at once, or after an async uid lookup) and
        // clearUnreadAndPendingNode.
        presenter.OnViewCreated();
        me = presenter.getUserAttendee();
        // For "organizer" this hides the input row; otherwise setUpAttendeeChatView reloads `me`
        // from the event's attendee data.
        presenter.setUpOrganizerView();
    }
    /**
     * Each emission replaces the whole list: a new adapter and layout manager are set, and the
     * list jumps to the last message.
     */
    Observer<ArrayList<ChatMessageDTO>> callBackListRooms = new Observer<ArrayList<ChatMessageDTO>>() {
        @Override
        public void onChanged(ArrayList<ChatMessageDTO> messageDTOS) {
            messagesAdapter = new MainMessagesAdapter(context, messageDTOS);
            messagesAdapter.setCallback(new MainMessagesAdapter.Callback() {
                @Override
                public boolean shouldInterruptLinkOnClick(View view, String url, int meetFrom) {
                    // Returning true means the presenter has routed the link to the meet screen.
                    return presenter.shouldInterruptLinkOnClick(url, meetFrom);
                }
            });
            rvListMessage.setLayoutManager(new LinearLayoutManager(context));
            rvListMessage.setAdapter(messagesAdapter);
            setListViewAtLastPosition();
        }
    };

    /**
     * Requires `me` to be non-null, since it stamps the current Firebase uid onto `me` before
     * converting it into the sender.
     */
    private ChatMessageDTO createMessageFromContent(){
        ChatMessageDTO dto = new ChatMessageDTO();
        String content = etSendMessage.getText().toString();
        dto.setMessage(content);
        FirebaseManager mgr = FirebaseManager.getInstance();
        me.setUid(mgr.getCurrentUserUid());
        ChatUserDTO meDto = createChatUserDTOFromAttendee(me);
        dto.setSender(meDto);
        dto.setReceiver(other);
        return dto;
    }

    /**
     * Copies the attendee's fields, with the photo and profile URLs passed through Utils, into the
     * receiver/sender shape used by messages.
     */
    private ChatUserDTO createChatUserDTOFromAttendee(Attendee attendeeInfo) {
        ChatUserDTO chatUserDTO = new ChatUserDTO(attendeeInfo.getFirst_name(), attendeeInfo.getUser_id()
                , attendeeInfo.getLast_name()
                , Utils.checkPhotoUrl(attendeeInfo.getPhoto_url())
                , attendeeInfo.getUid()
                , Utils.getProfileUrl(attendeeInfo)
                , attendeeInfo.getRole()
                , attendeeInfo.getCompany());
        return chatUserDTO;
    }


    @Override
    public void setUpAttendeeChatView(){
        // Looks up the current user's attendee row for the active event by the stored user id.
        Attendee attendee = ORMAttendee.getInstance(context)
                .getAttendeeInfoFromEvent(ORMUser.getInstance(context).getUser().getId());
        me = attendee;
    }

    @Override
    public void setUpOrganizerView() {
        // The organizer channel is read-only: the emoji button, send button and text field are
        // hidden, and the "chatOrganizerAlert" preference is reset to false.
        ivButton.setVisibility(View.GONE);
        ivSendMessage.setVisibility(View.GONE);
        etSendMessage.setVisibility(View.GONE);
        Preferences.put("chatOrganizerAlert", Boolean.FALSE, this);

    }

    @Override
    public void registerBanner() {

    }

    @Override
    public void restoreMessageEditText() {
        etSendMessage.setText("");
    }

    @Override
    public void onBackPressed() {
        // The presenter first starts the return screen, the read and pending nodes are then
        // cleared, and super finishes this activity last.
        presenter.onBackPressed();
        clearUnreadAndPendingNode();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Runs on every pause, including when the app only goes to the background.
        deleteListenerUseCase.execute();
        super.onPause();
    }


    @Override
    public void readyForSend(String conversationKey, String otherUID) {
        // The view model instance is its own factory, so get() stores and returns it; its
        // constructor starts loading messages right away.
        roomMainViewModel = new ViewModelProvider(this, new RoomMainViewModel(this.getApplication(), this, mainRoomRepository, conversationKey, mUser2Id, mEventId)).get(RoomMainViewModel.class);
        // Observed with this activity as the lifecycle owner, so updates stop once it is
        // destroyed.
        roomMainViewModel.getMessagesMutableLiveData().observe(context, callBackListRooms);
        roomMainViewModel = ViewModelProviders.of(this).get(RoomMainViewModel.class);
        if (otherUID != null) {
            this.otherUId = otherUID;
            // The receiver built from the attendee row has no uid; the conversation list matches
            // its rows by the receiver's uid.
            if (other != null && other.getUid() == null) other.setUid(otherUID);
        }
    }

    @Override
    public void clearUnreadAndPendingNode() {
        // Three independent removals, each keyed by meUid and otherUId; their results are ignored
        // and none waits for another.
        RemoveUnreadMessagesFromNodeUseCase removeUnreadMessagesFromNodeUseCase = new RemoveUnreadMessagesFromNodeUseCase(meUid,otherUId,mainRoomRepository);
        removeUnreadMessagesFromNodeUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onResponse(Object response, int requestType) {

            }
        });
        RemovePendingToReadFromNodeUseCase removePendingToReadFromNodeUseCase = new RemovePendingToReadFromNodeUseCase(meUid,otherUId,mainRoomRepository);
        removePendingToReadFromNodeUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onResponse(Object response, int requestType) {

            }
        });
        RemovePendingToNotifyFromNodeUseCase removePendingToNotifyFromNodeUseCase = new RemovePendingToNotifyFromNodeUseCase(meUid,otherUId,mainRoomRepository);
        removePendingToNotifyFromNodeUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onResponse(Object response, int requestType) {

            }
        });
    }

    @Override
    public void RefreshUIBanner(Intent intent) {

    }

    @Override
    public void unregisterBanner() {

    }

    @Override
    public void setListViewAtLastPosition() {
        // Null until the first list arrives. For 12 messages it scrolls to index 11.
        if(messagesAdapter != null)  rvListMessage.scrollToPosition(messagesAdapter.getItemCount()-1);
    }

    @Override
    public void setUpBanner() {

    }
    @Override
    public void initListView() {

    }

    @Override
    public void setUpActionBar() {
        // The bar and status bar colours come from the event's styling; the title is the other
        // person's full name.
        setActionBarStyle(mEventId,this);
        Utils.setStatusBarCustomColor(this, mEventId);
        //SET UP ACTION BAR WITH CUSTOM COLORS AND CUSTOM BACK FUNCTION
        ActionBar ab = getSupportActionBar();
        String userFullName = Utils.getFullName(other.getFirstName(),other.getLastName());
        setTitle(userFullName, mEventId, ab,getApplicationContext(),0);
        hideActionbar(false);
        setMenuIcon(ab,this,mEventId);
    }

    @Override
    public void onMenuClicked() {
        // Same steps as onBackPressed but without super, so this method does not finish the
        // activity.
        presenter.onBackPressed();
        clearUnreadAndPendingNode();
    }

    @Override
    public void showEmojiKeyBoard(boolean showEmoji) {
        if(showEmoji) {
            emojiPopup.show();
        } else {
            emojiPopup.dismiss();
        }
    }

    @Override
    public void showMeet(String meetId, int meetFrom, String otherUserId, String eventId) {
        // meetRouter comes only from the "MEET_ROUTER" extra.
        meetRouter.onShowMeet(context,meetId,meetFrom,otherUserId,eventId);
    }

}
