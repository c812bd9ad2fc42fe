package com.jalnono.meet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.VideoCall;
import com.jalnono.eccore.useCases.meet.FetchVideoCallInfo;
import com.jalnono.meet.errorscreen.MeetErrorActivity;
import com.jalnono.meet.homescreen.MeetHomeScreenActivity;

/**
 * Opens a meeting room: fetches the room's video call (session, token, participant limit) and
 * shows the meeting lobby for it, or the meeting error screen when the room cannot be had.
 * typeVideoCall tells where the meeting was opened from (0 a chat link, 1 the one-to-one page,
 * 3 the main menu) and travels with the meeting as "meetFrom".
 */
public class MeetRouter {

    private final Activity activity;
    private final FetchVideoCallInfo fetchVideoCallInfo;
    private final int typeVideoCall;

    public MeetRouter(Activity activity, FetchVideoCallInfo fetchVideoCallInfo, int typeVideoCall) {
        this.activity = activity;
        this.fetchVideoCallInfo = fetchVideoCallInfo;
        this.typeVideoCall = typeVideoCall;
    }

    /**
     * roomId is the meeting's id: the video call fetched, the title shown, and the key of the
     * meeting's Firebase nodes (meets/&lt;roomId&gt;). The bundle is handed on as it came.
     */
    public void show(final String roomId, final Bundle b) {
        fetchVideoCallInfo.execute(roomId, new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int action) {
                // The fetch must deliver a VideoCall on success, since the response is cast
                // without a check.
                openLobby((VideoCall) response, roomId, b);
            }

            @Override
            public void onError(String error) {
                // Every failure, from the repository or the network, opens the same error screen,
                // with no detail passed on.
                openError();
            }
        }, new IErrorListener() {
            @Override
            public void onErrorResponse(ECError ecerror) {
                openError();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                openError();
            }
        });
    }

    private void openLobby(VideoCall videoCall, String roomId, Bundle b) {
        Intent intent = new Intent(activity, MeetHomeScreenActivity.class);
        intent.putExtra("videocall", videoCall);
        // The room id serves both as the shown title and as the meeting key.
        intent.putExtra("title", roomId);
        intent.putExtra("meetId", roomId);
        intent.putExtra("meetFrom", typeVideoCall);
        // The caller's bundle travels unchanged under "bundle", null included.
        intent.putExtra("bundle", b);
        // This activity is not finished, so going back from the lobby returns to where the meeting
        // was opened.
        activity.startActivity(intent);
    }

    private void openError() {
        Intent intent = new Intent(activity, MeetErrorActivity.class);
        activity.startActivity(intent);
    }
}
