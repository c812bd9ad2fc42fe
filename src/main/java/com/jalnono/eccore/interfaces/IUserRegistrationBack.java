/*
 * Callback that asks for user registration, given either a context alone or a context with a
 * token.
 */
package com.jalnono.eccore.interfaces;

import android.content.Context;

public interface IUserRegistrationBack {
    public void onUserRegistrationRequest( Context context);
    public void onUserRegistrationRequestWithEventId(Context context, String token);
}
