/*
 * Drives the launch screen as a chain of callbacks. onCreate shows the layout and schedules
 * requestToken; a token answer leads to requestClient, a client answer leads to route, and an
 * error at either step ends in showError. route opens the first screen through DoRouting, passes
 * any launch extras to NotificationRouterHelper with this activity as its INotificationRouting,
 * and then closes the splash. The three INotificationRouting methods open the chat list or one
 * chat, mostly through RoutingManager.
 */
package com.jalnono.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.eccore.DTO.ChatOrganizerDTO;
import com.jalnono.eccore.DTO.ChatUserDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.interfaces.INotificationRouting;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.mapper.MapperChatConversation;
import com.jalnono.eccore.services.ECClientService;
import com.jalnono.eccore.services.ECTokenService;
import com.jalnono.eccore.utilities.NotificationRouterHelper;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.entrance.DoRouting;
import com.jalnono.main.databinding.ActivitySplashBinding;
import com.jalnono.main.fragment.RoutingManager;

/**
 * The launcher: after AppConfig.SPLASH_TIME it gets the token and the client configuration, then
 * routes to the first screen, and on to the screen of a tapped notification.
 */
public class SplashActivity extends BaseActivity implements INotificationRouting {

    /**
     * Set once in onCreate; showError reads its spinner and info text.
     */
    private ActivitySplashBinding binding;
    /**
     * False until the first route call; every later call finds it true and returns at once.
     */
    private boolean routed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs requestToken on the main thread once AppConfig.SPLASH_TIME milliseconds have
        // passed; the client request is made only after a token answer.
        new Handler(Looper.getMainLooper()).postDelayed(this::requestToken, AppConfig.SPLASH_TIME);
    }

    private void requestToken() {
        ECTokenService.handleRequestToken(this, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int action) {
                requestClient();
            }

            @Override
            public void onError(String volleyError) {
                // A failed token request stops the chain here, so neither requestClient nor route
                // is reached.
                showError();
            }
        });
    }

    private void requestClient() {
        ECClientService.HandleRequestClient(this, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int action) {
                route();
            }

            @Override
            public void onError(String volleyError) {
                showError();
            }
        });
    }

    private void route() {
        // The client's listener may answer more than once; the app starts one first screen.
        if (routed) return;
        // Set before any screen starts, so a repeated client answer that arrives during routing
        // still returns early.
        routed = true;
        new DoRouting(this).getDestiny();
        // Extras are present only when the launch intent carries them, as a notification tap can;
        // without them only the first screen opens.
        if (getIntent().getExtras() != null) {
            NotificationRouterHelper.notificationRouter(getIntent().getExtras(), this, this);
        }
        // The splash finishes only after both screens are started, which takes it off the back
        // stack.
        finish();
    }

    private void showError() {
        // The splash stays open with the connection message; nothing in this class tries again.
        binding.spinKit.setVisibility(android.view.View.GONE);
        binding.txtSplashInfo.setText(R.string.error_no_connection_first_time);
    }

    @Override
    public void onNotificationFromChat() {
        openListChatActivity();
    }

    @Override
    public void openChatActivity(String roomId, String eventId) {
        // roomId must not be null, since equals is called on it; any room other than the
        // organizer's goes through RoutingManager.
        if (!roomId.equals(StaticResources.CHAT_REFERENCE_ORGANIZER)) {
            RoutingManager.getInstance().openChatActivity(this, roomId, eventId, 0);
            return;
        }
        // The organizer's announcements, handed over as the chat list hands over that conversation.
        ChatUserDTO organizer = MapperChatConversation.getChatConversation(this, new ChatOrganizerDTO()).getOther();
        Intent intent = new Intent(this, MainMessagesChatActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra(StaticResources.INTENT_PARAM_OTHER_ID, organizer.getId());
        intent.putExtra("uid", organizer.getUid());
        intent.putExtra("MEET_ROUTER", RoutingManager.getInstance());
        intent.putExtra("dto", organizer);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void openListChatActivity() {
        RoutingManager.getInstance().openListChatActivity(this);
    }
}
