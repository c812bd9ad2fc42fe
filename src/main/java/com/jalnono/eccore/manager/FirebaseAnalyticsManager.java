/*
 * Counts how often screens, menus, shares, installs and opens are reached, as "count" values in
 * the Firebase Realtime Database under a per-client id. Callers pass logEvent a class name or a
 * menu key; it skips an immediate repeat that carries no parameter and hands the rest to
 * getFirebaseAnaliticsName. That method maps the input to a short screen name and calls update
 * helpers. Each helper builds a path under "<clientUuid>/analytics" and bumps its count through
 * updateCount's transaction. Installs and opens go to a shared branch, and shares use a single
 * read followed by a write. One instance is kept per process.
 */
package com.jalnono.eccore.manager;

import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the path prefix, the last logged item and the mapping tables that getFirebaseAnaliticsName
 * matches against, so all counters for one client share one tree.
 */
public class FirebaseAnalyticsManager {

    /**
     * Filled by the first getInstance call and reused after that, so the Context given to that
     * first call is the one every later call uses.
     */
    private static FirebaseAnalyticsManager instance = null;
    /**
     * Overwritten by each update helper with the reference it last counted. No method reads it
     * back to choose a path.
     */
    private DatabaseReference mFirebaseDatabaseReference;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Menu keys compared against the param argument of getFirebaseAnaliticsName; a match records a
     * menu tap rather than a screen view.
     */
    public static final String MENU_TWIITER = "menu_twitter";
    public final String MENU_ATTENDEES     = "menu_attendees";
    public final String MENU_SPEAKERS     = "menu_speakers";
    public final String MENU_SPONSORS     = "menu_sponosrs";
    public final String MENU_EXHIBITORS     = "menu_exhibitors";
    public final String MENU_AGENDA     = "menu_agenda";
    public final String MENU_MYAGENDA     = "menu_myagenda";
    public final String MENU_MYFAVS     = "menu_myfavs";
    public final String MENU_FLOOR_MAP     = "menu_floormap";
    public final String MENU_FEED     = "menu_feed";
    public final String MENU_CHAT     = "menu_chat";
    public final String MENU_QYA     = "menu_qa";
    public final String MENU_TAB     = "menu_tab";
    public final String MENU_MYPROFILE     = "menu_myprofile";
    public final String MENU_QR     = "menu_qr";
    public final String MENU_LOGIN     = "menu_login";
    public final String MENU_PS     = "menu_postsurvey";
    public final String MENU_ONETOONE     = "menu_onetoone";
    public final String MENU_EVENTS     = "menu_events";
    public final String MENU_LEADS     = "menu_leads";
    public final String SHARED_INSTALLS     = "installs";



    /**
     * Fully qualified class names compared against itemName; a match records a screen view under
     * the "screens" key.
     */
    public final String MENU_FRAGMENT ="com.jalnono.main.menu.MenuActivity";
    public final String ATTENDEES_FRAGMENT ="com.jalnono.attendees.MainAttendeeTabActivity";
    public final String SPLASH_FRAGMENT ="com.jalnono.main.fragment.SplashActivity";
    public final String LOGIN_FRAGMENT ="com.jalnono.main.fragment.LoginFragment";
    public final String MAPS_FRAGMENT ="com.jalnono.maps.fragment.MapsFragment";

    public final String MYFAVS_FRAGMENT ="com.jalnono.myfavorites.fragment.MyFavoritesFragment";
    public final String MYPROFILE_FRAGMENT ="com.jalnono.myprofile.MyProfileFragment";
    public final String MYAGENDA_FRAGMENT ="com.jalnono.myschedule.fragment.MyScheduleFragment";

    public final String SPEAKERS_FRAGMENT ="com.jalnono.speakers.fragments.SpeakerFragment";
    public final String QR_FRAGMENT ="com.jalnono.qrview.fragments.QRFragment";
    public final String MYREG_FRAGMENT ="com.jalnono.main.fragment.MyRegistrationFragment";
    public final String AGENDA_FRAGMENT ="com.jalnono.schedule.fragments.ScheduleFragment";

    public final String SPONSORS_FRAGMENT ="com.jalnono.sponsors.fragments.SponsorFragment";
    public final String EXHIBITORS_FRAGMENT ="com.jalnono.exhibitors.fragment.ExhibitorFragment";

    public final String EVENTS_FRAGMENT ="com.jalnono.events.fragment.EventsFragment";
    public final String FEED_ACTIVITY ="com.jalnono.feed.activity.MainFeedActivit";
    public final String CHAT_ACTIVITY ="com.jalnono.chat.roomlist.MainListRoomActivity";
    public final String LEADS_ACTIVITY ="com.jalnono.myleads.platform.LeadsMainActivity";

    /**
     * Plain labels a caller can pass as itemName in place of a class name, to count a detail view
     * without a per-item breakdown.
     */
    public String ATTENDEES_GENERAL_DETAIL ="ATTENDEES_GENERAL_DETAIL";
    public String EXHIBITORS_GENERAL_DETAIL ="EXHIBITORS_GENERAL_DETAIL";
    public String SPONSORS_GENERAL_DETAIL ="SPONSORS_GENERAL_DETAIL";
    public String SPEAKERS_GENERAL_DETAIL ="SPEAKERS_GENERAL_DETAIL";
    public String FEED_GENERAL_DETAIL ="FEED_GENERAL_DETAIL";
    public String CHAT_GENERAL_DETAIL ="CHAT_GENERAL_DETAIL";
    public String AGENDA_GENERAL_DETAIL ="AGENDA_GENERAL_DETAIL";

    /**
     * Detail screen class names; on a match, param is used as one more path segment, so each
     * detail item gets its own counter.
     */
    String attendeesDetailClass ="com.jalnono.attendees.AttendeesDetail";
    String exhibitorDetailClass ="com.jalnono.exhibitors.ExhibitorDetailActivity";
    String sponsorDetailClass ="com.jalnono.sponsors.SponsorsDetailActivity";
    String speakerDetailClass ="com.jalnono.speakers.SpeakerDetailActivity";
    String sessionDetailClass ="com.jalnono.schedule.SessionDetailActivity";


    /**
     * Short names that become the last path segment under "menus" or "screens". Changing one
     * starts a new counter and leaves the old data where it was.
     */
    String menuScreen ="menu";
    String splashScreen ="splash";
    String loginScreen ="login";
    String floorPlanScreen ="floor_plan";
    String myFavouritesScreen ="my_favourites";
    String myProfileScreen ="my_profile";
    String myScheduleScreen ="my_schedule";
    String agendaScreen ="agenda";
    String speakersScreen ="speakers";
    String qrScreen ="qr";
    String myRegistrationScreen ="my_registration";
    String sponsorsScreen ="sponsors";
    String exhibitorsScreen ="exhibitors";
    String attendeesScreen ="attendees";
    String eventsScreen ="events";
    String feedsScreen ="feeds";
    String chatsScreen ="chats";
    String speakersDetailScreen ="speakers_detail";
    String sponsorsDetailScreen ="sponsors_detail";
    String exhibitorsDetailScreen ="exhibitors_detail";
    String sessionsDetailScreen ="sessions_detail";
    String attendeeDetailScreen ="attendee_detail";
    String myLeadsScreen ="my_leads";
    String qaScreen ="qa";
    String leadsScreen ="leads";
    String oneToOneScreen ="121";
    String twitterFeedsScreen ="twitter_feeds";
    String postSurveyScreen ="post_survey";






    /**
     * Starts as "analytics" and is prefixed with the client id once, in the constructor, so every
     * path built from it sits under that client.
     */
    String analyticsPath = "analytics";
    String screensKey ="screens";
    String menusKey ="menus";


    /**
     * Client id taken from FirebaseManager when the instance is built; it stays empty until then.
     */
    public String firebaseClientId ="";
    /**
     * Last itemName passed to logEvent, used to drop a repeat of the same screen that carries no
     * parameter.
     */
    public String lastNotified ="";
    private Context mContext;
    /**
     * Protected, so code outside the package and its subclasses reaches the shared instance
     * through getInstance.
     */
    protected FirebaseAnalyticsManager(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.mContext = context;
        // The id has to be read before the next line, which builds the path prefix from it.
        firebaseClientId = FirebaseManager.getInstance().getClientUuid(context);
        // For example, a client id of "abc" turns the prefix into "abc/analytics". Because it runs
        // only here, the prefix is never doubled.
        analyticsPath  = this.firebaseClientId +"/"+analyticsPath;

    }

    /**
     * Returns the one shared instance and creates it on the first call. Any later Context argument
     * is ignored.
     */
    public static FirebaseAnalyticsManager getInstance(Context activity) {
        if (instance == null) {
            instance = new FirebaseAnalyticsManager(activity);
        }

        return instance;
    }


    /**
     * Picks a counter from param first and from itemName only if no menu key matched. For example,
     * param "menu_agenda" with itemId "e1" bumps "abc/analytics/e1/menus/agenda/count" and then
     * "abc/analytics/e1/menus/count". param must not be null, and itemName must not be null once
     * the menu checks fail.
     */
    public void getFirebaseAnaliticsName(String itemName, String itemId, String param){

        // Each menu branch increments the per-menu counter and then the total for all menus, so
        // the total equals the sum of the menu taps that reach it.
        if(param.equals(MENU_AGENDA)) {
            updateFirebase(itemId,menusKey, agendaScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_ATTENDEES)) {
            updateFirebase(itemId,menusKey, attendeesScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_CHAT)) {
            updateFirebase(itemId,menusKey, chatsScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_EXHIBITORS)) {
            updateFirebase(itemId,menusKey, exhibitorsScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_SPEAKERS)) {
            updateFirebase(itemId,menusKey, speakersScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_SPONSORS)) {
            updateFirebase(itemId,menusKey, sponsorsScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_FEED)) {
            updateFirebase(itemId,menusKey, feedsScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_MYAGENDA)) {
            updateFirebase(itemId,menusKey, myScheduleScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_MYPROFILE)) {
            // Only the per-menu counter is bumped here. The total for all menus is not touched.
            updateFirebase(itemId,menusKey, myProfileScreen);
        }
        else if(param.equals(MENU_MYFAVS)) {
            updateFirebase(itemId,menusKey, myFavouritesScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_FLOOR_MAP)) {
            updateFirebase(itemId,menusKey, floorPlanScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_QR)) {
            updateFirebase(itemId,menusKey, qrScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_PS)) {
            updateFirebase(itemId,menusKey, postSurveyScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_LOGIN)) {
            updateFirebase(itemId,menusKey, loginScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_QYA)) {
            updateFirebase(itemId,menusKey, qaScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_LEADS)) {
            updateFirebase(itemId,menusKey, leadsScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_ONETOONE)) {
            updateFirebase(itemId,menusKey, oneToOneScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_EVENTS)) {
            updateFirebase(itemId,menusKey, eventsScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(MENU_TWIITER)) {
            updateFirebase(itemId,menusKey, twitterFeedsScreen);
            updateFirebaseMenus(itemId);
        }
        else if(param.equals(SHARED_INSTALLS)) {
            // An "installs" param counts under the login menu name, with no menu total.
            updateFirebase(itemId,menusKey, loginScreen);
        }




        else if(itemName.equals(MENU_FRAGMENT)) {

            // Screen branches mirror the menu ones under the "screens" key: one count per screen
            // name, then the total for all screens.
            updateFirebase(itemId,screensKey, menuScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(CHAT_ACTIVITY)) {
            updateFirebase(itemId,screensKey, chatsScreen);
            updateFirebaseScreens(itemId);

        }
        else if(itemName.equals(LEADS_ACTIVITY)) {
            updateFirebase(itemId,screensKey, myLeadsScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(FEED_ACTIVITY)) {
            updateFirebase(itemId,screensKey, feedsScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(AGENDA_FRAGMENT)) {
            updateFirebase(itemId,screensKey, agendaScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(ATTENDEES_FRAGMENT)) {
            updateFirebaseScreens(itemId);
            updateFirebase(itemId,screensKey, attendeesScreen);
        }
        else if(itemName.equals(EVENTS_FRAGMENT)) {
            updateFirebase(itemId,screensKey, eventsScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(EXHIBITORS_FRAGMENT)) {
            updateFirebase(itemId,screensKey, exhibitorsScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(LOGIN_FRAGMENT)) {
            updateFirebase(itemId,screensKey, loginScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(MAPS_FRAGMENT)) {
            updateFirebase(itemId,screensKey, floorPlanScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(MENU_FRAGMENT)) {
            updateFirebase(itemId,screensKey, menuScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(MYAGENDA_FRAGMENT)) {
            updateFirebase(itemId,screensKey, myScheduleScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(MYFAVS_FRAGMENT)) {
            updateFirebase(itemId,screensKey, myFavouritesScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(MYPROFILE_FRAGMENT)) {
            updateFirebase(itemId,screensKey, myProfileScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(MYREG_FRAGMENT)) {
            updateFirebase(itemId,screensKey, myRegistrationScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(QR_FRAGMENT)) {
            updateFirebase(itemId,screensKey, qrScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(SPEAKERS_FRAGMENT)) {
            updateFirebase(itemId,screensKey, speakersScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(SPLASH_FRAGMENT)) {
            updateFirebase(itemId,screensKey, splashScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(SPONSORS_FRAGMENT)) {
            updateFirebase(itemId,screensKey, sponsorsScreen);
            updateFirebaseScreens(itemId);
        }

        else if(itemName.equals(sessionDetailClass)) {
            // For a session detail with param "s42", this bumps
            // ".../e1/screens/sessions_detail/s42/count" and then ".../e1/screens/count". An empty
            // param adds an empty path segment.
            updateFirebaseDetail(itemId,screensKey, sessionsDetailScreen, param);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(speakerDetailClass)) {
            updateFirebaseDetail(itemId,screensKey, speakersDetailScreen, param);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(sponsorDetailClass)) {
            updateFirebaseDetail(itemId,screensKey, sponsorsScreen, param);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(exhibitorDetailClass)) {
            updateFirebaseDetail(itemId,screensKey, exhibitorsDetailScreen, param);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(attendeesDetailClass)) {
            updateFirebaseDetail(itemId,screensKey, attendeeDetailScreen, param);
            updateFirebaseScreens(itemId);
        }


        else if(itemName.equals(SPEAKERS_GENERAL_DETAIL)) {
            // The general-detail labels count only at screen level, without a per-item segment.
            updateFirebase(itemId,screensKey, speakersDetailScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(SPONSORS_GENERAL_DETAIL)) {
            updateFirebase(itemId,screensKey, sponsorsDetailScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(EXHIBITORS_GENERAL_DETAIL)) {
            updateFirebase(itemId,screensKey, exhibitorsDetailScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(FEED_GENERAL_DETAIL)) {
            updateFirebase(itemId,screensKey, feedsScreen);
            updateFirebaseScreens(itemId);
        }
        else if(itemName.equals(CHAT_GENERAL_DETAIL)) {
            updateFirebase(itemId,screensKey, chatsScreen);
            updateFirebaseScreens(itemId);
        }else{
            // Input that matches no menu key and no known name writes nothing. lastNotified has
            // already been updated by logEvent.
            return;
        }



    }
    /**
     * Entry point for callers; it sets lastNotified before dispatching, whether or not anything is
     * counted.
     */
    public void logEvent(String itemName, String itemId, String param){
        // For example, logEvent("X", id, "") twice in a row counts once. With a non-empty param,
        // or after a different itemName, it counts again.
        if (lastNotified.equals(itemName)  && param.equals("")){
            return;
        }
        lastNotified = itemName;
        getFirebaseAnaliticsName(itemName, itemId, param);
    }


    /**
     * Adds one to the "count" child of the given node inside a Realtime Database transaction, so
     * concurrent increments from several clients are retried instead of lost.
     */
    public void updateCount(DatabaseReference mRef) {

        mRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // The node is read as a whole map, so its other children are written back
                // unchanged along with the new count.
                Map<String, Object> mMap = (Map<String, Object>) mutableData.getValue();
                Long mLong;
                // The SDK may run doTransaction first with no local data, and a node that does not
                // exist yet also reads as null; both start from an empty map.
                if (mMap == null) {
                    mMap = new HashMap<>();
                }

                // A missing count starts at 1. A stored 4 becomes 5. Integer values come back from
                // the database as Long, which the cast relies on.
                if (mMap == null || mMap.get("count") == null) {
                    mLong = 1L;
                } else {
                    mLong = (Long) mMap.get("count");
                    mLong = mLong + 1L;

                }
                mMap.put("count", mLong);
                mutableData.setValue(mMap);
                // Returning success asks the SDK to commit. If the server value changed meanwhile,
                // doTransaction runs again on the fresh data.
                return Transaction.success(mutableData);
            }

            // The outcome of the transaction, including any error, is not acted on.
            @Override
            public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {

            }
        });
    }



    /**
     * Bumps "<prefix>/<itemId>/<item>/<subItem>/count", where item is "menus" or "screens".
     */
    public void updateFirebase(String itemId, String item, String subItem) {
        mFirebaseDatabaseReference =  FirebaseDatabase.getInstance().getReference();
        // For example, itemId "e1", item "screens" and subItem "qr" give
        // "abc/analytics/e1/screens/qr".
        String path = analyticsPath+"/" + itemId + "/"+item+"/" + subItem;

        DatabaseReference ref =  FirebaseDatabase.getInstance().getReference().child(path);

        mFirebaseDatabaseReference = ref;
        updateCount(mFirebaseDatabaseReference);

    }

    /**
     * Same as updateFirebase, with one more segment for a specific detail item, so each item keeps
     * its own count under the screen name.
     */
    public void updateFirebaseDetail(String itemId, String item, String subItem,String detailName) {

        String subPath = analyticsPath+"/" + itemId + "/"+item+"/" + subItem +"/"+detailName;

        DatabaseReference ref =  FirebaseDatabase.getInstance().getReference(subPath);

        mFirebaseDatabaseReference = ref;
        updateCount(mFirebaseDatabaseReference);
    }

    /**
     * Bumps the count stored directly on "<prefix>/<itemId>/menus", which acts as the total for
     * all menus. That node also holds the per-menu children, which updateCount writes back as
     * read.
     */
    public void updateFirebaseMenus(String itemId) {
        String depPath = analyticsPath+"/" + itemId + "/"+menusKey;
        DatabaseReference depRef =  FirebaseDatabase.getInstance().getReference(depPath);

        mFirebaseDatabaseReference = depRef;
        updateCount(mFirebaseDatabaseReference);

    }

    /**
     * Counts an install when isInstalled is false and an app open when it is true, both at project
     * level and in an android sub-branch.
     */
    public void updateFirebaseOpenOrInstall(boolean isInstalled) {
        mFirebaseDatabaseReference =  FirebaseDatabase.getInstance().getReference();

        String install;
        if (isInstalled == false) {
            install = SHARED_INSTALLS;
        } else {
            install = "opens";
        }
        Log.d("LifecycleEvent", install);

        // The client id is fetched again here rather than taken from analyticsPath, so these paths
        // sit at "<uuid>/analytics/shared", outside any itemId.
        String clientUuid = FirebaseManager.getInstance().getClientUuid(mContext);
        String androidPath = "analytics/shared/%s/android";
        String projectPath = "analytics/shared/%s";
        androidPath = clientUuid+"/" + androidPath;
        projectPath = clientUuid+"/" + projectPath;

        // With uuid "abc" and an install, this yields "abc/analytics/shared/installs", and the
        // android path below yields "abc/analytics/shared/installs/android".
        projectPath = String.format(projectPath, install);
        DatabaseReference depRef = FirebaseDatabase.getInstance().getReference(projectPath);

        // The android node is a child of this project node, so this transaction reads and writes
        // back the android subtree while it updates the outer count. The next call then counts the
        // android node in its own transaction.
        updateCount(depRef);


//Make a second pointer to the android section
        androidPath = String.format(androidPath, install);
        depRef = FirebaseDatabase.getInstance().getReference(androidPath);
        updateCount(depRef);


    }
    /**
     * Bumps the count stored directly on "<prefix>/<itemId>/screens", the total for all screens.
     * The per-screen children are kept as read.
     */
    public void updateFirebaseScreens(String itemId) {
        String depPath = analyticsPath+"/" + itemId + "/"+screensKey;
        DatabaseReference depRef =  FirebaseDatabase.getInstance().getReference(depPath);

        mFirebaseDatabaseReference = depRef;
        updateCount(mFirebaseDatabaseReference);

    }

    /**
     * Increments three share counters for one item: the total, the count for subId, and the count
     * for detailId within subId. Each one reads the value once and then writes that value plus one
     * with setValue.
     */
    public void updateFirebaseShares(final String itemId, final String subId, final String detailId){
        mFirebaseDatabaseReference =  FirebaseDatabase.getInstance().getReference();

        // A missing value counts as 0 here, so the first share writes 1. The path is
        // "<prefix>/<itemId>/shares/count".
        mFirebaseDatabaseReference.child(analyticsPath).child(itemId).child("shares").child("count").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                long updatedCount = 0;
                if(dataSnapshot.getValue() != null) {
                    Long resultsLong = (Long) dataSnapshot.getValue();
                    updatedCount = resultsLong;
                }
                // Written back to the node that was read, whatever mFirebaseDatabaseReference
                // points to by the time the callback fires.
                dataSnapshot.getRef().setValue(updatedCount + 1);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });


        // Same read-then-write for "<prefix>/<itemId>/shares/<subId>/count". The three listeners
        // run on their own, in whatever order the reads return.
        mFirebaseDatabaseReference.child(analyticsPath).child(itemId).child("shares").child(subId).child("count").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                long updatedCount = 0;
                if(dataSnapshot.getValue() != null) {
                    Long resultsLong = (Long) dataSnapshot.getValue();
                    updatedCount = resultsLong;
                }
                dataSnapshot.getRef().setValue(updatedCount + 1);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });


        // Same read-then-write for "<prefix>/<itemId>/shares/<subId>/<detailId>/count", the
        // counter for a single shared item.
        mFirebaseDatabaseReference.child(analyticsPath).child(itemId).child("shares").child(subId).child(detailId).child("count").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                long updatedCount = 0;
                if(dataSnapshot.getValue() != null) {
                    Long resultsLong = (Long) dataSnapshot.getValue();
                    updatedCount = resultsLong;
                }
                dataSnapshot.getRef().setValue(updatedCount + 1);

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

}
