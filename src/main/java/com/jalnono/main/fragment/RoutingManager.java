/*
 * Turns navigation requests from the rest of the app into Activity launches through Intents, or
 * into fragment swaps in the R.id.content_frame container of a given FragmentManager. Most open
 * methods build one Intent, attach ids and filters as extras under string keys the target screen
 * reads, add task flags and start it. Many screens share LoadContentActivity and are told apart
 * only by the integer fragmenttype extra and the extras beside it. Several fragment openers first
 * ask the static IRouting hook installed through setRounting whether it takes the request, and
 * fall back to a default fragment otherwise. The static INSTANCE and routing fields are shared by
 * every caller, and the class also acts as the IMeetRouter and IUserRegistrationBack callback for
 * meeting and login flows.
 */
package com.jalnono.main.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.jalnono.attendees.AttendeesDetail;
import com.jalnono.attendees.MainAttendeeTabActivity;
import com.jalnono.attendees.fragment.AttendeesTabFragment;
import com.jalnono.banner.FullBannerActivity;
import com.jalnono.chat.roomlist.MainListRoomActivity;
import com.jalnono.chat.roommain.MainMessagesChatActivity;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.AnyOrientationCaptureActivity;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMeetRouter;
import com.jalnono.eccore.interfaces.IRouting;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.LinkedlinActivityRequest;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.model.VideoCall;
import com.jalnono.eccore.repositories.defaultrep.DefaultVideoCallRepository;
import com.jalnono.eccore.useCases.meet.FetchVideoCallInfo;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.events.fragment.CategoryEventsFragment;
import com.jalnono.events.fragment.EventsFragment;
import com.jalnono.events.fragment.filter.EventsFilterActivity;
import com.jalnono.exhibitors.ExhibitorDetailActivity;
import com.jalnono.exhibitors.MainExhibitorsTabActivity;
import com.jalnono.exhibitors.fragment.ExhibitorTabFragment;
import com.jalnono.exhibitorsVisited.ExhibitorVisitedContainerActivity;
import com.jalnono.feed.activity.MainFeedActivity;
import com.jalnono.leaderboard.LeaderBoardContainerActivity;
import com.jalnono.linkedin.LinkedinActivity;
import com.jalnono.main.MainApplication;
import com.jalnono.main.R;
import com.jalnono.main.SplashActivity;
import com.jalnono.main.menu.MenuActivity;
import com.jalnono.main.platform.LoadContentActivity;
import com.jalnono.main.registration.platform.RegistrationActivity;
import com.jalnono.maps.fragment.MapsFragment;
import com.jalnono.meet.MeetRouter;
import com.jalnono.meet.mainscreen.MeetMainScreenActivity;
import com.jalnono.myfavorites.fragment.MyFavoritesFragment;
import com.jalnono.myleads.LeadsDetail;
import com.jalnono.myleads.platform.LeadsMainActivity;
import com.jalnono.myprofile.MyProfileTabFragment;
import com.jalnono.oneTwoOne.OneTwoOneFragment;
import com.jalnono.schedule.ScheduleFilterActivity;
import com.jalnono.schedule.SessionDetailActivity;
import com.jalnono.speakers.MainSpeakerTabActivity;
import com.jalnono.speakers.SpeakerDetailActivity;
import com.jalnono.speakers.fragments.SpeakerTabFragment;
import com.jalnono.sponsors.MainSponsorTabActivity;
import com.jalnono.sponsors.SponsorsDetailActivity;
import com.jalnono.sponsors.fragments.SponsorTabFragment;
import com.jalnono.survey.SurveyActivity;
import com.jalnono.terms.platform.TermsMainActivity;
import com.jalnono.twitter.TwitterActivity;
import com.jalnono.web.PasswordForgottenFragment;
import com.jalnono.web.WebActivity;
import com.jalnono.web.WebFragment;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Implements both callback interfaces so the same object can be handed to screens that request a
 * meeting or a login; openChatActivity and openListChatActivity put this very instance into their
 * intents under MEET_ROUTER.
 */
public class RoutingManager implements IUserRegistrationBack, IMeetRouter {

    /**
     * Holds the most recently constructed instance; every constructor call overwrites it, and
     * getInstance creates one only while it is still null.
     */
    public static RoutingManager INSTANCE;
    /**
     * Static, so one hook serves all instances; while it is null every opener that consults it
     * goes straight to its default fragment or activity.
     */
    public static IRouting routing;

    /**
     * Wrapper over Utils.showAlert; openMainActivityAndCAtegoryEvents uses it when the device is
     * offline and too few events are cached.
     */
    public static void showAlertOffline(String msg, Context context) {
        Utils.showAlert(msg, context);
    }

    /**
     * Returns the stored instance, or builds a new one whose constructor stores itself in
     * INSTANCE, so later calls reuse that object.
     */
    public static RoutingManager getInstance() {
        return INSTANCE != null ? INSTANCE : new RoutingManager();
    }

    public RoutingManager() {
        // Any construction, including a direct new RoutingManager() elsewhere, replaces the shared
        // instance that getInstance returns.
        INSTANCE = this;
    }

    /**
     * Sends the user to the launcher home screen and then finishes the given activity; with a null
     * activity nothing is launched or finished.
     */
    public void exit(Activity appCompatActivity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // setFlags rather than addFlags, so CLEAR_TOP is the only flag on this home intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (appCompatActivity != null) {
            appCompatActivity.startActivity(intent);
            appCompatActivity.finish();
        }



    }

    /**
     * Starts a scan through IntentIntegrator, which launches the capture screen for a result, so
     * the scanned value comes back to this activity's onActivityResult.
     */
    public void initScanFromActivity(Activity activity) {

        IntentIntegrator integrator = new IntentIntegrator(activity);

        // Only QR_CODE is listed as a wanted format, so other barcode kinds are not asked for.
        Collection<String> list = new ArrayList<>();
        list.add("QR_CODE");
        integrator.setBeepEnabled(false);
        integrator.setBarcodeImageEnabled(false);
        integrator.setOrientationLocked(false);
        // Custom capture screen used together with setOrientationLocked(false) above; beep and
        // saved barcode image are both turned off.
        integrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
        integrator.initiateScan(list);

    }


    /**
     * Meeting entry point for IMeetRouter. The meet id is passed on as the room id, and camera and
     * audio are both requested as on.
     */
    @Override
    public void onShowMeet(Activity activity, String meetId, int type, String userKey, String eventId) {
        // Packs user_id and eventId into the bundle that openActivityAndHomeActivity hands on,
        // unchanged, to MeetRouter.show with the room id.
        Bundle b = new Bundle();
        b.putString("user_id", userKey);
        b.putString("eventId", eventId);
        // Goes through the shared instance; the registration check there may show a login prompt
        // instead of starting the meeting.
        RoutingManager.getInstance().openActivityAndHomeActivity(activity, true, true, meetId, type, b);

    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        // A registration request coming back through this callback opens LoadContentActivity on
        // the login fragment type 1, with NEW_TASK and CLEAR_TOP.
        openMainActivityAndLogin(context);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

    }

    /**
     * Opens the visited-exhibitors container with the filter result and the filter map; the map is
     * nested inside a Bundle under "map", and that Bundle goes under "bundle", so the receiver
     * must unwrap both levels.
     */
    public void openActivityAndExhibitorsVisitedActivity(Context context,String eventId, String resultFilter,HashMap<String,ArrayList<String>> resultHM,int fromMenu) {

        Intent intent = new Intent(context, ExhibitorVisitedContainerActivity.class);
        intent.putExtra("eventId",eventId);
        intent.putExtra("fragmenttype", 28);
        Bundle b = new Bundle();
        b.putSerializable("map",resultHM);
        intent.putExtra("bundle",b);
        intent.putExtra("flag_from",fromMenu);
        intent.putExtra(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT,resultFilter);
        // isgame is fixed to true here, while openExhibitorsDetail and openExhibitorsTabActivity
        // take it from the caller.
        intent.putExtra("isgame",true);
        // NEW_TASK lets a non-Activity context start this screen; CLEAR_TOP brings an existing
        // instance forward and removes the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Gate for meetings: with no stored user it shows the registration-required alert, otherwise
     * it builds the video call use case and lets MeetRouter show the room with the given bundle.
     */
    public void openActivityAndHomeActivity(Activity activity,boolean camera ,boolean audio,String roomId,int typeVideoCall,Bundle b) {

        //I check if the user is already registred
        if(ORMUser.getInstance(activity).getUser() == null) {
            String msg = activity.getResources().getString(R.string.user_registration_required);
            // Only the plain registration callback acts; when Utils invokes it, the shared
            // instance opens the login screen through openMainActivityAndLogin.
            Utils.showAlertUserLogged(msg, new IUserRegistrationBack() {

                @Override
                public void onUserRegistrationRequest(Context context) {
                    RoutingManager.getInstance().openMainActivityAndLogin(context);
                }

                @Override
                public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

                }
            }, activity);
        }
        else {

            // A new repository and use case are built on every call and bound to this activity;
            // typeVideoCall goes to MeetRouter unchanged.
            DefaultVideoCallRepository repository = new DefaultVideoCallRepository(activity);
            FetchVideoCallInfo useCase = new FetchVideoCallInfo(repository);
            new MeetRouter(activity,useCase,typeVideoCall).show(roomId,b);
        }
    }

    /**
     * NO_HISTORY keeps the leaderboard off the back stack once the user leaves it; NEW_TASK lets a
     * non-Activity context start it.
     */
    public void openActivityAndLeaderboardActivity(Context context,String eventId) {
        Intent intent = new Intent(context, LeaderBoardContainerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("eventId",eventId);
        context.startActivity(intent);
    }

    /**
     * Launches the meeting screen directly with the VideoCall object; the room id travels as
     * "title" and the user key as "meetId", and the camera flag uses the key spelled "camara",
     * which the receiver must match. No NEW_TASK is added, so context should be an Activity.
     */
    public void openActivityAndMeetActivity(Context context, VideoCall videoCall,boolean camera,boolean audio,String roomId, String userKey, int typeVideoCall,Bundle b) {

        Intent intent = new Intent(context, MeetMainScreenActivity.class);
        intent.putExtra("audio",audio);
        intent.putExtra("camara",camera);
        intent.putExtra("title",roomId);
        intent.putExtra("meetId",userKey);
        intent.putExtra("videocall",videoCall);
        intent.putExtra("meetFrom",typeVideoCall);
        intent.putExtra("bundle",b);
        context.startActivity(intent);
    }



    /**
     * AttendeesFrom is sent as 11. setFlags leaves NO_HISTORY as the only flag, so the detail
     * screen drops off the back stack and context should be an Activity.
     */
    public void openAttendeeDetailActivity(Context context, String eventId, Attendee a1, int type) {
        Intent intent = new Intent(context, AttendeesDetail.class);
        intent.putExtra("attendee",a1);
        intent.putExtra("eventID", eventId);
        intent.putExtra("AttendeesFrom", 11);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    public void openAttendeesFragment(FragmentManager fragmentManager,String eventId,boolean hasMatch,int flagFrom) {

        // When the hook is set and its openAttendeesFragment returns true, the same call is made
        // again and the default is skipped; otherwise the attendees tab fragment is built from
        // eventId and flagFrom. hasMatch reaches only the hook.
        if(routing!=null && routing.openAttendeesFragment(fragmentManager,eventId,hasMatch,flagFrom))
            routing.openAttendeesFragment(fragmentManager,eventId,hasMatch,flagFrom);
        else{
            // Default presentation mode
            AttendeesTabFragment fragment = AttendeesTabFragment.newInstance(eventId , flagFrom);
            // replace removes whatever is in content_frame first; commit is asynchronous, so the
            // fragment is not yet attached when this method returns.
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, fragment, "attendeesFragment.TAG")
                    .commit();
        }
    }

    /**
     * Only the event id is forwarded to MainAttendeeTabActivity; NEW_TASK with CLEAR_TOP reuses an
     * existing instance and closes the screens above it.
     */
    public void openAttendeesTabActivityFragment(Context context, String eventId,boolean hasMatch, int flagFrom) {
        Intent intent = new Intent(context, MainAttendeeTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("eventId", eventId);
        context.startActivity(intent);
    }


    public void openCategoryEventsFragment(FragmentManager fragmentManager,Activity activity) {
        // With no accepting hook, a customized build restarts the app from its launcher intent
        // instead of showing the categories fragment.
        if(routing!=null && routing.openCategoryEventsFragment(fragmentManager))
            routing.openCategoryEventsFragment(fragmentManager);
        else {

            // Boolean.TRUE.equals treats a null config value as not customized.
            if(Boolean.TRUE.equals(AppConfig.CUSTOMIZED)) {
                // exit sends the user home and finishes this activity first; the launcher intent
                // below then starts the app again at its entry screen.
                RoutingManager.getInstance().exit(activity);
                Intent i = activity.getPackageManager()
                        .getLaunchIntentForPackage(activity.getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i);
            }
            else {
                // Otherwise the category list replaces content_frame under the tag
                // eventsFragment.TAG, the same tag openEventsFragment uses, so a lookup by that
                // tag finds whichever of the two was shown last.
                CategoryEventsFragment categoryEventsFragment = CategoryEventsFragment.newInstance();
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, categoryEventsFragment, "eventsFragment.TAG")
                        .commit();
            }
        }
    }

    public void openChatActivity(Context context, String roomId, String eventId, int from) {
        // The room id goes under USERKEY; this router goes under MEET_ROUTER, giving the chat
        // screen an IMeetRouter whose onShowMeet leads to openActivityAndHomeActivity.
        Intent intent = new Intent(context, MainMessagesChatActivity.class);
        intent.putExtra("USERKEY", roomId);
        intent.putExtra("FROM", from);
        intent.putExtra("eventId", eventId);
        intent.putExtra("MEET_ROUTER",this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NO_HISTORY drops the chat screen from the back stack once the user navigates away.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public void openDefaultActivty() {
        // Works without a caller context by taking the application context from MainApplication.
        openMainMenuActivity(MainApplication.getCurrent().getApplicationContext());
    }

    public void openEmptyActivityAnd121fragment(Context context) {
        // Opens LoadContentActivity with fragmenttype 31 and no other extras; NEW_TASK lets any
        // context start it.
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragmenttype", 31);
        context.startActivity(intent);

    }

    /**
     * The stream filter is passed under "filter", the key the agenda fragment reads.
     */
    public void openEmptyActivityAndAgendafragment(Context context,String streamFilter) {
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("filter", streamFilter);
        intent.putExtra("fragmenttype", 6);
        context.startActivity(intent);

    }

    public void openEmptyActivityAndAttendeeChatfragment(Context context) {

        // fragmenttype 19 with no event id or other data extra, unlike most LoadContentActivity
        // openers here.
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragmenttype", 19);
        context.startActivity(intent);

    }

    /**
     * The event id goes under "object" and the events filter under "filter".
     */
    public void openEmptyActivityAndEventfragment(Context context,String eventId,String eventsFilter,String eventCategory) {
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // fragmenttype 4 is shared with both openMainActivityAndEvents overloads, which send only
        // eventCategory and no object or filter.
        intent.putExtra("fragmenttype", 4);
        intent.putExtra("object", eventId);
        intent.putExtra("filter", eventsFilter);
        intent.putExtra("eventCategory", eventCategory);
        context.startActivity(intent);
    }

    public void openEmptyActivityAndLoginFragment(Context context) {

        // Login with NEW_TASK, CLEAR_TOP and NO_HISTORY, so the login screen leaves the back stack
        // once left; openMainActivityAndLogin sends the same fragmenttype 1 without NO_HISTORY.
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("fragmenttype", 1);
        context.startActivity(intent);
    }

    public void openEmptyActivityAndLoginFragment(Context context,String e) {

        // Same as the one-argument overload, plus the value e under the key "e".
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("e", e);
        intent.putExtra("fragmenttype", 1);
        context.startActivity(intent);
    }

    public void openEmptyActivityAndMapsfragment(Context context) {

        // Opens LoadContentActivity with fragmenttype 32 and no data extras.
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragmenttype", 32);
        context.startActivity(intent);


    }


    public void openEmptyActivityAndMySchedulefragment(Context context,String result) {
        // fragmenttype 27 with the result under "filter", the same key the agenda and events
        // openers use for their filters.
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragmenttype", 27);
        intent.putExtra("filter", result);
        context.startActivity(intent);
    }

    public void openEmptyActivityAndMyprofileFragment(Context context) {

        // fragmenttype 13, the same number openMyProfileFragment passes to
        // MyProfileTabFragment.newInstance.
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragmenttype",13 );
        context.startActivity(intent);

    }


    public void openEmptyActivityAndQRfragment(Context context,int codeToOpenReference) {

        // The reference code is an int under "object", where other openers put strings, so for
        // fragmenttype 26 the receiver must read "object" as an int.
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragmenttype", 26);
        intent.putExtra("object", codeToOpenReference);
        context.startActivity(intent);

    }


    public void openEmptyActivityAndWebfragment(Context context,String object) {

        // fragmenttype 29 with the string under "object"; NO_HISTORY removes the web screen from
        // the back stack once left.
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("fragmenttype", 29);
        intent.putExtra("object",object );
        context.startActivity(intent);
    }

    public void openEventsFilter(Context context,int result,String eventCategory) {
        // The event id comes from the stored current event in ORMInfo rather than from the caller.
        String eventId = ORMInfo.getInstance(context).getEventActual();

        Intent intent = new Intent(context, EventsFilterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Maps result to the filter string: 0 becomes "1,2", -1 becomes an empty string, and any
        // other value its decimal text, so 3 becomes "3".
        intent.putExtra("result", result == 0 ? "1,2" : result == -1 ? "" : String.valueOf(result));
        intent.putExtra(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID, eventId);
        intent.putExtra("eventCategory",eventCategory);
        context.startActivity(intent);
    }

    public void openEventsFragment(FragmentManager fragmentManager, String eventCategory,Activity activity) {

        // Same flow as openCategoryEventsFragment: the hook first, then a launcher restart for
        // customized builds, else the events list for eventCategory. The hook gets only the
        // fragment manager, not the category.
        if(routing!=null && routing.openEventsFragment(fragmentManager))
            routing.openEventsFragment(fragmentManager);
        else {

            if(Boolean.TRUE.equals(AppConfig.CUSTOMIZED)) {
                RoutingManager.getInstance().exit(activity);
                Intent i = activity.getPackageManager()
                        .getLaunchIntentForPackage(activity.getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i);
            }
            else {
                // The second factory argument is passed as an empty string.
                EventsFragment eventsFragment = EventsFragment.newInstance(eventCategory, "");
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, eventsFragment, "eventsFragment.TAG")
                        .commit();
            }
        }
    }

    /**
     * Opens the detail screen with no flags, so context should be an Activity.
     */
    public void openExhibitorsDetail(Exhibitor exhibitor,Context context, String eventID, int from,HashMap<String,ArrayList<String>> resultHM,boolean isGame) {

        Intent intent = new Intent(context, ExhibitorDetailActivity.class);
        // The key is spelled "exhibiotr", and the detail screen must read it with that spelling.
        intent.putExtra("exhibiotr", exhibitor);
        intent.putExtra("eventId", eventID);
        intent.putExtra("from", from);
        intent.putExtra("isgame", isGame);
        // resultHM is added only when non-null, so a receiver sees no "resultHM" extra rather than
        // a null one.
        if(resultHM!=null)
            intent.putExtra("resultHM", resultHM);
        context.startActivity(intent);

    }

    /**
     * The event id is sent under "eventId". NO_HISTORY keeps the tab activity off the back stack.
     */
    public void openExhibitorsTabActivity(Activity activity, String eventId,String result,HashMap<String,ArrayList<String>> resultHM,boolean isGame) {

        Intent intent = new Intent(activity, MainExhibitorsTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("eventId", eventId);
        intent.putExtra(StaticResources.FRAGMENT_ATTENDEES_PARAM_RESULT, result);
        intent.putExtra("isgame",isGame);
        // Unlike openExhibitorsDetail, the map is nested in a Bundle under "map" and written even
        // when it is null.
        Bundle b = new Bundle();
        b.putSerializable("map",resultHM);
        intent.putExtra("bundle",b);
        activity.startActivity(intent);
    }

    public void openExhibitorsTabFragment(FragmentManager fragmentManager,String eventId,String resultFilter,HashMap<String,ArrayList<String>> resultMap) {

        // Uses add rather than replace, so a fragment already in content_frame stays beneath this
        // one; commitNow attaches it before the method returns, and like commit it throws if the
        // host has already saved its state.
        ExhibitorTabFragment exhibitorTabFragment = ExhibitorTabFragment.newInstance(eventId, resultFilter, resultMap);
        fragmentManager.beginTransaction()
                .add(R.id.content_frame, exhibitorTabFragment, "exhibitorsFragment.TAG")
                .commitNow();

    }


    public void openExtWebFragment(FragmentManager fragmentManager,String title,String url) {
        // Replaces content_frame with a WebFragment built from title and url, so the host layout
        // must contain that container.
        WebFragment fragment = WebFragment.newInstance(title,url);
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment,"WebFragment.TAG")
                .commit();

    }

    public void openExternalLink(Activity activity,String url) {
        // Hands the parsed url to any app that handles ACTION_VIEW; when none exists the
        // ActivityNotFoundException is caught and a long toast shows the no-browser message.
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        try{
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getResources().getString(R.string.error_no_browser), Toast.LENGTH_LONG).show();
        }
    }

    public void openFavsFragment(FragmentManager fragmentManager,String eventId) {
        // If the hook is set and returns true for this event id, the call is repeated and the
        // default is skipped; otherwise MyFavoritesFragment replaces content_frame.
        if(routing!=null && routing.openFavsFragment(fragmentManager,eventId))
            routing.openFavsFragment(fragmentManager,eventId);
        else {
            MyFavoritesFragment fragment = MyFavoritesFragment.newInstance(eventId);
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, fragment, "myFavoritesFragment.TAG")
                    .commit();
        }

    }

    /**
     * Picks a random full-screen banner for the given event and sends only its id, along with the
     * event id.
     */
    public void openFullBanner(Activity activity,String eventId,int userOnEvent) {

        // Asks ORMBanner for a random banner of the type "full" for this event; only its id
        // travels in the intent.
        Banner banner = ORMBanner.getInstance(activity).getRandomBanner(eventId,"full");

        Intent intent = new Intent(activity, FullBannerActivity.class);
        intent.putExtra("banner", banner.getId());
        intent.putExtra("userOnEvent", userOnEvent);
        intent.putExtra("eventId",eventId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * hide is always false here; the attendee goes under "attendee" and the event id under
     * "eventID" with a capital ID, the same keys openAttendeeDetailActivity uses.
     */
    public void openLeadsDetailActivity(Activity activity, Attendee a1, String eventId) {

        Intent intent = new Intent(activity, LeadsDetail.class);
        intent.putExtra("hide", false);
        intent.putExtra("attendee", a1);
        intent.putExtra("eventID", eventId);
        activity.startActivity(intent);
    }

    public void openLinkedInActivity(Context context,String eventId, LinkedlinActivityRequest param) {
        // Does nothing when context is null.
        if (context != null) {
            Intent intent = new Intent(context, LinkedinActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("eventId", eventId);
            // The cast to Serializable throws ClassCastException at run time unless the passed
            // request object also implements Serializable.
            intent.putExtra("PARAM_LINKED_IN_REQUESTED", (Serializable) param);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            context.startActivity(intent);
        }
    }


    public void openListChatActivity(Context context) {
        // Opens the room list with this router under MEET_ROUTER, as openChatActivity does for a
        // single room.
        Intent intent = new Intent(context, MainListRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("MEET_ROUTER",this);
        context.startActivity(intent);
    }


    public void openMainActivityAndCAtegoryEvents(Context context) {
        // Runs before the online check, so the export happens even when the method ends in the
        // offline alert.
        Utils.exportDatabase(context);
        Intent intent;
        // Online, or offline with more than one cached event in category "ALL", opens
        // LoadContentActivity on fragmenttype 15; offline with 2 cached events it opens, offline
        // with 1 or 0 it shows the no-connection alert and starts nothing.
        if(Utils.isOnline(context))
            intent = new Intent(context, LoadContentActivity.class);
        else {
            if (ORMEvents.getInstance(context).getEventsListByCategoryId("ALL").size() > 1 ) {
                intent = new Intent(context, LoadContentActivity.class);
            } else {
                RoutingManager.showAlertOffline(context.getString(R.string.error_no_connection),context);
                // The early return is required because intent is left unassigned on this path.
                return;
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragmenttype", 15);
        context.startActivity(intent);
    }

    public void openMainActivityAndEvents(Context context) {
        // Events list for an empty category and, unlike the overload below, no database export
        // first.
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragmenttype", 4);
        intent.putExtra("eventCategory", "");
        context.startActivity(intent);

    }

    public void openMainActivityAndEvents(Context context,String eventCategory) {
        // Exports the database before opening fragmenttype 4 for the given category.
        Utils.exportDatabase(context);
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragmenttype", 4);
        intent.putExtra("eventCategory", eventCategory);
        context.startActivity(intent);
    }

    public void openMainActivityAndFavsFragment(Context context) {
        // fragmenttype 40 with NEW_TASK, CLEAR_TOP and NO_HISTORY, so the favourites screen leaves
        // the back stack once left.
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("fragmenttype", 40);
        context.startActivity(intent);
    }

    public void openMainActivityAndLogin(Context context) {
        // Login on fragmenttype 1 with NEW_TASK and CLEAR_TOP; this is the target of
        // onUserRegistrationRequest.
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fragmenttype", 1);
        context.startActivity(intent);
    }

    public void openMainActivityAndLogin(Context context,String eventCategory) {
        // Same login launch, plus eventCategory for the receiver.
        Intent intent = new Intent(context, LoadContentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fragmenttype", 1);
        intent.putExtra("eventCategory", eventCategory);
        context.startActivity(intent);
    }

    public void openMainFeedActivity(Context context, String eventId) {
        // NO_HISTORY removes the feed from the back stack once left; NEW_TASK allows a
        // non-Activity context.
        Intent intent = new Intent(context, MainFeedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        intent.putExtra("eventId", eventId);
        context.startActivity(intent);
    }

    public void openMainMenuActivity(Context context) {

        Intent intent;
        // Tries one launch and, if startActivity throws, retries with CLEAR_TOP and NEW_TASK and
        // prints the stack trace.
        try {
            intent = new Intent(context, MenuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setFlags replaces the two flags set above, so this first launch carries only
            // REORDER_TO_FRONT; from a non-Activity context such a launch can throw, which sends
            // control to the catch branch.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        } catch (Exception e) {
            intent = new Intent(context, MenuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            e.printStackTrace();
        }
    }


    public void openMainMyLeadsActivity(Context context,String eventId) {
            Intent intent = new Intent(context, LeadsMainActivity.class);
            // The second setFlags replaces the first, so the intent ends with CLEAR_TOP alone and
            // no NEW_TASK; context should be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("eventId", eventId);
            context.startActivity(intent);
        }


    /**
     * The maps fragment replaces the content_frame contents. The event id becomes the fragment's
     * only argument.
     */
    public void openMapsFragment(FragmentManager fragmentManager, String eventId) {

        MapsFragment mapsFragment = MapsFragment.newInstance(eventId);
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, mapsFragment, "mapsFragment.TAG")
                .commit();

    }

    public void openMyProfileFragment(FragmentManager fragmentManager, String id) {

        // Hook first; the default profile fragment gets the id and the number 13, matching the
        // fragmenttype used by openEmptyActivityAndMyprofileFragment.
        if(routing!=null && routing.openMyProfileFragment(fragmentManager,id))
            routing.openMyProfileFragment(fragmentManager,id);
        else {
            MyProfileTabFragment fragment = MyProfileTabFragment.newInstance(id, 13);
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, fragment, "myprofileFragment.TAG")
                    .commit();
        }

    }

    public void openOneTwoOneFragment(FragmentManager fragmentManager,String eventId,String unused) {
        // Only eventId reaches OneTwoOneFragment; it replaces content_frame.
        OneTwoOneFragment oneTwoOneFragment = OneTwoOneFragment.newInstance(eventId);
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, oneTwoOneFragment,"OneTwoOneFragment.TAG")
                .commit();

    }

    public void openPasswordForgottedFragment(FragmentManager fragmentManager,String email,String url) {
        // Email and url go to the fragment's factory, and the result replaces content_frame.
        PasswordForgottenFragment fragment = PasswordForgottenFragment.newInstance(email,url);
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment, "PasswordForgottenFragment.TAG")
                .commit();
    }

    public void openRegistrationActivity(Context context) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        // REORDER_TO_FRONT brings an existing RegistrationActivity in this task forward instead of
        // stacking a new one; with no NEW_TASK, context should be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public void openScheduleDetailActivity(Context context, Session c1, boolean fromFavs,String streamId) {
        //Navigate to details Activity

        Intent detailsIntent = new Intent(context, SessionDetailActivity.class);
        // The session goes under "client" and the stream id under "result"; setFlags leaves
        // CLEAR_TOP as the only flag.
        detailsIntent.putExtra("client", c1);
        detailsIntent.putExtra("fromfavs", fromFavs);
        detailsIntent.putExtra("result", streamId);
        detailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(detailsIntent);
    }

    public void openScheduleFilter(Context context, String array, boolean fromFavs) {
        // The event id comes from the stored current event; array is passed on as the selected
        // stream ids together with fromFavs.
        String eventId = ORMInfo.getInstance(context).getEventActual();
        Intent intent = new Intent(context, ScheduleFilterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StaticResources.FRAGMENT_STREAMFILTER_PARAM_STREAMSELECTEDID, array);
        intent.putExtra(StaticResources.FRAGMENT_STREAMFILTER_PARAM_EVENTID, eventId);
        intent.putExtra(StaticResources.FRAGMENT_STREAMFILTER_PARAM_FROMFAVS, fromFavs);
        context.startActivity(intent);
    }

    public void openSpeakerDetailActivity(Context context, Speaker c1, boolean fromFavs) {
        // Hook first; the default detail launch sends the speaker under the key "attendee" with
        // the fromfavs flag and no intent flags.
        if(routing!=null && routing.openSpeakerDetailActivity(context,c1,fromFavs))
            routing.openSpeakerDetailActivity(context,c1,fromFavs);
        else {
            Intent intent = new Intent(context, SpeakerDetailActivity.class);
            intent.putExtra("attendee", c1);
            intent.putExtra("fromfavs", fromFavs);
            context.startActivity(intent);
        }
    }

    public void openSpeakersFragment(FragmentManager fragmentManager,String eventId,boolean b) {
        // The hook method is named openPonentsFragment; b reaches only the hook, and the default
        // speaker tab gets just the event id.
        if(routing!=null && routing.openPonentsFragment(fragmentManager,eventId,b))
            routing.openPonentsFragment(fragmentManager,eventId,b);
        else {
            // Add the ponentsFragment
            SpeakerTabFragment speakersFragment = SpeakerTabFragment.newInstance(eventId);
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, speakersFragment, "ponentsFragment.TAG")
                    .commit();

        }

    }

    /**
     * The event id is sent as "eventId" with fragmenttype 7. The isGame parameter is not
     * forwarded.
     */
    public void openSpeakersTabActivity(Activity activity, String eventId, boolean isGame) {
        Intent intent = new Intent(activity, MainSpeakerTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("eventId",eventId);
        intent.putExtra("fragmenttype",7);
        activity.startActivity(intent);
    }

    public void openSplashActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // setFlags leaves CLEAR_TOP as the only flag, so an existing SplashActivity in the task is
        // brought forward with the screens above it removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }

    /**
     * The sponsor id is sent under the "sponsor" key.
     */
    public void openSponsorDetailActivity(Context context, String sponsorId, boolean isFavourite) {
        Intent intent = new Intent(context, SponsorsDetailActivity.class);
        intent.putExtra("sponsor", sponsorId);
        // isFavourite goes under "fromfavs", the key the speaker and schedule detail openers also
        // use.
        intent.putExtra("fromfavs", isFavourite);
        context.startActivity(intent);
    }

    public void openSponsorFragment(FragmentManager fragmentManager,String eventId,String resultFilter) {
        // Uses add rather than replace, so any fragment already in content_frame stays beneath;
        // commit is asynchronous.
        SponsorTabFragment sponsorContainerFragment = SponsorTabFragment.newInstance(
                eventId, resultFilter);
        fragmentManager.beginTransaction()
                .add(R.id.content_frame, sponsorContainerFragment, "sponsorFragment.TAG")
                .commit();
    }


    /**
     * The event id is sent as "eventId" with fragmenttype 9.
     */
    public void openSponsorsTabActivity(Activity activity, String eventId,String result) {

        Intent intent = new Intent(activity, MainSponsorTabActivity.class);

        // result travels under the plain key "result", whereas the exhibitors tab uses
        // FRAGMENT_ATTENDEES_PARAM_RESULT.
        intent.putExtra("result", result);
        intent.putExtra("eventId",eventId);
        intent.putExtra("fragmenttype",9);
        activity.startActivity(intent);
    }

    public void openSurveyActivity(Context context,String eventID,String param, int action) {


        // param goes under "web" and action under "from"; NEW_TASK lets any context start the
        // survey.
        Intent intent = new Intent(context, SurveyActivity.class);
        intent.putExtra("eventId", eventID);
        intent.putExtra("web", param);
        intent.putExtra("from", action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openTermAndConditionActivity(Context context) {
        ComponentName topActivity;

        // Reads the top activity of the most recent running task; get(0) needs the returned list
        // to hold at least one entry.
        ActivityManager.RunningTaskInfo cn  = ((ActivityManager)(context.getSystemService(Context.ACTIVITY_SERVICE)))
                .getRunningTasks(1).get(0);
        topActivity = cn.topActivity;
        String s = topActivity.toString().toLowerCase();

        // the top-activity check does not gate the launch
        Boolean.FALSE.equals(s.contains("terms"));

        // The event id is the stored current event from ORMInfo; NEW_TASK lets a non-Activity
        // context start the terms screen.
        Intent intent = new Intent(context, TermsMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("eventId",ORMInfo.getInstance(context).getEventActual());

        context.startActivity(intent);

    }

    /**
     * Same as the one-argument overload except that the caller supplies the event id.
     */
    public void openTermAndConditionActivity(Context context, String eventId) {
        ComponentName topActivity;

        ActivityManager.RunningTaskInfo cn  = ((ActivityManager)(context.getSystemService(Context.ACTIVITY_SERVICE)))
                .getRunningTasks(1).get(0);
        topActivity = cn.topActivity;
        String s = topActivity.toString().toLowerCase();

        // the top-activity check does not gate the launch
        Boolean.FALSE.equals(s.contains("terms"));

        Intent intent = new Intent(context, TermsMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("eventId",eventId);

        context.startActivity(intent);

    }

    public void openTermAndConditionActivityForResult(Activity activity, String eventId) {
        ComponentName topActivity;

        ActivityManager.RunningTaskInfo cn  = ((ActivityManager)(activity.getSystemService(Context.ACTIVITY_SERVICE)))
                .getRunningTasks(1).get(0);
        topActivity = cn.topActivity;
        String s = topActivity.toString().toLowerCase();

        // the top-activity check does not gate the launch
        Boolean.FALSE.equals(s.contains("terms"));

        // Launched for a result with request code 1122, which the calling activity must match in
        // onActivityResult; NEW_TASK is left out because a new-task launch would deliver a
        // cancelled result at once.
        Intent intent = new Intent(activity, TermsMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // fromBg is set only on this path, letting the terms screen tell it apart from the plain
        // launches.
        intent.putExtra("fromBg",true);
        intent.putExtra("eventId",eventId);

        activity.startActivityForResult(intent,1122);

    }

    /**
     * The event id is sent as "eventId" and the hashtag under "object".
     */
    public void openTwitterActivity(Activity activity, String eventId,String hashtag) {
        // NEW_TASK is added even though an Activity is given.
        Intent intent = new Intent(activity, TwitterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("eventId",eventId);
        intent.putExtra("object", hashtag);
        activity.startActivity(intent);
    }

    public void openWebctivity(Context context,String title,String eventID,String param, int action) {
        // Online, it opens WebActivity with param and action under the StaticResources keys;
        // offline, it shows an alert and launches nothing.
        if(Utils.isOnline(context)) {

            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("eventId", eventID);
            intent.putExtra(StaticResources.FRAGMENT_WEB_PARAM_WEB, param);
            intent.putExtra(StaticResources.WEB_FROM, action);
            intent.putExtra("title", title);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        else {
            // The dialog needs an Activity context to be shown; an application context has no
            // window to attach it to.
            AlertDialog alertDialog = new AlertDialog.Builder(context, com.jalnono.eccore.R.style.dialogs).create();
            alertDialog.setTitle(context.getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title));
            alertDialog.setMessage(context.getString(R.string.error_no_connection_first_time));
            // Not cancelable, so back and outside taps do nothing; the single OK button only
            // dismisses the dialog.
            alertDialog.setCancelable(false);
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }

    }

    public void setRounting(IRouting routing) {
        // Installs the static hook for every instance; passing null returns all hook-aware openers
        // to their defaults.
        RoutingManager.routing =  routing;
    }

    /**
     * Shares plain text through the system chooser; an empty title leaves out the subject, and
     * title must not be null because equals is called on it.
     */
    public void shareIntent(Context context, String shareUrl, String title) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(524288);
        if(!title.equals(""))
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        // createChooser shows the app picker every time, even if the user has set a default app
        // for sending text.
        context.startActivity(Intent.createChooser(sharingIntent, context.getResources().getString(R.string.share)));
    }
}
