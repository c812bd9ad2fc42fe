/*
 * Shows the event's leads in a list whose adapter is handed to a ListLeadPresenter built on
 * UseCaseLeadsFactory, so lead lists flow from the use cases through the presenter into
 * LeadsListAdapter.refresh. Each row looks up its lead's attendee in ORMAttendee when drawn, so
 * rows change as soon as the stored attendees change. When online, onCreate also downloads the
 * event's attendee list and then asks the presenter to reload. onResume reloads after the first
 * resume, and onActivityResult turns a scanned code into the detail screen of the matching
 * attendee.
 */
package com.jalnono.myleads.platform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.interfaces.IActionbarListener;
import com.jalnono.eccore.interfaces.IBasePresenterAdapter;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Lead;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentMyleadsBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myleads.domain.interactor.UseCaseLeadsFactory;
import com.jalnono.myleads.presentation.iviews.IListLeadsView;
import com.jalnono.myleads.presentation.presenters.ListLeadPresenter;
import com.jalnono.myleads.repositories.DefaultLeadRepository;

import java.util.ArrayList;

/**
 * The user's leads in the event given by the "eventId" extra, with search. The bottom bar scans an
 * attendee's QR code, which opens the lead of that attendee (LeadsDetail), or shows the user's own
 * QR badge. A tap on a lead opens it as well.
 */
public class LeadsMainActivity extends BaseActivity implements IListLeadsView, IMenuIconActionBar, IActionbarListener<ArrayList<Lead>> {

    /**
     * Read from the "eventId" extra and null when the intent has no extras. It scopes analytics,
     * the use cases, the attendee lookups and the detail screen.
     */
    private String eventId;
    private FragmentMyleadsBinding binding;
    private ListLeadPresenter presenter;
    private LeadsListAdapter adapter;
    /**
     * False until the first onResume has run, so the resume right after onCreate does not reload a
     * second time.
     */
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentMyleadsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            eventId = extras.getString("eventId");
        }
        setFirebaseAnalitycs(eventId, "");
        saveState(StaticResources.STATE_MYLEADS);

        // Must run before the presenter is built, because the presenter receives the adapter field
        // and it would be null otherwise.
        initListView();
        presenter = new ListLeadPresenter(new UseCaseLeadsFactory(this, eventId, new DefaultLeadRepository(this)),
                this, eventId, this, null, adapter);
        // Delegates to the presenter, so it must come after the presenter is assigned.
        setUpActionBar();

        binding.buttonScanLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoutingManager.getInstance().initScanFromActivity(LeadsMainActivity.this);
            }
        });
        binding.buttonShowQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoutingManager.getInstance().openEmptyActivityAndQRfragment(LeadsMainActivity.this, StaticResources.STATE_MYLEADS);
            }
        });
        binding.imgShowQr.setImageDrawable(getResources().getDrawable(R.drawable.ic_qr), eventId);

        // Leads are shown with their attendee, and a scanned code is looked up among the
        // attendees, so the attendee list is brought up to date as well.
        if (Utils.isOnline(this)) {
            // The answer object is ignored; the list is reloaded so rows can resolve attendees
            // that were just stored. On failure the rows keep whatever attendees are already
            // stored.
            ECAttendeesService.handleRequestAttendeeList(this, eventId, new VolleyResponseListener() {
                @Override
                public void onResponse(Object response, int requestCode) {
                    refreshViewFromDataLoaded();
                }

                @Override
                public void onError(String error) {
                }
            });
        }
        // Called last, once the adapter, the presenter and the click listeners are all in place.
        presenter.viewReady();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A lead saved in LeadsDetail shows up when coming back; the first load is viewReady's.
        if (loaded) {
            presenter.refreshViewFromLeadedData();
        }
        // Set after the check, so only the second and later resumes reload.
        loaded = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The presenter builds the search view in this menu; returning true lets the menu be
        // shown.
        presenter.setUpSearchView(menu, this);
        return true;
    }

    @Override
    public void setUpActionBar() {
        presenter.setUpActionBar(this);
    }

    @Override
    public void initListView() {
        adapter = new LeadsListAdapter(this);
        binding.attendeeList.setAdapter(adapter);
        binding.noResView.noResultsAccent.setImageDrawable(getResources().getDrawable(R.drawable.ic_bg_no_data_template), eventId);
        binding.attendeeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Null when the lead's attendee is not stored for this event; the tap is then
                // ignored.
                Attendee attendee = adapter.getAttendee(position);
                if (attendee != null) {
                    RoutingManager.getInstance().openLeadsDetailActivity(LeadsMainActivity.this, attendee, eventId);
                }
            }
        });
    }

    @Override
    public void refreshView(ArrayList<Lead> leads) {
        // The presenter passes new lists here; the adapter replaces its rows and toggles the
        // no-results view.
        adapter.refresh(leads);
    }

    @Override
    public void refreshViewFromDataLoaded() {
        // Reached from the attendee download callback, so the reload runs on the presenter's
        // current data path.
        presenter.refreshViewFromLeadedData();
    }

    @Override
    public void onSearchDone(ArrayList<Lead> leads) {
    }

    @Override
    public void onItemClicked(int position) {
    }

    @Override
    public void onMenuClicked() {
        // Finishes after opening the menu, so this list does not stay underneath it.
        RoutingManager.getInstance().openMainMenuActivity(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The main menu is started before super.onBackPressed finishes this activity.
        RoutingManager.getInstance().openMainMenuActivity(this);
        super.onBackPressed();
    }

    /**
     * A scanned code is looked up among the attendees of the current event, by QR code or id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returns null for results that did not come from the scanner, so other request codes pass
        // through.
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        // A cancelled scan comes back with null contents and is ignored.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == RESULT_OK && scanningResult != null
                && scanningResult.getContents() != null) {
            Attendee attendee = ORMAttendee.getInstance(this).getAttendeeInfoFromQR(scanningResult.getContents());
            if (attendee != null) {
                RoutingManager.getInstance().openLeadsDetailActivity(this, attendee, eventId);
            } else {
                // A code that matches no stored attendee gives an alert instead of opening the
                // detail screen.
                showAlert(getString(R.string.attendee_not_found), this);
            }
        }
    }

    /**
     * One row per lead, showing the lead's attendee as stored for the event.
     */
    private class LeadsListAdapter extends BaseAdapter implements IBasePresenterAdapter.IPresenterView<ArrayList<Lead>> {

        private final Context context;
        /**
         * Owned by the adapter. Incoming lists are copied into it, so later changes to the
         * caller's list do not reach the rows.
         */
        private final ArrayList<Lead> leads = new ArrayList<>();

        LeadsListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void refresh(ArrayList<Lead> list) {
            // A null list clears the rows, which then shows the no-results view.
            leads.clear();
            if (list != null) {
                leads.addAll(list);
            }
            notifyDataSetChanged();
            // The no-results view is shown only when there are no leads, for example after
            // refresh(null) or an empty list.
            binding.noResView.getRoot().setVisibility(leads.size() > 0 ? View.GONE : View.VISIBLE);
        }

        Attendee getAttendee(int position) {
            // Queries the store on every call, which means once per drawn row and once per tap. It
            // returns null when the attendee is missing for this event.
            return ORMAttendee.getInstance(context).getAttendeeInfoFromAttendeeId(getItem(position).getAttendeeId(), eventId);
        }

        @Override
        public int getCount() {
            return leads.size();
        }

        @Override
        public Lead getItem(int position) {
            return leads.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they do not stay stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are reused, so every field below is set on each call; otherwise a recycled row
            // would keep the previous lead's data.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_user_view, parent, false);
            }
            Lead lead = getItem(position);
            Attendee attendee = getAttendee(position);
            CustomImageView avatar = (CustomImageView) convertView.findViewById(R.id.item_image);
            TextView name = (TextView) convertView.findViewById(R.id.item_text1);
            TextView role = (TextView) convertView.findViewById(R.id.item_text2);
            TextView company = (TextView) convertView.findViewById(R.id.item_text3);
            // These parts of the shared attendee row layout do not apply to leads and are hidden.
            convertView.findViewById(R.id.item_favourite).setVisibility(View.GONE);
            convertView.findViewById(R.id.starred_layout).setVisibility(View.GONE);
            convertView.findViewById(R.id.item_ishere).setVisibility(View.GONE);
            convertView.findViewById(R.id.flag_user_online).setVisibility(View.GONE);
            // The note mark shows when the lead carries a note.
            CustomImageView notes = (CustomImageView) convertView.findViewById(R.id.item_has_notes);
            notes.setVisibility(lead.getNote().equals("") ? View.GONE : View.VISIBLE);

            // A missing attendee still gives a blank row with the default avatar, which clears any
            // data left from a recycled view.
            if (attendee == null) {
                name.setText("");
                role.setText("");
                company.setText("");
                avatar.setImageDrawable(getResources().getDrawable(R.drawable.img_user_default), eventId);
                return convertView;
            }
            name.setText(attendee.getFormattedName());
            role.setText(attendee.getRoleString());
            company.setText(attendee.getCompanyString());
            // The list image dimension is rounded to whole pixels, for example 48.4 px becomes 48,
            // and gives a square size for the placeholder avatar.
            int avatarSize = Math.round(getResources().getDimension(R.dimen.lists_image_size));
            // The initials avatar is shown while the photo loads, and the result is cropped to a
            // circle.
            Glide.with(context)
                    .load("" + attendee.getPhoto_url())
                    .placeholder(Styles.getInstance().generateAvatar(attendee.getInitials(), avatarSize, avatarSize, eventId))
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(avatar);
            return convertView;
        }
    }
}
