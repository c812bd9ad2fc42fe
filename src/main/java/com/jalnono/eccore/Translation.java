/*
 * Turns menu action names into localized strings and sets the locale used by the app's resources.
 * getDefaultMenuString compares an action name, in upper case, against the constant keys and
 * returns the matching string resource. The two setLanguage methods pick a language from stored
 * preferences, the device locale, the current event's languages or a fixed argument. They then
 * write that language into the context's resource configuration. Calling setLanguage before
 * reading strings makes later getString calls return text in that language.
 */
package com.jalnono.eccore;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMLanguages;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;
import java.util.Locale;

public class Translation {
    /**
     * Keys are compared with an upper-cased action, so all but TRASLATION_MAIN are written in
     * upper case.
     */
    public static final String TRASLATION_121 = "1-2-1";
    public static final String TRASLATION_LOGIN = "LOGIN";
    public static final String TRASLATION_MYPROFILE = "MY PROFILE";
    public static final String TRASLATION_CHAT = "CHATS";
    public static final String TRASLATION_MYSCHEDULE = "MY SCHEDULE";
    public static final String TRASLATION_SCHEDULE = "AGENDA";
    public static final String TRASLATION_PONENTS = "SPEAKERS";
    public static final String TRASLATION_SPONSORS = "SPONSORS";
    public static final String TRASLATION_ATTENDEES = "ATTENDEES";
    public static final String TRASLATION_EXHIBITORS = "EXHIBITORS";
    public static final String TRASLATION_QR = "QR";
    public static final String TRASLATION_EVENTS = "EVENTS";
    public static final String TRASLATION_LEADERBOARD = "LEADERBOARD";
    public static final String TRASLATION_LEADS = "LEADS";
    public static final String TRASLATION_TWITTER = "TWITTER FEED";
    public static final String TRASLATION_FEED = "FEED";
    public static final String TRASLATION_MAIN = "main";
    public static final String TRASLATION_MAPS = "FLOOR PLAN";
    public static final String TRASLATION_FLOOR_MAP = "FLOOR MAP";
    public static final String TRASLATION_MYFAVS = "MY FAVOURITES";
    public static final String TRASLATION_POST_SURVEY = "POST SURVEY";
    public static final String TRASLATION_TABS = "TABS";
    public static final String TRASLATION_FEEDS = "FEEDS";
    public static final String TRASLATION_CHATS = "CHATS";
    public static final String TRASLATION_WEB = "WEB";

    /**
     * Returns the string resource for a known action and defString for anything else. For example,
     * "Floor Map" upper-cases to "FLOOR MAP" and yields ACTION_MAPS, while "WEB" or an unknown
     * name returns defString unchanged. A null action throws on the first toUpperCase.
     */
    public static String getDefaultMenuString(String action, Context context, String defString) {
        String retorno = defString;
        Resources res = context.getResources();
        if (action.toUpperCase().equals(TRASLATION_ATTENDEES)) {
            retorno = res.getString(R.string.ACTION_ATTENDEES);
        }
        else if (action.toUpperCase().equals(TRASLATION_121)) {
            retorno = res.getString(R.string.ACTION_121);
        }
        else if (action.toUpperCase().equals(TRASLATION_CHAT) || action.toUpperCase().equals(TRASLATION_CHATS)) {
            retorno = res.getString(R.string.ACTION_CHAT);
        }
        else if (action.toUpperCase().equals(TRASLATION_QR)) {
            retorno = res.getString(R.string.ACTION_QR);
        }
        else if (action.toUpperCase().equals(TRASLATION_EVENTS)) {
            retorno = res.getString(R.string.ACTION_EVENTS);
        }
        else if (action.toUpperCase().equals(TRASLATION_EXHIBITORS)) {
            retorno = res.getString(R.string.ACTION_EXHIBITORS);
        }
        else if (action.toUpperCase().equals(TRASLATION_FEEDS) || action.toUpperCase().equals(TRASLATION_FEED)) {
            retorno = res.getString(R.string.ACTION_FEED);
        }
        else if (action.toUpperCase().equals(TRASLATION_LOGIN)) {
            retorno = res.getString(R.string.ACTION_LOGIN);
        }
        else if (action.toUpperCase().equals(TRASLATION_MAIN.toUpperCase())) {
            retorno = res.getString(R.string.ACTION_MAIN);
        }
        else if (action.toUpperCase().equals(TRASLATION_MAPS) || action.toUpperCase().equals(TRASLATION_FLOOR_MAP)) {
            retorno = res.getString(R.string.ACTION_MAPS);
        }
        else if (action.toUpperCase().equals(TRASLATION_MYFAVS)) {
            retorno = res.getString(R.string.ACTION_MYFAVS);
        }
        else if (action.toUpperCase().equals(TRASLATION_MYPROFILE)) {
            retorno = res.getString(R.string.ACTION_MYPROFILE);
        }
        else if (action.toUpperCase().equals(TRASLATION_MYSCHEDULE)) {
            retorno = res.getString(R.string.ACTION_MYSCHEDULE);
        }
        else if (action.toUpperCase().equals(TRASLATION_SCHEDULE)) {
            retorno = res.getString(R.string.ACTION_SCHEDULE);
        }
        else if (action.toUpperCase().equals(TRASLATION_SPONSORS)) {
            retorno = res.getString(R.string.ACTION_SPONSORS);
        }
        else if (action.toUpperCase().equals(TRASLATION_PONENTS)) {
            retorno = res.getString(R.string.ACTION_PONENTS);
        }
        else if (action.toUpperCase().equals(TRASLATION_POST_SURVEY)) {
            retorno = res.getString(R.string.ACTION_POST_SURVEY);
        }
        else if (action.toUpperCase().equals(TRASLATION_LEADS)) {
            retorno = res.getString(R.string.ACTION_LEADS);
        }
        else if (action.toUpperCase().equals(TRASLATION_TWITTER)) {
            retorno = res.getString(R.string.ACTION_TWITTER);
        }
        else if (action.toUpperCase().equals(TRASLATION_LEADERBOARD)) {
            retorno = res.getString(R.string.ACTION_LEADERBOARD);
        }
        else if (action.toUpperCase().equals(TRASLATION_WEB)) {
            // not translates
        }
        return retorno;
    }

    /**
     * Ignores tabkey and the context and returns defString as given.
     */
    public static String getMenuString(String tabkey, Context contex, String defString) {
        String retorno = defString;
        return retorno;
    }

    public static String getMenuStringFromAction(Context contex, String defString) {
        String retorno = defString;
        Resources res = contex.getResources();
        // Only EVENTS is translated, matched case-insensitively; any other defString comes back as
        // is, and a null one throws.
        if (defString.toUpperCase().equals(TRASLATION_EVENTS.toUpperCase()))
            retorno = res.getString(R.string.ACTION_EVENTS);
        return retorno;
    }

    /**
     * Picks the language as follows. A stored "language" preference wins. Otherwise, the device
     * language is kept if it appears among the event's languages, or if the app is multi-event
     * with no stored event id. Failing both, the event's default language is used. Example: device
     * "es", entries "[en]" and "[fr]" give the event default; entries "en" and "es" end on the
     * device language.
     */
    public static void setLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        String language = prefs.getString("language", "");
        boolean isMultiEvent = prefs.getBoolean("ismultievent", false);
        String eventId = prefs.getString("eventId", "");

        String langDevice = Locale.getDefault().getLanguage().toLowerCase();
        String languageEffec = langDevice;
        boolean match = false;

        ORMLanguages ormLanguages = ORMLanguages.getInstance(context);
        // Entries may carry square brackets and spaces, which the loop strips before comparing.
        ArrayList<String> langs = ormLanguages.getLanguagesFromEvent(eventId);
        ORMEvents ormEvents = ORMEvents.getInstance(context);
        Event event = ormEvents.getEventById(eventId);
        // The loop stops at the first match, so later entries cannot change a matched result.
        for (int i = 0; (match == false) && (i < langs.size()); i++) {
            String lang = langs.get(i);
            // Brackets and spaces are removed in turns; for example, "[ en ]" becomes " en ]",
            // then "en ]", then "en ", then "en".
            lang = lang.replace("[","");
            lang = lang.trim();
            lang = lang.replace("]","");
            lang = lang.trim();
            // Blank entries are skipped and leave languageEffec as it was.
            if (lang.equals("") == false) {
                if ((lang.toLowerCase().equals(langDevice)) || (isMultiEvent && (eventId.equals("")))) {
                    match = true;
                    languageEffec = langDevice;
                }
                else {
                    if (event != null) {
                        // A later entry can still match and restore the device language, so this
                        // default only stands when no entry matches. With no entries, or no event
                        // found, the device language remains.
                        languageEffec = event.getDefault_languaje();
                    }
                }
            }
        }
        Resources res = context.getResources();
        DisplayMetrics display = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The loop's result is used only when no language is stored.
        if (language.equals(""))
            language = languageEffec.toLowerCase();

        // setLocale exists from API 17. Older versions instead set the public locale field on a
        // copy of the configuration.
        if (Build.VERSION.SDK_INT >= 17) {
            // The stored or computed code "cn" becomes the locale language "zh"; every other code
            // is passed to Locale as is.
            if (language.toLowerCase().equals("cn")) {
                // chino simplificado
                Locale locale = new Locale("zh");
                conf.setLocale(locale);
            } else {
                conf.setLocale(new Locale(language));
            }
            // Updating the configuration of these resources is what makes later getString calls on
            // this context, such as in getDefaultMenuString, return the new language.
            res.updateConfiguration(conf, display);
        }else {
            //noinspection deprecation
            Configuration conf2 = new Configuration(conf);
            // On this path "cn" is used as given, without the "zh" mapping.
            conf2.locale = new Locale(language);
            //noinspection deprecation
            res.updateConfiguration(conf2, res.getDisplayMetrics());
    }
    }

    /**
     * Applies languageFixed when it is non-empty, otherwise the stored "language", otherwise the
     * device language. The event languages read by the loop do not change which language is
     * applied.
     */
    public static void setLanguage(Context context, String languageFixed) {
        SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        String language = prefs.getString("language", "");
        boolean isMultiEvent = prefs.getBoolean("ismultievent", false);
        String eventId = Preferences.getString("eventId", "", context);
        String languageEffec = Locale.getDefault().getLanguage().toLowerCase();

        boolean match = false;

        ORMLanguages ormLanguages = ORMLanguages.getInstance(context);
        ArrayList<String> langs = ormLanguages.getLanguagesFromEvent(eventId);
        for (int i = 0; (match == false) && (i < langs.size()); i++) {
            String lang = langs.get(i);
            // Unlike the one-argument form, entries are compared without stripping brackets.
            if (lang.toLowerCase().equals(languageEffec)) {
                match = true;
            } else {
                if (isMultiEvent && (eventId.equals("")))
                    match = true;
            }
        }
        Resources res = context.getResources();
        DisplayMetrics display = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (language.equals(""))
            language = languageEffec.toLowerCase();
        // A non-empty languageFixed overrides everything above; for example, "EN" becomes "en".
        if (languageFixed.equals("") == false)
            language = languageFixed.toLowerCase();
        if (Build.VERSION.SDK_INT >= 17) {
            // As in the other overload, "cn" is replaced by the locale language "zh".
            if (language.toLowerCase().equals("cn")) {
                // chino simplificado
                Locale locale = new Locale("zh");
                conf.setLocale(locale);
            } else {
                conf.setLocale(new Locale(language));
            }
            res.updateConfiguration(conf, display);
        } else {
            // Below API 17 the locale field is set on a copy, and "cn" is not remapped.
            Configuration conf2 = new Configuration(conf);
            conf2.locale = new Locale(language);
            //noinspection deprecation
            res.updateConfiguration(conf2, res.getDisplayMetrics());
        }

    }
}
