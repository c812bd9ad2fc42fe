/*
 * Receives the registration page's result through Android.callBackApplication. On success it
 * resets the login and registration preferences, routes onward and finishes the activity. On
 * failure it counts attempts in preferences until the listener is told to show an exit.
 */
package com.jalnono.main.registration.platform;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRegistrationClose;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.entrance.FullBannerRoutingEntranceUseCase;

public class WebAppInterface {

    Activity activity;
    IRegistrationClose closeListener;

    public WebAppInterface(String data, Activity  activity, IRegistrationClose listener) {
        this.activity = activity;
        closeListener = listener;
    }

    /**
     * WebView calls this on its own background thread, not the UI thread.
     */
    @JavascriptInterface
    public void callBackApplication(boolean isRegistrationOK, String eventId) {

        if(isRegistrationOK) {

            Preferences.put("onLoginProcess", false, activity);
            Preferences.put("specialStatus", -1, activity);
            Preferences.put("onRegistrationProcess", 0, activity);

            // Registered: on to the event's banner or menu, as a user with no form pending.
            new FullBannerRoutingEntranceUseCase(activity, ORMUser.getInstance(activity)).execute();
            activity.finish();
        }else{

            // Failures raise the stored count 0→1→2→3→4. The fifth failure reads 4, skips the
            // increment and calls onRegistrationClosedShowExit, and every later failure does the
            // same until a success resets the count to 0.
            int cnt = Preferences.getInt("onRegistrationProcess", 0, activity);

            if(cnt < 4){
                Preferences.put("onRegistrationProcess", ++cnt, activity);
            }else{
                closeListener.onRegistrationClosedShowExit();
            }
        }

    }

}
