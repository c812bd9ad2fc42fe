/*
 * Renders the user's QR badge for an event. newInstance stores the event id and the opener's code
 * as arguments, and onCreate reads them back. onCreateView picks one of four outcomes: a
 * registration message when there is no user, the badge when the user's attendee is stored, a
 * download when online, or an attendance message when offline. The download answers in onResponse,
 * which reads the store again and either shows the badge or the attendance message. showBadge
 * encodes the attendee's code as a QR bitmap of a fixed size.
 */
package com.jalnono.qrview.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.main.databinding.FragmentQrBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * The user's QR badge for the event: name, company and the QR code of the user's attendee, which
 * is what the leads scanner looks up (ORMAttendee.getAttendeeInfoFromQR matches the attendee's QR
 * code or its id). When the attendee is not stored yet, the attendee list is downloaded first.
 *
 * The opener's code (the "object" extra of RoutingManager.openEmptyActivityAndQRfragment) decides
 * where the bar icon leads: back to the leads list when opened from there, to the main menu
 * otherwise.
 */
public class QRFragment extends BaseFragment implements VolleyResponseListener, IMenuIconActionBar {

    /**
     * These argument keys are shared by newInstance and onCreate and must stay in step.
     */
    private static final String ARG_EVENT_ID = "eventId";
    private static final String ARG_OPENED_FROM = "object";

    private String mEventId;
    /**
     * Stays 0 when the argument is absent, since Bundle.getInt defaults to 0.
     */
    private int openedFrom;
    private FragmentQrBinding binding;

    public QRFragment() {
        // Required empty public constructor
    }

    public static QRFragment newInstance(String eventId, int openedFrom) {
        QRFragment fragment = new QRFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EVENT_ID, eventId);
        args.putInt(ARG_OPENED_FROM, openedFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mEventId stays null and every lookup below runs with a null event.
        if (getArguments() != null) {
            mEventId = getArguments().getString(ARG_EVENT_ID);
            openedFrom = getArguments().getInt(ARG_OPENED_FROM);
        }
        setFirebaseAnalitycs(mEventId, "");
        setActionBarStyle(mEventId, getContext());
        hideActionbar(false);
        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
        saveState(StaticResources.STATE_QR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQrBinding.inflate(inflater, container, false);

        User user = ORMUser.getInstance(getContext()).getUser();
        // Without a stored user there is no attendee to look up; only the message is shown.
        if (user == null) {
            showMessage(getString(R.string.user_registration_required));
            return binding.getRoot();
        }
        Attendee attendee = ORMAttendee.getInstance(getContext()).getAttendeeInfoFromUserId(user.getId(), mEventId);
        if (attendee != null) {
            showBadge(attendee);
        } else if (Utils.isOnline(getContext())) {
            // This fragment is the listener, so the result comes back through onResponse or
            // onError.
            ECAttendeesService.handleRequestMyAttendeeAndInsertIfFound(getContext(), mEventId, this, user.getId(), true);
        } else {
            showMessage(getString(R.string.user_attendance_required));
        }
        return binding.getRoot();
    }

    /**
     * Stops the progress indicator and puts the text where the scanning instructions go.
     */
    private void showMessage(String message) {
        binding.progressQr.setVisibility(View.GONE);
        binding.qrIntructions.setText(message);
    }

    private void showBadge(Attendee attendee) {
        binding.qrUsername.setText(AppConfig.SURNAME_FIRST ? attendee.getFullNameLastNameFirst() : attendee.getFullName());
        binding.qrUsercompany.setText(attendee.getCompanyString());

        String code = attendee.getQr_code();
        // An attendee with a null or empty QR code gets its id encoded instead.
        if (code == null || code.equals("")) {
            code = attendee.getId();
        }
        // Converts 240 dp to pixels; at a density of 2.0 this gives a 480 by 480 bitmap.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics());
        try {
            Bitmap qr = new BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, size, size);
            binding.qrImage.setImageBitmap(qr);
        } catch (WriterException | IllegalArgumentException e) {
            Utils.printMessage(e.getMessage());
        }
        binding.progressQr.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        // The shared main menu is reused with its search and filter actions hidden.
        menu.findItem(com.jalnono.main.R.id.s_action_search).setVisible(false);
        menu.findItem(com.jalnono.main.R.id.s_action_filter).setVisible(false);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle(StaticResources.ACTION_QR, mEventId, actionBar, 1);
        setMenuIcon(actionBar, this);
    }

    /**
     * 40: the user's attendee was found and stored; 41: the user is not an attendee of the event.
     */
    @Override
    public void onResponse(Object response, int requestCode) {
        // The answer can arrive before the view exists or after the fragment has left its
        // activity; in those cases nothing is touched.
        if (binding == null || getContext() == null) {
            return;
        }
        User user = ORMUser.getInstance(getContext()).getUser();
        // The response object is not used; both answer codes are handled by reading the store
        // again.
        Attendee attendee = user != null ? ORMAttendee.getInstance(getContext()).getAttendeeInfoFromUserId(user.getId(), mEventId) : null;
        if (attendee != null) {
            showBadge(attendee);
        } else {
            showMessage(getString(R.string.user_attendance_required));
        }
    }

    @Override
    public void onError(String error) {
        // Only the progress indicator is stopped; the instructions text stays as it was.
        if (binding != null) {
            binding.progressQr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMenuClicked() {
        // When opened from the leads list, the fragment only finishes its activity; any other
        // opener gets the main menu opened first.
        if (openedFrom != StaticResources.STATE_MYLEADS) {
            RoutingManager.getInstance().openMainMenuActivity(getContext());
        }
        getActivity().finish();
    }
}
