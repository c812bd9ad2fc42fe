/*
 * Screen that lists the current event's chat conversations. onCreate wires Firebase repositories
 * into use cases and creates RoomListViewModel, which is also passed as the ViewModelProvider
 * factory. It observes the conversation LiveData, and each emission rebuilds the adapter so that a
 * tap opens MainMessagesChatActivity. Banners run only while the screen is resumed: onResume
 * starts BannerManager and a receiver for "com.jalnono.banner", and onPause stops both. The event
 * id comes from Preferences, and the presenter sets up the action bar menu through showAllChats.
 */
package com.jalnono.chat.roomlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.banner.BannerUtils;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.eccore.DTO.ChatConversationDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.interfaces.IMeetRouter;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.repositories.FirebaseMainListRoomRepository;
import com.jalnono.eccore.repositories.FirebaseMainRoomRepository;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;
import com.jalnono.eccore.useCases.chat.DeleteListenerMainListRoomUseCase;
import com.jalnono.eccore.useCases.chat.GetAllConversationsUseCase;
import com.jalnono.eccore.useCases.chat.GetOrganizerConversationsUseCase;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityCvMainRoomChatBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

public class MainListRoomActivity  extends BaseActivity implements LifecycleOwner, IMainListRoomView, IMenuIconActionBar {
    /**
     * Read from the "MEET_ROUTER" extra and passed on to the chat screen; it stays null when the
     * intent has no extras.
     */
    private IMeetRouter meetRouter;
    /**
     * Self reference set in onCreate and used wherever a Context or LifecycleOwner is needed.
     */
    private MainListRoomActivity context;

    FirebaseMainListRoomRepository mainListRoomRepository;
    FirebaseMainRoomRepository mainRoomRepository;
    FirebaseUserOnlineRepository userOnlineRepository;

    GetAllConversationsUseCase allConversationsUseCase;
    GetOrganizerConversationsUseCase organizerConversationsUseCase;
    DeleteListenerMainListRoomUseCase deleteListenerUseCase;
    GetAllUsersOnlineUseCase allUsersOnlineUseCase;
    private RoomListViewModel roomListViewModel;

    private String mEventId;
    private RecyclerView rvListMessage;

    private RelativeLayout bannerLayout;
    private LinearLayout bannerMarginLayout;
    private MenuItem menuItemShowAllChats;
    private ImageView bannerImage;

    private MainListRoomAdapter mainListRoomAdapter;
    private MainListRoomPresenter presenter;

    /**
     * Sends the event id, the other participant's id, uid and DTO, and the router.
     * FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity, such as a
     * view's context.
     */
    private void showConversation(Context context, ChatConversationDTO dto) {
        Intent intent = new Intent(context, MainMessagesChatActivity.class);
        intent.putExtra("eventId", mEventId);
        intent.putExtra(StaticResources.INTENT_PARAM_OTHER_ID, dto.getOther().getId());
        intent.putExtra("uid", dto.getOther().getUid());
        intent.putExtra("MEET_ROUTER", this.meetRouter);
        intent.putExtra("dto", dto.getOther());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Forwards each banner broadcast to updateUI.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MainListRoomActivity.this.updateUI(intent);
        }
    };

    private void startBanners() {
        BannerManager.getInstance(this).startService(this.bannerLayout, this.bannerMarginLayout, null);
        // Registered in onResume and unregistered in onPause, so it is registered exactly once
        // while resumed; unregistering a receiver that is not registered would throw.
        registerReceiver(this.broadcastReceiver, new IntentFilter("com.jalnono.banner"));
    }

    private void stopBanner() {
        unregisterReceiver(this.broadcastReceiver);
        BannerManager.getInstance(this).stopService();
    }

    /**
     * Each emission builds a new adapter and layout manager. The click callback captures that
     * emission's list, so position indexes that same list.
     */
    Observer<ArrayList<ChatConversationDTO>> conversationsObserver = new Observer<ArrayList<ChatConversationDTO>>() {
        @Override
        public void onChanged(final ArrayList<ChatConversationDTO> conversations) {
            // update the list of conversations
            MainListRoomActivity.this.mainListRoomAdapter = new MainListRoomAdapter(MainListRoomActivity.this.context, MainListRoomActivity.this.allUsersOnlineUseCase, conversations);
            MainListRoomActivity.this.mainListRoomAdapter.setCallback(new MainListRoomAdapter.Callback() {
                @Override
                public void onClick(View v, int position) {
                    MainListRoomActivity.this.showConversation(v.getContext(), conversations.get(position));
                }
            });
            MainListRoomActivity.this.rvListMessage.setLayoutManager(new LinearLayoutManager(MainListRoomActivity.this.context));
            MainListRoomActivity.this.rvListMessage.setAdapter(MainListRoomActivity.this.mainListRoomAdapter);
        }
    };

    private void updateUI(Intent intent) {
        String idBanner = intent.getStringExtra("banner");
        // An id with no stored banner gives null, and the broadcast is ignored.
        Banner banner = ORMBanner.getInstance(this).getBannerById(idBanner);
        if (banner != null) {
            BannerUtils.uploadColoredbanner(this, this.bannerImage, banner.getImagePath());
        }
    }

    /**
     * Left empty, like the other banner hooks; banners here run through startBanners and the
     * broadcast receiver.
     */
    @Override
    public void RefreshUIBanner(Intent intent) {

    }

    @Override
    public void initListView() {

    }

    @Override
    public void onBackPressed() {
        // Goes to the main menu without calling super, so the back key does not finish this
        // activity.
        RoutingManager.getInstance().openMainMenuActivity(this.context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The router must be Serializable to come back out of the extras.
            this.meetRouter = (IMeetRouter) extras.getSerializable("MEET_ROUTER");
        }
        this.context = this;
        // Falls back to an empty event id when none is stored.
        this.mEventId = Preferences.getString("eventId", "", this);

        // set Dependencies
        mainListRoomRepository = new FirebaseMainListRoomRepository(this);
        mainRoomRepository = new FirebaseMainRoomRepository(this);

        allConversationsUseCase = new GetAllConversationsUseCase(mainListRoomRepository);
        organizerConversationsUseCase = new GetOrganizerConversationsUseCase(this.mEventId, mainListRoomRepository);
        deleteListenerUseCase = new DeleteListenerMainListRoomUseCase(mainListRoomRepository, mainRoomRepository);
        userOnlineRepository = new FirebaseUserOnlineRepository(this);
        allUsersOnlineUseCase = new GetAllUsersOnlineUseCase(userOnlineRepository);

        // Setup view model and ViewModelProvider
        RoomListViewModel vmFactory = new RoomListViewModel(organizerConversationsUseCase, allConversationsUseCase, this.getApplication(), this, mainListRoomRepository);
        // The provider returns an existing RoomListViewModel if there is one and otherwise asks
        // vmFactory to create it; the observer registered next only gets values while this
        // activity is at least started.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, vmFactory);

        // get ViewModel instance
        roomListViewModel = viewModelProvider.get(RoomListViewModel.class);

        // Add live data observer
        roomListViewModel.getConversationMutableLiveData().observe(this.context, conversationsObserver);

        // Bind layout with data binding
        ActivityCvMainRoomChatBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_cv_main_room_chat);
        // These views are assigned after the observer is registered; LiveData delivers only once
        // the activity is started, which comes after onCreate, so rvListMessage is already set
        // when onChanged first runs.
        this.rvListMessage = binding.messageRecyclerView;
        this.bannerImage = binding.contentBanner;
        this.bannerLayout = binding.layoutBanner;

        // Create MVP presenter for this view
        this.presenter = new MainListRoomPresenter(this.mEventId, this, this);

        // Called once, after the event id, the layout fields and the presenter are all set.
        this.presenter.OnViewCreated();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.jalnono.eccore.R.menu.main, menu);

        // The presenter decides how the menu items are configured; returning true keeps the menu
        // shown.
        presenter.doShowAllChats(menu);
        return true;
    }

    @Override
    public void onMenuClicked() {
        // Unlike the back key, this path also finishes the activity.
        RoutingManager.getInstance().openMainMenuActivity(this.context);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Pairs with startBanners in onResume.
        stopBanner();

        // The listener-removal use case runs here and again in onStop, so it runs twice when the
        // screen is left.
        deleteListenerUseCase.execute();
        super.onPause();
    }

    @Override
    protected void onResume() {
        startBanners();
        super.onResume();
    }

    @Override
    protected void onStop() {
        deleteListenerUseCase.execute();
        super.onStop();
    }

    @Override
    public void registerBanner() {

    }

    @Override
    public void setFirebaseAnalitics() {
        setFirebaseAnalitycs(this.mEventId, "");
    }

    @Override
    public void setUpActionBar() {
        setActionBarStyle(this.mEventId, this);
        Utils.setStatusBarCustomColor(this, this.mEventId);
        ActionBar actionBar = getSupportActionBar();
        // The title key is "chats", styled for the current event.
        setTitle("chats", this.mEventId, actionBar, getApplicationContext(), 1);
        hideActionbar(false);

        setMenuIcon(actionBar, this, this.mEventId);
    }

    @Override
    public void setUpBanner() {

    }

    @Override
    public void showAllChats(Menu menu, boolean showAll) {
        // The search item is always hidden on this screen.
        menuItemShowAllChats = menu.findItem(R.id.s_action_search);
        menuItemShowAllChats.setVisible(false);
        MenuItem it = menu.findItem(R.id.s_action_filter);
        // The filter item is tinted with the event's bar color and shown, then hidden again below
        // when showAll is false.
        it.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_add_black_24dp), this.mEventId, this.context));
        it.setVisible(true);

        // When showAll is true, tapping the filter item routes through
        // openEmptyActivityAndAttendeeChatfragment.
        if (showAll) {
            it.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_add_black_24dp), this.mEventId, this.context));
            it.setVisible(true);
            it.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    RoutingManager.getInstance().openEmptyActivityAndAttendeeChatfragment(MainListRoomActivity.this.context);
                    return true;
                }
            });
            return;
        }
        // With showAll false, the item stays hidden and gets no click listener.
        it.setVisible(false);
    }

    @Override
    public void unregisterBanner() {

    }
}
