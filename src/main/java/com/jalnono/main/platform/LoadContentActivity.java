/*
 * Hosts one content screen per launch. onCreate inflates the layout and, only on a fresh start,
 * showContent maps the int "fragmenttype" extra to a screen. Some cases build the fragment here
 * and place it in content_frame through show; the others hand the fragment manager to
 * RoutingManager, which places the screen itself. Every case that needs an event uses the one read
 * from ORMInfo at the start of showContent.
 */
package com.jalnono.main.platform;

import android.os.Bundle;

import com.jalnono.attendees.fragment.AttendeesChatFragment;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.events.fragment.EventsFragment;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityMainBinding;
import com.jalnono.main.fragment.LoginFragment;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myschedule.fragment.MyScheduleFragment;
import com.jalnono.qrview.fragments.QRFragment;
import com.jalnono.schedule.fragments.ScheduleFragment;

/**
 * The content host: shows the fragment chosen by the int extra "fragmenttype" that RoutingManager
 * puts, with the other extras it puts. The event is the current one (ORMInfo), not an extra.
 */
public class LoadContentActivity extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On recreation the fragment manager restores the shown fragment, so building it again
        // would replace it and lose its state. A missing "fragmenttype" extra falls back to 4, the
        // events list.
        if (savedInstanceState == null) {
            showContent(getIntent().getIntExtra("fragmenttype", 4), getIntent().getExtras());
        }
    }

    /**
     * A type with no case, such as 2, shows nothing and leaves content_frame empty.
     */
    private void showContent(int fragmentType, Bundle extras) {
        String eventId = ORMInfo.getInstance(this).getEventActual();
        RoutingManager routing = RoutingManager.getInstance();
        switch (fragmentType) {
            case 1:
                show(LoginFragment.newInstance(extras.getString("e"), extras.getString("eventCategory")));
                break;
            // Without a filter the list opens through RoutingManager; with one, EventsFragment is
            // built here with the category and that filter.
            case 4:
                String filter = extras.getString("filter");
                if (filter == null) {
                    routing.openEventsFragment(getSupportFragmentManager(), extras.getString("eventCategory"), this);
                } else {
                    show(EventsFragment.newInstance(extras.getString("eventCategory"), filter));
                }
                break;
            case 6:
                show(ScheduleFragment.newInstance(eventId, extras.getString("filter")));
                break;
            case 13:
                routing.openMyProfileFragment(getSupportFragmentManager(), eventId);
                break;
            case 15:
                routing.openCategoryEventsFragment(getSupportFragmentManager(), this);
                break;
            case 19:
                show(AttendeesChatFragment.newInstance(eventId));
                break;
            // The "object" extra is read as an int here and as a String for 29, so the sender must
            // put the type its case expects.
            case 26:
                show(QRFragment.newInstance(eventId, extras.getInt("object")));
                break;
            case 27:
                show(MyScheduleFragment.newInstance(eventId, extras.getString("filter")));
                break;
            case 29:
                routing.openExtWebFragment(getSupportFragmentManager(), "", extras.getString("object"));
                break;
            case 31:
                routing.openOneTwoOneFragment(getSupportFragmentManager(), eventId, null);
                break;
            case 32:
                routing.openMapsFragment(getSupportFragmentManager(), eventId);
                break;
            case 40:
                routing.openFavsFragment(getSupportFragmentManager(), eventId);
                break;
        }
    }

    /**
     * Replace removes whatever fragment content_frame held before adding this one.
     */
    private void show(androidx.fragment.app.Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }
}
