/*
 * Favorite button for a session: a click checks the user's status for the event and then either
 * toggles the session in the favorites store or shows an alert. A toggle updates FavoriteManager
 * at once, queues a like or unlike request through VolleyConnector and swaps the heart icon.
 * setConfig must be called first, because the click reads the event id, session id and callbacks
 * that it stores.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalnono.eccore.R;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.services.LikeService;

public class CustomButtomFavs extends CustomButtom {

    /**
     * These four fields are null until setConfig runs.
     */
    String eventId;
    String sessionId;
    VolleyResponseListenerLike likeListener;
    IUserRegistrationBack registrationCallback;


    public CustomButtomFavs(Context context) {
        super(context);
    }

    public CustomButtomFavs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButtomFavs(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Always returns true, whatever branch runs.
     */
    @Override
    public boolean callOnClick() {

        System.out.println("LOG: button favs clicked");

        // Status 2 toggles the favorite, 0 shows the must-be-logged-in alert and 1 the
        // not-attendee alert; any other value does nothing.
        int status = UserManager.getInstance(getContext()).userStatus(eventId);

        if (status == 2) {

            Boolean in_favs = FavoriteManager.getInstance(getContext()).isFavouriteSession(sessionId);
            // Boolean.TRUE.equals treats a null answer as not a favorite, so that case adds the
            // session.
            if (Boolean.TRUE.equals(in_favs)) {
                // The local entry is removed before the delete request is queued, so the store
                // changes even if the request later fails.
                FavoriteManager.getInstance(getContext()).removeSessionFromFavorites(sessionId, "2");
                VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getDeleteLikeRequest(getContext(),likeListener,sessionId,"https://events.example/api/v2/users/%s/like_session/%s",1));
                // The border icon marks a session that isn't a favorite any more.
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_border_colorprimary_24dp, 0, 0, 0, eventId);
            } else {
                // In this branch the filled icon is set first, then the local store, then the like
                // request is queued.
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favorite_colorprimary_24dp, 0, 0, 0, eventId);
                FavoriteManager.getInstance(getContext()).addSessionToFavorites(sessionId, "1");
                VolleyConnector.getInstance(getContext()).addToRequestQueue(LikeService.getPostLikeRequest(eventId,getContext(),likeListener,sessionId,"https://events.example/api/v2/users/%s/like_session/%s",0,registrationCallback));
            }
        } else if (status == 0) {
            BaseService.showAlertUserLogged(getContext().getString(R.string.you_must_be_logged), registrationCallback,getContext());
        }
        else if (status == 1) {
            BaseService.showAlertNotAttendee(getContext());
        }
        return true;
    }

    /**
     * status isn't stored; the click asks UserManager for a fresh value each time.
     */
    public void setConfig(String eventId, int status, String sessionId, VolleyResponseListenerLike likeListener, IUserRegistrationBack registrationCallback){
        this.eventId = eventId;
        this.sessionId = sessionId;
        this.likeListener = likeListener;
        this.registrationCallback = registrationCallback;
    }

    /**
     * Unlike the parent, this sets a plain 1px outline with no pressed state, and the color goes
     * into a local variable, so the inherited colorEventId field keeps its old value.
     */
    @Override
    public void setColor(String eventId, Drawable drawable) {

        int colorEventId = Styles.getInstance().getPrimaryColor(eventId);

        GradientDrawable rectShape = new GradientDrawable();
        rectShape.setShape(GradientDrawable.RECTANGLE);
        rectShape.setStroke(1, colorEventId);

        this.setTextColor(colorEventId);
        this.setBackground(rectShape);
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(colorEventId, PorterDuff.Mode.SRC_IN));
            this.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }
    }

    /**
     * Works like the parent's version: the resource is styled through Styles and put in the left
     * slot only.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds (int id, int left, int top, int right, String eventId) {

        Drawable drawable = getResources().getDrawable(id);

        Styles.getInstance().getDrawableColorEvent(drawable,eventId);

        Styles.getInstance().getPrimaryColor(eventId);

        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void setVisibleByPrivileges(boolean visible){
        if(visible) {
            setVisibility(VISIBLE);
        }
        else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * This overload takes a CustomButtomFavs neighbor and behaves like the CustomButtom one: GONE
     * plus weight 8.3 on the other widget, which must sit in a LinearLayout.
     */
    public void setVisibleByPrivilegesAndArrangePanel(boolean visible, CustomButtomFavs otherWidget){
        if(visible) {
            setVisibility(VISIBLE);
        }
        else {
            setVisibility(GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) otherWidget.getLayoutParams();
            layoutParams.weight = 8.3f;
            otherWidget.setLayoutParams(layoutParams);
        }
    }

}
