/*
 * Key-value storage for the app, split between the default SharedPreferences and an encrypted
 * store that is created once and cached. Credential keys are routed to the encrypted store when
 * written and read, while "eventId", "aut" and the user are also kept in StaticResources so that
 * reads can skip the store. Events and the user are stored as Gson JSON, and language lists as
 * comma-joined text.
 */
package com.jalnono.eccore.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class Preferences
{
    /**
     * Chooses between apply (asynchronous) and commit (synchronous) for writes; it starts at
     * APPLY.
     */
    private static int mode = 0;

    public static final int APPLY = 0;
    public static final int COMMIT = 1;

    /**
     * Prefixes for stored keys: events are saved as "e_<id>" and the user under "u".
     */
    public static String PREF_EVENT = "e";
    public static String PREF_CUSTOM_CATEGORY_EVENTS = "ec";
    public static String PREF_USER = "u";

    /**
     * Cached for the process lifetime, so the first context passed to getEncryptedPreferences
     * decides which store is used.
     */
    private static SharedPreferences encryptedSharedPrefs;


    public static SharedPreferences getDefaultSharedPreferences(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * With the flag set, the encrypted store is returned; otherwise the default preferences.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context, boolean enc)
    {
        return enc ? getEncryptedPreferences(context) : PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getEncryptedPreferences(Context context)
    {



        if (encryptedSharedPrefs == null)
        {

            // Set before trying encryption so that, if creation throws, the plain default
            // preferences are cached and returned instead.
            encryptedSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);


            try {
                // Creates or reuses an AES-256-GCM key in the Android keystore; the file
                // "secret_shared_prefs" encrypts keys with AES256-SIV and values with AES256-GCM.
                String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

                encryptedSharedPrefs = EncryptedSharedPreferences.create(
                        "secret_shared_prefs",
                        masterKeyAlias,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
            }
            catch (GeneralSecurityException e)
            {
                Utils.printMessage(e.getMessage());
            }
            catch (IOException e)
            {
                Utils.printMessage(e.getMessage());
            }

        }
        return encryptedSharedPrefs;

    }

    public static void put(int key, Object value, Context context)
    {
        // The key is a string resource id, resolved to its text before storing.
        put(context.getString(key), value, context);
    }


    @SuppressLint("CommitPrefEdits")
    public static void put(String key, Object value, Context context)
    {

        SharedPreferences preferences = getDefaultSharedPreferences(context);

        // The credential keys, "aut" included, go to the encrypted store; every other key goes to
        // the default store.
        if (key.equals("token")||
                key.equals("signatureCodified")||
                key.equals("refresh")||
                key.equals("firebaseToken")||
                key.equals("aut"))preferences = getDefaultSharedPreferences(context,true);
        else if (key.equals("eventId")) {
            preferences = getDefaultSharedPreferences(context,false);
            // getString returns the in-memory event first, so it has to follow the stored one.
            StaticResources.setEventChoosed(String.valueOf(value));
        }

        SharedPreferences.Editor editor;

        // Only String, Integer, Boolean, Float and Long are stored; any other type, such as Double
        // or null, is logged and nothing is written.
        if (value instanceof String) {
            if (mode == APPLY) {
                editor = preferences.edit().putString(key, (String) value);
                editor.apply();
            } else {
                editor = preferences.edit().putString(key, (String) value);
                editor.commit();
            }
        } else if (value instanceof Integer) {
            if (mode == APPLY) {
                editor = preferences.edit().putInt(key, (Integer) value);
                editor.apply();
            } else {
                editor = preferences.edit().putInt(key, (Integer) value);
                editor.commit();
            }
        } else if (value instanceof Boolean) {
            if (mode == APPLY) {
                editor = preferences.edit().putBoolean(key, (Boolean) value);
                editor.apply();
            } else {
                editor = preferences.edit().putBoolean(key, (Boolean) value);
                editor.commit();
            }
        } else if (value instanceof Float) {
            if (mode == APPLY) {
                editor = preferences.edit().putFloat(key, (Float) value);
                editor.apply();
            } else {
                editor = preferences.edit().putFloat(key, (Float) value);
                editor.commit();
            }
        } else if (value instanceof Long) {
            if (mode == APPLY) {
                editor = preferences.edit().putLong(key, (Long) value);
                editor.apply();
            } else {
                editor = preferences.edit().putLong(key, (Long) value);
                editor.commit();
            }
        } else {
            Utils.printMessage("UNKNOWN TYPE OF VALUE");
        }
    }

    @SuppressLint("CommitPrefEdits")
    public static void remove(int key, Context context)
    {
        SharedPreferences preferences = getDefaultSharedPreferences(context);
        // Removes from the default store only, so a key written to the encrypted store stays
        // there.
        int mode = Preferences.mode;

        SharedPreferences.Editor editor = preferences.edit().remove(context.getString(key));

        if (mode == APPLY) editor.apply();
        else editor.commit();
    }

    @SuppressLint("CommitPrefEdits")
    public static void remove(String key, Context context)
    {
        SharedPreferences preferences = getDefaultSharedPreferences(context);
        int mode = Preferences.mode;

        SharedPreferences.Editor editor = preferences.edit().remove(key);

        if (mode == APPLY) editor.apply();
        else editor.commit();
    }

    public static String getString(int key, String defValue, Context context)
    {
        // The resource-id form reads the default store directly, without the routing used by the
        // string-key form.
        return getDefaultSharedPreferences(context).getString(context.getString(key), defValue);
    }

    public static String getString(String key, String defValue, Context context)
    {

        String value = "";


        // The in-memory event wins unless it is "-1" or empty; a value read from the store is
        // copied back into memory for later calls.
        if (key.equals("eventId"))
        {
            if (!StaticResources.getEventChoosed().equals("-1") && !StaticResources.getEventChoosed().equals("") )
            {
                Utils.printMessage("PR eventId stat "+context);
                value =  StaticResources.getEventChoosed();
            }
            else
            {
                value = getDefaultSharedPreferences(context,false).getString(key, defValue);
                Utils.printMessage("PR eventId pref");
                StaticResources.setEventChoosed(value);
            }
        }
        else if (key.equals("aut"))
        {
            // "-1" marks that no authorization is held in memory, so the encrypted store is read;
            // this branch does not cache the value it reads.
            if (StaticResources.getAuthorization().equals("-1"))
            {
                value = getDefaultSharedPreferences(context,true).getString(key, defValue);
                Utils.printMessage("PR ENC getAuthorization pref");
            }
            else
            {
                Utils.printMessage("PR ENC  getAuthorization STAT");
                value =  StaticResources.getAuthorization();
            }
        }
        else
        {
            // These keys must match those put writes to the encrypted store, or a read would look
            // in the wrong file.
            if (key.equals("token")||
                    key.equals("signatureCodified")||
                    key.equals("refresh")||
                    key.equals("firebaseToken"))
            {
                value = getDefaultSharedPreferences(context,true).getString(key, defValue);

            }
            else
                value = getDefaultSharedPreferences(context).getString(key, defValue);
        }

        return value;
    }

    public static int getInt(String key, int defValue, Context context)
    {
        // The false flag selects the default store, the same one
        // getDefaultSharedPreferences(context) returns.
        return getDefaultSharedPreferences(context,false).getInt(key, defValue);
    }

    public static int getInt(int key, int defValue, Context context)
    {
        return getDefaultSharedPreferences(context,false).getInt(context.getString(key), defValue);
    }

    public static long getLong(int key, long defValue, Context context)
    {
        return getDefaultSharedPreferences(context,false).getLong(context.getString(key), defValue);
    }

    public static long getLong(String key, long defValue, Context context)
    {
        return getDefaultSharedPreferences(context,false).getLong(key, defValue);
    }

    public static float getFloat(int key, float defValue, Context context)
    {
        return getDefaultSharedPreferences(context,false).getFloat(context.getString(key), defValue);
    }

    public static boolean getBoolean(int key, boolean defValue, Context context)
    {
        return getDefaultSharedPreferences(context,false).getBoolean(context.getString(key), defValue);
    }

    public static boolean getBoolean(String key, boolean defValue, Context context)
    {
        return getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putEvent(Event event,Context context) {
        if(event != null)
        {
            StaticResources.setEventChoosed(event.getId());
            SharedPreferences preferences = getDefaultSharedPreferences(context);
            Gson gsonExpose = new GsonBuilder().create();
            String serializedEvent = gsonExpose.toJson(event);
            // The event is saved under "e_<id>" and also becomes the selected event in memory; a
            // null event is ignored.
            preferences.edit().putString(PREF_EVENT + "_" + event.getId(), serializedEvent).apply();
        }
    }

    public static Event getEvent(String eventId,Context context)
    {

        long startTime = new Date().getTime();


        if (context != null)
        {
            SharedPreferences preferences = getDefaultSharedPreferences(context);
            Gson gsonExpose = new GsonBuilder().create();
            // A missing entry reads as "", which returns null, as does a null context.
            String serializedEvent = preferences.getString(PREF_EVENT +  "_" +eventId, "");
            if (!serializedEvent.equals(""))
            {

                return gsonExpose.fromJson(serializedEvent, Event.class);
            }
            else
            {
                return null;
            }

        }
        else
        {
            return null;
        }

    }

    public static void putUser(User user, Context context)
    {
        StaticResources.setCurrentUser(user);
        SharedPreferences preferences = getDefaultSharedPreferences(context);
        Gson gsonExpose = new GsonBuilder().create();

        // A null user is saved as an empty string, which getUser reads back as no user.
        if (user == null) {
            String serializedEvent = gsonExpose.toJson(user);
            preferences.edit().putString(PREF_USER, "").apply();
        } else {
            String serializedEvent = gsonExpose.toJson(user);
            preferences.edit().putString(PREF_USER, serializedEvent).apply();
        }

    }

    public static User getUser(Context context)
    {
        User user;
        // The in-memory user is used unless it is null or has id "-1"; otherwise the stored JSON
        // is parsed and cached.
        if (StaticResources.getCurrentUser() == null || StaticResources.getCurrentUser().getId().equals("-1") )
        {
            SharedPreferences preferences = getDefaultSharedPreferences(context);

            Gson gsonExpose = new GsonBuilder().create();
            String serializedEvent = preferences.getString(PREF_USER, "");
            if (!serializedEvent.equals(""))
            {
                user = gsonExpose.fromJson(serializedEvent, User.class);
                StaticResources.setCurrentUser(user);
            }
            else
            {
                return null;
            }
        }
        else
        {
            user = StaticResources.getCurrentUser();
        }

        return user;
    }

    public static void putLanguages(ArrayList<String> Languages, String eventId, Context context)
    {
        // Example: ["en", "it"] prints as "[en, it]", which becomes "en, it" after the brackets
        // are removed.
        String lang = Languages.toString().replaceAll("\\[","").trim().replaceAll("]","").trim();
        put("L_"+eventId,lang,context);
    }

    public static ArrayList<String> getLanguages(String eventId, Context context)
    {
        String lang = getString("L_"+eventId,"",context);
        ArrayList<String> arr =
                new ArrayList<String>(Arrays.asList(lang.split(",")));
        return arr;
    }

}
