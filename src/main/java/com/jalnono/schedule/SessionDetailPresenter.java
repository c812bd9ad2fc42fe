/*
 * Coordinates the session detail screen. It holds the session, a caller-supplied status value and
 * an attendee id. It turns view events into calls on favorites, calendar, sharing, survey, video
 * and registration helpers, and reports results back through SessionDetailView. The constructor
 * starts a network fetch of the session's speakers and, when status is 2, looks up the attendee id
 * that the register and unregister use cases later receive. onViewCreated fills the speaker list
 * from the local database and registers the banner, and onViewPaused unregisters it and
 * synchronises favorites, so these two calls are expected in pairs.
 */
package com.jalnono.schedule;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.database.ORMShare;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IECRepositoryResponse;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.manager.CalendarManager;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.JsonAPIError;
import com.jalnono.eccore.model.JsonAPIErrorDetail;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Share;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.services.PonentsService;
import com.jalnono.eccore.services.RateService;
import com.jalnono.eccore.useCases.sessionregister.UseCaseSaveRegisterSession;
import com.jalnono.eccore.useCases.sessionregister.UseCaseSaveUnRegisterSession;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

public class SessionDetailPresenter {
    private SessionDetailView view;
    private Context context;
    private Activity activity;
    /**
     * Caller-supplied status, where 2 selects the logged-in UI and is the only value that allows
     * favorites, rating uploads and the attendee lookup. The note button ignores this field and
     * reads a fresh value instead.
     */
    private int status;
    private String sessionId;
    private String eventId;
    private Session session;
    private IRefreshBack mListenerBack;
    private IUserRegistrationBack mListenerUserBack;
    UseCaseSaveRegisterSession registerUseCase;
    UseCaseSaveUnRegisterSession unregisterUseCase;
    /**
     * Set only by the constructor when status is 2; otherwise it stays null and is passed as null
     * to both registration use cases.
     */
    private String attendeeId;

    public SessionDetailPresenter(int status, SessionDetailView view, Activity activity, Session session, IRefreshBack mListenerBack, IUserRegistrationBack mListenerUserBack, UseCaseSaveRegisterSession registerUseCase, UseCaseSaveUnRegisterSession unregisterUseCase) {
        this.status = status;
        this.view = view;
        // Managers, databases and toasts use the activity's base context, while calls that need an
        // Activity (permission requests, preferences, navigation) use the activity itself.
        this.context = activity.getBaseContext();
        this.activity = activity;
        this.sessionId = session.getId();
        this.eventId = session.getEventId();
        this.session = session;
        this.mListenerBack = mListenerBack;
        this.mListenerUserBack = mListenerUserBack;
        this.registerUseCase = registerUseCase;
        this.unregisterUseCase = unregisterUseCase;

        // Speakers are fetched from the server only when online; offline, the view keeps whatever
        // list onViewCreated loaded from the local database.
        if (Utils.isOnline(context)) {
            VolleyConnector.getInstance(context).getRequestQueue().add(PonentsService.getPonentsOfSession(context, new IRepositoryResponse() {
                @Override
                public void onResponse(Object response, int method) {
                    // The service response is cast to an ArrayList of Speaker and replaces the
                    // list the view already shows.
                    ArrayList<Speaker> list = (ArrayList<Speaker>) response;
                    view.refreshSpeakerList(list);
                }

                @Override
                public void onError(String error) {

                }
            }, eventId, sessionId));

        }

        if (status == 2) {
            attendeeId = ORMAttendee.getInstance(context).getAttendeeId(ORMUser.getInstance(context).getUser().getId(), eventId);
        }
    }

    /**
     * Requests the given permissions with request code 0 when any of them is missing, and returns
     * at once below Android M, where runtime permissions do not exist. The request is
     * asynchronous, so callers cannot see its outcome when this returns.
     */
    private void ensurePermissions(String... permissions) {
        boolean needsPermission;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        needsPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //comprova si falta algun dels permisos
            for (String permission : permissions) {
                // One missing permission is enough to request the whole array again.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    needsPermission = true;
                    break;
                }
            }
        }

        //si no en tenia demana els permisos
        if (needsPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, 0);
        }
    }

    public void initUXDependingOnStatus() {
        if (status == 2) {
            view.initUXWithUserLogged();
        } else {
            view.initUXWithNoUserLogged();
        }
    }

    /**
     * Dispatches a click by view id; -1 means there is no usable id and only shows an error toast.
     * Each branch checks its own preconditions (login state, connectivity, permissions) before
     * acting.
     */
    public void onButtonClicked(long viewID) {
        if (viewID == -1) {
            Toast.makeText(context, "ERROR", Toast.LENGTH_SHORT).show();
        } else {
            if (viewID == R.id.detail_calendar) {

                // Without WRITE_CALENDAR it requests that permission with request code 1 and
                // returns without adding, so the user must tap again once it is granted.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_CALENDAR},
                            1);
                } else {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        // When READ_CALENDAR is missing, the activity's grantedCalendar flag
                        // decides: if the flag is unset, a request is started and the second check
                        // then returns, so the event is only added when the flag is already true.
                        SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
                        if (!pref.getBoolean("grantedCalendar", false)) {
                            ensurePermissions(Manifest.permission.READ_CALENDAR);
                        }
                        if (!pref.getBoolean("grantedCalendar", false)) {
                            return;
                        }
                    }
                    CalendarManager.addToCalendar(activity, session, eventId, mListenerUserBack, context);
                }

            } else if (viewID == R.id.detail_fav) {
                // Favorites need status 2. The toggle reads current membership from
                // FavoriteManager and sets the button to match the new state before the bottom
                // adapter refreshes.
                if (status == 2) {
                    if (FavoriteManager.getInstance(context).isFavouriteSession(sessionId)) {
                        FavoriteManager.getInstance(context).removeSessionFromFavorites(sessionId, "2");
                        view.setButtonFavsAsSelected(false);
                    } else {
                        view.setButtonFavsAsSelected(true);
                        FavoriteManager.getInstance(context).addSessionToFavorites(sessionId, "1");
                    }
                    view.refreshBottonAdapter();
                } else {
                    view.showUserAlertForLogin();
                }
            } else if (viewID == R.id.detail_note) {
                // Reads a fresh status for this event, shadowing the field: 2 opens notes, 0 asks
                // the user to log in, 1 warns that the user is not an attendee. The bottom adapter
                // is refreshed whatever the status is.
                int status = ORMUser.getInstance(context).statusOfUserForThisEvent(eventId, context);
                if (status == 2) {
                    view.openNoteFragment();
                } else if (status == 0) {
                    view.showUserAlertForLogin();
                } else if (status == 1) {
                    BaseService.showAlertNotAttendee(context);
                }
                view.refreshBottonAdapter();
            } else if (viewID == R.id.detail_share) {
                // Shares only when a stored share record exists for this session and its URL is
                // not empty; otherwise the tap does nothing.
                Share toShare = ORMShare.getInstance(context).getShare(sessionId, "session");
                if (toShare != null && !toShare.getUrl().equals("")) {
                    RoutingManager.getInstance().shareIntent(activity, toShare.getUrl(), "");
                }

            } else if (viewID == R.id.detail_session_online) {
                // Video opens in a web activity only when online; offline, the
                // registration-offline message is shown instead.
                if (Utils.isOnline(context)) {
                    RoutingManager.getInstance().openWebctivity(context, session.getTitle(), eventId, session.getVideoUrl(), 1);
                } else {
                    view.showUserAlert(context.getString(R.string.session_registration_offline));
                }

            } else if (viewID == R.id.detail_survey) {
                // The survey only needs a stored user, not status 2, and its URL is built from the
                // event and session ids.
                if (ORMUser.getInstance(context).getUser() != null) {
                    String url = String.format("https://events.example/api/v2/events/%s/sessions/%s/webview_session_survey", eventId, sessionId);
                    RoutingManager.getInstance().openSurveyActivity(activity, eventId, url, 0);
                } else {
                    view.showUserAlertForLogin();
                }

            } else if (viewID == R.id.detail_session_registrable) {
                // Registration toggles on the session's own isUserRegister flag, so a registered
                // session is unregistered and vice versa; both need a connection.
                if (Utils.isOnline(context)) {
                    if (session.isUserRegister()) {
                        unregisterUseCase.execute(session, attendeeId, new IECRepositoryResponse() {
                            @Override
                            public void onError(JsonAPIError data) {
                                // Structured errors show only the first detail, and a null or
                                // empty error list is ignored silently.
                                if(data.getError() == null){
                                    return;
                                }else{
                                    if(data.getError().size() == 0){
                                        return;
                                    }
                                }
                                view.showUserAlert(((JsonAPIErrorDetail) data.getError().get(0)).getDetail());
                            }

                            // Plain-text failures while unregistering give no feedback, unlike the
                            // register path below.
                            @Override
                            public void onError(String error) {

                            }

                            @Override
                            public void onResponse(Object response, int method) {
                                // On success the session leaves favorites and the buttons and
                                // session view are refreshed. The cleared register flag is then
                                // written to the local schedule table, so later reads see the
                                // session as unregistered.
                                FavoriteManager.getInstance(context).removeSessionFromFavorites(sessionId, "2");
                                view.setButtonFavsAsSelected(false);
                                view.refreshRegister(false);
                                view.refreshBottonAdapter();
                                session.setUserRegister(false);
                                view.refreshSession(session);
                                ORMSchedule.getInstance(context).update(session);
                            }
                        });
                    } else {
                        registerUseCase.execute(session, attendeeId, new IECRepositoryResponse() {
                            @Override
                            public void onResponse(Object response, int method) {
                                // Success mirrors the unregister path: the flag is set and
                                // persisted before the session view refreshes, then the session is
                                // added to favorites and the buttons are updated.
                                session.setUserRegister(true);
                                ORMSchedule.getInstance(context).update(session);
                                view.refreshSession(session);
                                FavoriteManager.getInstance(context).addSessionToFavorites(sessionId, "1");
                                view.setButtonFavsAsSelected(true);
                                view.refreshRegister(true);
                                view.refreshBottonAdapter();
                            }

                            @Override
                            public void onError(JsonAPIError data) {
                                if(data.getError() == null){
                                    return;
                                }else{
                                    if(data.getError().size() == 0){
                                        return;
                                    }
                                }
                                view.showUserAlert(((JsonAPIErrorDetail) data.getError().get(0)).getDetail());
                            }

                            // Plain-text errors are shown to the user as they arrive.
                            @Override
                            public void onError(String error) {
                                view.showUserAlert(  error);
                            }
                        });
                    }
                } else {
                    view.showUserAlert(context.getString(R.string.session_registration_offline));
                }

            }
        }
    }

    public void onSpeakerClicked(Speaker speaker) {
        RoutingManager.getInstance().openSpeakerDetailActivity(activity, speaker, false);
    }

    /**
     * Shows the locally stored speakers straight away; when the constructor's network fetch
     * succeeds, its result replaces this list. registerBanner here pairs with unregisterBanner in
     * onViewPaused.
     */
    public void onViewCreated() {

        view.setUpActionBar();
        view.setUpBanner();
        DatabaseHandler dbHandler = new DatabaseHandler(context);
        ArrayList<Speaker> speakersList = dbHandler.getSpeakerSessionList(sessionId);
        view.refreshSpeakerList(speakersList);
        view.registerBanner();
    }

    /**
     * Unregisters the banner and asks FavoriteManager to synchronise any favorite changes made on
     * this screen.
     */
    public void onViewPaused() {
        view.unregisterBanner();
        FavoriteManager.getInstance(context).sincro(context);
    }

    /**
     * Sends the rating as a decimal string only when status is 2; for example, 4.0f becomes "4.0".
     * In any other state nothing is sent.
     */
    public void ratingBarChanged(float rating) {
        if (status == 2)
            VolleyConnector.getInstance(context).getRequestQueue().add(RateService.getPutUpdateSessionRateRequest(context, String.valueOf(rating), sessionId, ORMUser.getInstance(context).getUserId(context)));
    }

    /**
     * Explains why rating is blocked: status 0 prompts for login, any other value except 2 shows
     * the attendance-required message, and status 2 does nothing here.
     */
    public void ratingBarClick() {
        if (status == 0) {
            view.showUserAlertForLogin();
        } else if (status != 2) {
            view.showUserAlert(context.getString(com.jalnono.eccore.R.string.user_attendance_required));
        }
    }

    /**
     * Logs each event twice, once keyed by this class's full name and once keyed by the event name
     * itself.
     */
    public void setUpFirebaseAnalitics(String name, String detail) {
        FirebaseAnalyticsManager.getInstance(context).logEvent(this.getClass().getName(), name, detail);
        FirebaseAnalyticsManager.getInstance(context).logEvent(name, name, detail);
    }
}
