package com.jalnono.meet.chat;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.CustomTimeStamp;
import com.jalnono.eccore.model.MeetChat;
import com.jalnono.eccore.repositories.FirebaseMeetChatRepository;
import com.jalnono.eccore.useCases.meet.GetAllChatMessagesUseCase;
import com.jalnono.eccore.useCases.meet.GetChatMessagesNotReadUseCase;
import com.jalnono.eccore.useCases.meet.RemoveMeetChatUseCase;
import com.jalnono.eccore.useCases.meet.SaveChatMessageUseCase;
import com.jalnono.eccore.utilities.DeviceUuidGenerator;
import com.jalnono.eccore.validator.MeetChatMessageValidator;
import com.jalnono.main.R;
import com.jalnono.meet.mainscreen.MainScreenView;
import com.google.firebase.database.ServerValue;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Full-screen chat dialog for one meet; the presenter decides what to show and calls back through
 * MeetChatView.
 */
public class MeetChatDialog extends DialogFragment implements MeetChatView {

    private MeetChatPresenter presenter;
    private MeetChatAdapter adapter;
    private FirebaseMeetChatRepository meetChatRepository;
    private GetAllChatMessagesUseCase getAllChatMessagesUseCase;
    private GetChatMessagesNotReadUseCase getChatMessagesNotReadUseCase;
    RemoveMeetChatUseCase removeChatUseCase;
    private SaveChatMessageUseCase saveChatMessageUseCase;
    private String meetId;
    private boolean newMessagesOnChat;
    private View rootView;
    private LinearLayoutManager linearLayoutManager;

    TextView chatLabel;
    View separatorView;
    MainScreenView mainScreenView;
    CustomImageView closeIcon;
    private RecyclerView rvListMessage;
    private ImageView ivExit;
    private RelativeLayout rvTopButton;
    private RelativeLayout rvlayout;
    private CustomImageView sendMessage;
    private EditText editMessage;
    private RelativeLayout noMessagesView;
    private CustomImageView noMessagesIcon;
    public boolean isKeyboardOpened = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window only exists after the dialog is created, so the enter and exit animation is
        // set here rather than in onCreate.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_meet_chat_animation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before onCreateDialog runs, which is why it is done in onCreate.
        setStyle(STYLE_NORMAL,R.style.FullScreenDialogStyle);
        if(getArguments() != null){
            meetId = getArguments().getString("meetId");
            // The main screen view is passed as a Serializable argument and is used unchecked in
            // close(), so callers must always supply it.
            mainScreenView = (MainScreenView) getArguments().getSerializable("view");
            newMessagesOnChat = getArguments().getBoolean("newmessages");
        }
    }

    //region dialog layout
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_meet_chat,container,false);
        bindViews();
        CustomTimeStamp customTimeStamp = new CustomTimeStamp(System.currentTimeMillis());

        // The repository is scoped to meetId; if the arguments were missing, meetId is null here.
        meetChatRepository = new FirebaseMeetChatRepository(getContext(),meetId);
        getAllChatMessagesUseCase = new GetAllChatMessagesUseCase(meetChatRepository);
        saveChatMessageUseCase = new SaveChatMessageUseCase(meetChatRepository);
        removeChatUseCase = new RemoveMeetChatUseCase(meetChatRepository);
        presenter = new MeetChatPresenter(getContext(),this,getAllChatMessagesUseCase,saveChatMessageUseCase,mainScreenView, removeChatUseCase);
        // onViewCreated creates the adapter via initAdapter, so it must run before readMessages,
        // whose callback calls fillWithComments on that adapter.
        presenter.onViewCreated();
        presenter.readMessages();

        return rootView;
    }

    private void bindViews(){
        this.chatLabel = rootView.findViewById(R.id.meet_chat_label);
        this.separatorView = rootView.findViewById(R.id.meet_chat_separator);
        closeIcon = rootView.findViewById(R.id.meet_chat_closer);
        rvListMessage = rootView.findViewById(R.id.meet_chat_messages);
        sendMessage = rootView.findViewById(R.id.meet_chat_send);
        editMessage = rootView.findViewById(R.id.meet_chat_write);
        rvTopButton = rootView.findViewById(R.id.meet_top_chat);
        rvlayout = rootView.findViewById(R.id.meet_chat_layout);
        noMessagesView = rootView.findViewById(R.id.meet_no_chats_view);
        noMessagesIcon = rootView.findViewById(R.id.no_messages_icon);

        linearLayoutManager = new LinearLayoutManager(getContext());
        rvListMessage.setLayoutManager(linearLayoutManager);
        // Hand the layout manager to the adapter once the list has been laid out
        rvListMessage.post(new Runnable() {
            @Override
            public void run() {
                if(adapter != null){
                    adapter.setListLinearlayoutManager(linearLayoutManager);
                }
            }
        });


        rvlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });

        // Any touch on the message list dismisses the keyboard; returning false lets the list keep
        // scrolling normally.
        rvListMessage.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                hideKeyboard();
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                hideKeyboard();
            }
        });

        rvListMessage.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetChat meetChat = new MeetChat();
                meetChat.setMessage(editMessage.getText().toString());
                // The server fills in the timestamp, so this value is a placeholder map, not a
                // number, until the write reaches the database.
                meetChat.setTimestamp(ServerValue.TIMESTAMP);
                meetChat.setUserUuid(FirebaseManager.getInstance().getCurrentUserUid());
                // The device UUID marks which messages this device sent; the adapter receives the
                // same value so it can tell own messages from others.
                meetChat.setInstance(new DeviceUuidGenerator(MeetChatDialog.this.getContext()).getDeviceUuid().toString());
                meetChat.setUserName(ORMUser.getInstance(getContext()).getUser().getFirst_name() + " " + ORMUser.getInstance(getContext()).getUser().getLast_name());

                MeetChatMessageValidator validator = new MeetChatMessageValidator(meetChat);
                if(validator.isMessageValid()){
                    presenter.sendMessage(meetChat);
                    // This passes the placeholder, not a real time; how CustomTimeStamp turns it
                    // into a stored value decides the read marker.
                    presenter.updateLastMessageRead(meetChat.getTimestamp());
                }
            }
        });

        editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the send icon's alpha changes (255 when sendable, 150 otherwise); the click
                // handler still validates again before sending.
                MeetChatMessageValidator validator = new MeetChatMessageValidator(s.toString());
                if(validator.isMessageStringValid()){
                    sendMessage.setImageColorDrawableWithAlfa(getActivity().getDrawable(R.drawable.ic_send_message), getPrimaryColor(), 255);
                }else{
                    sendMessage.setImageColorDrawableWithAlfa(getActivity().getDrawable(R.drawable.ic_send_message), getPrimaryColor(), 150);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rvTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }
    private void hideKeyboard(){
        InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editMessage.getWindowToken(),0);
        // Moving focus to the container keeps the edit field from reopening the keyboard.
        rvlayout.requestFocus();
    }
    /**
     * Called from the close icon, the top button and onPause, so it can run more than once for the
     * same dialog.
     */
    private void close(){
        // Marks everything up to now as read before the dialog goes away, so the unread counter
        // resets.
        presenter.updateLastMessageRead(System.currentTimeMillis());
        mainScreenView.refreshFirebaseMessagesNotRead();
        // Detaches the chat listener; after this no more message callbacks should reach the view.
        presenter.removeMeetChatListener();
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mdialog =  super.onCreateDialog(savedInstanceState);
        // requestFeature has to be called before the dialog content is set, so it belongs in
        // onCreateDialog.
        mdialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Adjust-resize makes the content shrink when the keyboard opens, which the global layout
        // listener below relies on.
        mdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final View contentView = mdialog.getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // On every layout pass the root height goes to the presenter, which compares it
                // with the full display height to tell whether the keyboard is open.
                presenter.setNewMeasurementOfLayout(contentView.getRootView().getHeight());
            }
        });

        return mdialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (null != dialog) {
            // The window layout and the reference height are only set once the dialog exists.
            determineHeightOfLayout(dialog);
        }
    }

    @Override
    public void onOpenSoftKeyBoard() {
        if(adapter != null){
            // The list is reversed, so position 0 is the newest message; this keeps it visible
            // above the keyboard.
            rvListMessage.scrollToPosition(0);
        }
    }

    @Override
    public void onCloseSoftKeyBoard() {

    }

    /**
     * Forces full screen and records the display height as the no-keyboard baseline for
     * setNewMeasurementOfLayout.
     */
    private void determineHeightOfLayout(Dialog dialog){
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // getOwnerActivity can return null if the dialog's owner activity was never set.
        dialog.getOwnerActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        this.presenter.setHeighOfLayout(displaymetrics.heightPixels);
    }
    //endregion

    @Override
    public void showNoMessagesview() {
        noMessagesView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoMessagesview(){
        noMessagesView.setVisibility(View.GONE);
    }

    @Override
    public void initAdapter() {
        adapter = new MeetChatAdapter(getPrimaryColor(),new DeviceUuidGenerator(getContext()).getDeviceUuid().toString(),getContext(),linearLayoutManager);

    }

    @Override
    public void refreshEditText() {
        adapter.messageSent();
        editMessage.setHint(getActivity().getString(R.string.meet_write_message));
        editMessage.setText("");
    }

    private int getPrimaryColor(){
        return Styles.getInstance().getPrimaryColor(presenter.getEventId());
    }

    @Override
    public void initViews() {
        if(separatorView.getBackground() instanceof GradientDrawable)
            ((GradientDrawable)separatorView.getBackground()).setColor(getPrimaryColor());
        chatLabel.setTextColor(getPrimaryColor());
        closeIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_x), presenter.getEventId());
        noMessagesIcon.setBackgroundTintList(ColorStateList.valueOf(Styles.getInstance().getPrimaryColor(presenter.getEventId())));
        noMessagesIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.bg_meet_bottom_button_chat), presenter.getEventId());
        sendMessage.setImageColorDrawableWithAlfa(getActivity().getDrawable(R.drawable.ic_send_message), getPrimaryColor(), 150);
    }

    @Override
    public void fillWithComments(ArrayList<MeetChat> meetChats) {

        // Reverse layout plus a reversed list keeps the newest message at position 0 and anchors
        // it at the bottom.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        // With animations off, a full refresh does not make every item flash.
        rvListMessage.setItemAnimator(null);
        // This reverses the caller's list in place, so the presenter's list is changed too.
        Collections.reverse(meetChats);
        adapter.refreshData(rvListMessage,linearLayoutManager,newMessagesOnChat,meetChats);
        rvListMessage.setAdapter(adapter);
    }

    //region pause dialog
    @Override
    public void onPause() {
        // Pausing closes the dialog, so it never survives a trip to the background.
        close();
        super.onPause();
    }
    //endregion
}
