/*
 * Holds the REST endpoint strings for an events backend. Every URL_PATH_* constant is built by
 * prefixing URL_PATH, and each %s marker is a Formatter placeholder that callers fill left to
 * right with the path segments it stands in for. The class has no state and no methods; it extends
 * AppConfig, so these constants sit alongside whatever that class declares. All fields are static
 * final Strings built only from constants, so they are compile-time constants inlined into calling
 * classes, and changing one means recompiling its users.
 */
package com.jalnono.ecstaticresources;

public class BrandingResources extends AppConfig {
    /**
     * Base of the API paths; it ends in a slash, so the suffixes appended to it start without one,
     * e.g. URL_PATH + "events" puts events directly under this base.
     */
    public final static String URL_PATH = "https://events.example/api/v2/";
    /**
     * Host-only prefix with no trailing slash, unlike URL_PATH, so anything appended to it has to
     * bring its own leading separator.
     */
    public final static String URL_ABS_PICS_PATH = "https://events.example";
    public final static String URL_PICS_PATH = "";
    /**
     * Used as-is: no placeholder to fill, and it keeps a trailing slash after token.
     */
    public final static String URL_TOKEN_PATH = URL_PATH + "oauth/token/";

    /**
     * URL_PATH_MAPS, URL_PATH_BANNER and URL_PATH_TABS take the segment after apps/ as a %s
     * argument, but this path and URL_PATH_MENU hard-code it, so changing that segment means
     * editing both strings rather than passing another argument.
     */
    public final static String URL_PATH_CONFIGURATION = URL_PATH + "apps/309";
    /**
     * One placeholder, after users/; String.format with fewer arguments than %s markers throws
     * MissingFormatArgumentException.
     */
    public final static String URL_PATH_UPDATE_PROFILE = URL_PATH + "users/%s/update_profile";
    /**
     * Same string as URL_PATH_SAVE_PHOTO, but the two are separate constants, so editing one
     * leaves the other unchanged.
     */
    public final static String URL_PATH_USER_SAVE_PHOTO = URL_PATH + "users/%s/save_photo";
    public final static String URL_PATH_SAVE_PHOTO = URL_PATH + "users/%s/save_photo";
    public final static String URL_PATH_EVENTS = URL_PATH + "events";
    public final static String URL_PATH_EVENTS_BY_ID = URL_PATH + "events/%s";
    public final static String URL_PATH_LEADERBOARD_CLASSIFICATION = URL_PATH + "events/%s/attendees/classification";
    /**
     * Two placeholders in order: the segment after events/, then the one after attendees/, e.g.
     * formatting with "7" and "42" ends in events/7/attendees/42/classification.
     */
    public final static String URL_PATH_LEADERBOARD_MY_CLASSIFICATION = URL_PATH + "events/%s/attendees/%s/classification";
    public final static String URL_PATH_MAPS = URL_PATH + "apps/%s/maps/%s";
    public final static String URL_PATH_ROOMS = URL_PATH + "events/%s/rooms";
    public final static String URL_PATH_ATTENDEES = URL_PATH + "events/%s/attendees";
    public final static String URL_PATH_ATTENDEE_INFO = URL_PATH + "events/%s/attendees/%s";
    public final static String URL_PATH_NOTES = URL_PATH + "users/%s/notes";
    /**
     * Keeps a trailing slash after the second segment, which URL_PATH_NOTES lacks, so this is not
     * simply URL_PATH_NOTES plus a suffix.
     */
    public final static String URL_PATH_NOTES_NOTE_ID = URL_PATH + "users/%s/notes/%s/";
    public final static String URL_PATH_REGISTRATION_CONFIGURATION_FORM = URL_PATH + "/events/configuration";
    public final static String URL_PATH_REGISTRATION_FORM = URL_PATH + "/events/%s/registration_form";
    /**
     * Does not start from URL_PATH: the single %s supplies everything before /account, scheme and
     * host included.
     */
    public final static String URL_FORGOTTEN_PATH = "%s/account/forgot_password_mobile";
    /**
     * Same string as URL_PATH_LIKE_SESSION; nothing in the constant tells the two apart.
     */
    public final static String URL_PATH_DELETE_LIKE_SESSION = URL_PATH + "users/%s/like_session/%s";
    /**
     * Three placeholders, the last inside the query string after destiny=; String.format inserts
     * values verbatim without URL encoding, so a value containing & or ? would change the query.
     */
    public final static String URL_PATH_REDIRECT = URL_PATH + "/apps/%s/redirect/%s?destiny=%s";

    public final static String URL_PATH_LOGIN = URL_PATH + "users/login";
    public final static String URL_PATH_LOGIN_OTP = URL_PATH + "users/login_otp";
    public final static String URL_PATH_REQUEST_OTP = URL_PATH + "users/otp_request";
    public final static String URL_PATH_CONSUME_OTP = URL_PATH + "users/consume_otp";
    public final static String URL_PATH_METHODS = URL_PATH + "users/login_methods";
    public final static String URL_PATH_USER = URL_PATH + "users/%s";
    public final static String URL_PATH_MYPROFILE_REGISTRATION = URL_PATH + "events/%s/attendees/%s/registration_questionarie";
    /**
     * Same path as URL_PATH_MYPROFILE_REGISTRATION; only URL_PATH_MYPROFILE_PUBLIC_REGISTRATION
     * differs, through the public_ prefix on its last segment.
     */
    public final static String URL_PATH_MYPROFILE_PRIVATE_REGISTRATION = URL_PATH + "events/%s/attendees/%s/registration_questionarie";
    public final static String URL_PATH_MYPROFILE_PUBLIC_REGISTRATION = URL_PATH + "events/%s/attendees/%s/public_registration_questionarie";
    public final static String URL_PATH_GET_ATTENDEE_LIKE = URL_PATH + "events/%s/attendees/follows/%s";
    /**
     * Placeholder position varies across the like-sync paths: here the user segment comes before
     * likes_speakers, while URL_PATH_SINCRO_LIKE_SESSIONS and URL_PATH_SINCRO_LIKE_ATTENDEES put
     * their single %s at the end.
     */
    public final static String URL_PATH_SINCRO_LIKE_SPEAKERS = URL_PATH + "users/%s/likes_speakers";
    public final static String URL_PATH_SINCRO_LIKE_DELETE_SPEAKERS = URL_PATH + "users/%s/delete_likes_speakers";
    public final static String URL_PATH_GET_SPEAKERS_LIKE = URL_PATH + "events/%s/speakers/likes";
    public final static String URL_PATH_SINCRO_LIKE_SESSIONS = URL_PATH + "users/likes_sessions/%s";
    public final static String URL_PATH_SINCRO_LIKE_DELETE_SESSIONS = URL_PATH + "users/delete_likes_sessions/%s";
    public final static String URL_PATH_GET_SESSIONS_LIKE = URL_PATH + "events/%s/sessions/likes";
    /**
     * The sponsor sync and delete-sync paths take two arguments, the user segment and a trailing
     * one, whereas the speaker and session versions take one.
     */
    public final static String URL_PATH_SINCRO_LIKE_SPONSORS = URL_PATH + "users/%s/likes_sponsors/%s";
    public final static String URL_PATH_SINCRO_LIKE_DELETE_SPONSOR = URL_PATH + "users/%s/delete_likes_sponsors/%s";
    public final static String URL_PATH_GET_SPONSORS_LIKE = URL_PATH + "events/%s/sponsors/likes";
    public final static String URL_PATH_SESSIONS = URL_PATH + "events/%s/sessions";
    public final static String URL_PATH_AGENDADATA = URL_PATH + "events/%s/sessions/agenda_data";
    public final static String URL_PATH_PUSH = URL_PATH + "push";
    public final static String URL_PATH_BANNER = URL_PATH + "apps/%s/banners/%s";
    public final static String URL_PATH_PONENTS = URL_PATH + "events/%s/speakers";
    public final static String URL_PATH_EXHIBITORS = URL_PATH + "/events/%s/exhibitors";
    public final static String URL_PATH_STREAMS = URL_PATH + "events/%s/streams";
    public final static String URL_PATH_EXHIBITORS_SET_VISIT = URL_PATH + "events/%s/attendees/%s/visit_exhibitor/%s";
    public final static String URL_PATH_EXHIBITORS_GET_VISIT = URL_PATH + "events/%s/attendees/%s/exhibitors_visited";
    public final static String URL_PATH_MENU = URL_PATH + "apps/309/menu/%s";
    public final static String URL_PATH_TABS = URL_PATH + "apps/%s/additional_tabs/%s";
    public final static String URL_PATH_GET_EXHIBITORS_LIKE = URL_PATH + "events/%s/exhibitors/likes";
    public final static String URL_PATH_LIKE_EXHIBITORS = URL_PATH + "users/%s/like_exhibitor/%s";
    public final static String URL_PATH_SESSION_RATE = URL_PATH + "users/%s/rate_session/%s";
    public final static String URL_PATH_SPEAKER_RATE = URL_PATH + "users/%s/rate_speaker/%s";
    public final static String URL_PATH_SESSIONS_PONENTS = URL_PATH + "events/%s/sessions/%s/speakers";
    public final static String URL_PATH_SPEAKERS_SESSIONS = URL_PATH + "events/%s/speakers/%s/sessions";
    public final static String URL_PATH_SPONSOR = URL_PATH + "events/%s/sponsors";
    public final static String URL_PATH_EXHIBITORS_FILES = URL_PATH + "events/%s/exhibitors/%s/files";
    public final static String URL_PATH_SPONSOR_CAT = URL_PATH + "events/%s/sponsors_categories";
    public final static String URL_PATH_CATEGORIES_EXHIBITORS = URL_PATH + "events/%s/exhibitors/categories";
    public final static String URL_PATH_SPONSOR_FILES = URL_PATH + "events/%s/sponsors/%s/files";
    public final static String URL_PATH_SHARE_SPONSOR = URL_PATH + "events/%s/sponsors/%s/share_url";
    public final static String URL_PATH_SHARE_SPEAKER = URL_PATH + "events/%s/speakers/%s/share_url";
    public final static String URL_PATH_SESSIONS_FILES = URL_PATH + "events/%s/sessions/%s/files";
    public final static String URL_PATH_SPEAKERS_FILES = URL_PATH + "events/%s/speakers/%s/files";
    public final static String URL_PATH_SHARE_SESSION = URL_PATH + "events/%s/sessions/%s/share_url";
    public final static String URL_PATH_CHECKIN_SESSION = URL_PATH + "events/%s/attendees/%s/checkin_session";
    public final static String URL_PATH_LIKE_ATTENDEE = URL_PATH + "users/%s/follow_user/%s";
    public final static String URL_PATH_LIKE_SESSION = URL_PATH + "users/%s/like_session/%s";
    public final static String URL_PATH_LIKE_SPONSOR = URL_PATH + "users/%s/like_sponsor/%s";
    public final static String URL_PATH_LIKE_SPEAKERS = URL_PATH + "users/%s/like_speaker/%s";
    public final static String URL_PATH_SHARE_ATTENDEE = URL_PATH + "events/%s/attendees/%s/share_url";
    public final static String URL_PATH_MEETINGS = URL_PATH + "events/%s/onetoone/confirmed_meetings";
    public final static String URL_PATH_LEAVE_SESSIONS = URL_PATH + "/events/%s/attendees/%s/leave_session";
    public final static String URL_PATH_REGISTER_SESSIONS = URL_PATH + "/events/%s/attendees/%s/register_session";
    public final static String URL_PATH_VIDEOCALL = URL_PATH + "/videocalls/%s";
    public final static String URL_PATH_TERMS = URL_PATH + "users/%s/terms";
    public final static String URL_PATH_CATEGORY_EVENTS = URL_PATH + "events/categories";
    public final static String URL_PATH_ATTENDEE_FIREBASE_INFO = URL_PATH + "users/%s/firebase_uid/";
    public final static String URL_PATH_MATCHMAKING_HIGHLIGHTED = URL_PATH + "/events/%s/matchmaking/%s/highlighted";
    public final static String URL_PATH_MATCHMAKING_STARRED = URL_PATH + "/events/%s/matchmaking/%s/starred";
    public final static String URL_PATH_ONE_TWO_ONE = URL_PATH + "events/%s/onetoone/autologin";
    public final static String URL_PATH_SPEAKERS_SURVEYS_CONTENT = URL_PATH + "events/%s/speakers/%s/webview_speaker_survey";
    public final static String URL_PATH_SESSION_SURVEYS_CONTENT = URL_PATH + "events/%s/sessions/%s/webview_session_survey";
    public final static String URL_PATH_POST_EVENT_SURVEYS_CONTENT = URL_PATH + "events/%s/webview_post_event_survey";
    public final static String URL_PATH_SINCRO_LIKE_ATTENDEES = URL_PATH + "users/follows_users/%s";
    public final static String URL_PATH_SINCRO_LIKE_DELETE_ATTENDEES = URL_PATH + "users/%s/delete_follows_users";
    public final static String URL_PATH_QUESTION_FILTER = URL_PATH + "events/%s/questions_filters";
    public final static String URL_PATH_QUESTION_FILTER_RESPONSES = URL_PATH + "events/%s/questions_filters_responses";
    public final static String URL_PATH_LEADS = URL_PATH + "events/%s/leads";
    public final static String URL_PATH_DAYS = URL_PATH + "events/%s/sessions/days";
    public final static String URL_PATH_MULTILANGUAGE = URL_PATH + "events/%s/languages";

    public final static String APP_VERSION = "";

    /**
     * Plain keys, not URLs: they equal the last segments of URL_PATH_DAYS, URL_PATH_ROOMS and
     * URL_PATH_STREAMS but are not used to build them.
     */
    public static final String SESSION_DATA_DAYS = "days";
    public static final String SESSION_DATA_ROOMS = "rooms";
    public static final String SESSION_DATA_STREAMS = "streams";
}
