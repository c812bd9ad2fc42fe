/*
 * Keeps the user's favourite sessions, ponents, attendees, sponsors and exhibitors in the local
 * database and mirrors changes to the server through Volley requests. getInstance must run first,
 * because it sets the shared static database handler and context that every other method reads.
 * manageFavourites handles a user tap: it checks the user status, writes the local row with a
 * state string and queues the matching like or unlike request. Rows keep that state, so sincro can
 * later gather pending adds and deletes per category, plus unsent notes, and send them in batches.
 */
package com.jalnono.eccore.manager;

import android.content.Context;

import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomJsonArrayRequestContext;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.DetailItem;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.model.LikeAttendees;
import com.jalnono.eccore.model.LikeExhibitors;
import com.jalnono.eccore.model.LikePonents;
import com.jalnono.eccore.model.LikePostSession;
import com.jalnono.eccore.model.LikeSession;
import com.jalnono.eccore.model.LikeSponsor;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.eccore.services.NotesService;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;

/**
 * A single instance is created when the class loads. sincro passes this object as the listener for
 * its batch requests, so the class implements both response listener interfaces.
 */
public class FavoriteManager implements VolleyResponseListenerLike, VolleyResponseListener{

    /**
     * Overwritten by every getInstance call. manageFavourites uses it for the database, the
     * request queue, string resources and alert dialogs.
     */
    public static Context mContext;
    private static FavoriteManager ourInstance = new FavoriteManager();

    /**
     * Static, so all callers share whichever handler the last getInstance call built. It is null
     * until the first getInstance call, and any method used before then fails on it.
     */
    private static DatabaseHandler mDatabase;

    private FavoriteManager() {
    }

    /**
     * Builds a new DatabaseHandler on every call and replaces the shared context and handler
     * before returning the same single instance.
     */
    public static FavoriteManager getInstance(Context mContext){
        mDatabase = new DatabaseHandler(mContext);
        FavoriteManager.mContext = mContext;
        return ourInstance;
    }

    /**
     * Deletes the attendee's like row outright, and only when the check finds one, so an unknown
     * id does nothing. Unlike the two-argument overload, this leaves no row with a state behind
     * for sincro.
     */
    public void removeAttendeeFromFavorites(String attendeeId){
        if (mDatabase.isAttendeeFavourite(attendeeId))
            mDatabase.deleteAttendeeLike(attendeeId);
    }

    public void removeExhibitorFromFavorites(String exhibitorId){
        if (mDatabase.isExhibitorFavourite(exhibitorId))
            mDatabase.deleteExhibitorsLike(exhibitorId);
    }

    public void removePonentFromFavorites(String speakerId){
        if (mDatabase.isPonentFavourite(speakerId))
            mDatabase.deletePonentsLike(speakerId);
    }

    public void removeSessionFromFavorites(String sessionId){
        if (mDatabase.isSessionFavourite(sessionId))
            mDatabase.deleteSessionLike(sessionId);
    }

    public void removeSponsorFromFavorites(String sponsorId){
        if (mDatabase.isSponsorFavourite(sponsorId))
            mDatabase.deleteSponsorLike(sponsorId);
    }

    /**
     * The isFavourite methods answer from the local database only; they make no request.
     */
    public boolean isFavouriteAttendees(String attendeeId){
        return mDatabase.isAttendeeFavourite(attendeeId);

    }

    public boolean isFavouriteExhibitors(String exhibitorId){
        return mDatabase.isExhibitorFavourite(exhibitorId);
    }

    public boolean isFavouritePonents(String speakerId){
        return mDatabase.isPonentFavourite(speakerId);
    }

    public boolean isFavouriteSession(String sessionId){
        return mDatabase.isSessionFavourite(sessionId);
    }

    public boolean isFavouriteSponsor(String sponsorId){
        return mDatabase.isSponsorFavourite(sponsorId);
    }

    /**
     * Inserts or updates the attendee row. With no row it inserts a new like carrying the given
     * state; otherwise it overwrites the stored state. For example, calling with "42" and "1" on
     * an empty table inserts one row, and a second call with "3" updates that row rather than
     * adding a duplicate.
     */
    public void addAttendeeToFavorites(String attendeeId,String state){
        if (!mDatabase.isAttendeeFavourite(attendeeId))
            mDatabase.insertAttendeeLike(new LikeAttendees(attendeeId), state);
        else
            mDatabase.updateAttendeeLike(attendeeId, state);
    }

    /**
     * Chooses between insert and update with isExhibitortFavouriteForAddOfflineAndOnline, not with
     * the isExhibitorFavourite check that the exhibitor lookup and removal methods use.
     */
    public void addExhibitorToFavorites(String exhibitorId,String state){
        if (!mDatabase.isExhibitortFavouriteForAddOfflineAndOnline(exhibitorId))
            mDatabase.insertExhibitorLike(new LikeExhibitors(exhibitorId), state);
        else
            mDatabase.updateExhibitorLike(exhibitorId, state);
    }

    /**
     * Uses the ForAddOfflineAndOnline check like the exhibitor add. insertPonentLike takes the id
     * directly instead of a model object.
     */
    public void addPonentToFavorites(String speakerId,String state){
        if (!mDatabase.isPonentFavouriteForAddOfflineAndOnline(speakerId))
            mDatabase.insertPonentLike(speakerId,state);
        else
            mDatabase.updatePonentLike(speakerId, state);
    }

    public void addSessionToFavorites(String sessionId,String state){
        if (!mDatabase.isSessionFavourite(sessionId))
            mDatabase.insertSessionLike(new LikeSession(sessionId), state);
        else
            mDatabase.updateSessionLike(sessionId, state);
    }

    public void addSponsorToFavorites(String sponsorId,String state){
        if (!mDatabase.isSponsorFavourite(sponsorId))
            mDatabase.insertSponsorLike(new LikeSponsor(sponsorId), state);
        else
            mDatabase.updateSponsorLike(sponsorId, state);
    }

    /**
     * Uses the same insert-or-update logic as addAttendeeToFavorites. A removal is recorded by
     * writing the given state to the row, not by deleting it, so the row stays for sincro to find.
     * manageFavourites calls this only after it has confirmed the attendee is a favourite, so the
     * update branch runs there.
     */
    public void removeAttendeeFromFavorites(String attendeeId,String state){
        if (!mDatabase.isAttendeeFavourite(attendeeId))
            mDatabase.insertAttendeeLike(new LikeAttendees(attendeeId), state);
        else
            mDatabase.updateAttendeeLike(attendeeId, state);
    }

    /**
     * Checks with isExhibitorFavourite, unlike addExhibitorToFavorites, then writes the state in
     * the same way.
     */
    public void removeExhibitorFromFavorites(String exhibitorId, String state){
        if (!mDatabase.isExhibitorFavourite(exhibitorId))
            mDatabase.insertExhibitorLike(new LikeExhibitors(exhibitorId), state);
        else
            mDatabase.updateExhibitorLike(exhibitorId, state);
    }

    public void removePonentFromFavorites(String speakerId, String state){
        if (!mDatabase.isPonentFavourite(speakerId))
            mDatabase.insertPonentLike(speakerId, state);
        else
            mDatabase.updatePonentLike(speakerId, state);
    }

    public void removeSessionFromFavorites(String sessionId, String state){
        if (!mDatabase.isSessionFavourite(sessionId))
            mDatabase.insertSessionLike(new LikeSession(sessionId), state);
        else
            mDatabase.updateSessionLike(sessionId, state);
    }

    public void removeSponsorFromFavorites(String sponsorId, String state){
        if (!mDatabase.isSponsorFavourite(sponsorId))
            mDatabase.insertSponsorLike(new LikeSponsor(sponsorId), state);
        else
            mDatabase.updateSponsorLike(sponsorId, state);
    }

    /**
     * The AsArray getters return identifier lists of the local favourites, read straight from the
     * database.
     */
    public ArrayList<String> getFavouriteSessionAsArray(){
        return  mDatabase.getMySessionsString();
    }

    public ArrayList<String> getFavouriteAttendeesArray(){
        return  mDatabase.getMyAttendeeString();
    }

    public ArrayList<String> getFavouritePonentsAsArray(){
        return  mDatabase.getMyPonentsString();
    }

    public ArrayList<String> getFavouriteExhibitorsAsArray(){
        return  mDatabase.getMyExhibitorsString();
    }

    public ArrayList<String> getFavouriteSponsorsAsArray(){
        return  mDatabase.getMySponsorsString();
    }

    /**
     * The ToSincro getters feed sincro. The database method behind each one chooses which rows
     * belong in its Post or Delete list.
     */
    public ArrayList<String> getFavouriteSessionsArrayToSincro(){
        return  mDatabase.getMySessionsStringToSincro();
    }

    public ArrayList<String> getFavouriteAttendeesArrayToSincro(){
        return  mDatabase.getMyAttendeeStringToSincro();
    }

    public ArrayList<LikeAttendees> getFavouriteAttendeesPostAsArrayToSincro(){
        return  mDatabase.getMyAttendeesPostStringToSincro();
    }

    public ArrayList<LikeAttendees> getFavouriteAttendeesDeleteAsArrayToSincro(){
        return  mDatabase.getMyAttendeesDeleteStringToSincro();
    }

    public ArrayList<LikePonents> getFavouritePonentsDeleteAsArrayToSincro(){
        return  mDatabase.getMyPonentsDeleteStringToSincro();
    }

    public ArrayList<LikePonents> getFavouritePonentsPostAsArrayToSincro(){
        return  mDatabase.getMyPonentsPostStringToSincro();
    }

    public ArrayList<String> getFavouriteSponsorsArrayToSincro(){
        return  mDatabase.getMySponsorsStringToSincro();
    }

    public ArrayList<LikeSponsor> getFavouriteSponsorsDeleteAsArrayToSincro(){
        return  mDatabase.getMySponsorsDeleteStringToSincro();
    }

    public ArrayList<LikeSponsor> getFavouriteSponsorsPostAsArrayToSincro(){
        return  mDatabase.getMySponsorsPostStringToSincro();
    }

    public ArrayList<LikePostSession> getFavouriteSessionDeleteAsArrayToSincro(){
        return  mDatabase.getMySessionDeleteStringToSincro();
    }

    public ArrayList<LikePostSession> getFavouriteSessionPostAsArrayToSincro(){
        return  mDatabase.getMySessionsPostStringToSincro();
    }

    public ArrayList<LikePonents> getFavouriteExhibitorsPostAsArrayToSincro(){
        return  mDatabase.getMyExhibitorsPostStringToSincro();
    }



    /**
     * Queues one request per category to fetch the user's cached likes from the server, using the
     * given access token. It returns before building anything when no user is stored or the device
     * is offline, so callers need not check either case.
     */
    public void getAllSincroFavs(final Context context,final String accessToken){

        if (ORMUser.getInstance(context).getUser() == null ){
            return;
        }

        if (!Utils.isOnline(context)){
            return;
        }

        CustomStringRequestContext requestSession = LikeService.getCachedSessionsRequest(context, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int tag) {

            }

            @Override
            public void onError(String error) {

            }
        }, accessToken);

        CustomJsonArrayRequestContext requestAttendees = LikeService.getCachedAttendeesRequest(context, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int tag) {

            }

            @Override
            public void onError(String error) {
            }
        },accessToken);

        CustomStringRequestContext requestSpeakers = LikeService.getCachedSpeakersRequest(context, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int tag) {
            }

            @Override
            public void onError(String error) {

            }
        }, accessToken);

        CustomStringRequestContext requestExhibitors = LikeService.getCachedExhibitorsRequest(context, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int tag) {

            }

            @Override
            public void onError(String error) {

            }
        }, accessToken);

        CustomStringRequestContext requestSponsors = LikeService.getCachedSponsorsRequest(context, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int tag) {

            }

            @Override
            public void onError(String error) {

            }
        }, accessToken);

        // Each LikeService builder may return null. Only non-null requests are queued, so one
        // missing category does not stop the others.
        if (requestSession != null)
            VolleyConnector.getInstance(context).addToRequestQueue(requestSession);

        if (requestAttendees != null)
            VolleyConnector.getInstance(context).addToRequestQueue(requestAttendees);

        if (requestSpeakers != null)
            VolleyConnector.getInstance(context).addToRequestQueue(requestSpeakers);

        if (requestExhibitors != null)
            VolleyConnector.getInstance(context).addToRequestQueue(requestExhibitors);

        if (requestSponsors != null)
            VolleyConnector.getInstance(context).addToRequestQueue(requestSponsors);
    }

    /**
     * sincro passes this object as the listener for its batch requests, so their responses and
     * errors arrive at these three callbacks.
     */
    @Override
    public void onResponse(Object response, int tag) {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onResponse(Object response, int tag, String message) {

    }

    /**
     * Toggles one item's favourite state. type chooses the category: 0 session, 1 ponent, 2
     * attendee, 4 sponsor and 5 exhibitor; 3 and any other value change nothing. Each branch
     * changes the local row first and only then queues the server request, so local lookups report
     * the new value before the server answers.
     */
    public void manageFavourites(String item, int type, String id, VolleyResponseListenerLike listener, IUserRegistrationBack callback, DetailItem detailItem) {
        // userStatus: 2 may mark favourites, 0 not logged in, 1 not an attendee
        int userStatus = com.jalnono.eccore.manager.UserManager.getInstance(this.mContext).userStatus(item);
        // Example: type 0 with id "42" that is already a favourite sets the row's state to "2",
        // queues a delete request and switches the detail button to ic_detail_favs. If it is not a
        // favourite, the state becomes "1", a post request is queued and the button uses
        // ic_detail_favs_presses.
        if (userStatus == 2) {
            switch (type) {
                case 0:
                    // Boolean.TRUE.equals on the primitive result autoboxes it, so it works the
                    // same as testing the boolean directly.
                    if (Boolean.TRUE.equals(com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).isFavouriteSession(id))) {
                        com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).removeSessionFromFavorites(id, "2");
                        // The path template is filled in by LikeService. Each branch passes its
                        // own integer tag, and the delete and post tags differ within a category.
                        VolleyConnector.getInstance(this.mContext).addToRequestQueue(LikeService.getDeleteLikeRequest(this.mContext, listener, id, "https://events.example/api/v2/users/%s/like_session/%s", 1));
                        // A null detailItem means there is no detail view to refresh. Returning
                        // here loses nothing, because the local change and the request are already
                        // done.
                        if (detailItem == null) {
                            return;
                        }

                        detailItem.setButtonResource(R.drawable.ic_detail_favs);
                    } else {
                        com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).addSessionToFavorites(id, "1");
                        // Post requests also take item and the registration callback, which delete
                        // requests do not.
                        VolleyConnector.getInstance(this.mContext).addToRequestQueue(LikeService.getPostLikeRequest(item, this.mContext, listener, id, "https://events.example/api/v2/users/%s/like_session/%s", 0, callback));
                        if (detailItem == null) {
                            return;
                        }

                        detailItem.setButtonResource(R.drawable.ic_detail_favs_presses);
                    }
                    break;
                case 1:
                    if (Boolean.TRUE.equals(com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).isFavouritePonents(id))) {
                        com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).removePonentFromFavorites(id, "2");
                        VolleyConnector.getInstance(this.mContext).addToRequestQueue(LikeService.getDeleteLikeRequest(this.mContext, listener, id, "https://events.example/api/v2/users/%s/like_speaker/%s", 3));
                        if (detailItem == null) {
                            return;
                        }

                        detailItem.setButtonResource(R.drawable.ic_detail_favs);
                    } else {
                        com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).addPonentToFavorites(id, "1");
                        VolleyConnector.getInstance(this.mContext).addToRequestQueue(LikeService.getPostLikeRequest(item, this.mContext, listener, id, "https://events.example/api/v2/users/%s/like_speaker/%s", 2, callback));
                        if (detailItem == null) {
                            return;
                        }

                        detailItem.setButtonResource(R.drawable.ic_detail_favs_presses);
                    }
                    break;
                case 2:
                    if (Boolean.TRUE.equals(com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).isFavouriteAttendees(id))) {
                        com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).removeAttendeeFromFavorites(id, "2");
                        VolleyConnector.getInstance(this.mContext).addToRequestQueue(LikeService.getDeleteLikeRequest(this.mContext, listener, id, "https://events.example/api/v2/users/%s/follow_user/%s", 7));
                        if (detailItem == null) {
                            return;
                        }

                        detailItem.setButtonResource(R.drawable.ic_detail_favs);
                    } else {
                        com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).addAttendeeToFavorites(id, "1");
                        VolleyConnector.getInstance(this.mContext).addToRequestQueue(LikeService.getPostLikeRequest(item, this.mContext, listener, id, "https://events.example/api/v2/users/%s/follow_user/%s", 6, callback));
                        if (detailItem == null) {
                            return;
                        }

                        detailItem.setButtonResource(R.drawable.ic_detail_favs_presses);
                    }
                    break;
                // Type 3 reaches break with no local change, no request and no button update.
                case 3:
                    break;
                case 4:
                    if (Boolean.TRUE.equals(com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).isFavouriteSponsor(id))) {
                        com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).removeSponsorFromFavorites(id, "2");
                        VolleyConnector.getInstance(this.mContext).addToRequestQueue(LikeService.getDeleteLikeRequest(this.mContext, listener, id, "https://events.example/api/v2/users/%s/like_sponsor/%s", 5));
                        if (detailItem == null) {
                            return;
                        }

                        detailItem.setButtonResource(R.drawable.ic_detail_favs);
                    } else {
                        com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).addSponsorToFavorites(id, "1");
                        VolleyConnector.getInstance(this.mContext).addToRequestQueue(LikeService.getPostLikeRequest(item, this.mContext, listener, id, "https://events.example/api/v2/users/%s/like_sponsor/%s", 4, callback));
                        if (detailItem == null) {
                            return;
                        }

                        detailItem.setButtonResource(R.drawable.ic_detail_favs_presses);
                    }
                    break;
                case 5:
                    if (Boolean.TRUE.equals(com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).isFavouriteExhibitors(id))) {
                        com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).removeExhibitorFromFavorites(id, "2");
                        VolleyConnector.getInstance(this.mContext).addToRequestQueue(LikeService.getDeleteLikeRequest(this.mContext, listener, id, "https://events.example/api/v2/users/%s/like_exhibitor/%s", 8));
                        if (detailItem == null) {
                            return;
                        }

                        detailItem.setButtonResource(R.drawable.ic_detail_favs);
                    } else {
                        com.jalnono.eccore.manager.FavoriteManager.getInstance(this.mContext).addExhibitorToFavorites(id, "1");
                        VolleyConnector.getInstance(this.mContext).addToRequestQueue(LikeService.getPostLikeRequest(item, this.mContext, listener, id, "https://events.example/api/v2/users/%s/like_exhibitor/%s", 9, callback));
                        if (detailItem == null) {
                            return;
                        }

                        detailItem.setButtonResource(R.drawable.ic_detail_favs_presses);
                    }
                    break;
                default:
                    return;
            }
        } else if (userStatus == 0) {
            BaseService.showAlertUserLogged(this.mContext.getString(R.string.you_must_be_logged), callback, this.mContext);
        } else if (userStatus == 1) {
            BaseService.showAlertNotAttendee(this.mContext);
        }
    }

    /**
     * Pushes all pending local changes to the server. It needs a stored user and a non-empty
     * eventId preference; otherwise it returns before reading any pending data.
     */
    public void sincro(Context context) {
        // The value stays empty when no user is stored, because the preference is read only for a
        // logged-in user and its default is also "".
        String eventId = "";
        if (ORMUser.getInstance(context).getUser() != null) {
            eventId = Preferences.getString("eventId", "", context);
        }

        if (eventId.equals("") || eventId == null)
            return;
        // For each category with pending rows, the add list and the delete list are each sent as
        // one batch request with this object as the listener, even when one of the two lists is
        // empty. The attendee requests are built without eventId, unlike the other three
        // categories.
        if (mDatabase.isAnyFavoriteAttendeePending()) {
            ArrayList<LikeAttendees> attendeesToPost = getFavouriteAttendeesPostAsArrayToSincro();
            ArrayList<LikeAttendees> attendeesToDelete = getFavouriteAttendeesDeleteAsArrayToSincro();
            VolleyConnector.getInstance(context).addToRequestQueue(LikeService.getPostAddSincroAttendeesRequest(context, this, attendeesToPost));
            VolleyConnector.getInstance(context).addToRequestQueue(LikeService.getPostDeleteSincroAttendeesRequest(context, this, attendeesToDelete));
        }

        if (mDatabase.isAnyFavoritePonentPending()) {
            ArrayList<LikePonents> ponentsToPost = getFavouritePonentsPostAsArrayToSincro();
            ArrayList<LikePonents> ponentsToDelete = getFavouritePonentsDeleteAsArrayToSincro();
            VolleyConnector.getInstance(context).addToRequestQueue(LikeService.getPostAddSincroPonentsRequest(context, this, ponentsToPost, eventId));
            VolleyConnector.getInstance(context).addToRequestQueue(LikeService.getPostDeleteSincroPonentsRequest(context, this, ponentsToDelete, eventId));
        }

        if (mDatabase.isAnyFavoriteSponsorPending()) {
            ArrayList<LikeSponsor> sponsorsToPost = getFavouriteSponsorsPostAsArrayToSincro();
            ArrayList<LikeSponsor> sponsorsToDelete = getFavouriteSponsorsDeleteAsArrayToSincro();
            VolleyConnector.getInstance(context).addToRequestQueue(LikeService.getPostAddSincroSponsorsRequest(context, this, sponsorsToPost, eventId));
            VolleyConnector.getInstance(context).addToRequestQueue(LikeService.getPostDeleteSincroSponsorsRequest(context, this, sponsorsToDelete, eventId));
        }

        // The session lists hold LikePostSession items rather than LikeSession, which is the type
        // the getters return for the session batch requests.
        if (mDatabase.isAnyFavoriteSessionPending()) {
            ArrayList<LikePostSession> sessionsToPost = getFavouriteSessionPostAsArrayToSincro();
            ArrayList<LikePostSession> sessionsToDelete = getFavouriteSessionDeleteAsArrayToSincro();
            VolleyConnector.getInstance(context).addToRequestQueue(LikeService.getPostAddSincroSessionsRequest(context, this, sessionsToPost, eventId));
            VolleyConnector.getInstance(context).addToRequestQueue(LikeService.getPostDeleteSincroSessionsRequest(context, this, sessionsToDelete, eventId));
        }

        // Notes are sent one request per note instead of in a batch. New notes go as post
        // requests, and edited notes as put requests that also carry the note's id.
        if (ORMNotes.getInstance(context).isAnyNoteToSincro()) {

            ArrayList<Note> lstPost = ORMNotes.getInstance(context).getNotesPostToSincro();
            ArrayList<Note> lstUpdate = ORMNotes.getInstance(context).getNotesUpdateToSincro();

            for (Note note : lstPost) {
                VolleyConnector.getInstance(context).addToRequestQueue(NotesService.getPostRequest(context, null, note.getNote(), note.getResource_type(), note.getResource_id(), null));
            }
            for (Note note : lstUpdate) {
                VolleyConnector.getInstance(context).addToRequestQueue(NotesService.getPutRequest(context, null, note.getNote(), note.getResource_type(), note.getResource_id(), note.getId()));
            }
        }

    }

}
