package com.jalnono.meet.users;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.model.MeetUser;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.useCases.meet.GetAllMeetUsersOnlineUseCase;
import com.jalnono.main.R;
import com.jalnono.meet.mainscreen.MainScreenView;

import java.util.ArrayList;

/**
 * Full-screen dialog showing the users currently online in a meeting.
 */
public class MeetUsersDialog extends DialogFragment implements MeetUsersView {

    private String meetId;
    private RecyclerView rvUsersList;
    private ImageView ivExit;
    private RelativeLayout rvTopButton;
    MainScreenView mainScreenView;
    private GetAllMeetUsersOnlineUseCase getAllUsersOnlineUseCase;
    private FirebaseUserOnlineRepository usersOnlineRepository;
    private MeetUsersAdapter adapter;
    private MeetUsersPresenter presenter;
    private RelativeLayout rvlayout;
    private View rootView;
    TextView usersLabel;
    View separatorView;
    CustomImageView closeImage;

    /**
     * The close icon and the top area both dismiss the dialog.
     */
    private void bindViews(){
        usersLabel = rootView.findViewById(R.id.meet_users_label);
        separatorView = rootView.findViewById(R.id.meet_users_separator);
        closeImage = rootView.findViewById(R.id.meet_users_closer);
        rvUsersList = rootView.findViewById(R.id.meet_users_list);
        rvTopButton = rootView.findViewById(R.id.meet_top_users);
        rvlayout = rootView.findViewById(R.id.meet_users_layout);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        rvTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

    }

    private void close(){

            dismiss();

    }

    /**
     * Fills the whole window, then passes the screen height in pixels to the presenter; an owner
     * activity is assumed.
     */
    private void determineHeightOfLayout(Dialog dialog) {
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        dialog.getOwnerActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        presenter.setHeighOfLayout(displaymetrics.heightPixels);
    }

    private int getPrimaryColor() {
        return Styles.getInstance().getPrimaryColor(presenter.getEventId());
    }

    /**
     * A new adapter is built on every result, so each load replaces the whole list.
     */
    @Override
    public void fillWithUsers(ArrayList<MeetUser> users, String eventId) {
        adapter = new MeetUsersAdapter(getPrimaryColor(), users,eventId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvUsersList.setLayoutManager(linearLayoutManager);
        rvUsersList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        if (separatorView.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) separatorView.getBackground()).setColor(getPrimaryColor());
        }
        usersLabel.setTextColor(getPrimaryColor());
        // The drawable is tinted for the current event, so this needs the presenter and must run
        // after it is created.
        closeImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_x),presenter.getEventId());
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window animation is set here because the dialog window exists only after creation.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_meet_users_animation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        if (getArguments() != null) {
            this.meetId = getArguments().getString("meetId");
            // The main view comes back through serialization, so it may be a separate copy rather
            // than the live screen.
            this.mainScreenView = (MainScreenView) getArguments().getSerializable("view");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are bound before the presenter is created, because onViewCreated calls
        // initViews, which uses those views.
        rootView = inflater.inflate(R.layout.dialog_fragment_users, container, false);
        bindViews();
        this.usersOnlineRepository = new FirebaseUserOnlineRepository(getContext());
        this.getAllUsersOnlineUseCase = new GetAllMeetUsersOnlineUseCase(meetId,usersOnlineRepository);
        this.presenter = new MeetUsersPresenter(getContext(),this,getAllUsersOnlineUseCase,mainScreenView);
        presenter.onViewCreated();
        presenter.readUsers();
        return rootView;
    }

    @Override
    public void onPause() {
        // The dialog is dismissed whenever the fragment pauses, so it never remains after a pause.
        close();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        final Dialog dialog = getDialog();
        if (dialog != null) {
            determineHeightOfLayout(dialog);
        }
    }
}
