/*
 * Converts a session's date and open or close time, read in a named time zone, into Unix seconds,
 * and offers small clock and time-format helpers. The locale-based formatter is an instance method
 * because it reads the supportedLocales field.
 */
package com.jalnono.eccore.utilities;

import com.jalnono.eccore.model.Session;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeHelper {

    private static long MILLIS = 1000;

    public static long ONE_DAY_MILLI = 24*60*60*1000;


    public static long getBeginTimeSession(Session session, String timeZone) throws Exception {

        if(timeZone==null || session==null){
            throw new TimeHelperExcetion();
        }

        Calendar cal = Calendar.getInstance();
        // An unrecognised zone ID gives GMT rather than an error, per TimeZone.getTimeZone.
        cal.setTimeZone(TimeZone.getTimeZone(timeZone));
        cal.set(session.getSessionYear(), session.getSessionMonthMinusOne(), session.getSessionDay(), session.getSessionOpenHour(), session.getSessionOpenMinutes(), 0);

        // set() keeps the millisecond field from the current time; the integer division by 1000
        // drops it, so the result is whole seconds.
        return  (cal.getTimeInMillis()/MILLIS);
    }

    public static long getEndTimeSession(Session session, String timeZone) throws Exception {

        if(timeZone==null || session==null){
            throw new TimeHelperExcetion();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone(timeZone));
        cal.set(session.getSessionYear(), session.getSessionMonthMinusOne(), session.getSessionDay(), session.getSessionCloseHour(), session.getSessionCloseMinutes(), 0);

        return  (cal.getTimeInMillis()/MILLIS);
    }

    public static long getNowInSeconds() {
        return  (Calendar.getInstance().getTimeInMillis()/MILLIS);
    }

    ArrayList<String> supportedLocales = new ArrayList<String>(Arrays.asList(
            "en_US",
            "es_US"
    ));

    public String getFormatDependingOnLocale(long timestamp){

        String language = Locale.getDefault()
                .toString();

        SimpleDateFormat formatDate;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);

        // Locale.toString() yields forms like en_US; only these two get the 12-hour pattern, every
        // other locale 24-hour.
        if (supportedLocales.contains(language)) {
            formatDate = new SimpleDateFormat("hh:mm a");
        } else {
            formatDate = new SimpleDateFormat("HH:mm");
        }

        return formatDate.format(cal.getTime()).toString();
    }

    /**
     * instant is epoch milliseconds; e.g. an instant 10 s ago with a 60000 ms period gives true,
     * and a future instant gives a negative difference and so true for any positive period.
     */
    public static boolean isInstantInsideLastPeriod(Long instant, Long periodMillis) {
        return System.currentTimeMillis() - instant < periodMillis;
    }

}
