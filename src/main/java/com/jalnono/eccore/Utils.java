/*
 * Static helpers shared across the app: null-guarding and string formatting, hex and Base64
 * conversion, order-independent chat keys, time formatting in an event's zone, view id generation,
 * HTTP header assembly, language resolution, connectivity and process checks, and a family of
 * alert dialogs. The methods do not depend on each other except through a few paths: getHeaders
 * asks getISOLanguage for the Accept-Language value, and getISOLanguage reads the current event id
 * from Preferences and that event's languages from the ORM singletons. The one piece of shared
 * mutable state is the view id counter used by generateViewId. Many helpers log through
 * printMessage, which writes nothing unless AppConfig.ENABLE_LOGS is set.
 */
package com.jalnono.eccore;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMLanguages;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.interfaces.DialogueResponseButton;
import com.jalnono.eccore.interfaces.IRefreshBack;
import com.jalnono.eccore.interfaces.IShowDialog;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.manager.AppTokenManager;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.Stream;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.ecstaticresources.AppConfig;
import com.google.gson.Gson;

import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("all")
public class Utils {

    /**
     * Pads a one-character hex string to two characters by prepending '0', so "a" becomes "0a".
     * Strings of two or more characters come back unchanged, an empty string becomes "0", and null
     * throws on length().
     */
    public static String beautyHexString(String hex) {
        if (hex.length() < 2) {
            return "0".concat(hex);
        } else {
            return hex;
        }
    }

    /**
     * Turns each byte into exactly two lowercase hex digits, so {0x0A, -1} gives "0aff" and an
     * empty array gives "".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        int digestLen = bytes.length;
        for (int i = 0; i < digestLen; i++) {
            // Masking with 0xFF makes a negative byte such as -1 read as 255 ("ff") instead of the
            // sign-extended "ffffffff".
            String tmpstr = Integer.toHexString(0xFF & bytes[i]);
            // toHexString drops leading zeros, so 10 gives "a"; the padding keeps every byte two
            // digits wide and the output length at twice the byte count.
            if (tmpstr.length() == 1) {
                md5str.append('0');
            }
            md5str.append(tmpstr);
        }
// Gives the complete hash
        return md5str.toString();
    }

    /**
     * True only when sender, receiver and createdAt are all non-null; the message text is checked
     * separately by isWellFormedMessage.
     */
    public static boolean checkChatMessageIfWellFormed(ChatMessageDTO message) {
        boolean isWell = true;
        if (message.getSender() == null ||
                message.getReceiver() == null ||
                message.getCreatedAt() == null) {
            isWell = false;
        }
        return isWell;
    }

    public static String checkForNull(String src) {
        if (src == null) {
            return "";
        } else {
            return src;
        }
    }

    /**
     * A null object yields ""; anything else yields its own toString, so numbers and booleans come
     * back as their text form.
     */
    public static String checkObjectForNull(Object obj) {
        String value;
        if (obj == null) {
            value = "";
        } else {
            value = obj.toString();
        }
        return value;
    }


    /**
     * Normalizes a profile photo URL against the server base address. Null, or exactly the bare
     * base address, yields the default avatar path under the base. Any value containing "http" is
     * kept unchanged, and any other value is treated as a server-relative path, so "/img/a.png"
     * becomes the base address followed by "/img/a.png".
     */
    public static String checkPhotoUrl(String url) {

        String newUrl_;
        if (url != null) {
            if (!url.equals("https://app-server.example")) {
                // This is a substring test, so both "http" and "https" URLs pass through as given.
                if (url.contains("http")) {
                    newUrl_ = url;
                } else {
                    newUrl_ = "https://app-server.example" + url;
                }
            } else {
                newUrl_ = "https://app-server.example" + "/img/user2.png";
            }
        } else {
            newUrl_ = "https://app-server.example" + "/img/user2.png";
        }
        return newUrl_;
    }

    public static int convertDpToPx(Context context, int dp) {

        // Scales by the screen's horizontal physical dpi over the 160 dpi baseline and rounds to
        // the nearest pixel. For example, 10 dp at an xdpi of 320 gives 20 px.
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / 160.0F));
    }

    public static int convertPxToDp(Context context, int px) {
        context.getResources();
        // Divides by the system display density and truncates toward zero, so 25 px at density 2.0
        // gives 12 dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);

    }

    public static CharSequence converteTimestamp(Long mileSegundos) {


        // Produces a relative phrase such as "5 minutes ago" against the current clock, with one
        // second as the smallest unit. The argument is epoch milliseconds, and a null Long throws
        // when unboxed.
        return DateUtils.getRelativeTimeSpanString(mileSegundos, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
    }

    public static boolean cr(AppCompatActivity activity) {
        return false;
    }

    public static boolean ctm(Context ctx) {
        String hash = Utils.getHash(ctx, "com.jalnono.meevents");
        boolean hashMatches = "".equals(hash);
        boolean securityDisabled = Boolean.FALSE.equals(AppConfig.ENABLE_SECURITY);
        // Tamper detection is disabled; the checks above never change the result
        return false;
    }

    /**
     * Decrypts a Base64 string with Triple DES. The key is derived from the MD5 digest of a fixed
     * secret string, and the provider's default DESede mode and padding are used.
     */
    public static String dc(String message) throws Exception {
        String secretKey = "<SECRET_KEY>";
        final MessageDigest md;
        byte[] keyBytes;
        // Stays "" unless every step succeeds, because the catch below leaves it untouched.
        // Callers therefore receive "" both for a failed decryption and for an empty plaintext.
        String decryptedMessage = "";

        try {
            byte[] message64 = android.util.Base64.decode(message.getBytes("utf-8"), android.util.Base64.DEFAULT);

            md = MessageDigest.getInstance("MD5");
            byte[] digestOfPassword = md.digest(secretKey.getBytes("utf-8"));
            // MD5 yields 16 bytes, and copyOf extends the result to the 24 bytes DESede expects by
            // appending zero bytes.
            keyBytes = Arrays.copyOf(digestOfPassword, 24);

            //Cifradores que usan la clave
            SecretKeySpec key = new SecretKeySpec(keyBytes, "DESede");
            Cipher cipher = Cipher.getInstance("DESede");
            // Decryption only works on data encrypted with the same derived key and the same
            // default transformation; anything else makes doFinal throw, which ends in the empty
            // result.
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] textoPlanoBytes = cipher.doFinal(message64);
            decryptedMessage = new String(textoPlanoBytes, "UTF-8");


        } catch (Exception e) {
        }
        return decryptedMessage;
    }

    public static String errorManagement(VolleyError error) {
        return "";
    }


    /**
     * Exports the database only when the AppConfig.EXPORT_DATABASE build flag is on; otherwise the
     * call does nothing.
     */
    public static void exportDatabase(Context context) {
        if (AppConfig.EXPORT_DATABASE) {
            new DatabaseHandler(context).exportDDBB();
        }
    }

    /**
     * Returns the average colour of the bitmap under a touch point. View coordinates are scaled to
     * bitmap coordinates, then R, G and B are averaged over the 3x3 block around that pixel. For
     * example, a 1000-px-wide bitmap in a 500-px-wide view maps touch x=100 to bitmap x=200 and
     * samples columns 199 to 201.
     */
    public static int findColor(View v, int coordinateX, int coordinateY)
            throws NullPointerException {

        // The view must be an ImageView whose drawable is a BitmapDrawable; any other drawable
        // type makes the cast throw ClassCastException.
        ImageView imageView = (ImageView) v;
        Bitmap bitmap =
                ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        double divx = (double) bitmap.getWidth() / (double) v.getWidth();
        coordinateX = (int) (coordinateX * divx);

        double divy = (double) bitmap.getHeight() / (double) v.getHeight();
        coordinateY = (int) (coordinateY * divy);

        int pixel;
        int sampleSize = 1; // this will average surrounding pixels, like sampling
        int pixelsAveraged = 0, sumR = 0, sumG = 0, sumB = 0;

        for (int x = coordinateX - sampleSize; x <= coordinateX + sampleSize; x++) {
            for (int y = coordinateY - sampleSize; y <= coordinateY + sampleSize; y++) {
                // getPixel throws for coordinates outside the bitmap, so edge neighbours are
                // skipped and only in-bounds pixels are counted. At corner (0,0) only 4 of the 9
                // samples count.
                try {
                    pixel = bitmap.getPixel(x, y);
                    sumR += Color.red(pixel);
                    sumG += Color.green(pixel);
                    sumB += Color.blue(pixel);
                    pixelsAveraged++;
                } catch (Exception e) {
                    // out of bitmap overflow
                }
            }
        }
        // Integer division truncates each channel average, so sums of 100 over 3 pixels give 33.
        int r = sumR / pixelsAveraged;
        int g = sumG / pixelsAveraged;
        int b = sumB / pixelsAveraged;
        return Color.rgb(r, g, b);
    }

    /**
     * Strips the brackets and all spaces from a list's toString form, so "[a, b]" becomes "a,b". A
     * null argument throws.
     */
    public static String formatFilterResult(String filterResult) {
        return filterResult
                .toString()
                .replace("[", "")
                .replace("]", "")
                .replace(" ", "");
    }

    /**
     * Splits a comma list after removing every space, so "a, b" gives ["a","b"], and null or ""
     * gives an empty list. split drops trailing empty strings, so "a,b," gives two items, while
     * ",a" keeps a leading "".
     */
    public static ArrayList<String> formatFilterResultToArray(String filterResult) {
        if (filterResult == null || filterResult.equals("")) {
            return new ArrayList<>();
        }
        String trimedString = filterResult.trim();
        trimedString = trimedString.replace(" ", "");
        String[] separatedString = trimedString.split(",");
        ArrayList<String> array_str;
        // An input made only of commas, such as ",,", splits to a zero-length array and ends up in
        // the empty-list branch.
        if (separatedString.length > 0) {
            array_str = new ArrayList<>(Arrays.asList(separatedString));
        } else {
            array_str = new ArrayList<>();
        }
        return array_str;
    }

    /**
     * Process-wide counter holding the next id to hand out; it starts at 1 and is only changed
     * through compareAndSet in generateViewId.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * Generate a value suitable for use in {@link View#setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        // Lock-free retry loop: if another thread moves the counter between get and compareAndSet,
        // the swap fails and the loop reads the counter again.
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                // Returns the value read before the increment, so the first call gives 1 and the
                // next gives 2. After 0x00FFFFFF has been returned, the counter restarts at 1.
                return result;
            }
        }
    }

    /**
     * Null yields false. Otherwise Boolean.valueOf is true only for the text "true" in any letter
     * case, so "1" or "yes" give false.
     */
    public static Boolean getBooleanFromObject(Object bool) {
        if ( bool == null ) return false;
        return Boolean.valueOf( bool.toString() );
    }

    /**
     * Builds a conversation key that does not depend on who is sending: the current user's uid and
     * the attendee id are ordered lexicographically and joined with "/". For ids "b" and "a", both
     * directions give "a/b".
     */
    public static String getCombinedMessagesKey(Attendee attendee){

        String value ="";
        // Equal ids take the else branch and produce the same "x/x" either way. A null current uid
        // throws on compareTo.
        if((FirebaseManager.getInstance().getCurrentUserUid()).compareTo(attendee.getId()) < 0){
            value = FirebaseManager.getInstance().getCurrentUserUid() + "/" + attendee.getId();
        }else{
            value = attendee.getId() + "/" + FirebaseManager.getInstance().getCurrentUserUid();
        }
        return value;
    }

    /**
     * Same ordering rule as the Attendee overload, with the other party given directly as a uid.
     */
    public static String getCombinedMessagesKey(String uid){

        String value ="";
        if((FirebaseManager.getInstance().getCurrentUserUid()).compareTo(uid) < 0){
            value = FirebaseManager.getInstance().getCurrentUserUid() + "/" + uid;
        }else{
            value = uid + "/" + FirebaseManager.getInstance().getCurrentUserUid();
        }
        return value;
    }

    /**
     * Uses the same ordering rule for two explicit ids, so ("u2","u1") and ("u1","u2") both give
     * "u1/u2".
     */
    public static String getCombinedMessagesKey(String _emisor,String _receptor) {

        String value ="";
        if((_emisor).compareTo(_receptor) < 0){
            value = _emisor + "/" + _receptor;
        }else{
            value = _receptor + "/" + _emisor;
        }
        return value;
    }

    /**
     * Chooses a media icon by file extension. The string must parse as a java.net.URI, the suffix
     * from the last '.' is lowercased, and it is checked against the fixed lists in order. For
     * example, "file.PDF" gives ".pdf" and the document icon. Unknown extensions return null, and
     * so do strings without a dot or strings that do not parse, because the thrown exception is
     * caught.
     */
    public static Drawable getFileDrawableFromUri(String typeKey, Context context) {

        List imageExtensions= Arrays.asList(new String[]{".png", ".jpeg", ".jpg", ".tiff"});
        List documentExtensions = Arrays.asList(new String[]{".doc", ".pdf", ".ppt"});
        List moviesExtensions = Arrays.asList(new String[]{".mp4", ".avi", ".mov"});
        List audioExtensions = Arrays.asList(new String[]{".mp3", ".wav"});
        List textExtensions = Arrays.asList(new String[]{".csv", ".txt"});
        try {
            URI uri = new URI(typeKey);
            String formatURI = uri.toString();
            String type = getTypeFromUri(formatURI);
            if (documentExtensions.contains(type.toLowerCase())){
                return context.getResources().getDrawable(R.drawable.ic_media_document);
            }else if (imageExtensions.contains(type.toLowerCase())){
                return context.getResources().getDrawable(R.drawable.ic_media_image);
            }else if (textExtensions.contains(type.toLowerCase())){
                return context.getResources().getDrawable(R.drawable.ic_media_text);
            }else if (audioExtensions.contains(type.toLowerCase())){
                return context.getResources().getDrawable(R.drawable.ic_media_audio);
            }else if (moviesExtensions.contains(type.toLowerCase())){
                return context.getResources().getDrawable(R.drawable.ic_media_video);
            }

        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Maps an extension to a label string. Matching here is case-sensitive and expects the leading
     * dot, for example ".png". Document extensions are not listed, so ".pdf" and any unknown type
     * get the generic file label.
     */
    public static String getFileLabelFromType(String name,String type,Context context) {
        List imageExtensions= Arrays.asList(new String[]{".png", ".jpeg", ".jpg", ".tiff"});
        List moviesExtensions = Arrays.asList(new String[]{".mp4", ".avi", ".mov"});
        List audioExtensions = Arrays.asList(new String[]{".mp3", ".wav"});
        List textExtensions = Arrays.asList(new String[]{".csv", ".txt"});
        if (imageExtensions.contains(type)){
            return context.getResources().getString(R.string.imageTypeFileLabel);
        }else if (moviesExtensions.contains(type)){
            return context.getResources().getString(R.string.videoTypeFileLabel);
        }else if (audioExtensions.contains(type)|| textExtensions.contains(type)){
            return context.getResources().getString(R.string.audioTypeFileLabel);
        }
        return context.getResources().getString(R.string.fileTypeFileLabel);
    }

    /**
     * Formats an opening-hours range from "HH:mm" strings. When AMPM_DATAFORMAT is on, each time
     * is rewritten in 12-hour form with the space removed, so "14:30" becomes "2:30PM" with the
     * AM/PM marker taken from the default locale. The two times are joined as "open - close", or
     * as "close - open" when language is "AR".
     */
    public static String getFormatedOpenningClose(String open, String close, String language) {
        if (Boolean.TRUE.equals(AppConfig.AMPM_DATAFORMAT)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                SimpleDateFormat _12HourSDF = new SimpleDateFormat("h:mm aa");
                // Open is converted before close. If close fails to parse, the error is logged and
                // open keeps its converted form while close stays raw.
                if (open != null) open = _12HourSDF.format(sdf.parse(open)).replace(" ", "");
                if (close != null) close = _12HourSDF.format(sdf.parse(close)).replace(" ", "");
            } catch (ParseException ex) {
                Utils.printMessage(ex.getMessage());
            }
        }
        String value;
        if (open == null || open.equals("")) {
            value = "";
        } else {
            value = open;
        }
        // An empty close leaves just the open time. An empty open with a close present gives " -
        // close", because the empty value is still joined. language must be non-null when close is
        // present.
        if (close == null || close.equals("")) {

        } else {
            if (language.equals("AR")) {
                value = close + " - " + value;
            } else {
                value = value + " - " + close;
            }
        }
        return value;
    }

    /**
     * The timestamp is a string of epoch seconds, multiplied by 1000 into milliseconds, and is
     * printed as abbreviated month, two-digit day and four-digit year in the event's time zone.
     * Null or "" returns "", and non-numeric text throws NumberFormatException.
     */
    public static String getFormattedDate(String timestamp, Event event) {
        if (timestamp == null) {
            return "";
        }
        if (timestamp.equals("")) {
            return "";
        }

        String zone = event.getTimezone();
        Calendar now = Calendar.getInstance();
        Date s = new Date(Long.parseLong(timestamp)*1000);
        now.setTime(s);
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy");
        // TimeZone.getTimeZone falls back to GMT for an id it does not recognise, so an unknown
        // event zone prints GMT dates rather than failing.
        sdf.setTimeZone(TimeZone.getTimeZone(zone));
        return sdf.format(s.getTime());

    }

    /**
     * Same seconds-to-milliseconds conversion and zone handling as getFormattedDate, but the
     * output has an unpadded day, the abbreviated month, the year, and 24-hour time after " , ".
     */
    public static String getFormattedDateWithHours(String timestamp, Event event) {
        if (timestamp == null) {
            return "";
        }
        if (timestamp.equals("")) {
            return "";
        }

        String zone = event.getTimezone();
        Calendar now = Calendar.getInstance();
        Date s = new Date(Long.parseLong(timestamp)*1000);
        now.setTime(s);
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy , HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone(zone));
        return sdf.format(s.getTime());
    }

    /**
     * Produces "first, last" with nulls replaced by "", so two nulls give ", " and a null first
     * name gives ", last".
     */
    public static String getFormattedName(String first_name, String last_name) {
        String name = "";
        if (first_name == null) {
            first_name = "";
        }
        if (last_name == null) {
            last_name = "";
        }
        name = first_name + ", " + last_name;
        return name;
    }

    /**
     * Joins with commas and no spaces, so ["a","b","c"] gives "a,b,c". The loop stops before the
     * last element and appends it separately, which avoids a trailing comma. Null or empty input
     * gives "", and null elements appear as the text "null".
     */
    public static String getFormattedString(ArrayList<String> items) {
        String value = "";
        if (items == null) {
            value = "";
        } else if (items.size() == 0) {
            value = "";
        } else {
            int value_int;
            for (value_int = 0; value_int < items.size() - 1; value_int++) {
                value += items.get(value_int) + ",";
            }
            value += items.get(value_int);
        }
        return value;
    }

    /**
     * Has no null guard, so a null part shows up as the text "null"; getNameString replaces nulls
     * with "" instead.
     */
    public static String getFullName(String fname, String lname) {
        return  fname+" "+lname;
    }
    /**
     * Returns the Base64 text of a SHA digest of the package's signing certificate. The result is
     * "" when the package is not installed or the algorithm is unavailable. Each signature
     * overwrites the result, so with several signers the last one wins.
     */
    public static String getHash(Context context, String myPackage) {
        String result = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(myPackage, PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String b64Hasheado = info.packageName;
                // The digest is kept only when the reported package name equals the requested one.
                if (b64Hasheado.equals(myPackage)) {
                    boolean b = context.getResources().getBoolean(com.jalnono.ecstaticresources.R.bool.hash);
                    if (b) {
                        result = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                    } else {
                        result = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
        return result;
    }

    /**
     * Assembles request headers: a bearer token from ORMToken, the stored "aut" preference as the
     * signature (defaulting to ""), the app token serialized to JSON, and the resolved language.
     * The form-urlencoded Content-Type is added only when a user is given.
     */
    public static Map<String, String> getHeaders(User user, Context context) {
        Map<String, String> map = new HashMap<>();
        String signature = Preferences.getString("aut", "", context);
        if (user != null) {
            map.put("Content-Type", "application/x-www-form-urlencoded");
        }
        map.put("authorization", "Bearer " + ORMToken.getInstance(context).getToken());
        map.put("signature", signature);


        String appToken = new Gson().toJson(AppTokenManager.getInstance().getToken());

        map.put("X-App-Details", appToken);

        String language = getISOLanguage(context);
        map.put("Accept-Language", language);
        return map;
    }

    /**
     * Resolves the language code for requests. If the device language appears in the current
     * event's language list, that code is returned, with "zh" mapped to "CN". Otherwise the
     * event's default language is returned, or the device language when the event cannot be found.
     */
    public static String getISOLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("", 0);
        String currentEventID = Preferences.getString("eventId", "", context);
        ORMLanguages eventLanguages = ORMLanguages.getInstance(context);
        ArrayList<String> languages = eventLanguages.getLanguagesFromEvent(currentEventID);
        String language = Locale.getDefault().getLanguage().toLowerCase();
        Event event = ORMEvents.getInstance(context).getEventById(currentEventID);

        // Adding "ZH" lets a device set to Chinese ("zh") match an event that lists its Chinese
        // language as "CN".
        if (languages.contains("CN")) {
            languages.add("ZH");
        }

        // Matching is a substring test against the lowercased list text. For example, ["EN","ES"]
        // becomes "[en, es]" and device "es" matches. Because it is a substring test, a device
        // code contained inside a longer entry also matches. The returned code is lowercase, while
        // the event default keeps whatever casing it was stored with.
        if (languages.toString().toLowerCase().trim().contains(language)) {
            if(language.toLowerCase().equals("zh")){
                return "CN";
            }
            return language;
        } else {
            if (event != null) {
                return event.getDefault_languaje();
            }
            return language;
        }
    }

    /**
     * Takes the first character of each non-empty name without changing its case, so "ana" and
     * "lopez" give "al". Null or empty parts are skipped, and two nulls give "".
     */
    public static String getInitials(String fname, String lname) {
        String initials = "";

        if (fname != null) {
            if (fname.length() > 0) {
                initials = initials + fname.substring(0, 1);
            }
        }

        if (lname != null) {
            if (lname.length() > 0) {
                initials = initials + lname.substring(0, 1);
            }
        }
        return initials;
    }

    /**
     * Builds a "languaje=<code>" key-value pair from the resolved language.
     */
    public static String getLanguage(Context context) {
        return ("languaje" + "=" + getISOLanguage(context));
    }

    /**
     * Parses the object's text as a long, so "42" gives 42. Null or non-integer text such as
     * "12.5" gives 0.
     */
    public static Long getLongFromObject(Object mile) {
        Long result = 0L;
        if (mile == null) return result;

        try {
            result = Long.parseLong(mile.toString());
        } catch (NumberFormatException e) {
            result = 0L;
        }

        return result;
    }

    /**
     * Nulls become "" and a space is always inserted, so two nulls give " ".
     */
    public static String getNameString(String name, String lastname) {
        String value = "";
        if (name == null) {
            name = "";
        }
        if (lastname == null) {
            lastname = "";
        }

        value = name + " " + lastname;
        return value;
    }

    /**
     * Builds the profile page address from the server base address and the attendee's user id; a
     * null id is formatted as the text "null".
     */
    public static String getProfileUrl(Attendee attendee) {
        return String.format("%s/account/profile/%s", "https://app-server.example", attendee.getUser_id());
    }

    public static String getStringNotNull(String date) {
        String value;
        if (date != null) {
            value = date;
        } else {
            value = "";
        }

        return value;
    }

    /**
     * Returns the text from the last '.' to the end, dot included, so "a.b.mp4" gives ".mp4". A
     * string without a dot makes substring(-1) throw StringIndexOutOfBoundsException.
     */
    public static String getTypeFromUri(String typeKey) {
        String type = "";
        type = typeKey.toString().substring(typeKey.toString().lastIndexOf("."));
        return type;
    }

    /**
     * Returns the current Wi-Fi link speed in Mbps as reported by WifiInfo, or 0 when no
     * connection info is available.
     */
    public static Integer getWIFIspeed(Context ctx) {
        Integer result = 0;
        WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo != null) {
            result = wifiInfo.getLinkSpeed();
        }
        return result;
    }

    /**
     * Returns the milliseconds between two "HH:mm" times. A start later than the end gives a
     * negative value, and a parse failure is logged and gives 0.
     */
    public static long interval(String from, String to) {
        String pattern = "HH:mm";
        long diferencia = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // An end of "00:00" is read as the midnight that closes the day. The default lenient
        // parser turns "24:00" into the next day's 00:00, so "22:00" to "00:00" gives 7,200,000
        // ms, which is two hours.
        if (to.equals("00:00")) {
            to = "24:00";
        }
        try {
            Date date1 = sdf.parse(from);
            Date date2 = sdf.parse(to);
            diferencia = date2.getTime() - date1.getTime();
        } catch (ParseException ex) {
            Utils.printMessage(ex.getMessage());
        }

        return diferencia;
    }

    /**
     * True when any process at foreground importance has the app's fixed process name; a null
     * activity gives false.
     */
    public static boolean isAppOnForeground(Activity activity) {
        boolean isOnForeground = false;
        if (activity != null) {
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses =
                    activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (appProcess.processName.equals("com.jalnono.meevents")) {
                        isOnForeground = true;
                    }
                }
            }
        }
        return isOnForeground;
    }

    /**
     * True only when an active network exists and reports itself both available and connected. Any
     * exception is logged and gives false.
     */
    public static boolean isOnline(Context context) {
        Utils.getWIFIspeed(context);
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            System.out
                    .println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        return false;
    }

    /**
     * Scans running tasks for a top activity whose component text contains "MainFeedActivity".
     * Since API 21, getRunningTasks returns only the caller's own tasks.
     */
    public static boolean isRunning(Context ctx) {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.toString().contains("MainFeedActivity"))
                return true;
        }

        return false;
    }

    /**
     * False only for empty text; whitespace-only text counts as well formed, and a null text
     * throws.
     */
    public static boolean isWellFormedMessage(ChatMessageDTO message) {
        boolean isWell = !message.getMessage().equals("");
        return isWell;
    }

    /**
     * Logs under the caller's tag only when AppConfig.ENABLE_LOGS is on.
     */
    public static void printLogWithTagMessage(String tag, String message) {
        if (AppConfig.ENABLE_LOGS) {
            Log.v(tag, message);
        }
    }

    /**
     * Logs under the fixed "ECAPP " tag only when AppConfig.ENABLE_LOGS is on.
     */
    public static void printMessage(String message) {
        if (AppConfig.ENABLE_LOGS) {
            Log.v("ECAPP ", message);
        }
    }

    /**
     * Changes both the process-wide default Locale and the given context's resource configuration.
     * Because getISOLanguage reads Locale.getDefault, later header language resolution follows
     * this setting.
     */
    public static void setLocale(Context context, String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * Colours the status bar. The translucent flag is cleared and the system-bar-background flag
     * is set, which setStatusBarColor needs before it takes effect. A getBarColor result of -1
     * means the style key has no bar colour, so the primary colour for that key is used. A null or
     * empty key uses a fixed default blue.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarCustomColor(Activity activity, String color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (color != null && !color.equals("")) {

            if (Styles.getInstance().getBarColor(color) == -1) {
                window.setStatusBarColor(Styles.getInstance().getPrimaryColor(color));
            } else {
                window.setStatusBarColor(Styles.getInstance().getBarColor(color));
            }

        } else {
            window.setStatusBarColor(Color.parseColor("#0a8fd5"));
        }
    }

    /**
     * Applies a stream's colour to its row views. With a colour set, the background, dot and name
     * all use it. Without one, the background is transparent, the dot is gray and the name is a
     * fixed gray. The name view is hidden when the name is empty. A null stream gives a
     * transparent background and a hidden name, and leaves the dot untouched. Color.parseColor
     * throws IllegalArgumentException on malformed colour text.
     */
    public static void setStreamColors(Stream stream, TextView tvName, TextView dot, View bg) {
        int grayColor = Color.GRAY;
        if (stream != null) {
            if (stream.getColor() != null && !stream.getColor().equals("")) {
                grayColor = Color.parseColor(stream.getColor());
                bg.setBackgroundColor(Color.parseColor(stream.getColor()));
            } else {
                bg.setBackgroundColor(Color.TRANSPARENT);
                grayColor = Color.GRAY;
            }
            dot.setTextColor(grayColor);
            if (stream.getName() != null && !stream.getName().equals("")) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(stream.getName());
                String colortint = "#808080";
                if (stream.getColor() != null && !stream.getColor().equals("")) {
                    colortint = stream.getColor();
                }
                tvName.setTextColor(Color.parseColor(colortint));
            } else {
                tvName.setVisibility(View.GONE);
            }
        } else {
            bg.setBackgroundColor(Color.TRANSPARENT);
            tvName.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the error text only in the development environment or when its code is in
     * ECError.allowedECErrorCodes; otherwise nothing is shown.
     */
    public static void showAlert(ECError error, Context context) {
        if (AppConfig.DEVELOP_ENVIRONMENT || ECError.allowedECErrorCodes.contains(error.getCode())) {
            showAlert(error.getMsg(), context);
        }
    }

    /**
     * Shows a non-cancelable dialog with the app title and an OK button that only dismisses it. A
     * null context does nothing, and a missing title resource is logged instead of shown.
     */
    public static void showAlert(String message, Context context) {
        if (context != null) {
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialogs)
                        .setTitle(context.getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.show();
            } catch (Resources.NotFoundException e) {
                Utils.printMessage(e.getMessage());
            }
        }
    }

    /**
     * Same dialog as the two-argument showAlert, but OK calls listener.onOK before dismissing, so
     * the listener must be non-null.
     */
    public static void showAlert(String message, Context context, DialogueResponseButton listener) {
        if (context != null) {
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialogs)
                        .setTitle(context.getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onOK();
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.show();
            } catch (Resources.NotFoundException e) {
                Utils.printMessage(e.getMessage());
            }
        }
    }

    /**
     * The only button carries canceText and triggers the registration request. There is no null
     * check, so a null context or listener throws.
     */
    public static void showAlertDialogWithMessage(String title,String message,String canceText,IUserRegistrationBack listener, Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(canceText, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onUserRegistrationRequest(context);
                        dialog.dismiss();
                    }


                })
                .create();
        alertDialog.show();
    }

    /**
     * Posts the alert to the UI thread, so it can be called from background threads such as
     * network callbacks.
     */
    public static void showAlertFromActivity(final String message, final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showAlert(message, activity);
            }
        });
    }

    /**
     * Whether back press or an outside tap closes the dialog is set by cancelable. Closing it that
     * way calls neither listener method, because no cancel listener is set.
     */
    public static void showAlertPossitiveAndNegative(String message, String positiveButton, String negativeButton, Context context, boolean cancelable, IShowDialog listener) {
        if (context != null) {
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialogs)
                        .setTitle(context.getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                        .setMessage(message)
                        .setCancelable(cancelable)
                        .setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                listener.OnCancelButton();
                                dialog.dismiss();
                            }


                        })
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.OnPositiveButton();
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.show();
            } catch (Resources.NotFoundException e) {
                Utils.printMessage(e.getMessage());
            }
        }
    }

    /**
     * Cancel only dismisses; login dismisses first and then asks the listener to start
     * registration with this context.
     */
    public static void showAlertUserLogged(String message, IUserRegistrationBack listener, Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name_title))
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }


                })
                .setPositiveButton(context.getString(R.string.login), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onUserRegistrationRequest(context);
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * OK dismisses the dialog before asking the listener to refresh, so the refresh runs with the
     * dialog already closed.
     */
    public static void showAlertWithOnBack(String message, final Activity activity, final IRefreshBack listener) {
        if (activity != null) {
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialogs)
                        .setTitle(activity.getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                listener.onRefreshRequest();
                            }
                        }).create();
                alertDialog.show();
            } catch (Resources.NotFoundException e) {
                Utils.printMessage(e.getMessage());
            }
        }
    }

    /**
     * Shows a blocking dialog whose buttons close the app. A link button appears only for a
     * non-empty link that URLUtil accepts as valid; tapping it opens the link in a viewer and
     * finishes every activity in the task. If no app can open the link, the exception is swallowed
     * and the app stays open.
     */
    public static void showMessageAcceptToCloseApp(String message, final String link, final Activity activity) {
        if (activity != null) {
            try {
                View linkview = activity.getLayoutInflater().inflate(R.layout.view_dialog_message, null);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                alertDialog.setTitle(activity.getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                        .setView(linkview)
                        .setMessage(message)
                        .setCancelable(false);

                TextView tvMessage = (TextView) linkview.findViewById(R.id.dialog_message);
                tvMessage.setText(message);

                CustomButtom btnLink = (CustomButtom) linkview.findViewById(R.id.dialog_button_link);

                if (link != null && !link.equals("") && URLUtil.isValidUrl(link)) {
                    btnLink.setVisibility(View.VISIBLE);
                    btnLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent linkIntent = new Intent(Intent.ACTION_VIEW);
                            linkIntent.setData(Uri.parse(link));
                            try {
                                activity.startActivity(linkIntent);
                                activity.finishAffinity();
                            } catch (Exception e) {
                            }
                        }
                    });
                } else {
                    btnLink.setVisibility(View.GONE);
                }


                CustomButtom btnCloseApp = (CustomButtom) linkview.findViewById(R.id.dialog_button);

                btnCloseApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // finishAffinity closes this activity and every activity below it in the
                        // same task.
                        activity.finishAffinity();
                    }
                });
                AlertDialog alertDialog1 = alertDialog.create();
                alertDialog1.show();
            } catch (Resources.NotFoundException e) {
                Utils.printMessage(e.getMessage());
            }
        }
    }

    /**
     * Same as showAlertUserLogged, except that login also passes the event id so registration can
     * return to that event.
     */
    public static void showUserAlertForLoginWithEventId(String message, IUserRegistrationBack listener, Context context, String idEvent) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name_title))
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }


                })
                .setPositiveButton(context.getString(R.string.login), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onUserRegistrationRequestWithEventId(context, idEvent);
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * catching it lets callers unregister unconditionally, even twice.
     */
    public static void unregisterFromReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        try {
            context.unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException ex) {
            Utils.printMessage(ex.getMessage());
        }
    }
}
