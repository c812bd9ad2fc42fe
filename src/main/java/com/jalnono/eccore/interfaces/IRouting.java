/*
 * Navigation contract in which each method opens a screen, shares content or exits, and returns a
 * boolean result. The fragment methods take a FragmentManager and switch screens inside the
 * current activity. The openMainActivityAnd… methods instead take a Context and go through the
 * main activity, and some of them carry a menu option or an action code. Several methods also take
 * an event id or a hasGroups flag.
 */
package com.jalnono.eccore.interfaces;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jalnono.eccore.model.Speaker;

public interface IRouting {
    boolean shareIntent(Context context, String title, String id);


   boolean openScheduleFragment(FragmentManager fm, String id);

    /**
     * This overload adds a flag for registration items; the overload that takes only a
     * FragmentManager has no such flag.
     */
    boolean openMenuFragment(FragmentManager fm, boolean showRegistrationItems);

    boolean openFavsFragment(FragmentManager fm, String id);

    boolean openMenuFragment(FragmentManager fm);

   boolean openEventsFragment(FragmentManager fm);
   boolean openCategoryEventsFragment(FragmentManager fm);


   boolean openPonentsFragment(FragmentManager fm, String id, boolean hasGroups);

   boolean openAttendeesFragment(FragmentManager fm, String id, boolean hasGroups, int groupRequired);

   boolean openSpeakerDetailActivity(Context context, Speaker item, boolean hasGroups);

   boolean openMyProfileFragment(FragmentManager manager, String eventId);

   boolean openMyScheduleFragment(FragmentManager manager, String eventId);

   boolean openMainMyProfileFragment(Context context, String eventId);

    boolean openMainMyProfileFragment(FragmentActivity mActivity, String eventId);


    /**
     * Three overloads open the main activity with its menu: by option with hasGroups, by id, and
     * by id with an action code.
     */
    boolean openMainActivityAndMenu(Context mcontext, int optionSelected, boolean hasGroups);

    boolean openMainActivityAndEvents(Context mcontext);
    boolean openMainActivityAndCAtegoryEvents(Context mcontext);
    boolean openMainActivityAndLogin(Context mcontext, int optionSelected);

    boolean openMainActivityAndSchedule(Context mcontext);

    boolean openMainActivityAndAttendees(Context mcontext);
    boolean openLoginFragment(FragmentManager fragmentManager);
    boolean exit(Activity activity);

    boolean openMainActivityAndMenu(Context context, int id);

    boolean openMainActivityAndMenu(Context context, int id, int action);
}
