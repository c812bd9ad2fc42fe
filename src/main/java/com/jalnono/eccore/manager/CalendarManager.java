package com.jalnono.eccore.manager;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalnono.eccore.R;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.model.CalendarModel;
import com.jalnono.eccore.model.Session;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CalendarManager {

    public static void addToCalendar(final Activity activity, Session session, String eventId, IUserRegistrationBack iuserRegistrationBack, Context context){
        // Times are interpreted in the event's zone, not the device's, so a 09:00 session stays at
        // 09:00 event-local time whatever zone the phone is in.
        TimeZone tz = TimeZone.getTimeZone(ORMEvents.getInstance(context).getEventById(eventId).getTimezone());
        Toast toast;

        // The calendar lookup runs again on each call (up to three times here); a (null, null)
        // model means no permission or no calendar was found.
        if(getCalendarForSession(activity).getName() == null || getCalendarForSession(activity).getId() == null){
            toast = Toast.makeText(activity.getApplicationContext(), R.string.null_calendar, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            long calID = Long.parseLong(getCalendarForSession(activity).getId());
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(tz);
            // Calendar.set leaves seconds and milliseconds from getInstance(), so startTime and
            // endTime carry the current sub-minute offset rather than landing on the minute.
            cal.set(session.getSessionYear(),session.getSessionMonthMinusOne(),session.getSessionDay(), session.getSessionOpenHour(), session.getSessionOpenMinutes());
            long startTime = cal.getTimeInMillis();
            Calendar cal2 = Calendar.getInstance();
            cal2.setTimeZone(tz);
            // Start and end share the session's date, so a close time before the open time gives
            // DTEND earlier than DTSTART.
            cal2.set(session.getSessionYear(),session.getSessionMonthMinusOne(),session.getSessionDay(), session.getSessionCloseHour(), session.getSessionCloseMinutes());
            long endTime = cal2.getTimeInMillis();
            ContentResolver cr = activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, startTime);
            values.put(CalendarContract.Events.DTEND, endTime);
            values.put(CalendarContract.Events.TITLE, session.getTitle());
            values.put(CalendarContract.Events.DESCRIPTION, session.getDescription());
            values.put(CalendarContract.Events.CALENDAR_ID, calID);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, tz.getID());

            // The event values are built before the permission check; when WRITE_CALENDAR is
            // requested instead, nothing is inserted and the user has to trigger this again after
            // granting.
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    Manifest.permission.WRITE_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_CALENDAR},
                        1);
            } else {
                // Duplicate check: a calendar instance with the same title in the same time range
                // counts as already added.
                if(sessionExistInCalendar(activity, session, context, eventId)){
                    toast = Toast.makeText(activity.getApplicationContext(), R.string.session_already_exist_in_the_calendar, Toast.LENGTH_SHORT);
                }else {
                    cr.insert(CalendarContract.Events.CONTENT_URI, values);
                    toast = Toast.makeText(activity.getApplicationContext(), R.string.session_added_to_cal, Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        }
    }

    /**
     * Picks the target calendar: the first one whose display name looks like an email address,
     * else the first calendar of any kind, else a model with null name and id.
     */
    private static CalendarModel getCalendarForSession(final Activity activity){
        ArrayList<CalendarModel> manualEmailAccountList = new ArrayList<CalendarModel>();
        ArrayList<CalendarModel> idList = new ArrayList<CalendarModel>();

        // The query runs if either read or write permission is granted; both requests fire only
        // when neither is held.
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_CALENDAR},
                    2);
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_CALENDAR},
                    1);
        }else{
            final String[] EVENT_PROJECTION = new String[]{
                    CalendarContract.Calendars._ID,                           // 0
                    CalendarContract.Calendars.CALENDAR_DISPLAY_NAME          // 1
            };

            Uri calendars = Uri.parse("content://com.android.calendar/calendars");

            ContentResolver contentResolver = activity.getContentResolver();
            Cursor managedCursor = contentResolver.query(calendars, EVENT_PROJECTION, null, null, null);
            // No calendar provider (a null cursor) or an empty result leaves both lists empty,
            // which falls through to the (null, null) model.
            if (managedCursor != null && managedCursor.moveToFirst()) {
                String calName;
                String calendarId;
                int nameCol = managedCursor.getColumnIndex(EVENT_PROJECTION[1]);
                int idCol = managedCursor.getColumnIndex(EVENT_PROJECTION[0]);
                do {
                    calendarId = managedCursor.getString(idCol);
                    calName = managedCursor.getString(nameCol);
                    if(isEmail(calName)){
                        manualEmailAccountList.add(new CalendarModel(calName, calendarId));
                    }else {
                        idList.add(new CalendarModel(calName, calendarId));
                    }
                } while (managedCursor.moveToNext());
                managedCursor.close();
            }
        }
        CalendarModel result;
        if(manualEmailAccountList.size() != 0){
            result = manualEmailAccountList.get(0);
        }else if(idList.size() != 0){
            result = idList.get(0);
        }else{
            result = new CalendarModel(null,null);
        }
        return result;

    }

    private static boolean isEmail(String accountEmail){
        String regexPattern = "^[(a-zA-Z-0-9-\\_\\+\\.)]+@[(a-z-A-z)]+\\.[(a-zA-z)]{2,3}$";
        Pattern pattern =  Pattern.compile(String.valueOf(Pattern.compile(regexPattern)));
        Matcher m = pattern.matcher(accountEmail);
        return m.matches();
    }

    /**
     * Rebuilds the same start and end times as addToCalendar, so both must stay in step for the
     * range search to match what would be inserted.
     */
    private static Boolean sessionExistInCalendar(final Activity activity, Session session, Context context, String eventId){
        TimeZone tz = TimeZone.getTimeZone(ORMEvents.getInstance(context).getEventById(eventId).getTimezone());
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(tz);
        cal.set(session.getSessionYear(),session.getSessionMonthMinusOne(),session.getSessionDay(), session.getSessionOpenHour(), session.getSessionOpenMinutes());
        long startTime = cal.getTimeInMillis();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeZone(tz);
        cal2.set(session.getSessionYear(),session.getSessionMonthMinusOne(),session.getSessionDay(), session.getSessionCloseHour(), session.getSessionCloseMinutes());
        long endTime = cal2.getTimeInMillis();
        String[] projection = new String[] {
                CalendarContract.Instances.TITLE
        };
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                Manifest.permission.READ_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_CALENDAR},
                    2);
        }else {
            ContentResolver contentResolver = activity.getContentResolver();
            String sessionTitle = session.getTitle();
            String[] partArr = {sessionTitle};
            Uri.Builder ub = CalendarContract.Instances.CONTENT_URI.buildUpon();
            ContentUris.appendId(ub, startTime);
            ContentUris.appendId(ub, endTime);
            // Instances needs a begin and end time range in the URI path, so only instances
            // overlapping this session's span are searched, matched by exact title.
            Cursor cursor = contentResolver.query(ub.build(), projection, CalendarContract.Instances.TITLE+ " = ?", partArr, null);
            ArrayList<String> calendarTitles = new ArrayList<String>();

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String calendarTitle = cursor.getString(0);
                    calendarTitles.add(calendarTitle);
                }
                cursor.close();
            } else {
                System.out.print("EMPTY CURSOR");
            }
            // Any matching title in range counts as a duplicate, regardless of which calendar
            // holds it.
            if (calendarTitles.size() != 0) {
                return true;
            } else {
                return false;
            }
        }
        // Reached only when READ_CALENDAR is missing; reporting true makes addToCalendar skip the
        // insert until the permission is granted.
        return true;
    }
}
