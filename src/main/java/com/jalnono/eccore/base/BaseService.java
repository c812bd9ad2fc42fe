package com.jalnono.eccore.base;

import android.content.Context;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;

/**
 * Base class of the request services, with the static alerts they and the screens show when the
 * user may not act on an item.
 */
public class BaseService {

    /**
     * Asks the user to log in; the login button calls listener.onUserRegistrationRequest.
     */
    public static void showAlertUserLogged(String message, IUserRegistrationBack listener, Context context) {
        // The listener is passed through unchanged, so the caller decides what logging in starts.
        Utils.showAlertUserLogged(message, listener, context);
    }

    /**
     * For a logged-in user who is not an attendee of the event.
     */
    public static void showAlertNotAttendee(Context context) {
        // This alert takes no listener. The message is fixed from resources, and the alert only
        // informs.
        Utils.showAlert(context.getString(R.string.user_attendance_required), context);
    }

    /**
     * Called when a like request ends. No favorite progress dialog is shown anywhere in the app, so
     * there is nothing to close.
     */
    public static void dismissProgressFavoriteDialog() {
    }
}
