/*
 * Gathers the string keys, integer codes, column names and shared session values the app uses into
 * static members of one holder, plus native getters whose bodies come from the library loaded in
 * the static block. Most members are compile-time constants that Java copies into each caller, so
 * reading them neither initializes this class nor loads that library; touching any other field,
 * the prefix map, a native method or the session accessors does. Initializers run top to bottom:
 * the prefix map, then the column names joined to columNameEventId, the library load, and last the
 * session defaults that the accessors read and replace without synchronization.
 */
package com.jalnono.eccore;

import com.jalnono.eccore.base.CustomHashMap;
import com.jalnono.eccore.model.User;

import java.util.Arrays;
import java.util.List;

/**
 * All the static strings to use
 */
public class StaticResources {

    /**
     * Each key is matched by its text, not by its field name, so editing a value changes which
     * entry other code reads or writes; anything already stored under the old text is no longer
     * reached through the constant.
     */
    public static final String SHARED_APP_BACKGROUNDED = "app_backgrounded";

    /**
     * PARAM_SIGNATURE and PARAM_TOKEN_SIGNATURE both hold signature. PARAM_USER_ID,
     * PARAM_NOTES_USER, PARAM_EVENT_USER_ID and PARAM_UPDATE_USER_ID all hold user_id. Any of
     * these names therefore produces the same key, and putting two of them into one keyed
     * container keeps only the value written last.
     */
    public static final String PARAM_AUTHORIZATION = "authorization";
    public static final String PARAM_APP_ID = "app_id";
    public static final String PARAM_SIGNATURE = "signature";

    public static final String PARAM_ASK_STATUS = "asktodatus";

    public static final String PARAM_USER_ID = "user_id";

    /**
     * The ERROR_MEET_ values are whole sentences. String.equals against one of them succeeds only
     * on identical text, including case, spacing and punctuation, so a message worded even
     * slightly differently does not match.
     */
    public static final String ERROR_MEET_NULL = "(null description)";
    public static final String ERROR_MEET_PUBLISHER_CONNECTION = "Cannot publish: the client is not connected to the OpenTok session.";
    public static final String ERROR_MEET_INVALID_URL = "Invalid url";
    public static final String ERROR_MEET_PUBLISHER_STREAM_ON_CALL = "Unable to connect to a session that is already connected or unable to subscribe to a stream that is no longer in the session.";

    /**
     * The digits in names such as ERROR_401_INVALIDTOKEN belong to the identifier only. The values
     * hold just the message text, so nothing in the value links it to a numeric code.
     */
    public static final String ERROR_401_INVALIDTOKEN = "Invalid token";
    public static final String ERROR_404_INCORRECTDETAILS = "Incorrect details";
    public static final String ERROR_ACCESSING_ATTENDEES = "You don't have permissions to access this event attendees";
    public static final String ERROR_ACTION_NOT_ALOWED = "Action not allowed";
    public static final String ERROR_NO_USER = "no user found";
    /**
     * These two values repeat their own identifiers as text, so a printed or compared value reads
     * exactly like the constant's name.
     */
    public static final String ERROR_REP_DEREGISTER_USER = "ERROR_REP_DEREGISTER_USER";
    public static final String ERROR_REP_SAVE_USER = "ERROR_REP_SAVE_USER";

    /**
     * Arrays.asList returns a fixed-size list backed by an array. set is allowed, but add and
     * remove throw UnsupportedOperationException, and final fixes only the reference, not the
     * contents. The element is the String 400, so contains("400") is true while contains(400) with
     * an Integer is false.
     */
    public static final List<String> bannedErrors = Arrays.asList("400");

    /**
     * Credentials provided by the native library.
     */

    public static native String getCredentials();

    /**
     * Like the other native methods here, its body comes from the library loaded in the static
     * block. Calling a static method first initializes the class, so the library is loaded before
     * the call runs. If loading fails, the whole class fails to initialize rather than this method
     * alone.
     */
    public static native String getRegEx();

    /**
     * Get Meet ApIKey on ndk.
     * @return meet API key.
     */
    public static native String getMeetApIKey();

    /**
     * The Java side keeps no copy of the result, so each call crosses into native code again and
     * returns whatever the library produces; a caller that needs one value several times has to
     * hold it itself.
     */
    public static native String twitterKey();

    /**
     * Paired with twitterKey and resolved through the same loaded library, so both are reachable
     * only once class initialization has completed.
     */
    public static native String twitterSecret();

    /**
     * The CACHE_ keys all start with C_, but the rest of the text does not always follow the field
     * name. CACHE_AGENDA_DATA is C_DAYS and CACHE_ONETOONE is C_ONE, so code searching stored keys
     * must use the values, not guess them from the names.
     */
    public static final String CACHE_LANGUAGES = "C_LANGUAGES";

    public static final String CACHE_STREAMS = "C_STREAMS";

    public static final String CACHE_ATTENDEES = "C_ATTENDEES";

    public static final String CACHE_SPEAKERS = "C_SPEAKERS";

    public static final String CACHE_SESSIONS = "C_SESSIONS";

    public static final String CACHE_TABS = "C_TABS";

    public static final String CACHE_NOTES = "C_NOTES";

    public static final String CACHE_ROOMS = "C_ROOMS";

    public static final String CACHE_AGENDA_DATA = "C_DAYS";

    public static final String CACHE_MENU = "C_MENU";

    public static final String CACHE_TOKEN = "C_TOKEN";

    public static final String CACHE_SPONSOR_CAT = "C_SPON_CAT";

    public static final String CACHE_SPONSOR = "C_SPON";

    public static final String CACHE_ONETOONE = "C_ONE";

    public static final String CACHE_BANNERS = "C_BANNERS";

    public static final String CACHE_LEADERBOARD = "C_LEADERBOARD";

    public static final String CACHE_SURVEYS  = "C_SURVEYS";

    public static final String CACHE_MY_LEADERBOARD  = "C_MY_LEADERBOARD";

    public static final String CACHE_GRUPAL = "C_GRUPALCHAT";

    public static final String CACHE_ATTENDEES_QUESTION = "C_ATTENDEEQUESTION";

    /**
     * The four CACHE_LIKES_ keys differ only after C_LIKES_, one for each liked kind; they must
     * stay distinct, or two kinds would read and write one shared entry.
     */
    public static final String CACHE_LIKES_ATTENDEES = "C_LIKES_ATTENDEES";

    public static final String CACHE_LIKES_SESSIONS = "C_LIKES_SESSIONS";

    public static final String CACHE_LIKES_EXHIBITORS = "C_LIKES_EXHIBITORS";

    public static final String CACHE_LIKES_SPEAKERS = "C_LIKES_SPEAKERS";

    public static final int GENERAL_MESSAGE = 1;

    /**
     * Holds routing, which is a different key from SHARED_APP_HAS_ROUNTING's hasrouting even
     * though the names are close.
     */
    public static final String APP_HAS_ROUTING = "routing";

    /**
     * The STATE_ ints are public static but not final, so they are not compile-time constants.
     * They cannot be switch case labels, any code may reassign them for the whole process, and
     * reading one initializes this class and loads the native library.
     */
    public static int STATE_ATTENDEES = 3;

    public static int STATE_SPEAKERS = 7;

    public static int STATE_AGENDA = 6;

    public static int STATE_MENU = 2;

    public static int STATE_EXHIBITORS = 8;

    public static int STATE_MYFAVS_ATTENDEES = 10;

    public static int STATE_MYFAVS_ESHIBITORS = 14;

    public static int STATE_MYFAVS_SPEAKERS = 11;

    public static int STATE_MYFAVS_SPONSORS = 12;

    public static int STATE_MYLEADS = 17;

    public static int STATE_MYPROFILE = 13;

    public static int STATE_SPONSOR = 9;

    public static int STATE_QR = 26;

    public static int STATE_MYSCHEDULE = 27;

    /**
     * Holds 5, the same value as STATE_MYREGISTER below. An equality test against either one
     * matches both, unless one of them is reassigned at run time.
     */
    public static int STATE_CHAT = 5;

    public static int STATE_MYREGISTER = 5;

    /**
     * Holds language, a separate key from SHARED_PREFERENCES_DEVICE_LANGUAGE's language_Device and
     * from PARAM_LANGUAGE's languaje. Keeping the three texts distinct keeps their stored values
     * apart.
     */
    public static final String SHARED_PREFERENCES_LANGUAGE = "language";

    public static final String SHARED_PREFERENCES_SIGNATURE = "signatureCodified";

    public static final String SHARED_PREFERENCES_SCAN_EXHIBITOR_GIVE_DETAILS = "givedetailswhenscan";

    public static final String SHARED_PREFERENCES_DEVICE_LANGUAGE ="language_Device" ;

    public static final String SHARED_PREFERENCES_DEVICE_WIDTH = "width";

    /**
     * Holds eventId, the same text as PARAM_EVENTID, PARAM_EVENT_ID, ACTIVITY_EVENTID and the
     * starting value of columNameEventId. Several fragment keys instead use eventID, with a
     * capital D, and PARAM_BUNDLE_EVENT_ID uses EVENTID; these are all different keys because
     * string keys are case-sensitive.
     */
    public static final String SHARED_PREFERENCES_EVENTIDCHOOSED = "eventId";

    public static final String SHARED_PREFERENCES_IS_MULTIEVENT = "ismultievent";

    public static final String SHARED_PREFERENCES_IS_PRIVATE = "ISPRIVATE";

    public static final String SHARED_PREFERENCES_A = "aut";

    public static final String SHARED_PREFERENCES_TERMS_ON = "termson";

    public static final String SHARED_PREFERENCES_CLIENTUUID = "clientUuid";

    public static final String SHARED_PREFERENCES_CLIENTUUID_USER = "clientUuidUser";

    public static final String SHARED_PREFERENCES_SPECIAL_STATUS = "specialStatus";

    /**
     * The three values 21, 22 and 23 are consecutive, so the check value >= 21 && value <= 23
     * covers exactly this group and nothing else in it.
     */
    public static final int SPECIAL_STATUS_ENTRANCE_ASK_REGISTER = 21;

    public static final int SPECIAL_STATUS_ENTRANCE_ASK_TEMRS = 22;

    public static final int SPECIAL_STATUS_ENTRANCE_ASK_BANNER = 23;

    public static final String SHARED_PREFERENCES_CHAT_ALERT = "chatalert";

    public static final String SHARED_PREFERENCES_FEED_ALERT = "feed";

    public static final String SHARED_PREFERENCES_FEED_TIMESTAMP = "timeStamp";

    public static final String SHARED_PREFERENCES_FIREBASE_TOKEN = "firebaseToken";

    public static final String SHARED_PREFERENCES_CHAT_TIMESTAMP = "timeStampChat";

    public static final String SHARED_PREFERENCES_CHAT_ORGANIZER_TIME = "chatOrganizerTime";

    public static final String SHARED_PREFERENCES_CHAT_ORGANIZER_ALERT = "chatOrganizerAlert";

    public static final String SHARED_PREFERENCES_LINKEDIN_PROCESS = "onLoginProcessLinkedDone";

    public static final String SHARED_PREFERENCES_LOGIN_PROCESS = "onLoginProcess";

    public static final String SHARED_PREFERENCES_HAS_CATEGORIES = "hasCategories";

    public static final String SHARED_PREFERENCES_HAS_FILTERATTENDEE_SET = "filteratttende";

    public static final String SHARED_PREFERENCES_REGISTRATION_COUNT_PROCESS = "onRegistrationProcess";

    public static final String SHARED_PREFERENCES_OFFSET_LEADERBOARD_CLASSIFICATION = "leaderclassification";

    /**
     * Autoboxing stores Integer.valueOf(0) here. LOGIN_PROCESS_REGISTRATION_STEP refers to the
     * same object, so == between the two is true. equals matches an Integer 0 but not a Long 0,
     * because Integer.equals requires an Integer argument.
     */
    public static final Object LOGIN_PROCESS_LINKEDIN_STEP = 0;

    public static final Object LOGIN_PROCESS_REGISTRATION_STEP = LOGIN_PROCESS_LINKEDIN_STEP;

    /**
     * The SHARE_TYPE_ texts repeat the FIREBASE_RESOURCE_TYPE_ and NOTES_TYPE_ texts for sessions,
     * speakers, sponsors and exhibitors. A string taken from one family therefore equals its
     * counterpart in another, except for the attendee kind: SHARE_TYPE_ATTENDEE is attendee while
     * NOTES_TYPE_ATTENDEE is user.
     */
    public static final String SHARE_TYPE_SESSION = "session";

    public static final String SHARE_TYPE_SPEAKERS = "speaker";

    public static final String SHARE_TYPE_SPONSOR = "sponsor";

    public static final String SHARE_TYPE_ATTENDEE = "attendee";

    public static final String SHARE_TYPE_EXHIBITORS = "exhibitor";

    public static final String SHARE_TYPE_LEADS = "leads";

    /**
     * The TYPE_ strings compare with equals; the TYPE_ ints a few lines below share the prefix but
     * compare with ==. TYPE_ORGANIZER holds the same text as ORGANIZER_REFERENCE and
     * CHAT_REFERENCE_ORGANIZER.
     */
    public static final String TYPE_CLIENT = "client";

    public static final String TYPE_DIALOG = "dialog";

    public static final String TYPE_NONE = "";

    public static final String TYPE_ORGANIZER = "organizer";

    public static final String TYPE_EVENT = "event";

    /**
     * The values run 0 to 5, one for each kind, so an int in that range selects exactly one of
     * them.
     */
    public static final int TYPE_SESSION = 0;

    public static final int TYPE_SPEAKER = 1;

    public static final int TYPE_ATTENDEE = 2;

    public static final int TYPE_MYSESSION = 3;

    public static final int TYPE_SPONSOR = 4;

    public static final int TYPE_EXHIBITOR = 5;

    public static final String TYPE_GROUP = "group";

    public static final String FEEDS_REFERENCE = "appfeeds";

    public static final String COMMENTS_REFERENCE= "comments";

    /**
     * Several node names repeat other texts. NODE_MESSAGES and CHAT_REFERENCE are both messages,
     * and NODE_USERONLINE and NODE_MEET_USERS_ONLINE are both usersOnline, so either name reaches
     * the same child name.
     */
    public static final String NODE_CHAT = "chat";

    public static final String NODE_CHAT_V2 = "chat_v2";

    public static final String NODE_RECEIVERS = "receivers";

    public static final String NODE_SENDERS = "senders";

    public static final String NODE_MESSAGES = "messages";

    public static final String NODE_USERONLINE = "usersOnline";

    public static final String NODE_UNREAD_MESSAGES = "unreadMessages";

    public static final String NODE_LAST_MESSAGE = "lastMessage";

    public static final String NODE_CONVERSATION = "conversations";

    public static final String NODE_PENDING_TO_READ_MESSAGES = "pendingToRead";

    public static final String NODE_PENDING_TO_NOTIFY_MESSAGES = "pendingToNotify";

    /**
     * Holds organizer, the same text as TYPE_ORGANIZER and CHAT_REFERENCE_ORGANIZER.
     */
    public static final String ORGANIZER_REFERENCE = "organizer";

    public static final String ROOM_REFERENCE = "rooms";

    public static final String USER_REFERENCE = "users";

    public static final String EXHIBITOR_VISITED_TYPE = "type";

    public static final int EXHIBITOR_VISITED_VISITED = 1;

    public static final int EXHIBITOR_VISITED_NOT_VISITED = 2;

    /**
     * The three values ALL 0, VISITED 1 and NOT_VISITED 2 are distinct, so one int can choose
     * among them. EXHIBITOR_VISITED_TYPE, by contrast, is a key text and not one of these choices.
     */
    public static final int EXHIBITOR_VISITED_ALL = 0;

    public static final int SESSION_REMINDER = 2;

    /**
     * The two values, 0 and 1, let one int choose between the caller's own standing and the
     * general classification.
     */
    public static final int LEADERBOARD_MY_CLASSIFICATION = 0;

    public static final int LEADERBOARD_CLASSIFICATION = 1;

    public static final int LEADERBOARD_CLASSIFICATION_LIMIT = 20;

    /**
     * Several keys share the text type: this one, EXHIBITOR_VISITED_TYPE, PARAM_PONENT_TYPE and
     * PARAM_LIKES_TYPE. Putting two of them into one keyed container keeps only the last value
     * written.
     */
    public static final String LEADERBOARD_FRAGMENT_TYPE = "type";

    /** Session Fragment **/

    public static final int SESSION_FROM_SESSION = 7;

    /**
     * The origin codes across the four screen groups do not clash: attendees use 0, 1, 2, 10 and
     * 11; speakers 3 and 4; exhibitors 5, 6 and 9; sessions 7 and 8. A single int can therefore
     * carry the origin without saying which screen group it came from.
     */
    public static final int SESSION_FROM_FAVS = 8;

    /** Speaker Fragment **/

    public static final int SPEAKER_FROM_SPEAKER = 3;

    public static final int SPEAKER_FROM_FAVS = 4;

    /** Exhibitor Fragment **/

    public static final int EXHIBITOR_FROM_EXHIBITOR = 5;

    public static final int EXHIBITOR_FROM_FAVS = 6;

    public static final int EXHIBITOR_FROM_VISITED = 9;


    /** Attendee Fragment **/

    public static final int ATTENDEE_FROM_ATTENDEES = 0;

    public static final int ATTENDEE_FROM_FAVS = 1;

    public static final int ATTENDEE_FROM_LEADS = 2;

    public static final int ATTENDEE_FROM_CHAT = 10;

    public static final int ATTENDEE_FROM_LEADERBOARD = 11;

    /**
     * Key under which one of the ATTENDEE_FROM_ codes above is passed; its text, AttendeesFrom, is
     * what a reader must use.
     */
    public static final String ATTENDEE_ACTIVITY_FROM = "AttendeesFrom";

    /**
     * The FLAG_FROM_ values are plain codes. FLAG_FROM_MENU and FLAG_FROM_SPONSORS are both 3, so
     * a receiver that compares the flag sees the same value for either.
     */
    public static final int FLAG_FROM_EXHIBITORS = 1;

    public static final int FLAG_FROM_EXHIBITORS_FAVS = 2;

    public static final int FLAG_FROM_LEADS = 4;

    public static final int FLAG_FROM_MENU = 3;

    public static final int FLAG_FROM_SPONSORS = 3;

    /**
     * Both keys must be matched exactly as written, letter for letter, because the field names and
     * the texts do not line up.
     */
    public static final String SHARED_APP_INSTALLED = "installled";
    public static final String SHARED_APP_HAS_ROUNTING = "hasrouting";

    public static final String PARAM_LEADS_SWAP = "swap_and_save";

    /**
     * MEET_CAMERA and the SHARED_PREFERENCES_MEET_ keys hold their own identifiers as text, so
     * each is distinct as long as the names stay distinct.
     */
    public static final String MEET_CAMERA = "MEET_CAMERA";

    public static final String SHARED_PREFERENCES_MEET_CAMERA = "SHARED_PREFERENCES_MEET_CAMERA";

    public static final String SHARED_PREFERENCES_MEET_STATE = "SHARED_PREFERENCES_MEET_STATE";
    public static final String SHARED_PREFERENCES_MEET_IS_VIDEO_ON = "SHARED_PREFERENCES_MEET_IS_VIDEO_ON";

    public static final String MEET_PERMISSIONS_AUDIO_ASKED = "MEET_PERMISSIONS_AUDIO_ASKED";
    public static final String MEET_PERMISSIONS_CAMERA_ASKED = "MEET_PERMISSIONS_CAMERA_ASKED";
    public static final String MEET_LAST_MESSAGE_TIMESTAMP_READ = "MEET_LAST_MESSAGE_TIMESTAMP_READ";

    /**
     * The two values, 0 and 1, let one int record which of the two states applies.
     */
    public static final int MEET_STATE_BACKGROUND = 0;
    public static final int MEET_STATE_FOREGROUND = 1;

    /***
     * Client state status constants, the status are used to select the correct menu
     * And define the borders of the app
     */

    public static final int EVENT_PUBLIC_USER = 0;

    /**
     * The EVENT_ values 0 to 3 and the EVENT_MUL_ values 1 to 3 overlap. For example, 2 is both
     * EVENT_PRIVATE_USER and EVENT_MUL_PRIVATE_L, so a stored value only means something alongside
     * the group that produced it.
     */
    public static final int EVENT_PUBLIC_NO_USER = 1;

    public static final int EVENT_PRIVATE_USER = 2;

    public static final int EVENT_PRIVATE_NO_USER = 3;

    public static final int EVENT_MUL_PRIVATE_NL = 1;

    public static final int EVENT_MUL_PRIVATE_L = 2;

    public static final int EVENT_MUL_PUBLIC = 3;


    public static final int APP_STATUS_USE_CASE = 1; //Use case for offline

    public static final int APP_VERSION_NOT_VALID = -1;  //Not valid min version for the device

    /**
     * This group uses 0, 1 and 4 to 7 and leaves out 2 and 3. Its values collide with the
     * GLOBAL_S_ group: 0 is also GLOBAL_S_PU_NOCAT_NL, and 7 is also GLOBAL_S_PR_CAT_L.
     */
    public static final int GLOBAL_EVENT_NOT_SELECTED = 0; // Client with multiple events // Client not have any chaced event

    public static final int GLOBAL_EVENT_NOT_SELECTED_LOGGIN = 1;  // Client with multiple events not logged and no user // Client not have any chaced event

    public static final int GLOBAL_EVENT_SELECTED_NOT_LOGGIN_PU = 4;  //Public event and client not logged in, not have any user   // Client has one or more events and user

    public static final int GLOBAL_EVENT_SELECTED_NOT_LOGGIN_PR = 5;  //Private event with a organizer and client not logged in, not have any user     // Client has one or more events and user

    public static final int GLOBAL_EVENT_SELECTED_LOGGIN_PU = 6;  //Public event and client logged in and have a user  // Client has one or more events and user

    public static final int GLOBAL_EVENT_SELECTED_LOGGIN_PR = 7;    //Private event with a organizer and client logged in and have a user // Client has one or more events and user

    /**
     * The GLOBAL_M_ values equal 8 plus the GLOBAL_S_ value with the same suffix. For example,
     * private with category and not logged is GLOBAL_S_PR_CAT_NL 6 and GLOBAL_M_PR_CAT_NL 14.
     */
    public static final int GLOBAL_M_PU_NOCAT_NL = 8;  //Multilang and client not logged in and NO have a user on multilang account. The event is not private and not have category

    public static final int GLOBAL_M_PU_NOCAT_L = 9; //Multilang and client logged in and have a user on multilang account. The event is not private and not have category

    public static final int GLOBAL_M_PU_CAT_NL = 10;  //Multilang and client not logged in and NO have a user on multilang account. The event is not private and have category

    public static final int GLOBAL_M_PU_CAT_L = 11; //Multilang and client logged in and have a user on multilang account. The event is not private and  have category

    public static final int GLOBAL_M_PR_NOCAT_NL = 12; //Multilang and client not logged in and NOT have a user on multilang account. The event is private and not have category

    public static final int GLOBAL_M_PR_NOCAT_L = 13; //Multilang and client logged in. The event is private and not have category

    public static final int GLOBAL_M_PR_CAT_NL = 14; //Multilang and client not logged in and NOT have a user on multilang account. The event is private and  have category

    public static final int GLOBAL_M_PR_CAT_L = 15; //Multilang and client logged in. The event is private and  have category

    /**
     * The values follow a fixed pattern: 4 when private, plus 2 with a category, plus 1 when
     * logged. Tracing it, public without category and logged gives 0+0+1 = 1, and private with
     * category and logged gives 4+2+1 = 7, matching GLOBAL_S_PU_NOCAT_L and GLOBAL_S_PR_CAT_L.
     */
    public static final int GLOBAL_S_PU_NOCAT_NL = 0;  //State for Single language, multi-event, public, without category and not logged

    public static final int GLOBAL_S_PU_NOCAT_L = 1;   //State for Single language, multi-event, public, without category and logged

    public static final int GLOBAL_S_PU_CAT_NL = 2;    //State for Single language, multi-event, public, with category and not logged

    public static final int GLOBAL_S_PU_CAT_L = 3;   //State for Single language, multi-event, public, with category and logged

    public static final int GLOBAL_S_PR_NOCAT_NL = 4;   //State for Single language, multi-event, private, without category and not logged

    public static final int GLOBAL_S_PR_NOCAT_L= 5;   //State for Single language, multi-event, private, without  category and logged

    public static final int GLOBAL_S_PR_CAT_NL = 6;   //State for Single language, multi-event, private, with category and not logged

    public static final int GLOBAL_S_PR_CAT_L = 7;   //State for Single language, multi-event, private, with category and logged

    /**
     * Unlike the GLOBAL_S_ and GLOBAL_M_ groups, these values follow no bit pattern, so each must
     * be matched by name. 10 is used by both GLOBAL_STATUS_M_PR_NL_CAT and
     * GLOBAL_STATUS_E_PR_NL_CAT, so that value alone does not say which one is meant.
     */
    public static final int GLOBAL_STATUS_M_PU_NL = 3; //State for Multi-language, with only one event, public and not log in

    public static final int GLOBAL_STATUS_M_PU_L = 4; //State for Multi-language, with only one event, public and log in

    public static final int GLOBAL_STATUS_M_PR_NL = 0;     //State for Multi-language, with only one event, private, without category, and not log in

    public static final int GLOBAL_STATUS_M_PR_L = 1; //State for Multi-language, with only one event, private, without category, and log in

    public static final int GLOBAL_STATUS_M_PU_NL_CAT = 14; //State for Multi-language, with only one event, public, with category, and not log in

    public static final int GLOBAL_STATUS_M_PU_L_CAT = 16; //State for Multi-language, with only one event, public, with category, and log in

    public static final int GLOBAL_STATUS_M_PR_NL_CAT = 10;   //State for Multi-language, with only one event, private, with category, and not log in

    public static final int GLOBAL_STATUS_M_PR_L_CAT = 15;     //State for Multi-language, with only one event, private, with category, and log in

    public static final int GLOBAL_STATUS_E_PU_NL = 9;   //State for single language, only one event, public, wihout category and not logged

    public static final int GLOBAL_STATUS_E_PU_L = 8;  //State for single language, only one event, public, wihout category and logged

    public static final int GLOBAL_STATUS_E_PR_NL = 5;  //State for single language, only one event, private, wihout category and not logged

    public static final int GLOBAL_STATUS_E_PR_L = 6; //State for single language, only one event, private, wihout category and logged

    public static final int GLOBAL_STATUS_E_PU_NL_CAT = 13;   //State for single language, only one event, public, with category and not logged

    public static final int GLOBAL_STATUS_E_PU_L_CAT = 12;    //State for single language, only one event, public, with category and logged

    public static final int GLOBAL_STATUS_E_PR_NL_CAT = 10; //State for single language, only one event, private, with category and not logged

    public static final int GLOBAL_STATUS_E_PR_L_CAT = 11; //State for single language, only one event, private, with category and logged

    /**
     * 17 and 18 sit above every other GLOBAL_STATUS_ value, so neither pending status can be
     * confused with an event state of this group.
     */
    public static final int GLOBAL_STATUS_PENDING_TERMS = 17; // Special status. Exist no event. the Client has to accept terms to proceed

    public static final int GLOBAL_STATUS_PENDING_REGISTER = 18; //Special status. Exist no event. the Client has to register to proceed

    /***
     * State for logged client
     */
    public static final int USER_IS_LOGGED = 0;

    /**
     * These three are 0, 1 and 2. USER_IS_LOGGED shares 0 with ENTRANCE_NO_USER and NO_USER, so a
     * bare 0 needs the group it came from to be read correctly.
     */
    public static final int USER_LOGGED_BUT_NOT_ATTENDEE = 1;

    public static final int USER_LOGGED_AND_ATTENDEE = 2;

    /***
     * State client not logged
     */
    public static final int ENTRANCE_NO_USER = 0;

    /***
     * Events query filters state
     */
    public static final int ALL_NOFILTER = -1;

    /**
     * The int filters line up with the S_ strings as text: String.valueOf(PAST) is S_PAST's 1,
     * INCOMING gives S_INCOMING's 2, and INCOMING_NOFILTER gives 3. ALL and ALL_NOFILTER have no
     * text of the same digits. The closest one, S_ALL_NOFILTER, is the list 1,2, not -1.
     */
    public static final int ALL = 0;

    public static final int INCOMING = 2;

    public static final int INCOMING_NOFILTER = 3;

    public static final int PAST = 1;

    public static final String FILTER_ALL = "ALL";

    public static final String FILTER_INCOMING = "INCOMING";

    public static final String FILTER_PAST = "PAST";

    /***
     * When a user create or join a event, the client has to send the logged state in this concrete field
     */

    public static final String PARAM_USER_ON_EVENT = "userOnEvent";

    /**
     * Joins S_PAST's 1 and S_INCOMING's 2 with a comma. Code comparing it with one of them alone
     * never matches, and code splitting it on the comma gets both values.
     */
    public static final String S_ALL_NOFILTER = "1,2";

    /**
     * -2 is not the text of any int filter above, so it cannot be mistaken for one of them.
     */
    public static final String S_DEFAULT_FILTER = "-2";

    public static final String S_INCOMING = "2";

    /**
     * Holds -1, the same text that eventChoosed starts with. eventChoosed.equals(NO_EVENT)
     * therefore holds until setEventChoosed stores another value.
     */
    public static final String NO_EVENT = "-1";

    public static final String S_INCOMING_NOFILTER = "3";

    public static final String S_PAST = "1";

    /**
     * NO_USER, ENTRANCE_NO_USER and USER_IS_LOGGED are all 0, so a check against any of them
     * succeeds for the others too.
     */
    public static final int NO_USER = 0;

    /*** Code to idintify if activity should be open menu or login**/
    public static final int OPEN_MENU = 0;

    /**
     * OPEN_MENU 0, OPEN_EVENTS 1 and OPEN_LOGIN 2 are distinct, so one int can pick which screen
     * opens.
     */
    public static final int OPEN_EVENTS = 1;

    public static final int OPEN_LOGIN = 2;

    public static final String  EXIT="EXIT";

    /**
     * These texts equal SHARE_TYPE_SPEAKERS, SHARE_TYPE_SPONSOR and SHARE_TYPE_SESSION, so a
     * resource type string from either family compares equal to its counterpart.
     */
    public static final String  FIREBASE_RESOURCE_TYPE_SPEAKERS="speaker";

    public static final String  FIREBASE_RESOURCE_TYPE_SPONSORS="sponsor";

    public static final String  FIREBASE_RESOURCE_TYPE_SESSIONS="session";

    /**
     * FireBase flag value
     */
    public static final int FIREBASE_RESULT_CODE = 1234;
    /**
     * File type ids
     */
    public static final int FILES_TYPE_SPONSOR = 0;
    /**
     * The four file kinds run 0 to 3 in order, one value each.
     */
    public static final int FILES_TYPE_SPEAKER = 1;
    public static final int FILES_TYPE_SESSION = 2;
    public static final int FILES_TYPE_EXHIBITOR = 3;



    /** TAGS **/

    public static final String TAG_FRAGMENT_SCHEDULE = "scheduleFragment.TAG";

    /**
     * Tags are plain texts, so two tags with the same value name the same entry in any lookup by
     * tag. Each of the named screen tags above holds a different text.
     */
    public static final String TAG_FRAGMENT_EXHIBITORS = "exhibitorsFragment.TAG";

    public static final String TAG_FRAGMENT_PONENTS = "ponentsFragment.TAG";

    public static final String TAG_FRAGMENT_QR = "qrFragment.TAG";

    public static final String TAG_FRAGMENT_QR_FROM_LEADS = "qrFragmentFromLeads.TAG";

    public static final String TAG_FRAGMENT_SPONSOR = "sponsorFragment.TAG";

    public static final String TAG_FRAGMENT_MYSCHEDULE = "myScheduleFragment.TAG";

    /**
     * The three TAG_FRAGMENT_X tags all hold XX.TAG, so a lookup by any of them finds the same
     * entry.
     */
    public static final String TAG_FRAGMENT_XXXXX = "XX.TAG";

    public static final String TAG_FRAGMENT_XXX = "XX.TAG";

    public static final String TAG_FRAGMENT_XXXX = "XX.TAG";


    /***********/

    public static final String FRAGMENT_FROM_FAVS_SESSION = "FavsSession.TAG";

    public static final String FRAGMENT_FROM_FAVS_EXHIBITOR_GAME = "FavsExhibitorGame.TAG";

    /**
     * Despite the TAG_ prefix these two are ints, 0 and 1, and compare with ==, unlike the tag
     * texts above.
     */
    public static final int TAG_ISPRIVATE = 0;

    public static final int TAG_WEB = 1;

    public static final String PARAM_NEXTSTEP = "nextStep";



    /** DETAILS **/
    public static final String DETAIL_SESSION = "detailSession";

    public static final String DETAIL_EXHIBITOR = "detailExhibitor";

    public static final String DETAIL_SPONSOR = "detailSponsor";

    public static final String DETAIL_ATTENDEE = "detailAttendee";

    /**
     * The text detailPonentes differs from the field name, so code matching it must use this
     * constant instead of writing the text out.
     */
    public static final String DETAIL_SPEAKER = "detailPonentes";

    public static final String DETAIL_lEADS = "detailLeads";

    public static final int CHAT_MESSAGE = 0;

    /**
     * The RESPONSE_ codes are independent ints; RESPONSE_SAVE_LEADS holds 48, the one value the
     * SERVICE_ group below skips between 47 and 49.
     */
    public static final int RESPONSE_APPVERSION = 6;

    public static final int RESPONSE_GET_MENU = 11;

    /**
     * Unlike the rest of this class, this field is protected. Only code in the same package or a
     * subclass can read it.
     */
    protected static final int RESPONSE_TERM_UPDATED = 5;

    public static final int RESPONSE_SAVE_LEADS = 48;

    /**
     * The SERVICE_ codes rise roughly in declaration order from 0. SERVICE_MEDIA is 25 although it
     * sits among the low values, and 68 is held by two names near the end, so a free value must be
     * found by checking every entry, not by taking the last one plus one.
     */
    public static final int SERVICE_ATTENDEE = 0;

    public static final int SERVICE_SPEAKERS = 1;

    public static final int SERVICE_SPONSORS = 2;

    public static final int SERVICE_FAVS = 3;

    public static final int SERVICE_CLIENT = 4;

    public static final int SERVICE_CONFIG = 5;

    public static final int SERVICE_EVENTS = 6;

    public static final int SERVICE_EXHIBITORS = 7;

    public static final int SERVICE_MAPS = 8;

    public static final int SERVICE_MENU = 9;

    public static final int SERVICE_NOTES = 10;

    /**
     * Holds 25, placed between SERVICE_NOTES 10 and SERVICE_RATE 11, so declaration order does not
     * show the numeric order.
     */
    public static final int SERVICE_MEDIA = 25;

    public static final int SERVICE_RATE = 11;

    public static final int SERVICE_ROOM = 12;

    public static final int SERVICE_SESSIONS = 13;

    public static final int SERVICE_SHARE = 14;

    public static final int SERVICE_STREAM = 15;

    public static final int SERVICE_TAB = 16;

    public static final int SERVICE_TOKEN = 17;

    public static final int SERVICE_USER = 18;

    public static final int SERVICE_AGENDA_DATA = 19;

    public static final int SERVICE_SPEAKERS_SURVEYS = 20;

    public static final int SERVICE_POSTSESSION_SURVEYS = 21;

    public static final int SERVICE_HAS_POST_SURVEYS = 22;

    public static final int SERVICE_MY_REGISTRATION = 23;

    public static final int SERVICE_SESSIONS_SURVEYS = 24;

    public static final int SERVICE_LANGUAGES = 26;

    public static final int SERVICE_BANNERS = 27;

    public static final int SERVICE_CHAT = 28;

    public static final int SERVICE_LEADS = 29;

    public static final int SERVICE_MEETINGS = 30;

    public static final int SERVICE_CLIENT_OFFLINE = 31;

    public static final int SERVICE_MENU_OFFLINE = 32;

    public static final int SERVICE_TYPE_ERROR_ON_SHARE = 33;

    public static final int SERVICE_TWITTER = 34;

    public static final int SERVICE_CHAT_GRUPAL = 35;

    public static final int SERVICE_SPONSORS_CAT = 36;

    public static final int SERVICE_MY_ATTENDEE = 37;

    public static final int SERVICE_USER_INFO = 38;

    public static final int SERVICE_FILTER_EXHIBITORS = 39;

    public static final int SERVICE_MY_ATTENDEE_FOUND = 40;

    public static final int SERVICE_MY_ATTENDEE_NOT_FOUND = 41;

    public static final int SERVICE_REFRESH_TOKEN = 42;

    public static final int SERVICE_EXHIBITOR_VISITED = 43;

    public static final int SERVICE_LEADERBOARD = 44;

    public static final int SERVICE_MY_LEADERBOARD = 45;

    public static final int SERVICE_MENU_REFRESH = 46;

    public static final int SERVICE_CHECKIN = 47;

    public static final int SERVICE_TERMS_OPTIONS_PENDING = 49;

    public static final int SERVICE_TERMS_OPTIONS_CLEAR = 50;

    public static final int SERVICE_TERMS = 51;

    public static final int SERVICE_ATTENDEE_QUESTIONS = 52;

    public static final int SERVICE_EVENT_REGISTRATION_CONFIG_USER = 53;

    public static final int SERVICE_ATTENDEE_STARRED = 54;

    public static final int SERVICE_ATTENDEE_HIGHTLIGHTED = 55;

    public static final int SERVICE_FIREBASE_FEEDS = 56;

    public static final int SERVICE_FIREBASE_CHATS = 57;

    public static final int SERVICE_FIREBASE_FEEDS_SENT = 58;

    public static final int SERVICE_FIREBASE_FIMAGE_FEED_SAVED = 59;

    public static final int SERVICE_FIREBASE_FEEDS_COMMENTS = 60;

    public static final int SERVICE_FIREBASE_FEEDS_LIKE_ADDED = 61;

    public static final int SERVICE_FIREBASE_FEEDS_LIKE_REMOVED = 62;

    public static final int SERVICE_REGISTER_SESSIONS = 63;

    public static final int SERVICE_UNREGISTER_SESSIONS = 64;

    public static final int SERVICE_VIDEOCALL = 65;

    /**
     * SERVICE_FIREBASE_MEET_USER_SAVED and SERVICE_FIREBASE_MEET_GETUSER_SAVED are both 68, so a
     * handler that compares the code sees the same value for either.
     */
    public static final int SERVICE_FIREBASE_MEET_USER_SAVED = 68;

    public static final int SERVICE_FIREBASE_MEET_GETUSER_SAVED = 68;

    public static final int SERVICE_FIREBASE_MEET_CHAT_SENT = 67;

    /**
     * SPEAKER_DETAIL 3 and SPONSOR_DETAIL 4 are independent of the SERVICE_ and origin codes with
     * the same numbers; the same int can mean different things in different groups.
     */
    public static final int SPEAKER_DETAIL = 3;

    public static final int SPONSOR_DETAIL = 4;

    public static final int MENU_ACTION_SCAN = 0;

    /**
     * PLACE_PICKER_REQUEST 123, PICK_IMAGE 124, FIREBASE_RESULT_CODE 1234 and
     * START_FULLBANNER_FOR_RESULT 12358 are all different, so each of these result codes is unique
     * among themselves.
     */
    public static final int PICK_IMAGE =124;

    public static final int START_FULLBANNER_FOR_RESULT = 12358;

    /**
     * The two values, 1 and 2, are distinct, so the read and write cases can be told apart.
     */
    public static final int PERMISSION_WRITE_CALENDAR = 1;

    public static final int PERMISSION_READ_CALENDAR = 2;

    /**
     * Holds eventID with a capital D. Because keys are case-sensitive, this is a different key
     * from eventId, so a sender and a reader must both use the same constant. The field is not
     * final, so any code can reassign it for the whole process.
     */
    public static String FRAGMENT_WEB_EVENTID = "eventID";

    public static String FRAGMENT_ATTENDEES_PARAM_EVENTID = "eventID";

    public static final int WEB = 5;


    /**
     * The values are 1, 2, 3 and 8 to 10, with UNKNOWN at -1 outside that range, so the fallback
     * never equals a listed value.
     */
    public static final int GPRS = 1;

    public static final int UMTS = 3;

    public static final int EDGE = 2;

    public static final int HSDPA = 8;

    public static final int HSUPA = 9;

    public static final int HSPA = 10;

    public static final int UNKNOWN = -1;

    /**
     * NOT_ASK 2, ASK_FOR_ACCESS 1 and ASK_FOR_REFRESH 0 are distinct, so one int can choose among
     * the three.
     */
    public static final int NOT_ASK = 2;

    public static final int ASK_FOR_ACCESS = 1;

    public static final int ASK_FOR_REFRESH = 0;

    public static final int REGISTRATION_COUNT_PROCESS = 4;


    /**
     * Key texts, not answers: granted, grantedCalendar, access_granted and camera_granted are four
     * separate keys, each with its own stored value.
     */
    public static final String SHARED_APP_ACCESS_ASKED = "granted";
    public static final String SHARED_APP_ACCESS_CALENDAR_ASKED = "grantedCalendar";
    public static final String SHARED_APP_ACCESS_ACCESS_MEMORY_GRANTED = "access_granted";
    public static final String SHARED_APP_ACCESS_CAMERA_GRANTED = "camera_granted";

    public static final String SHARED_PREFERENCES_MEET_CHAT_TIMESTAMP = "mmetchattimestamp";

    /**
     * NODE_MEETCHAT holds meets and NODE_MEETCHAT_TIMESTAMP holds timestamp, the same text as
     * B_CACHE_TIMESTAMP.
     */
    public static final String NODE_MEETCHAT = "meets";

    public static final String NODE_MEETCHAT_TIMESTAMP = "timestamp";

    public static final String NODE_MEET_USERS_ONLINE = "usersOnline";

    // Activity result code to get the place from the autocomplete search activity
    public static final int PLACE_PICKER_REQUEST = 123;

    /**
     * CHAT fragment
     */

    public static final String CHAT_DIALOG = "chat_dialog";

    /**
     * The two dialog texts, chat_dialog and users_dialog, are distinct, so either can serve as its
     * own tag.
     */
    public static final String USERS_DIALOG = "users_dialog";

    /**
     * The values 0 and 1 let one int say which of the two places a message came from.
     */
    public static final int MESSAGE_FROM_ROOM = 0;
    public static final int MESSAGE_FROM_MESSAGES = 1;
    /**
     * Share chat code used to Pass Class object between activities and fragments
     */
    public static final String INTENT_PARAM_CONVERSATION_DTO = "dto";

    /**
     * Holds uid, the same text as NOTIFICATION_PARAMETER_UID. INTENT_PARAM_OTHER_ID below is not
     * final, so its USERKEY text can be reassigned at run time.
     */
    public static final String INTENT_PARAM_OTHER_UID = "uid";
    public static String INTENT_PARAM_OTHER_ID = "USERKEY";

    /** Attendees Fragment **/

    public static final String QUERY_ATTENDEES = "0";

    /**
     * The QUERY_ values are Strings, not ints, so they compare with equals. String.valueOf on 0 to
     * 4 produces each one; for example String.valueOf(2) equals QUERY_SCHEDULE.
     */
    public static final String QUERY_SPEAKERS = "1";

    public static final String QUERY_SCHEDULE = "2";

    public static final String QUERY_NOTES = "3";

    public static final String QUERY_FAVS = "4";

    /**
     * The FRAGMENT_ param fields here are not final: they are not compile-time constants, reading
     * one initializes this class, and any code can reassign them for all readers.
     */
    public static String FRAGMENT_STREAMFILTER_PARAM_EVENTID = "eventID";

    public static String FRAGMENT_ATTENDEES_PARAM_PAGINATION = "pagination";

    public static String FRAGMENT_WEB_PARAM_WEB = "web";

    public static String FRAGMENT_ATTENDEES_PARAM_FROM_SECTION= "fromsection";

    public static String FRAGMENT_STREAMFILTER_PARAM_FROMFAVS = "fromfavs";

    public static String WEB_FROM = "from";

    /**
     * The WEB_FROM_ origins run 0 to 4. WEB_FROM itself is the key text, from, which is shared
     * with ACTIVITY_EXDETAIL_FROM, ACTIVITY_SURVEY_FROM and MEET_BUNDLE_WEB_FROM.
     */
    public static final int WEB_FROM_MENU_FRAGMENT = 0;

    public static final int WEB_FROM_DETAIL_SESSION = 1;

    public static final int WEB_FROM_DETAIL_EXHIBITOR = 2;

    public static final int WEB_FROM_DETAIL_SPEAKER = 3;

    public static final int WEB_FROM_DETAIL_SPONSOR = 4;

    /**
     * The three favourite tabs are 0, 1 and 2, in the order attendees, speakers, sponsors.
     */
    public static final int TAB_FAV_ATTENDEES = 0;

    public static final int TAB_FAV_SPEAKERS = 1;

    public static final int TAB_FAV_SPONSORS = 2;

    /**
     * FRAGMENT_ATTENDEES_PARAM_RESULT's result is also the text of PARAM_RESULT,
     * PARAM_SCHEDULE_RESULT, PARAM_SPONSOR_RESULT and PARAM_EVENT_RESULT, so all of them name one
     * key.
     */
    public static String FRAGMENT_ATTENDEES_PARAM_ISFIRST = "isFirst";

    public static String FRAGMENT_ATTENDEES_PARAM_RESULT = "result";

    public static String FRAGMENT_ATTENDEES_PARAM_NOTES = "notes";

    public static String FRAGMENT_ONETWOONE_PARAM_EVENTID = "eventID";

    public static String FRAGMENT_ONETWOONE_PARAM_WEB = "web";

    public static final String FEED_IMAGE = "feedImage";

    /**
     * Not final, so every column name built from it below is computed once during class
     * initialization. For example, B_SESSION_EVENT_ID becomes se_eventId, and reassigning this
     * field later changes none of those names.
     */
    public static String columNameEventId = "eventId";

    /**
     * Not final, so it is not a compile-time constant and can be reassigned for every reader.
     */
    public static int INVALD_INDEX = -1;


    /**
     * The double braces create an anonymous subclass of CustomHashMap whose instance initializer
     * fills it during class initialization. Each entry links a table name to its column prefix.
     * The field itself is not final, so another map can replace it.
     */
    public static CustomHashMap<String, String> HM_PREFIX_TABLE = new CustomHashMap<String, String>("") {
        {
            // The instance initializer runs after the CustomHashMap constructor. Every argument is
            // a compile-time constant whose value is already set here, even though it is declared
            // further down. A value computed at run time instead, like B_SATUS_EVENTID, would
            // still be null at this point.
            put(B_USER_TABLE, B_USER_TABLE_PREFIX);
            put(B_STATUS_TABLE, B_STATUS_TABLE_PREFIX);
            put(B_ATTENDEES_TABLE, B_ATTENDEES_TABLE_PREFIX);
            put(B_CONFIG_TABLE, B_CONFIG_TABLE_PREFIX);
            // The share table is paired with B_SHARETABLE_PREFIX, which is declared far below and
            // named differently from the other prefixes.
            put(B_SHARE_TABLE, B_SHARETABLE_PREFIX);
            put(B_SPEAKERS_TABLE, B_SPEAKERS_TABLE_PREFIX);
            put(B_SPEAKERSESSION_TABLE, B_SPEAKERSESSION_TABLE_PREFIX);
            put(B_NOTES_TABLE, B_NOTES_TABLE_PREFIX);
            put(B_MEMBER_TABLE, B_MEMBER_TABLE_PREFIX);
            put(B_SESSION_TABLE, B_SESSION_TABLE_PREFIX);
            put(B_SESSION_LIKE_TABLE, B_SESSION_LIKE_TABLE_PREFIX);
            put(B_EXHIBITOR_LIKE_TABLE, B_EXHIBITOR_LIKE_TABLE_PREFIX);
            put(B_SPEAKER_LIKE_TABLE, B_SPEAKER_LIKE_TABLE_PREFIX);
            put(B_SPONSOR_LIKE_TABLE, B_SPONSOR_LIKE_TABLE_PREFIX);
            put(B_ATTENDEE_LIKE_TABLE, B_ATTENDEE_LIKE_TABLE_PREFIX);
            put(B_DAY_TABLE, B_DAY_TABLE_PREFIX);
            put(B_ROOM_TABLE, B_ROOM_TABLE_PREFIX);
            // The stream prefix st_ is the same text as the status prefix, so two keys of this map
            // lead to one value. Likewise, member and media both lead to me_.
            put(B_STREAM_TABLE, B_STREAM_TABLE_PREFIX);
            put(B_SESSIONSPEAKER_TABLE, B_SESSIONSPEAKER_TABLE_PREFIX);
            put(B_SPONSOR_CATEGORY_TABLE, B_SPONSOR_CATEGORY_TABLE_PREFIX);
            put(B_SPONSOR_TABLE, B_SPONSOR_TABLE_PREFIX);
            put(B_REGISTRATION_TABLE, B_REGISTRATION_TABLE_PREFIX);
            put(B_EVENTS_TABLE, B_EVENTS_TABLE_PREFIX);
            put(B_MAPS_TABLE, B_MAPS_TABLE_PREFIX);
            put(B_TABS_TABLE, B_TABS_TABLE_PREFIX);
            put(B_CHAT_TABLE, B_CHAT_TABLE_PREFIX);
            put(B_TOSEND_CHAT_TABLE, B_TOSEND_CHAT_TABLE_PREFIX);
            put(B_EXHIBITOR_TABLE, B_EXHIBITOR_TABLE_PREFIX);
            put(B_LEADERBOARD_TABLE, B_LEADERBOARD_TABLE_PREFIX);
            put(B_BANNER_TABLE, B_BANNER_TABLE_PREFIX);
            put(B_MEDIA_TABLE, B_MEDIA_TABLE_PREFIX);
            put(B_MULTILANGUAGE_TABLE, B_MULTILANGUAGE_TABLE_PREFIX);
            put(B_MENU_TABLE, B_MENU_TABLE_PREFIX);
            put(B_MENU_CONF_TABLE, B_MENU_CONF_TABLE_PREFIX);
            put(B_LEADS_TABLE, B_LEADS_TABLE_PREFIX);
            put(B_EXHIBITOR_VISITED_TABLE, B_EXHIBITOR_VISITED_TABLE_PREFIX);
            put(B_CHATGROUP_TABLE, B_CHATGROUP_TABLE_PREFIX);
            put(B_EXHIBITOR_FILTER_CAT_TABLE, B_EXHIBITOR_FILTER_CAT_TABLE_PREFIX);
            put(B_EXHIBITOR_CATEGORIES_TABLE, B_EXHIBITOR_CATEGORIES_TABLE_PREFIX);
            put(B_TERMS_TABLE, B_TERMS_TABLE_PREFIX);
            put(B_ATTENDEE_QUESTION_OPTIONS_TABLE, B_ATTENDEE_QUESTION_OPTIONS_TABLE_PREFIX);
            put(B_ATTENDEE_QUESTION_TABLE, B_ATTENDEE_QUESTION_TABLE_PREFIX);
            put(B_ATTENDEE_RESPONSE_TABLE, B_ATTENDEE_RESPONSE_TABLE_PREFIX);
            put(B_EVENT_REGISTRATION_TABLE, B_EVENT_REGISTRATION_TABLE_PREFIX);
            put(B_ATTENDEES_STARRED_TABLE, B_ATTENDEES_STARRED_TABLE_PREFIX);
            put(B_ATTENDEES_HIGHTLIGHTED_TABLE, B_ATTENDEES_HIGHTLIGHTED_TABLE_PREFIX);
            // To add a table here, declare its name and prefix as final String literals, so that
            // the instance initializer above sees their values, and then add one put.
            put(B_APP_VERSION_TABLE, B_APP_VERSION_TABLE_PREFIX);
        }
    };

    /**
     * Tables such as B_TOKEN_TABLE, B_CACHE_TABLE, B_BEACON_TABLE and B_INFO_TABLE have no entry
     * in the prefix map, and their column texts, such as id and timestamp, carry no prefix.
     */
    public static final String B_STATUS_TABLE = "statusTable";
    public static final String B_STATUS_TABLE_PREFIX = "st_";
    /**
     * Evaluates at class initialization to st_eventId, the same text as B_STREAM_EVENT_ID, because
     * both tables use the st_ prefix.
     */
    public static final String B_SATUS_EVENTID = B_STATUS_TABLE_PREFIX + columNameEventId;
    /**
     * Written as a literal, not built from the prefix, so a change to B_STATUS_TABLE_PREFIX does
     * not reach it.
     */
    public static final String B_STATUS_FEED = "st_feedStatus";

    /**
     * The user columns are literals that repeat us_ by hand. Changing B_USER_TABLE_PREFIX would
     * not rename them, so the prefix and these texts must be edited together.
     */
    public static final String B_USER_TABLE = "userTable";
    public static final String B_USER_TABLE_PREFIX = "us_";
    public static final String B_USER_ACTIVO = "us_active";
    public static final String B_USER_ALIAS = "us_user_alias";
    public static final String B_USER_COMPANY = "us_company";
    public static final String B_USER_CREATED = "us_created_on";
    public static final String B_USER_DELEGATE_TYPE = "us_delegateId";
    public static final String B_USER_EMAIL = "us_email";
    public static final String B_USER_EVENTLOGGEDIN = "us_eventid";
    public static final String B_USER_FACEBBOK_URL = "us_facebook_url";
    public static final String B_USER_FIRST_NAME = "us_first_name";
    public static final String B_USER_FORGOTTEN = "us_forgotten_password_time";
    public static final String B_USER_GOOGLE_PLUS = "us_googleplus_url";
    public static final String B_USER_ID = "us_id";
    public static final String B_USER_LAST_LOGIN = "us_last_login";
    public static final String B_USER_LAST_NAME = "us_last_name";
    public static final String B_USER_LAT = "us_latitude";
    public static final String B_USER_LINKEDIN = "us_linkedin_id";
    public static final String B_USER_LINKEDIN_URL = "us_linkedin_url";
    public static final String B_USER_LON = "us_longitude";
    public static final String B_USER_LONG_BIO = "us_long_bio";
    public static final String B_USER_MODERATE = "us_moderate";
    public static final String B_USER_MOTTO = "us_motto";
    public static final String B_USER_PHONE = "us_phone";
    public static final String B_USER_PHOTO_URL = "us_photo_url";
    /**
     * B_USER_PUBLIC and B_USER_PUBLIC_ACCOUNT both hold us_public_account, so they name the same
     * column.
     */
    public static final String B_USER_PUBLIC = "us_public_account";
    public static final String B_USER_PUBLIC_ACCOUNT = "us_public_account";
    public static final String B_USER_QR = "us_user_qr";
    public static final String B_USER_ROLE = "us_role";
    public static final String B_USER_SITE_URL = "us_site_url";
    public static final String B_USER_TICKET_ID = "us_ticketId";
    public static final String B_USER_TWITTER = "us_twitter_id";
    public static final String B_USER_TWITTER_USER = "us_twitter_user";
    public static final String B_USER_USERNAME = "us_username";
    public static final String B_USER_USER_TOKEN = "us_user_token";

    /**
     * The av_ columns are a separate set from the co_version columns in the config table below.
     * They must not be mixed up, because the texts differ after the prefix as well:
     * av_version_link and co_version_link share a suffix, while av_version_required_message and
     * co_version_required_message are the matching pair.
     */
    public static final String B_APP_VERSION_TABLE = "appVersionTable";
    public static final String B_APP_VERSION_TABLE_PREFIX = "av_";
    public static final String B_APP_VERSION_REQUIRED = "av_version_required";
    public static final String B_APP_VERSION_REQUIRED_MESSAGE = "av_version_required_message";
    public static final String B_APP_VERSION_REQUIRED_LINK = "av_version_link";

    public static final String B_CHAT_TABLE = "chatTable";
    public static final String B_CHAT_TABLE_PREFIX = "ch_";

    public static final String B_TOSEND_CHAT_TABLE = "chatToSendTable";
    public static final String B_TOSEND_CHAT_TABLE_PREFIX = "ts_";

    public static final String B_NOTES_TABLE = "notesTable";
    public static final String B_NOTES_TABLE_PREFIX = "no_";
    public static final String B_NOTES_ID = "no_id";
    public static final String B_NOTES_NOTE = "no_note";
    public static final String B_NOTES_RESOURCE_ID = "no_resource_id";
    public static final String B_NOTES_RESOURCE_TYPE = "no_resource_type";
    public static final String B_NOTES_STATUS = "no_status";
    public static final String B_NOTES_USER_ID = "no_user_id";

    /**
     * The token table has no prefix entry, and B_TOKEN_ACCESS_TOKEN below holds access_token, the
     * same text as PARAM_CLIENT_ACCESS_TOKEN, PARAM_TOKEN_ACCESS_TOKEN and
     * PARAM_LIKES_ACCESS_TOKEN.
     */
    public static final String B_TOKEN_TABLE = "tokenTable";
    public static final String B_FIREBASE_SUBSCRIBED_TABLE = "firebaseSubscribed";
    public static final String B_FIREBASE_SUBSCRIBED = "suscription";

    /**
     * The cache columns use bare texts. B_CACHE_EVENT_ID copies columNameEventId's value at class
     * initialization, giving eventId, not a prefixed name.
     */
    public static final String B_CACHE_TABLE = "cacheTable";
    public static final String B_CACHE_ID = "id";
    public static final String B_CACHE_TIMESTAMP = "timestamp";
    public static final String B_CACHE_EVENT_ID = columNameEventId;
    public static final String B_SHARE_TABLE = "shareTable";

    public static final String B_MEMBER_TABLE = "memberTable";
    public static final String B_MEMBER_TABLE_PREFIX = "me_";

    public static final String B_ATTENDEES_TABLE = "attendeesTable";
    /**
     * B_ATTENDEES_TABLE_FTS and B_SPEAKERS_TABLE_FTS have no entry in the prefix map.
     */
    public static final String B_ATTENDEES_TABLE_FTS = "attendeesFTS";
    public static final String B_ATTENDEES_TABLE_PREFIX = "at_";
    public static final String B_ATTENDEE_ID = "at_id";
    /**
     * Built at class initialization as at_eventId.
     */
    public static final String B_ATTENDEE_EVENT_ID = B_ATTENDEES_TABLE_PREFIX + columNameEventId;
    public static final String B_ATTENDEE_USER_ID = "at_user_id";
    public static final String B_ATTENDEE_FIRST_NAME = "at_first_name";
    public static final String B_ATTENDEE_LAST_NAME = "at_last_name";
    public static final String B_ATTENDEE_GUEST_OF = "at_guest_of";
    public static final String B_ATTENDEE_MOTTO = "at_motto";
    public static final String B_ATTENDEE_PUBLIC_PROFILE = "at_public_profile";
    public static final String B_ATTENDEE_LONG_BIO = "at_longbio";
    public static final String B_ATTENDEE_PHOTO_URL = "at_photo_url";
    public static final String B_ATTENDEE_COMPANY = "at_company";
    public static final String B_ATTENDEE_ROLE = "at_role";
    public static final String B_ATTENDEE_EMAIL = "at_email";
    public static final String B_ATTENDEE_WEBSITE = "at_website";
    /**
     * The column text is at_category_id, not a delegate name, so queries must use the constant.
     */
    public static final String B_ATTENDEE_DELEGATE_ID = "at_category_id";
    public static final String B_ATTENDEE_QR = "at_qr_code";
    public static final String B_ATTENDEE_UPDATED = "at_updated";
    public static final String B_ATTENDEE_CONFIRMED = "at_confirmed";
    public static final String B_ATTENDEE_TWITTER = "at_twitter_user";
    public static final String B_ATTENDEE_LINKEDIN = "at_linkedin_url";
    public static final String B_ATTENDEE_FACEBOOK = "at_facebook_url";
    public static final String B_ATTENDEE_GOOGLEPLUS = "at_googleplus_url";
    public static final String B_ATTENDEE_UID = "at_uid";
    public static final String B_ATTENDEE_TICKET_ID = "at_ticket_id";

    public static final String B_ATTENDEE_QUESTION_TABLE = "attendeeQuestionTable";
    /**
     * These prefixes have no trailing underscore, so columns are formed by direct joining. For
     * example, aq followed by qid gives aqqid. Every aqo option column also starts with aq, so a
     * test on the aq prefix alone matches both tables' columns.
     */
    public static final String B_ATTENDEE_QUESTION_TABLE_PREFIX = "aq";
    public static final String B_ATTENDEE_QUESTION_ID = "aqqid";
    public static final String B_ATTENDEE_QUESTION_EVENTID = "aqeventId";
    public static final String B_ATTENDEE_QUESTION_TITLE = "aqtitle";
    public static final String B_ATTENDEE_QUESTION_ORDER = "aqorder";

    public static final String B_ATTENDEE_QUESTION_OPTIONS_TABLE = "attendeeQuestionOptionsTable";
    public static final String B_ATTENDEE_QUESTION_OPTIONS_TABLE_PREFIX = "aqo";
    public static final String B_ATTENDEE_QUESTION_OPTIONS_ID = "aqooid";
    public static final String B_ATTENDEE_QUESTION_OPTIONS_QID = "aqoqopid";
    public static final String B_ATTENDEE_QUESTION_OPTIONS_EVENT_ID = "aqoeventId";
    public static final String B_ATTENDEE_QUESTION_OPTIONS_NAME = "aqoname";

    public static final String B_ATTENDEE_RESPONSE_TABLE = "attendeeResponseTable";
    /**
     * rp has no underscore either. B_ATTENDEE_RESPONSE_USERID_OID holds rpname, which differs from
     * its field name.
     */
    public static final String B_ATTENDEE_RESPONSE_TABLE_PREFIX = "rp";
    public static final String B_ATTENDEE_RESPONSE_USERID = "rpuid";
    public static final String B_ATTENDEE_RESPONSE_USERID_OID = "rpname";

    public static final String B_MAPS_TABLE = "mapsTable";
    public static final String B_MAPS_TABLE_PREFIX = "map_";
    public static final String B_MAPS_ID = "map_id";
    public static final String B_MAPS_IMAGE = "map_image";
    /**
     * Built at class initialization as map_eventId.
     */
    public static final String B_MAPS_EVENT_ID = B_MAPS_TABLE_PREFIX + columNameEventId;

    public static final String B_TOKEN_ACCESS_TOKEN = "access_token";

    public static final String B_STREAM_TABLE = "streamTable";
    /**
     * Same text as B_STATUS_TABLE_PREFIX, so status and stream columns share the st_ start. st_id,
     * for example, belongs to the stream table only.
     */
    public static final String B_STREAM_TABLE_PREFIX = "st_";
    public static final String B_STREAM_ID = "st_id";
    public static final String B_STREAM_EVENT_ID = B_STREAM_TABLE_PREFIX + columNameEventId;
    public static final String B_STREAM_NAME = "st_name";
    public static final String B_STREAM_COLOR = "st_color";
    public static final String B_STREAM_ORDER = "st_sorder";
    public static final String B_STREAM_LANGUAGE = "st_languaje";
    public static final String B_STREAM_TRANSLATION_OF = "st_translationof";

    public static final String B_SESSION_TABLE = "sessionTable";
    public static final String B_SESSION_TABLE_PREFIX = "se_";
    public static final String B_SESSION_ID = "se_id";
    /**
     * Built at class initialization as se_eventId. B_SESSION_OPENING and B_SESSION_OPENING_TIME
     * below are separate columns, se_opening and se_openingTime, as are the closing pair.
     */
    public static final String B_SESSION_EVENT_ID = B_SESSION_TABLE_PREFIX + columNameEventId;
    public static final String B_SESSION_SHORT_DESC = "se_shortdesc";
    public static final String B_SESSION_RATE = "se_rate";
    public static final String B_SESSION_TITLE = "se_title";
    public static final String B_SESSION_DESCRIPTION = "se_description";
    public static final String B_SESSION_NUM_SPEAKERS = "se_numspeakers";
    public static final String B_SESSION_OPENING_TIME = "se_openingTime";
    public static final String B_SESSION_CLOSING_TIME = "se_closingTime";
    public static final String B_SESSION_OPENING = "se_opening";
    public static final String B_SESSION_CLOSING = "se_closing";
    public static final String B_SESSION_EVENT_DAY = "se_eventday";
    public static final String B_SESSION_ROOM = "se_room";
    public static final String B_SESSION_TIME = "se_time";
    public static final String B_SESSION_EVENT_STREAM_ID = "se_stream";
    public static final String B_SESSION_ORDER = "se_sorder";
    public static final String B_SESSION_ISMEETING = "se_isMeeting";
    public static final String B_SESSION_TRANSLATION = "se_translation";
    public static final String B_SESSION_ISONLINE = "se_isOnline";
    public static final String B_SESSION_ONLINE_IMAGE = "se_onlineImage";
    public static final String B_SESSION_ONLINE_VIDEO_URL = "se_urlVideo";
    public static final String B_SESSION_IS_REGISTRABLE = "se_isRegistrable";
    public static final String B_SESSION_REGISTER_CAPACITY = "se_registerCapacity";
    public static final String B_SESSION_USER_REGISTER = "se_userRegister";

    public static final String B_TABS_TABLE = "tabsTable";
    public static final String B_TABS_TABLE_PREFIX = "tb_";
    /**
     * Built at class initialization as tb_eventId, while the other tab columns are literals.
     */
    public static final String B_TABS_EVENT_ID = B_TABS_TABLE_PREFIX + columNameEventId;
    public static final String B_TABS_ID = "tb_id";
    public static final String B_TABS_NAME = "tb_name";
    public static final String B_TABS_HEADER = "tb_header";
    public static final String B_TABS_CONTENT = "tb_content";

    public static final String B_REGISTRATION_TABLE = "registrationTable";
    public static final String B_REGISTRATION_TABLE_PREFIX = "re_";
    public static final String B_REGISTRATION_ID = "re_id";
    public static final String B_REGISTRATION_ATTENDEE = "re_attendeId";
    /**
     * The registration columns all begin with re_. Three event registration columns further down,
     * B_EVENT_REGISTRATION_FORM_ENABLE, B_EVENT_REGISTRATION_MATCHMAKING and
     * B_EVENT_REGISTRATION_FORM_COMPLETED, also begin with re_, not with that table's er_ prefix.
     */
    public static final String B_REGISTRATION_LANGUAJE = "re_language";
    public static final String B_REGISTRATION_QUESTION = "re_question";
    public static final String B_REGISTRATION_RESPONSE = "re_response";
    public static final String B_REGISTRATION_TYPE = "re_type";

    public static final String B_EXHIBITOR_TABLE = "exhibitorTable";
    public static final String B_EXHIBITOR_TABLE_PREFIX = "ex_";
    /**
     * From here the exhibitor columns are built by joining B_EXHIBITOR_TABLE_PREFIX with a suffix.
     * A change to that prefix renames all of them at once; for example, ex_ plus first_name gives
     * ex_first_name.
     */
    public static final String B_EXHIBITOR_ID = B_EXHIBITOR_TABLE_PREFIX+"id";
    public static final String B_EXHIBITOR_EVENT_ID = B_EXHIBITOR_TABLE_PREFIX + columNameEventId;
    public static final String B_EXHIBITOR_FIRST_NAME = B_EXHIBITOR_TABLE_PREFIX+"first_name";
    public static final String B_EXHIBITOR_LAST_NAME = B_EXHIBITOR_TABLE_PREFIX+"last_name";
    public static final String B_EXHIBITOR_ROLE = B_EXHIBITOR_TABLE_PREFIX+"role";
    public static final String B_EXHIBITOR_COMPANY= B_EXHIBITOR_TABLE_PREFIX+"company";
    public static final String B_EXHIBITOR_RATE= B_EXHIBITOR_TABLE_PREFIX+"rate";
    public static final String B_EXHIBITOR_EMAIL = B_EXHIBITOR_TABLE_PREFIX+"email";
    public static final String B_EXHIBITOR_DESCRIPTION = B_EXHIBITOR_TABLE_PREFIX+"description";
    public static final String B_EXHIBITOR_STAND = B_EXHIBITOR_TABLE_PREFIX+"stand";
    public static final String B_EXHIBITOR_ORDER = B_EXHIBITOR_TABLE_PREFIX+"porder";
    public static final String B_EXHIBITOR_LANGUAGE = B_EXHIBITOR_TABLE_PREFIX+"language";

    public static final String B_EXHIBITOR_TYPE = B_EXHIBITOR_TABLE_PREFIX+"type";
    public static final String B_EXHIBITOR_NUMSESSION = B_EXHIBITOR_TABLE_PREFIX+"numsession";
    public static final String B_EXHIBITOR_TRANSLATION_OF = B_EXHIBITOR_TABLE_PREFIX+"translation_of";

    public static final String B_EXHIBITOR_PHOTO_URL = B_EXHIBITOR_TABLE_PREFIX+"photo_url";

    public static final String B_EXHIBITOR_TWITTER = B_EXHIBITOR_TABLE_PREFIX+"twitter";

    public static final String B_EXHIBITOR_LINKEDIN = B_EXHIBITOR_TABLE_PREFIX+"linkedin";

    public static final String B_EXHIBITOR_INSTAGRAM= B_EXHIBITOR_TABLE_PREFIX+"instagram";
    public static final String B_EXHIBITOR_YOUTUBE = B_EXHIBITOR_TABLE_PREFIX+"youtube";

    /**
     * link and qr are bare texts without the ex_ prefix, so they do not follow a change to
     * B_EXHIBITOR_TABLE_PREFIX.
     */
    public static final String B_EXHIBITOR_LINK = "link";

    public static final String B_EXHIBITOR_QR = "qr";

    /**
     * A table name that starts with ex_ like an exhibitor column, and that has no entry in the
     * prefix map.
     */
    public static final String B_EXHIBITOR_FILTER_TABLE = "ex_exhibitorFilterTable";

    public static final String B_LEADERBOARD_TABLE = "leaderBoardTable";

    public static final String B_LEADERBOARD_TABLE_PREFIX = "ld_";
    public static final String B_LEADERBOARD_ATTENDEE_ID = "ld_attendeeId";

    /**
     * Built at class initialization as ld_eventId.
     */
    public static final String B_LEADERBOARD_EVENT_ID = B_LEADERBOARD_TABLE_PREFIX + columNameEventId;
    public static final String B_LEADERBOARD_FIRST_NAME = "ld_firstName";
    public static final String B_LEADERBOARD_LAST_NAME = "ld_lastName";
    public static final String B_LEADERBOARD_PHOTO = "ld_photo";
    public static final String B_LEADERBOARD_POINTS = "ld_points";
    public static final String B_LEADERBOARD_RANK = "ld_rank";
    public static final String B_LEADERBOARD_IS_CLASSIFICATION = "ld_isFromClassification";

    public static final String B_SPONSOR_TABLE = "sponsorTable";
    public static final String B_SPONSOR_TABLE_PREFIX = "spo_";
    /**
     * The sponsor id, event id, title, link, description and image are joined from spo_, while the
     * social columns below are literals that repeat spo_ by hand.
     */
    public static final String B_SPONSOR_ID = B_SPONSOR_TABLE_PREFIX+"if";
    public static final String B_SPONSOR_EVENTID = B_SPONSOR_TABLE_PREFIX + columNameEventId;
    public static final String B_SPONSOR_TITLE = B_SPONSOR_TABLE_PREFIX+"title";
    public static final String B_SPONSOR_LINK = B_SPONSOR_TABLE_PREFIX+"link";
    public static final String B_SPONSOR_DESCRIPTION = B_SPONSOR_TABLE_PREFIX+"description";
    public static final String B_SPONSOR_IMAGE= B_SPONSOR_TABLE_PREFIX+"image";
    public static final String B_SPONSOR_TWITTER = "spo_twitter_url";
    public static final String B_SPONSOR_LINKEDIN = "spo_linkedin_url";
    public static final String B_SPONSOR_FACEBOOK = "spo_facebook_url";
    public static final String B_SPONSOR_YOUTUBE = "spo_youtube_url";
    public static final String B_SPONSOR_INSTAGRAM = "spo_instagram_url";

    public static final String B_SPONSOR_CATEGORY_TABLE = "sponsorCatTable";
    public static final String B_SPONSOR_CATEGORY_TABLE_PREFIX= "sc_";
    /**
     * These names use a double underscore. B_SPONSOR_CATEGORY_ID further down, with a single
     * underscore, is a different column, spo_categoryId, which belongs to the sponsor table's
     * prefix.
     */
    public static final String B_SPONSOR_CATEGORY__ID = "sc_id";
    public static final String B_SPONSOR_CATEGORY__EVENTID = B_SPONSOR_CATEGORY_TABLE_PREFIX + columNameEventId;
    public static final String B_SPONSOR_CATEGORY__NAME = "sc_name";
    public static final String B_SPONSOR_CATEGORY__TRANSLATEOF = "sc_translateof";

    /**
     * Differs from B_SPONSOR_CATEGORY__ID by one underscore; its text starts with spo_, not sc_.
     */
    public static final String B_SPONSOR_CATEGORY_ID = "spo_categoryId";


    public static final String B_DAY_TABLE = "dayTable";
    public static final String B_DAY_TABLE_PREFIX = "da_";
    public static final String B_DAY_ID = "da_id";
    /**
     * Built at class initialization as da_eventId.
     */
    public static final String B_DAY_EVENT_ID = B_DAY_TABLE_PREFIX + columNameEventId;
    public static final String B_DAY_DAY = "da_day";
    public static final String B_DAY_OPENING = "da_opening";
    public static final String B_DAY_CLOSING = "da_closing";

    /**
     * Declared before its table's name and prefix. All the speaker texts are literals that repeat
     * sp_ rather than being joined from the prefix.
     */
    public static final String B_SPEAKERS_ID = "sp_id";
    public static final String B_SPEAKERS_TABLE = "ponentsTable";
    public static final String B_SPEAKERS_TABLE_FTS = "ponentsFTS";
    public static final String B_SPEAKERS_TABLE_PREFIX = "sp_";
    public static final String B_SPEAKERS_EVENT_ID = B_SPEAKERS_TABLE_PREFIX + columNameEventId;
    public static final String B_SPEAKERS_FIRST_NAME = "sp_first_name";
    public static final String B_SPEAKERS_LAST_NAME = "sp_last_name";
    /**
     * The column text is sp_fullname, not a searchname text.
     */
    public static final String B_SPEAKERS_SEARCHNAME = "sp_fullname";
    public static final String B_SPEAKERS_ROLE = "sp_role";
    public static final String B_SPEAKERS_COMPANY= "sp_company";
    public static final String B_SPEAKERS_RATE= "sp_rate";
    public static final String B_SPEAKERS_EMAIL = "sp_email";
    public static final String B_SPEAKERS_DESCRIPTION = "sp_description";
    public static final String B_SPEAKERS_ORDER = "sp_porder";
    public static final String B_SPEAKERS_LANGUAGE = "sp_language";
    public static final String B_SPEAKERS_LINK = "sp_link";

    public static final String B_SPEAKERS_TYPE = "sp_type";
    public static final String B_SPEAKERS_NUMSESSION = "sp_numsession";
    public static final String B_SPEAKERS_TRANSLATION_OF= "sp_translation_of";

    public static final String B_SPEAKERS_PHOTO_URL = "sp_photo_url";

    public static final String B_SPEAKERS_TWITTER = "sp_twitter_url";
    public static final String B_SPEAKERS_LINKEDIN = "sp_linkedin_url";
    public static final String B_SPEAKERS_FACEBOOK = "sp_facebook_url";
    public static final String B_SPEAKERS_YOUTUBE = "sp_youtube_url";
    public static final String B_SPEAKERS_INSTAGRAM= "sp_instagram_url";

    public static final String B_SPEAKERSESSION_TABLE = "speakersessionTable";
    public static final String B_SPEAKERSESSION_TABLE_PREFIX = "sps_";
    /**
     * Despite the B_SPEAKERS_ name, the text begins with sps_, the prefix of the speakersession
     * table above.
     */
    public static final String B_SPEAKERS_SESSIONID = "sps_sessionId";

    public static final String B_SESSIONSPEAKER_TABLE = "sessionponentTable";
    /**
     * ss_ is a different prefix from speakersession's sps_; the two tables have names of reversed
     * order and must not be confused.
     */
    public static final String B_SESSIONSPEAKER_TABLE_PREFIX = "ss_";
    public static final String B_SESSIONSPEAKER_ID = "ss_id";
    /**
     * Built at class initialization as ss_eventId.
     */
    public static final String B_SESSIONSPEAKER_SESSION_EVENTID = B_SESSIONSPEAKER_TABLE_PREFIX+ columNameEventId;
    public static final String B_SESSIONSPEAKER_DESCRIPTION = "ss_description";
    public static final String B_SESSIONSPEAKER_SESSION_SPEAKERID= "ss_speaker_id";
    public static final String B_SESSIONSPEAKER_SESSION_SPEAKER_ALIAS="ss_speaker_alias";
    public static final String B_SESSIONSPEAKER_SESSION_STREAMID= "ss_streamId";
    public static final String B_SESSIONSPEAKER_SESSION_ROOM= "ss_room";
    public static final String B_SESSIONSPEAKER_SESSION_TYPE= "ss_type";
    public static final String B_SESSIONSPEAKER_SESSION_OPENING = "ss_opening";
    public static final String B_SESSIONSPEAKER_SESSION_CLOSING = "ss_closing";
    public static final String B_SESSIONSPEAKER_TIME= "ss_time";
    public static final String B_SESSIONSPEAKER_EVENTDAY= "ss_eventday";
    public static final String B_SESSIONSPEAKER_SESSION_TRANSLATION = "ss_translation";
    public static final String B_SESSIONSPEAKER_SESSION_IMAGE = "ss_image";
    public static final String B_SESSIONSPEAKER_SESSION_VIDEO_URL = "ss_urlVideo";
    public static final String B_SESSIONSPEAKER_SESSION_LANGUAGE = "ss_language";
    public static final String B_SESSIONSPEAKER_SESSION_ISONLINE = "ss_isOnline";
    public static final String B_SESSIONSPEAKER_SESSION_REGISTERPERSESSION = "ss_register_session";
    public static final String B_SESSIONSPEAKER_SESSION_SHORT_DESCRIPTION = "ss_short_description";
    public static final String B_SESSIONSPEAKER_SESSION_TITLE = "ss_title";
    public static final String B_SESSIONSPEAKER_SESSION_COLOR = "ss_color";
    public static final String B_SESSIONSPEAKER_SESSION_MAX_ATTENDEE = "ss_max_attendee";
    public static final String B_SESSIONSPEAKER_IS_REGISTRABLE = "ss_isRegistrable";
    public static final String B_SESSIONSPEAKER_REGISTER_CAPACITY = "ss_registerCapacity";
    public static final String B_SESSIONSPEAKER_USER_REGISTER = "ss_userRegister";
    public static final String B_SESSIONSPEAKER_SESSION_PRIVATES = "ss_session_private";

    /**
     * The member columns start with me_, the same prefix as the media columns further down.
     */
    public static final String B_MEMBER_FIRST_NAME = "me_firstName";
    public static final String B_MEMBER_LAST_NAME = "me_lastName";
    public static final String B_MEMBER_COMPANY = "me_company";
    public static final String B_MEMBER_ROLE = "me_role";
    public static final String B_MEMBER_PHOTO = "me_photo";
    public static final String B_MEMBER_REAL_USER_ID = "me_userIs";
    public static final String B_MEMBER_MEETING_ID = "me_meetingId";

    public static final String B_ROOM_TABLE = "roomTable";
    public static final String B_ROOM_TABLE_PREFIX = "ro_";
    public static final String B_ROOM_ID = "ro_id";
    public static final String B_ROOM_EVENTID = B_ROOM_TABLE_PREFIX + columNameEventId;
    public static final String B_ROOM_NAME = "ro_name";

    public static final String B_CONFIG_TABLE = "configTable";
    public static final String B_CONFIG_TABLE_PREFIX = "co_";
    /**
     * Built at class initialization as co_eventId.
     */
    public static final String B_CONFIG_EVENT_ID = B_CONFIG_TABLE_PREFIX + columNameEventId;
    public static final String B_CONFIG_COLOR_MAIN = "co_main_color";
    public static final String B_CONFIG_COLOR_SECONDARY = "co_secondary_color";
    public static final String B_CONFIG_COLOR_BACKGROUND = "co_backgorund_color";
    public static final String B_CONFIG_COLOR_BARCOLOR = "co_barcolor_color";
    public static final String B_CONFIG_COLOR_BARTINT = "co_bartint_color";
    public static final String B_CONFIG_DEFAULTLANGUAGE = "co_defaultlanguage";
    public static final String B_CONFIG_ISMULTILANGUAGE = "co_multilanguage";
    public static final String B_CONFIG_ISPRIVATE = "co_private";
    public static final String B_CONFIG_JSONMENU = "co_jsonmenu";
    public static final String B_CONFIG_JSONMENU_STRING = "co_jsonmenu_string";
    public static final String B_CONFIG_URLMENU = "co_urlmenu";
    public static final String B_CONFIG_WL = "co_wl";
    public static final String B_CONFIG_HAS_BANNERS = "co_hasbanners";
    public static final String B_CONFIG_HAS_SPEACKER_SURVEY = "co_survey_speacker";
    public static final String B_CONFIG_HAS_SESSION_SURVEY = "co_survey_session";
    public static final String B_CONFIG_HAS_POST_SURVEY = "co_survey_post";
    /**
     * These co_version texts parallel the av_ columns of the app version table. They are separate
     * columns in a separate table.
     */
    public static final String B_CONFIG_APP_VERSION_REQUIRED = "co_version_required";
    public static final String B_CONFIG_APP_VERSION_REQUIRED_MESSAGE = "co_version_required_message";
    public static final String B_CONFIG_APP_VERSION_REQUIRED_LINK = "co_version_link";

    /**
     * Each privilege column starts with co_privi_ and lives in the config table alongside the
     * other co_ columns.
     */
    public static final String B_CONFIG_PRIVILEGES_HASLINKEDIN = "co_privi_linkedin";
    public static final String B_CONFIG_PRIVILEGES_RATE = "co_privi_rate";
    public static final String B_CONFIG_PRIVILEGES_FAVS = "co_privi_favs";
    public static final String B_CONFIG_PRIVILEGES_NOTES = "co_privi_notes";

    public static final String B_MEDIA_TABLE = "mediaTable";
    /**
     * Same text as B_MEMBER_TABLE_PREFIX, so member and media columns share the me_ start.
     */
    public static final String B_MEDIA_TABLE_PREFIX = "me_";

    public static final String B_CHATROOM_TABLE = "chatroom";
    public static final String B_CHATROOM_LM_MESSAGE = "lmmessa";
    /**
     * Declared as CharSequence. It compares equal to a String of the same text because the held
     * object is a String, but passing it where a String is required needs toString().
     */
    public static final CharSequence MAIN_CHAT_ACTIVITY = "MainMessagesChatActivity";

    /**
     * Built at class initialization as me_eventId.
     */
    public static final String B_MEDIA_EVENTID = B_MEDIA_TABLE_PREFIX + columNameEventId;
    public static final String B_MEDIA_ID = "me_mediaId";
    public static final String B_MEDIA_TYPE = "me_mediaType";
    public static final String B_MEDIA_FILE_ID = "me_mediafileId";
    public static final String B_MEDIA_FILE_TITLE = "me_mediafileTitle";
    public static final String B_MEDIA_FILE_MIME = "me_mediafileMime";
    public static final String B_MEDIA_FILE_URL = "me_mediafileurl";

    public static final String B_MULTILANGUAGE_TABLE = "multilanguageTable";
    public static final String B_MULTILANGUAGE_TABLE_PREFIX = "mu_";
    /**
     * Built at class initialization as mu_eventId.
     */
    public static final String B_MULTILANGUAGE_EVENTID = B_MULTILANGUAGE_TABLE_PREFIX + columNameEventId;
    public static final String B_MULTILANGUAGE_ID = "mu_id";
    public static final String B_MULTILANGUAGE_LANGUAGE = "mu_language";

    /** Menu Table **/

    public static final String B_MENU_TABLE = "menuTable";
    public static final String B_MENU_TABLE_PREFIX = "mn_";
    /**
     * Built at class initialization as mn_eventId.
     */
    public static final String B_MENU_EVENT_ID = B_MENU_TABLE_PREFIX + columNameEventId;
    public static final String B_MENU_ID = "mn_id";
    public static final String B_MENU_TITLE = "mn_title";
    public static final String B_MENU_ORDER = "mn_withorder";
    public static final String B_MENU_COLOR_CONF = "mn_colortxt";
    public static final String B_MENU_ACTION = "mn_action";
    public static final String B_MENU_BGCOLOR = "mn_color";
    public static final String B_MENU_ICON = "mn_icon";
    public static final String B_MENU_DELEGATE_RIGHTS = "mn_delegateRight";
    public static final String B_MENU_TICKET_RIGHTS = "mn_ticketRight";
    public static final String B_MENU_ISPRIVATE = "mn_is_private";
    public static final String B_MENU_WIDTH = "mn_witdh";
    public static final String B_MENU_HEIGHT = "mn_heigth";
    public static final String B_MENU_VISIBLE = "mn_visible";
    public static final String B_MENU_OBJECTS = "mn_sobject";
    public static final String B_MENU_OBJECT = "mn_object";
    public static final String B_MENU_SECOND_TITLE = "mn_secondTitle";

    public static final String B_MENU_SECOND_IMAGE = "mn_second_image";

    public static final String B_MENU_CONF_TABLE = "menuconfigTable";
    /**
     * Built at class initialization as mncf_eventId. Every mncf_ column also starts with mn,
     * though not with mn_.
     */
    public static final String B_MENU_CONF_TABLE_PREFIX = "mncf_";
    public static final String B_MENU_CONF_EVENT_ID = B_MENU_CONF_TABLE_PREFIX + columNameEventId;
    public static final String B_MENU_CONF_BGCOLOR = "mncf_color";
    public static final String B_MENU_CONF_HEADER_IMAGE = "mncf_header";
    public static final String B_MENU_CONF_BACK_IMAGE = "mncf_backimage";
    public static final String B_MENU_CONF_COLOR = "mncf_colortext";

    public static final String B_LEADS_TABLE = "leadsTable";
    public static final String B_LEADS_TABLE_PREFIX = "lds_";
    /**
     * Built at class initialization as lds_eventId.
     */
    public static final String B_LEADS_EVENTID = B_LEADS_TABLE_PREFIX + columNameEventId;
    public static final String B_LEADS_ID = "lds_id";
    public static final String B_LEADS_USERID = "lds_userId";
    public static final String B_LEADS_ATTENDEEID = "lds_attendeeId";
    public static final String B_LEADS_NOTE = "lds_note";
    public static final String B_LEADS_RATE = "lds_rate";

    /**
     * The REP_ codes run 8 to 16 in steps of one and overlap other int groups, such as
     * SERVICE_MAPS 8, so they only mean something where REP_ codes are expected.
     */
    public static final int REP_GET_USER = 8;
    public static final int REP_GET_ALL__USER = 9;
    public static final int REP_SAVE_USER = 10;
    public static final int REP_DESREGISTER_USER = 11;
    public static final int REP_GET_ALL_MEET_MESSAGES = 12;
    public static final int REP_GET_MEET_USERS_ONLINE = 13;
    public static final int REP_GET_MEET_USERS_REMOVED_ONLINE = 14;
    public static final int REP_GET_ALL_MEET_NUM_MESSAGES_NOT_READ = 15;
    public static final int REP_GET_ALL_MEET_USERS = 16;

    /**
     * Chat
     */
    public static final int RESPONSE_CHAT_GET_ALL_CONVERSATIONS = 111;
    /**
     * 111 and 222 are distinct from each other and lie above the other response codes here.
     */
    public static final int RESPONSE_CHAT_GET_ORGANIZATION_CONVERSATIONS = 222;

    public static final String B_CHATGROUP_TABLE = "chatGrupalTable";
    public static final String B_CHATGROUP_TABLE_PREFIX = "chg_";
    /**
     * Built at class initialization as chg_eventId.
     */
    public static final String B_CHATGROUP_EVENT_ID = B_CHATGROUP_TABLE_PREFIX+columNameEventId;
    public static final String B_CHATGROUP_ID = "chg_id";
    public static final String B_CHATGROUP_ATTENDEE_ID= "chg_attendeeId";
    public static final String B_CHATGROUP_NAME = "chg_name";
    public static final String B_CHATGROUP_IMAGEURL = "chg_imageurl";

    /**
     * The chat table's name and prefix are declared far above; here the event id column is built
     * at class initialization as ch_eventId.
     */
    public static final String B_CHAT_EVENTID = B_CHAT_TABLE_PREFIX+columNameEventId;
    public static final String B_CHAT_ID = "ch_chatid";
    public static final String B_CHAT_SENDER = "ch_sender";
    public static final String B_CHAT_RECEIVER = "ch_receiver";
    public static final String B_CHAT_LM_TOPIC = "ch_topic";
    public static final String B_CHAT_TYPE = "ch_type";
    public static final String B_CHAT_LM_TIMESTAMP = "ch_lmtimestamp";
    public static final String B_CHAT_LM_MESSAGE = "ch_lmmessage";
    public static final String B_CHAT_LM_TOPIC_ID = "ch_topicId";
    public static final String B_CHAT_LM_READ = "ch_lmread";
    public static final String B_CHAT_LM_USER = "ch_lmuser";

    /**
     * Built at class initialization as ts_eventId.
     */
    public static final String B_TOSEND_CHAT_EVENTID = B_TOSEND_CHAT_TABLE_PREFIX+columNameEventId;
    public static final String B_TOSEND_CHAT_TOPIC = "ts_topic";
    public static final String B_TOSEND_CHAT_BODY = "ts_body";

    /**
     * B_INFO_EVENT_ID is the literal eventId, the same text columNameEventId starts with, but it
     * does not follow that field.
     */
    public static final String B_INFO_TABLE = "info";
    public static final String B_INFO_EVENT_ID = "eventId";
    private static final String B_INFO_FEED_NOTREAD = "feednotread";


    /**
     * The prefix linked to B_SHARE_TABLE in the prefix map. The share columns below are literals
     * that repeat sh_.
     */
    public static final String B_SHARETABLE_PREFIX = "sh_";
    public static final String B_SHARE_PRIMID = "sh_shareid";
    public static final String B_SHARE_RESOURCE_TYPE = "sh_resource_type";
    public static final String B_SHARE_RESOURCE_ID = "sh_resourde_id";
    public static final String B_SHARE_URL = "sh_url";

    /**
     * The like codes of both groups are distinct from 0 to 9. For sessions, speakers, sponsors and
     * attendees, the delete code is the post code plus one, for example speaker 2 and 3.
     * Exhibitors break that pattern: post is 9 and delete is 8.
     */
    public static final int LIKE_POST_TYPE_SESSION = 0;
    public static final int LIKE_POST_TYPE_SPEAKER = 2;
    public static final int LIKE_POST_TYPE_SPONSOR = 4;
    public static final int LIKE_POST_TYPE_ATTENDEE = 6;
    public static final int LIKE_POST_TYPE_EXHIBITOR = 9;

    public static final int LIKE_DELETE_TYPE_SESSION = 1;

    public static final int LIKE_DELETE_TYPE_SPEAKER = 3;

    public static final int LIKE_DELETE_TYPE_SPONSOR = 5;

    public static final int LIKE_DELETE_TYPE_ATTENDEE = 7;

    public static final int LIKE_DELETE_TYPE_EXHIBITOR = 8;

    /**
     * Strings, not ints. The values line up with NOTES_STATUS_ below: 0 confirmed, 1 pending, 2
     * for the pending change.
     */
    public static final String LIKE_STATUS_PENDING =    "1";
    public static final String LIKE_STATUS_CONFIRMED = "0";
    public static final String LIKE_STATUS_DELETE_PENDING = "2";

    /** Notes Query **/
    public static final String PARAM_NOTES_USER = "user_id";
    public static final String PARAM_NOTES_USER_TOKEN = "user_token";

    public static final String PARAM_NOTES_USER_RESOURCE_TYPE = "resource_type";

    public static final String PARAM_NOTES_USER_RESOURCE_ID = "resource_id";

    public static final String PARAM_NOTES_USER_MESSAGE = "note";

    /**
     * Same texts and meanings as the LIKE_STATUS_ strings: 0 confirmed, 1 pending, 2 for a pending
     * update.
     */
    public static final String NOTES_STATUS_CONFIRMED = "0";

    public static final String NOTES_STATUS_PENDING = "1";

    public static final String NOTES_STATUS_UPDATED_PENDING = "2";

    public static final String NOTES_TYPE_EXHIBITOR = "exhibitor";

    /**
     * Holds user, which differs from SHARE_TYPE_ATTENDEE's attendee, so the attendee kind has
     * different texts for notes and for sharing.
     */
    public static final String NOTES_TYPE_ATTENDEE = "user";

    /**
     * NOTES_TYPE_SESSION and NOTES_TYPE_SESSIONS both hold session, so the two names are
     * interchangeable.
     */
    public static final String NOTES_TYPE_SESSION = "session";

    public static final String NOTES_TYPE_SESSIONS = "session";

    public static final String NOTES_TYPE_SPEAKER = "speaker";

    public static final String NOTES_TYPE_SPONSOR = "sponsor";



    /**
     * Each like table's columns repeat its prefix by hand, giving the pair prefix plus id and
     * prefix plus status, for example atlk_id and atlk_status.
     */
    public static final String B_ATTENDEE_LIKE_ID = "atlk_id";
    public static final String B_ATTENDEE_LIKE_STATUS = "atlk_status";
    public static final String B_ATTENDEE_LIKE_TABLE = "attendeeLikeTable";
    public static final String B_ATTENDEE_LIKE_TABLE_PREFIX = "atlk_";

    public static final String B_EXHIBITOR_LIKE_ID = "exlk_id";
    public static final String B_EXHIBITOR_LIKE_STATUS = "exlk_status";
    public static final String B_EXHIBITOR_LIKE_TABLE = "exhibitorLikeTable";
    public static final String B_EXHIBITOR_LIKE_TABLE_PREFIX = "exlk_";


    public static final String B_SPEAKER_LIKE_ID = "spklk_id";
    public static final String B_SPEAKER_LIKE_STATUS = "spklk_status";
    public static final String B_SPEAKER_LIKE_TABLE = "speakerLikeTable";
    public static final String B_SPEAKER_LIKE_TABLE_PREFIX = "spklk_";

    public static final String B_SPONSOR_LIKE_ID = "spolk_id";
    public static final String B_SPONSOR_LIKE_STATUS = "spolk_status";
    public static final String B_SPONSOR_LIKE_TABLE = "sponsorLikeTable";
    public static final String B_SPONSOR_LIKE_TABLE_PREFIX = "spolk_";

    public static final String B_SESSION_LIKE_ID = "selk_id";
    public static final String B_SESSION_LIKE_STATUS = "selk_status";
    public static final String B_SESSION_LIKE_TABLE = "sessionLikeTable";
    public static final String B_SESSION_LIKE_TABLE_PREFIX = "selk_";

    public static final String B_SURVEYS_RESPONSE_TABLE = "surveysResponseTable";
    /**
     * Copies B_CACHE_EVENT_ID, which was itself copied from columNameEventId at class
     * initialization, so it holds eventId.
     */
    public static final String B_SURVEYS_RESPONSE_EVENT_ID = B_CACHE_EVENT_ID;
    public static final String B_SURVEYS_RESPONSE_TITLE = "response";

    public static final String B_SURVEYS_RESPONSE_QUESTION = "question";

    /**
     * The beacon and game pieces tables use identical column texts, id, eventId, uuid, major,
     * minor and uuidmm, without prefixes, so only the table name tells their rows apart.
     */
    public static final String B_BEACON_TABLE = "beaconTable";
    public static final String B_BEACON_ID = "id";
    public static final String B_BEACON_EVENTID = "eventId";
    public static final String B_BEACON_UUID = "uuid";
    public static final String B_BEACON_MAJOR = "major";
    public static final String B_BEACON_MINOR = "minor";
    public static final String B_BEACON_UUID_M_M = "uuidmm";

    public static final String B_GAME_PIECES_TABLE = "gamePiecesTable";
    public static final String B_GAME_PIECES_ID = "id";
    public static final String B_GAME_PIECES_EVENTID = "eventId";
    public static final String B_GAME_PIECES_NAME = "name";
    public static final String B_GAME_PIECES_UUID = "uuid";
    public static final String B_GAME_PIECES_MAJOR = "major";
    public static final String B_GAME_PIECES_MINOR = "minor";
    public static final String B_GAME_PIECES_UUID_M_M = "uuidmm";

    /**
     * The NODE_XML_ texts are lowercase element names, and NODE_XML_ID shares id with several
     * column and parameter keys.
     */
    public static final String NODE_XML_ID = "id";
    public static final String NODE_XML_EVENTS = "events";
    public static final String NODE_XML_EVENT = "event";
    public static final String NODE_XML_ISPRIVATE = "isprivate";
    public static final String PARAM_TYPE_SPONSOR = "sponsor";
    public static final String PARAM_PONENT_EVENTID = "event_id";

    public static final String PARAM_TERM = "term";
    public static final String PARAM_TOKEN = "token";
    /**
     * NOTIFICATION_PARAMETER_CHAT and NOTIFICATION_IS_FROM_CHAT both hold chat, so they name the
     * same key.
     */
    public static final String NOTIFICATION_PARAMETER_UID = "uid";
    public static final String NOTIFICATION_PARAMETER_ACTION = "action";
    public static final String NOTIFICATION_PARAMETER_TITLE = "title";
    public static final String NOTIFICATION_PARAMETER_CHAT = "chat";
    public static final String NOTIFICATION_PARAMETER_ID = "id";
    public static final String NOTIFICATION_PARAMETER_BODY = "body";
    public static final String NOTIFICATION_PARAMETER_EVENT_ID = "event_id";
    public static final String NOTIFICATION_IS_FROM_CHAT = "chat";
    public static final String NOTIFICATION_PARAMETER_WEB = "web";
    public static final String NOTIFICATION_PARAMETER_OBJECT = "object";
    public static final String NOTIFICATION_PARAMETER_SESSION = "session";

    public static final String NOTIFICATION_PARAMETER_SPEAKER = "speaker";
    public static final String NOTIFICATION_PARAMETER_SPONSOR = "sponsor";

    /**
     * Holds EVENTID in capitals, a different key from eventId and eventID because keys are
     * case-sensitive.
     */
    public static final String PARAM_BUNDLE_EVENT_ID = "EVENTID";
    public static final String PARAM_BUNDLE = "bundle";
    public static final String PARAM_OBJECT = "object";
    public static final String PARAM_BANNER_EVENT_ID = "eventId";
    public static final String PARAM_BANNER__ID = "banner";

    public static final String B_BANNER_TABLE = "bannerTable";
    public static final String B_BANNER_TABLE_PREFIX = "bn_";
    /**
     * Built at class initialization as bn_eventId.
     */
    public static final String B_BANNER_EVENTID = B_BANNER_TABLE_PREFIX + columNameEventId;

    public static final String B_BANNER_ID = "bn_id";
    public static final String B_BANNER_TYPE = "bn_type";
    public static final String B_BANNER_TIME_ROTATION = "bn_timeRotation";
    public static final String B_BANNER_IMAGE = "bn_imagePath";
    /**
     * small and full are values stored in a column, not column names like the bn_ texts around
     * them.
     */
    public static final String B_BANNER_TYPE_SMALL = "small";
    public static final String B_BANNER_TYPE_FULL = "full";
    public static final String B_BANNER_TIME_PREVIEW = "bn_timePreview";
    /**
     * PARAM_LANGUAGE and PARAM_PONENT_LANGUAGE both hold languaje, not language.
     */
    public static final String PARAM_LANGUAGE = "languaje";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_TAB_NAME = "tab_name";
    public static final String PARAM_TAB_CONTENT = "sss";
    public static final String PARAM_EVENTID = "eventId";
    /**
     * Unlike TOPIC_PUBLIC_EVENT and the other TOPIC_ fields below, this one is final.
     */
    public static final String TOPIC_PUBLIC = "public";

    /***
     * Edge items constants definition
     **/
    public static final int ITEM_FAVS = 1;

    /**
     * The ITEM_ codes run from 1 to 17 in steps of one, so none of them is 0.
     */
    public static final int ITEM_NOTES = 2;

    public static final int ITEM_CHAT = 3;

    public static final int ITEM_MORE = 4;

    public static final int ITEM_SHARE = 5;

    public static final int ITEM_CAL = 6;

    public static final int ITEM_WEBSITE = 7;

    public static final int ITEM_SURVEY = 8;

    public static final int ITEM_MAIL = 9;

    public static final int ITEM_LINKEDIN = 10;

    public static final int ITEM_TWITTER = 11;

    public static final int ITEM_FACEBOOK = 12;

    public static final int ITEM_GOOGLE = 13;

    public static final int ITEM_YOUTUBE = 14;

    public static final int ITEM_INSTAGRAM = 15;

    public static final int ITEM_SESSION_ONLINE = 16;

    public static final int ITEM_SESSION_REGISTRABLE = 17;

/**
 * Key arguments used to save and retrieve the client and the menu to / from a Bundle
 */
    public static final String KEY_CLIENT = "save_client";
    /**
     * KEY_CLIENT and KEY_MENU hold save_client and save_menu, two distinct keys, so both values
     * can be saved together.
     */
    public static final String KEY_MENU = "save_menu";

    /**
     * Exhibitors categories table
     */
    public static final String B_EXHIBITOR_CATEGORIES_TABLE = "exhibitorCategoryTable";

    /**
     * excp has no trailing underscore. The id column becomes excpcategoryId and the event id
     * becomes excpeventId once joined.
     */
    public static final String B_EXHIBITOR_CATEGORIES_TABLE_PREFIX = "excp";

    public static final String B_EXHIBITOR_CATEGORIES_ID = B_EXHIBITOR_CATEGORIES_TABLE_PREFIX+"categoryId";

    public static final String B_EXHIBITOR_CATEGORIES_EX_ID = B_EXHIBITOR_CATEGORIES_TABLE_PREFIX+"id";

    public static final String B_EXHIBITOR_CATEGORIES_EVENT_ID = B_EXHIBITOR_CATEGORIES_TABLE_PREFIX+columNameEventId;


    /**
     * Exhibitor Visited
     */

    public static final String B_EXHIBITOR_VISITED_TABLE = "exhibitorsVisitedTable";
    public static final String B_EXHIBITOR_VISITED_TABLE_PREFIX = "exv_";
    /**
     * Built at class initialization as exv_eventId.
     */
    public static final String B_EXHIBITOR_VISITED_EVENT_ID = B_EXHIBITOR_VISITED_TABLE_PREFIX + columNameEventId;
    public static final String B_EXHIBITOR_VISITED_ID = "exv_exhibitorsvisitedId";
    public static final String B_EXHIBITOR_VISITED_AT = "exv_date";

/**
 * Accepted Terms
 */
    public static final String B_TERMS_TABLE = "termsTable";
    /**
     * Built at class initialization as tc_eventId. The other terms columns are literals that
     * repeat tc_.
     */
    public static final String B_TERMS_TABLE_PREFIX = "tc_";
    public static final String B_TERMS_EVENTID = B_TERMS_TABLE_PREFIX+columNameEventId;
    public static final String B_TERMS_REFID = "tc_referenceId";
    public static final String B_TERMS_ID = "tc_id";
    public static final String B_TERMS_TYPE = "tc_type";
    public static final String B_TERMS_ACCEPTED = "tc_accepted";
    public static final String B_TERMS_CONTENT = "tc_content";
    public static final String B_TERMS_VERSION = "tc_version";
    public static final String B_TERMS_PURPOSE = "tc_purpose";
    public static final String B_TERMS_CURRENT_VERSION = "tc_currentVersion";

    public static final String B_TERMS_MESSAGE = "tc_message";
    public static final String B_TERMS_REQUIREMENT = "tc_requirement";
    public static final String B_TERMS_EVENT_TITLE= "tc_eventTitle";
    public static final String B_TERMS_EVENT_SHORTDESC= "tc_eventShortDescription";
    public static final String B_TERMS_EVENT_DESC= "tc_eventDescription";

    /**
     * TERMS_EVENT and TERMS_CLIENT hold event and client, the same texts as TYPE_EVENT and
     * TYPE_CLIENT.
     */
    public static final String TERMS_EVENT = "event";
    public static final String TERMS_CLIENT= "client";


    /**
     * Declared before its table. The starred event id below is built at class initialization as
     * str_eventId.
     */
    public static final String B_ATTENDEES_STARRED_ID = "str_id";
    public static final String B_ATTENDEES_STARRED_TABLE = "attendeesStarredTable";
    public static final String B_ATTENDEES_STARRED_TABLE_PREFIX = "str_";
    public static final String B_ATTENDEES_STARRED_EVENT_ID = B_ATTENDEES_STARRED_TABLE_PREFIX+columNameEventId;

    public static final String B_ATTENDEES_HIGHTLIGHTED_TABLE = "attendeesHightlightedTable";
    /**
     * Built at class initialization as hg_eventId.
     */
    public static final String B_ATTENDEES_HIGHTLIGHTED_TABLE_PREFIX = "hg_";
    public static final String B_ATTENDEES_HIGHTLIGHTED_EVENT_ID = B_ATTENDEES_HIGHTLIGHTED_TABLE_PREFIX + columNameEventId;
    public static final String B_ATTENDEES_HIGHTLIGHTED_ID = "hg_id";
    public static final String B_ATTENDEES_HIGHTLIGHTED_USERID = "hg_uid";
    public static final String B_ATTENDEES_HIGHTLIGHTED_FIRSTNAME = "hg_firstname";
    public static final String B_ATTENDEES_HIGHTLIGHTED_LASTNAME = "hg_lastname";
    public static final String B_ATTENDEES_HIGHTLIGHTED_COMPANY = "hg_company";
    public static final String B_ATTENDEES_HIGHTLIGHTED_ROLE = "hg_role";
    public static final String B_ATTENDEES_HIGHTLIGHTED_PHOTO = "hg_photo";
    public static final String B_ATTENDEES_HIGHTLIGHTED_ORDER = "hg_order";
    public static final String B_ATTENDEES_HIGHTLIGHTED_STATUS = "hg_status";

    /**
     * Each NOTIFICATIONS_ text is the matching TOPIC_ text with a trailing underscore; for
     * example, TOPIC_EVENT is event and NOTIFICATIONS_EVENT is event_. TOPIC_CATEGORY has no
     * NOTIFICATIONS_ counterpart. None of these fields is final.
     */
    public static String NOTIFICATIONS_TICKETID = "ticket_";
    public static String NOTIFICATIONS_DELEGATE = "delegateType_";
    public static String NOTIFICATIONS_EVENT = "event_";
    public static String NOTIFICATIONS_ATTENDEE = "attendee_";
    public static String NOTIFICATIONS_PUBLIC_EVENT = "public_event_";

    /**
     * Not final, so any code can replace these topic texts for every reader during the process.
     */
    public static String TOPIC_EVENT = "event";
    public static String TOPIC_PUBLIC_EVENT = "public_event";
    public static String TOPIC_DELEGATE = "delegateType";
    public static String TOPIC_TICKETID = "ticket";
    public static String TOPIC_CATEGORY = "category_id";
    public static String TOPIC_ATTENDEE = "attendee";
    public static String NOTIFICATIONS_NODE = "notifications";


    /**
     * The events table is in the prefix map with ev_, and every events column below repeats ev_ by
     * hand.
     */
    public static final String B_EVENTS_TABLE = "eventsTable";

    public static final String B_EVENTS_TABLE_PREFIX = "ev_";

    public static final String B_EVENTS_ID = "ev_id";

    public static final String B_EVENTS_TITTLE = "ev_title";

    public static final String B_EVENTS_STARTTIME = "ev_startTime";

    public static final String B_EVENTS_ENDTIME = "ev_endTime";

    public static final String B_EVENTS_VENUENAME = "ev_venueName";

    public static final String B_EVENTS_VENUEADDRESS = "ev_venueAddress";

    public static final String B_EVENTS_IMAGE = "ev_image";

    public static final String B_EVENTS_OWNER_ID = "ev_ownerId";

    public static final String B_EVENTS_LONGITUDE = "ev_longitude";

    public static final String B_EVENTS_LATITUDE = "ev_latitude";

    public static final String B_EVENTS_CATEGORYID = "ev_categoriId";

    public static final String B_EVENTS_ISPRIVATE = "ev_isprivate";

    public static final String B_EVENTS_CLOSED = "ev_closed";

    public static final String B_EVENTS_DESCRIPTION = "ev_description";

    public static final String B_EVENTS_URL = "ev_url";

    public static final String B_EVENTS_WEBSITE = "ev_webSite";

    public static final String B_EVENTS_TIMEZONE = "ev_timezone";

    public static final String B_EVENTS_TWITTER_TAG = "ev_twitterTag";

    public static final String B_EVENTS_LANGUAGE = "ev_language";

    public static final String B_EVENTS_CATEGORY_TABLE = "eventsCategoryTable";

    /**
     * evc has no trailing underscore, so the category columns read evcid, evcname and evcstatus.
     * The category table has no entry in the prefix map.
     */
    public static final String B_EVENTS_CAT_TABLE_PREFIX = "evc";

    public static final String B_EVENTS_CATEGORY_ID = "evcid";

    public static final String B_EVENTS_CATEGORY_NAME = "evcname";

    public static final String B_EVENTS_CATEGORY_STATUS = "evcstatus";

    public static final String B_EVENT_RECOMMENDATIONS_TINDER_STYLE = "re_hasTinderStyle";

    /**
     * Begins with re_, the registration table's prefix text, not er_.
     */
    public static final String B_EVENT_REGISTRATION_FORM_ENABLE= "re_isEnable";

    public static final String B_EVENT_REGISTRATION_MATCHMAKING = "re_isMatchmaking";

    public static final String B_EVENT_REGISTRATION_TABLE = "eventRegistrationTable";

    public static final String B_EVENT_REGISTRATION_TABLE_PREFIX = "er_";

    /**
     * Built at class initialization as er_eventId, the only er_ column shown.
     */
    public static final String B_EVENT_REGISTRATION_EVENTID = B_EVENT_REGISTRATION_TABLE_PREFIX + columNameEventId;

    public static final String B_EVENT_REGISTRATION_FORM_COMPLETED = "re_isformCompleted";

    /**
     * The three card view tags, 1233, 1234 and 12324, are distinct from each other, so each view
     * can be told apart by tag.
     */
    public static final int TAG_MEET_CARDVIEW_NAME = 1233;

    public static final int TAG_MEET_CARDVIEW_ID = 1234;

    public static final int TAG_MEET_CARDVIEW_STREAM = 12324;

    /**
     * Holds messages, the same text as NODE_MESSAGES.
     */
    public static final String CHAT_REFERENCE = "messages";

    public static final String DATA_FILTERS_SET = "data";

    public static final String NUM_FILTERS_SET = "numFilter";

    public static final String CHAT_REFERENCE_ORGANIZER = "organizer";

    public static final String PARAM_WEB_TITLE = "title";

    public static final String PARAM_EVENT_WHERE_IN = "id_where_in";

    public static final String PARAM_EVENT_CAT = "eventCategory";

    /**
     * These parameter texts contain a dot with a name before it, such as attendance., users. and
     * users_data., so they must be passed whole and not split.
     */
    public static final String PARAM_ATTENDEE_FIRST_NAME = "attendance.first_name";

    public static final String PARAM_ATTENDEE_LAST_NAME = "attendance.last_name";

    public static final String PARAM_ATTENDEE_ROLE = "attendance.role";

    public static final String PARAM_ATTENDEE_USER_ID= "attendance.user_id";

    public static final String PARAM_ATTENDEE_FIELDS = "fields";

    public static final String PARAM_ATTENDEE_LIMIT = "limit";

    public static final String PARAM_ATTENDEE_OFFSET = "offset";

    public static final String PARAM_USER_ACCOUNT_TYPE = "users.public_account";

    public static final String PARAM_ATTENDEE_ID = "attendance.id";

    public static final String PARAM_ATTENDEE_TWITTER= "users_data.twitter_user";

    public static final String PARAM_ATTENDEE_FACEBOOK= "users_data.facebook_url";

    public static final String PARAM_ATTENDEE_LINKEDIN= "users_data.linkedin_url";

    public static final String PARAM_X_APP_DETAILS = "X-App-Details";

    public static final String PARAM_PONENT_EVENT_ID = "eventId";

    public static final String PARAM_PONENT_ID = "id";

    public static final String PARAM_PONENT_OFFSET = "offset";

    public static final String PARAM_PONENT_LANGUAGE = "languaje";

    public static final String PARAM_PONENT_LIMIT = "limit";

    public static final String PARAM_PONENT_TYPE = "type";

    public static final String PARAM_PONENT_TYPE_SPEAKER = "speaker";

    public static final String PARAM_PONENT_TYPE_EXHIBITOR = "exhibitor";

    /**
     * Not final, unlike the other stream filter keys' neighbours, so it can be reassigned for
     * every reader.
     */
    public static String FRAGMENT_STREAMFILTER_PARAM_STREAMSELECTEDID ="streamID" ;

    /**
     * The filter category columns below are joined from exct_; the filter group columns use
     * literals starting with exf.
     */
    public static final String B_EXHIBITOR_FILTER_CAT_TABLE = "ExhibitorsFilterCategory";

    public static final String B_EXHIBITOR_FILTER_CAT_TABLE_PREFIX = "exct_";

    public static final String B_EXHIBITOR_FILTER_CAT_ID = B_EXHIBITOR_FILTER_CAT_TABLE_PREFIX + "categoryId";

    public static final String B_EXHIBITOR_FILTER_GROUP_ID = "exfgroupId";

    public static final String B_EXHIBITOR_FILTER_GROUP_NAME = "exfname";

    public static final String B_EXHIBITOR_FILTER_GROUP_TABLE = "ExhibitorsFilterGroup";

    public static final String B_EXHIBITOR_FILTER_GROUP_PREFIX = "exf";

    public static final String B_EXHIBITOR_FILTER_CAT_GROUP_ID = B_EXHIBITOR_FILTER_CAT_TABLE_PREFIX + "groupId";

    public static final String B_EXHIBITOR_FILTER_CAT_NAME = B_EXHIBITOR_FILTER_CAT_TABLE_PREFIX + "name";

    public static final String B_EXHIBITOR_FILTER_CAT_DESCRIPCION = B_EXHIBITOR_FILTER_CAT_TABLE_PREFIX + "descripcion";

    public static final String B_EXHIBITOR_FILTER_CAT_SELECTED = B_EXHIBITOR_FILTER_CAT_TABLE_PREFIX + "selected";

    public static final String B_EXHIBITOR_FILTER_CAT_EVENT_ID = B_EXHIBITOR_FILTER_CAT_TABLE_PREFIX + columNameEventId;

    /**
     * Built at class initialization as exfeventId, with no underscore after exf.
     */
    public static final String B_EXHIBITOR_FILTER_GROUP_EVENT_ID = B_EXHIBITOR_FILTER_GROUP_PREFIX + columNameEventId;

    public static final String PARAM_CHECKIN_CHECKIN = "checkin";

    public static final String PARAM_CHECKIN_SESSION_ID = "session_id";

    /**
     * PARAM_SCHEDULE_RESULT, PARAM_RESULT, PARAM_SPONSOR_RESULT and PARAM_EVENT_RESULT all hold
     * result, so they name one key.
     */
    public static final String PARAM_SCHEDULE_RESULT = "result";

    public static final String PARAM_RESULT = "result";

    public static final String PARAM_LINKEDIN_NAME = "linkedin_name";

    public static final String PARAM_EVENT_ID = "eventId";

    public static final String PARAM_SPONSOR_RESULT = "result";

    public static final String PARAM_EVENT_OFFSET = "offset";

    public static final String PARAM_EVENT_LIMIT = "limit";

    public static final String PARAM_EVENT_USER_ID = "user_id";

    public static final String PARAM_EVENT_OWNER_ID = "owner_id";

    public static final String PARAM_EVENT_RESULT = "result";

    public static final String PARAM_EVENT_TYPE = "eventType";

    public static final String PARAM_LINKED_IN = "linkedindatastring";

    public static final String PARAM_LINKED_IN_REQUESTED = "PARAM_LINKED_IN_REQUESTED";

    public static final String PARAM_PENDING = "pending";

    public static final String PARAM_OPENED_FROM = "flag_from";

    public static final String PARAM_SESSION_TYPE = "session";

    public static final String PARAM_SESSION_TYPE_MEETING = "meeting";

    /**
     * User-Token differs from PARAM_EVENT_USER_TOKEN's user_token in both case and separator, so
     * the two are different keys.
     */
    public static final String PARAM_EVENT_USERTOKEN = "User-Token";

    public static final String PARAM_CLIENT_ACCESS_TOKEN = "access_token";

    public static final String PARAM_USER_USER = "user";

    public static final String PARAM_USER_CLIENT_ID = "client_id";

    public static final String PARAM_USER_PASSWORD= "password";

    public static final String PARAM_ALLOWED_INFORMATION_SHARING  = "allowed_information_sharing";

    public static final String PARAM_REFRESH_EXHIBITORS = "exhibitors";

    public static final String PARAM_LINKEDIN_IMAGE_URL = "linkedin_image";

    public static final String PARAM_LINKEDIN_LASTNAME= "linkedin_lastname";

    /**
     * PARAM_CLIENT_ID, PARAM_USER_CLIENT_ID and PARAM_TOKEN_CLIENT_ID all hold client_id.
     */
    public static final String PARAM_CLIENT_ID= "client_id";

    public static final String PARAM_TOKEN_ACCESS_TOKEN= "access_token";

    public static final String PARAM_TOKEN_CLIENT_ID= "client_id";

    public static final String PARAM_TOKEN_CLIENT_SECRET= "client_secret";

    public static final String PARAM_TOKEN_GRANT= "grant_type";

    public static final String PARAM_TOKEN_REFRESH= "refresh";

    /**
     * Holds refresh_token, which is not the same as PARAM_TOKEN_REFRESH's refresh.
     */
    public static final String PARAM_REFRESH_TOKEN = "refresh_token";

    public static final String PARAM_TOKEN_SIGNATURE = "signature";

    public static final String PARAM_EVENT_USER_TOKEN = "user_token";

    public static final String PARAM_CLIENT_TOKEN = "client_token";

    public static final String PARAM_FIREBASE_BACK = "s";

    public static final String PARAM_MEET_ROUTER = "MEET_ROUTER";

    public static final String PARAM_MESSAGE_FEED = "msg";

    /***
     * Sent to server the next param to get the session detail
     */

    public static final String PARAM_SESSION_REGISTER_SESSION_ID = "session_id";

    /**
     * PARAM_LEADS_ATTENDEE_ID holds attendee_id, the same text as PARAM_UPDATE_ATTENDEE_ID, and
     * PARAM_LEADS_RATE shares rate with the session and speaker rate keys.
     */
    public static final String PARAM_LEADS_ATTENDEE_ID = "attendee_id";

    public static final String PARAM_LEADS_NOTE = "note";

    public static final String PARAM_LEADS_RATE = "rate";

    /**
     * The leaderboard limit and offset keys share limit and offset with the attendee, speaker and
     * event paging keys.
     */
    public static final String PARAM_LEADERBOARD_ATTENDEE = "attendeeId";

    public static final String PARAM_LEADERBOARD_LIMIT = "limit";

    public static final String PARAM_LEADERBOARD_OFFSET = "offset";

    public static final String PARAM_LEADERBOARD_ORDER_BY_POINTS = "order_by_points";

    /**
     * The likes keys reuse texts found elsewhere: type, user_token and access_token.
     */
    public static final String PARAM_LIKES_ACCESS_LIKE = "like";

    public static final String PARAM_LIKES_USER_TOKEN = "user_token";

    public static final String PARAM_LIKES_TYPE= "type";

    public static final String PARAM_LIKES_ACCESS_TOKEN = "access_token";

    public static final String PARAM_UPDATE_SESSION_RATE = "rate";

    public static final String PARAM_UPDATE_SPEAKER_RATE = "rate";

    /**
     * Each update key is a user column's text without us_. For example, us_ joined with first_name
     * gives B_USER_FIRST_NAME's text, and us_ joined with long_bio gives B_USER_LONG_BIO's.
     * PARAM_UPDATE_USER_ID's user_id does not follow this, since B_USER_ID is us_id.
     */
    public static final String PARAM_UPDATE_USER_ID = "user_id";

    public static final String PARAM_UPDATE_USER_FIRST_NAME = "first_name";

    public static final String PARAM_UPDATE_USER_LAST_NAME = "last_name";

    public static final String PARAM_UPDATE_USER_COMPANY = "company";

    public static final String PARAM_UPDATE_USER_TWITTER = "twitter_user";

    public static final String PARAM_UPDATE_USER_SITE_ = "site_url";

    public static final String PARAM_UPDATE_USER_ROLE = "role";

    public static final String PARAM_UPDATE_USER_LON = "longitude";

    public static final String PARAM_UPDATE_USER_LAT = "latitude";

    public static final String PARAM_UPDATE_USER_LKNDIN = "linkedin_url";

    public static final String PARAM_UPDATE_USER_FACEBOOK = "facebook_url";

    public static final String PARAM_UPDATE_USER_GOOGLE = "googleplus_url";

    public static final String PARAM_UPDATE_USER_PHONE_ = "phone";

    public static final String PARAM_UPDATE_USER_MOTTO= "motto";

    public static final String PARAM_UPDATE_USER_BIO= "long_bio";

    /** Fragment from Menu **/

    public static final String FRAGMENT_EXHIBITORS_ISGAME = "isgame";

    /**
     * Holds attendee_id, the same text as PARAM_LEADS_ATTENDEE_ID.
     */
    public static final String PARAM_UPDATE_ATTENDEE_ID = "attendee_id";

    /**
     * The MEET_FROM_ origins run 0 to 3, and the group is separate from FROM_MEET 9 further down.
     */
    public static final int MEET_FROM_CHAT = 0;

    public static final int MEET_FROM_121 = 1;

    public static final int MEET_FROM_MENU = 2;

    public static final int MEET_FROM_WEB = 3;

    /**
     * Holds bundle, the same text as PARAM_BUNDLE.
     */
    public static final String ACTIVITY_MEET_PARAM_BUNDLE = "bundle";

    public static final String ACTIVITY_MEET_TITLE = "title";

    public static final String ACTIVITY_MEET_PARAM_FROM = "meetFrom";

    public static final String ACTIVITY_MEET_PARAM_VIEW = "view";

    public static final String ACTIVITY_MEET_PARAM_MEETID = "meetId";

    public static final String ACTIVITY_MEET_PARAM_AUDIO = "audio";

    public static final String ACTIVITY_MEET_PARAM_CAMARA = "camara";

    public static final String ACTIVITY_MEET_PARAM_VIDEOCALL = "videocall";

    public static final String ACTIVITY_MEET_PARAM_NEWMESSAGES = "newmessages";

    public static final String ACTIVITY_ATTENDEE_DETAIL_ATTENDEE = "attendee";

    public static final String ACTIVITY_ATTENDEE_DETAIL_EVENTID = "eventID";

    public static final String ACTIVITY_ATTENDEE_DETAIL_SPONSOR = "sponsor";

    public static final String ACTIVITY_COMMENTPOS = "position";

    public static final String ACTIVITY_EXDETAIL_FROM = "from";

    public static final String ACTIVITY_EXHIBITOR_DETAIL = "exhibiotr";

    public static final String ACTIVITY_FEED_LISTENER = "listener";

    public static final String ACTIVITY_FILTER_RESULT = "filter";

    public static final String ACTIVITY_LEAD_HIDE_BUTTONS = "hide";

    public static final String ACTIVITY_PARAM_SURVEY_WEB = "web";

    public static final String ACTIVITY_SURVEY_FROM = "from";

    /** Main activity params **/

    public static final String ACTIVITY_MAIN_PARAM_CLIENT = "client";

    /**
     * Holds client, the same text as ACTIVITY_MAIN_PARAM_CLIENT, so passing both into one keyed
     * container keeps only the value written last.
     */
    public static final String ACTIVITY_MAIN_PARAM_SESSION = "client";

    public static final String ACTIVITY_MAIN_PARAM_FORCE_REFRESH_MENU = "forcemenurefresh";

    public static final String ACTIVITY_MAIN_PARAM_MENUCONFIG = "menuconfig";

    public static final String ACTIVITY_MAIN_PARAM_OBJECT = "object";

    public static final String ACTIVITY_MAIN_PARAM_FRAGMENT_PAGINATION = "pagination";

    public static final String ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE = "fragmenttype";

    public static final String ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_FEED = "feed";

    /**
     * The fragment type codes run from 1 to 33 in steps of one, with MY_FAVS set apart at 40.
     */
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN = 1;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_MENU = 2;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_ATTENDEES = 3;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_EVENTS = 4;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_CHAT_LIST = 5;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_SCHEDULE = 6;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_SPEAKERS = 7;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_EXHIBITOR = 8;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_SPONSOR = 9;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_ATTENDEES_FROMFAVS = 10;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_SPEAKERS_FROMFAVS = 11;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_SPONSOR_FROMFAVS = 12;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_PROFILE = 13;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_EXHIBITORS_FROMFAVS = 14;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_CAT_EVENTS = 15;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_SESSION_FROMFAVS = 16;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_MY_LEADS = 17;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_ATTENDEES_FROMLEADS = 18;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_ATTENDEES_FROM_CHAT = 19;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_MY_ROUNTING_ATTENDEES = 20;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_FROM_ATTENDEES = 21;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_FROM_SPEAKERS = 22;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_FROM_SPONSORS = 23;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_FROM_EXHIBITORS = 24;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_FROM_SESSION = 25;
    /**
     * Several STATE_ values match the fragment type of the same screen. For example, STATE_QR and
     * this code are both 26, STATE_MYSCHEDULE and MY_SCHEDULE are 27, and STATE_MYLEADS and
     * MY_LEADS are 17. This holds only while the non-final STATE_ fields keep their initial
     * values.
     */
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_QR = 26;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_MY_SCHEDULE = 27;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_EXHIBITORS_FROMVISITED = 28;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_WEBFRAGMENT = 29;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_QR_FROM_LEADS = 30;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_121 = 31;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_MAPS = 32;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_MYREGISTER = 33;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_MY_FAVS = 40;

    public static final String FROM_WHERE = "from_where";

    /**
     * -- Param MyScheduleFragment
     */

    public static final String ACTIVITY_FROM_FAVS = "fromfavs";

    public static final String ACTIVITY_EVENTID = "eventId";

    /**
     * The chat origins 11, 12 and 13 are consecutive and independent of the fragment type codes
     * with the same numbers.
     */
    public static final int CHAT_FROM_ATTENDEE_DETAIL = 11;

    public static final int CHAT_FROM_CHATFRAGMENT = 12;

    public static final int CHAT_FROM_LEADS_DETAIL = 13;

    /**
     * The banner origins use 1 to 5, one per screen, declared out of numeric order.
     */
    public static final int BANNER_FROM_ATTENDEES_DETAIL = 4;

    public static final int BANNER_FROM_EVENTS_FRAGMENT = 1;

    public static final int BANNER_FROM_SPEAKERS_DETAIL = 2;

    public static final int BANNER_FROM_SPONSORS_DETAIL = 3;

    public static final int BANNER_FROM_LEADS_DETAIL = 5;

    /**
     * The favourites tags all end in .TAG, each with a different text, so each tag names its own
     * entry.
     */
    public static final String FRAGMENT_FROM_FAVS_SPEAKERS = "FavsSpeakers.TAG";

    public static final String FRAGMENT_FROM_FAVS_SPONSOR = "FavsSponsor.TAG";

    public static final String FRAGMENT_FROM_FAVS_ATTENDEES = "FavsAttendees.TAG";

    public static final String FRAGMENT_FROM_FAVS_EXHIBITOR = "FavsExhibitor.TAG";

    /**
     * The survey origins are 0, 1 and 2. FROM_MEET is 9, away from them so it cannot be taken for
     * a survey origin.
     */
    public static final int FROM_SURVEY_SESSION = 0;
    public static final int FROM_SURVEY_SPEAKER = 1;
    public static final int FROM_SURVEY_POST = 2;
    public static final int FROM_MEET = 9;


    static {
        // Runs during class initialization, after every initializer above it and before those
        // below, so the native methods work once the class is ready. The name is mapped to the
        // platform's file name by System.mapLibraryName. If loading fails, the
        // UnsatisfiedLinkError leaves the class unusable, and later accesses throw
        // NoClassDefFoundError.
        System.loadLibrary("eclib");
    }

    /**
     * Not final, so these keys can be reassigned for every reader and are not compile-time
     * constants.
     */
    public static String FRAGMENT_EVENT_WITH_CATEGORY = "categoryId";

    public static String FRAGMENT_EVENT_WITH_FILTER_STATUS = "filterstatus";

    /**
     * Strings 1, 2 and 3, compared with equals; none of them is 0.
     */
    public static final String ATTENDEES_STARRED_NOSTATUS = "1";
    public static final String ATTENDEES_STARRED_UNRECOMMENDED = "2";
    public static final String ATTENDEES_STARRED_RECOMMENDED = "3";
    public static final String PARAM_ACTIVITY_TERMS_FROM_BG = "fromBg";
    /**
     * Plain ints that a caller must convert to text before using them as parameter values; for
     * example, String.valueOf(LIMIT) gives 100.
     */
    public static final int LIMIT = 100;
    public static final int OFFSET = 1;

    public static final String MEET_NEW_MESSAGES_ON = "areNewMessages";

    public static final String BACK_DEFAULT_USER_IMAGE_PATH = "/img/user2.png";

    /**
     * MEET_BUNDLE_WEB_EVENTID holds eventId and MEET_BUNDLE_WEB_FROM holds from, texts also used
     * by other keys here.
     */
    public static final String MEET_BUNDLE_WEB_URL = "mUrlWeb";
    public static final String MEET_BUNDLE_WEB_EVENTID = "eventId";
    public static final String MEET_BUNDLE_WEB_FROM = "from";
    /**
     * The USER_REQUEST_STATUS_FROM_ values are distinct and cover 0 to 21 except 8. They are
     * declared out of numeric order and interleaved with the ACTION_ strings, so check all of them
     * before choosing a value for a new one.
     */
    public static final int USER_REQUEST_STATUS_FROM_ATTENDEES = 0;
    public static final int USER_REQUEST_STATUS_FROM_CHATS = 3;
    public static final int USER_REQUEST_STATUS_FROM_MYFVS = 2;
    public static final int USER_REQUEST_STATUS_FROM_FEEDS = 4;
    public static final int USER_REQUEST_STATUS_FROM_MYPROFILE = 1;
    public static final int USER_REQUEST_STATUS_FROM_MYSCHEDULE = 6;
    public static final int USER_REQUEST_STATUS_FROM_QR = 5;
    public static final int USER_REQUEST_STATUS_FROM_ONETWOONE = 7;
    public static final int USER_REQUEST_STATUS_FROM_EXTWEB = 12;
    public static final int USER_REQUEST_STATUS_FROM_TWIITER = 10;
    public static final int USER_REQUEST_STATUS_FROM_WEB = 11;
    /**
     * Action texts are compared as strings. ACTION_MAPS holds floor_map while ACTION_FLOOR_MAP
     * holds floor_plan, ACTION_SCHEDULE holds agenda and ACTION_PONENTS holds speakers, so the
     * field names do not show the texts.
     */
    public static final String ACTION_ATTENDEES = "attendees";
    public static final String ACTION_CHAT = "chats";
    public static final String ACTION_TWITTER = "twitter_feeds";
    public static final String ACTION_EMBEBED_WEB = "embed_web";
    public static final String ACTION_MYFAVS = "my_favourites";
    public static final String ACTION_FEED = "feeds";
    public static final String ACTION_MAPS = "floor_map";
    public static final String ACTION_MYPROFILE = "my_profile";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_FLOOR_MAP = "floor_plan";
    public static final String ACTION_MYSCHEDULE = "my_schedule";
    public static final String ACTION_GAME = "game";
    public static final String ACTION_EXHIBITOR_GAME = "exhibitor_game";
    public static final String ACTION_MEET = "meet";
    public static final String ACTION_QR = "qr";
    public static final String ACTION_LEADS = "leads";
    public static final String ACTION_QA = "qa";
    public static final String ACTION_121 = "121";
    public static final String ACTION_POST_SURVEY = "post_survey";
    public static final String ACTION_TABS = "tabs";
    public static final String ACTION_WEB = "web";
    public static final String ACTION_LEADERBOARD = "leaderboard";
    public static final int USER_REQUEST_STATUS_FROM_LEADERBOARD = 21;
    public static final String ACTION_EVENTS = "events";
    public static final String ACTION_MAIN = "main";
    public static final String ACTION_SCHEDULE = "agenda";
    public static final String ACTION_PONENTS = "speakers";
    public static final String ACTION_SPONSORS = "sponsors";
    public static final String ACTION_EXHIBITORS = "exhibitors";
    public static final int USER_REQUEST_STATUS_FROM_EXHIBITORS_GAME = 20;
    public static final int USER_REQUEST_STATUS_FROM_EXHIBITORS = 15;
    public static final int USER_REQUEST_STATUS_FROM_SPEAKERS = 14;
    public static final int USER_REQUEST_STATUS_FROM_SPONSORS = 16;
    public static final int USER_REQUEST_STATUS_FROM_MAPS = 17;
    public static final int USER_REQUEST_STATUS_FROM_SCHEDULE = 18;
    public static final int USER_REQUEST_STATUS_FROM_POSTSURVEY = 19;
    public static final int USER_REQUEST_STATUS_FROM_MYLEADS = 9;
    public static final int USER_REQUEST_STATUS_FROM_TAB = 13;

    /** User status **/
    public static int USER_STATUS_NO_USER = 0;
    /**
     * This group orders attendance the opposite way to USER_LOGGED_BUT_NOT_ATTENDEE 1 and
     * USER_LOGGED_AND_ATTENDEE 2: here an attendee is 1 and a non-attendee 2. Converting between
     * the groups needs an explicit mapping, not a copy of the int. None of these fields is final.
     */
    public static int USER_STATUS_USER_ATTENDEE = 1;
    public static int USER_STATUS_USER_NOT_ATTENDEE = 2;

    /** Menu icon names **/
    public static String ic_exhibitors_game = "ic_exhibitors_game";
    /**
     * Each ic_ value equals its field name, and none is final. Many equal ic_ plus an ACTION_
     * text, such as ic_agenda with ACTION_SCHEDULE's agenda or ic_floor_map with ACTION_MAPS's
     * floor_map; some do not, such as ic_one_to_one beside ACTION_121's 121, or ic_postsurvey
     * beside post_survey.
     */
    public static String ic_attendees = "ic_attendees";
    public static String ic_chats = "ic_chats";
    public static String ic_twitter_feeds = "ic_twitter_feeds";
    public static String ic_my_favourites = "ic_my_favourites";
    public static String ic_feeds = "ic_feeds";
    public static String ic_floor_map = "ic_floor_map";
    public static String ic_my_profile = "ic_my_profile";
    public static String ic_speakers = "ic_speakers";
    public static String ic_sponsors = "ic_sponsors";
    public static String ic_login = "ic_login";
    public static String ic_logout = "ic_logout";
    public static String ic_other = "ic_other";
    public static String ic_my_schedule = "ic_my_schedule";
    public static String ic_exhibitors = "ic_exhibitors";
    public static String ic_qr = "ic_qr";
    public static String ic_qa = "ic_qa";
    public static String ic_one_to_one = "ic_one_to_one";
    public static String ic_postsurvey = "ic_postsurvey";
    public static String ic_leads = "ic_leads";
    public static String ic_agenda = "ic_agenda";
    public static String ic_events = "ic_events";
    public static String ic_bus = "ic_bus";
    public static String ic_airplane = "ic_airplane";
    public static String ic_building = "ic_building";
    public static String ic_weather = "ic_weather";
    public static String ic_faro = "ic_faro";
    public static String ic_web = "ic_web";
    public static String ic_running = "ic_running";
    public static String ic_leaderboard = "ic_leaderboard";
    public static String ic_game = "ic_game";

    /** Current session state **/
    public static String eventChoosed = "-1";
    /**
     * Created during class initialization, after the native library has loaded, from the text -1,
     * the same starting text as eventChoosed and authorization. It is replaced only through
     * setCurrentUser or by direct assignment, since the field is public.
     */
    public static User currentUser = new User("-1");
    /**
     * Starts as -1. Like the other two session fields, it is public and not final, so code may
     * bypass the accessors below and assign it directly.
     */
    public static String authorization = "-1";

    /**
     * Returns the field as it is, with no copy and no default. It gives -1 until setAuthorization
     * runs, and gives null if null was stored.
     */
    public static String getAuthorization() {
        return authorization;
    }

    /**
     * Returns the shared User object itself, so changes a caller makes to it are seen by every
     * other reader of this field.
     */
    public static User getCurrentUser() {
        return currentUser;
    }

    /**
     * Returns -1 until a different value is set, which is the same text as NO_EVENT, so an
     * equality check with NO_EVENT tells whether an event has been chosen.
     */
    public static String getEventChoosed() {
        return eventChoosed;
    }

    /**
     * Stores the value as given, null included, for the whole process. These setters use no
     * synchronization or volatile, so threads that share the session fields must order their
     * writes and reads themselves.
     */
    public static void setAuthorization(String authorization) {
        StaticResources.authorization = authorization;
    }

    /**
     * Replaces the shared reference. Holders of the previous User keep that object, and only later
     * calls to getCurrentUser see the new one.
     */
    public static void setCurrentUser(User currentUser) {
        StaticResources.currentUser = currentUser;
    }

    /**
     * Stores the text as given. Passing NO_EVENT's -1 restores the starting state.
     */
    public static void setEventChoosed(String eventChoosed) {
        StaticResources.eventChoosed = eventChoosed;
    }
}
