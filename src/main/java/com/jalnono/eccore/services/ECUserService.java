/*
 * Sends user requests through the shared Volley queue from VolleyConnector: a profile update, a
 * fetch of one user's info, and a login. The fetch and the login send their responses through
 * listeners built by ORMUser, so the returned user goes through ORMUser's storage handling. The
 * update builds its request through UserService and hands the caller's listener straight to it.
 * Login wraps ORMUser's listeners so that the storage step runs first, and only then is the nested
 * Listener told of success or failure.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.request.UserRequest;

public class ECUserService extends BaseService {

    /**
     * Every profile field, both coordinates and the profile image URL and file id are passed by
     * position to UserService.getPutUpdateUserRequest, so the argument order here must match that
     * method's parameter order. The request is added straight to the queue returned by
     * getRequestQueue.
     */
    public static void handleRequestUpdateUserInfo(Context context,String first_name,String last_name,
                                                   String title,String company,String web, String address,
                                                   String city,String state,String zip_code,String country, String phone_number_1,final Double userCoordLatitude,final Double userCoordLongitude, String profile_image_url, String profile_image_file_id, VolleyResponseListener update_listener){

        VolleyConnector.getInstance(context).getRequestQueue().add(UserService.getPutUpdateUserRequest(context, update_listener, first_name, last_name,
                title, company, web, address, city, state, zip_code, country, phone_number_1, userCoordLatitude, userCoordLongitude, profile_image_url, profile_image_file_id));

    }

    /**
     * Handle get user request.
     *
     * @param context Current Context
     * @param userId id number.
     * @param update_listener A callback to be invoked with the response.
     */

    public static void handleRequestUserInfo(Context context,String userId, VolleyResponseListener update_listener){

        ORMUser ormUser = ORMUser.getInstance(context);

        // update_listener is never called here directly; it is handed to the two ORMUser listener
        // factories, and the queued request invokes the listeners they return.
        VolleyConnector.getInstance(context).addToRequestQueue(UserRequest.getUserInfoRequest(ormUser.insertUpdateUserSuccessListener(update_listener),ormUser.createErrorListener(update_listener), context, userId));

    }

    /**
     * Queues a login request. On success the UserInfo first goes to ORMUser's insert listener and
     * then to userListener.onLoginSuccess; on an ECError failure ORMUser's error listener runs
     * before userListener.onLoginFailure.
     */
    public void handleRequestLogin(final Context context, String email,String password, String eventId, final Listener userListener){
        // ORMUser's listener factories need a VolleyResponseListener, but login results are
        // reported through userListener, so they are given a callback that does nothing.
        VolleyResponseListener blankCallback = new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int service_identifier) {

            }

            @Override
            public void onError(String error) {

            }
        };
        ORMUser ormUser = ORMUser.getInstance(context);

        IErrorListener insertUserErrorListener = ormUser.createErrorListener(blankCallback);
        // A VolleyError goes only to the ORMUser error listener, so userListener hears nothing
        // about it; only an ECError reaches onLoginFailure.
        IErrorListener loginErrorListener = new IErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                insertUserErrorListener.onErrorResponse(error);
            }

            @Override
            public void onErrorResponse(ECError error) {
                insertUserErrorListener.onErrorResponse(error);
                userListener.onLoginFailure(error);
            }

        };

        Response.Listener insertUserSuccessListener = ormUser.insertUserSuccessListener(blankCallback);

        // The storage listener runs before onLoginSuccess, so the callback fires only after the
        // user has already been passed to ORMUser.
        Response.Listener loginSuccessListener = new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo response) {
                insertUserSuccessListener.onResponse(response);
                userListener.onLoginSuccess(response);
            }
        };

        VolleyConnector.getInstance(context).addToRequestQueue(UserRequest.getLoginRequest(context, email, password, eventId, loginSuccessListener, loginErrorListener));
    }

    /**
     * Receives the outcome of handleRequestLogin: the parsed UserInfo on success, or the ECError
     * on failure. A failure typed as VolleyError does not reach it.
     */
    public interface Listener {
        void onLoginSuccess(UserInfo loggedInUser);

        void onLoginFailure(ECError loginError);
    }
}
