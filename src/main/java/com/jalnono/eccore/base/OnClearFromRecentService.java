package com.jalnono.eccore.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.jalnono.eccore.manager.OpenTokConnection;

/**
 * Runs while a meeting is open (MainScreenPresenter starts it on joining and stops it on hanging
 * up) so the app hears when the user swipes it away from the recent apps: the meeting is then left
 * as on hanging up, since the meeting screen gets no callback of its own.
 */
public class OnClearFromRecentService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, never bound, so there is no binder to return.
        return null;
    }

    /**
     * Not restarted by the system if it is killed: there is no meeting to watch after that.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    /**
     * The task is gone: the open meeting session, if any, is disconnected (subscribers and
     * publisher released), then the service stops.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // If no connection instance exists, there is nothing to disconnect.
        if (OpenTokConnection.INSTANCE != null) {
            OpenTokConnection.INSTANCE.disconnectSession();
        }
        // Stopped explicitly, because onTaskRemoved does not stop a started service by itself.
        stopSelf();
    }
}
