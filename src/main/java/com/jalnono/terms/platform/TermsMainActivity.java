/*
 * Lists the terms the user has to accept in two lists with separate headers and a next button,
 * driven by a TermsContentPresenter that gets this activity as its ITermsContentView. onCreate
 * reads the event id and fromBg extras, finds the stored user and term repository, builds the
 * presenter with a pending-mandatory check and starts it. The overridden view methods are the
 * presenter's callbacks: they set labels, build the adapters and enable the button.
 * refreshListViews hands the adapters made in initListView to the presenter again, so initListView
 * has to run before the first onResume refresh. The next button either returns RESULT_OK or runs
 * the entrance flow, and then finishes the screen.
 */
package com.jalnono.terms.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMTerm;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.entrance.EntranceManagementUseCase;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityTermsBinding;
import com.jalnono.terms.domain.IsAnyTermMandatoryPendingUseCase;
import com.jalnono.terms.iview.ITermsContentView;
import com.jalnono.terms.presentation.TermsContentPresenter;

/**
 * Terms the user still has to accept, in two lists (the organiser's and the event's) read from the
 * terms stored by FetchTermsUseCase. A term opens in TermsDetailActivity to be read and accepted;
 * the next button is enabled once no mandatory term is pending and continues the entrance flow
 * (this screen then closes), or, when opened for a result ("fromBg"), returns RESULT_OK to the
 * caller.
 */
public class TermsMainActivity extends BaseActivity implements ITermsContentView {

    private ActivityTermsBinding binding;
    private TermsContentPresenter presenter;
    private ITermsRepository<Term> termsRepository;
    private TermsListAdapter clientAdapter;
    private TermsListAdapter eventAdapter;

    /**
     * Empty when the extra is missing; used for styling, analytics and the detail screen, and
     * passed to both adapters.
     */
    private String mEventId;
    /**
     * Decides which path onTermsAccepted takes; false unless the caller set the extra.
     */
    private boolean fromBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mEventId = extras.getString("eventId");
            fromBg = extras.getBoolean("fromBg", false);
        }
        // Empty rather than null, so the styling calls and the pending-mandatory check always
        // receive a non-null id.
        if (mEventId == null) {
            mEventId = "";
        }

        User user = ORMUser.getInstance(this).getUser();
        // No stored user gives an empty user id.
        String userId = user != null ? user.getId() : "";

        termsRepository = ORMTerm.getInstance(this);
        presenter = new TermsContentPresenter(this,
                new IsAnyTermMandatoryPendingUseCase(mEventId, termsRepository),
                this, userId, null);
        presenter.OnViewCreated();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A term accepted in the detail screen shows checked, and may enable the next button.
        refreshListViews();
        presenter.evaluateAppEntrance();
    }

    @Override
    public void setUpGeneralLabel(String label) {
        binding.termsLabel.setText(label);
    }

    /**
     * The menu icon is hidden: the terms have to be dealt with before entering.
     */
    @Override
    public void setUpActionBar() {
        setActionBarStyle(mEventId, this);
        Utils.setStatusBarCustomColor(this, mEventId);
        setFirebaseAnalitycs(mEventId, "");
        hideMenuIcon();
    }

    @Override
    public void initListView() {
        clientAdapter = new TermsListAdapter(this, mEventId);
        eventAdapter = new TermsListAdapter(this, mEventId);
        binding.termsClientList.setAdapter(clientAdapter);
        binding.termsEventList.setAdapter(eventAdapter);

        // The same listener serves both lists: it reads the term from the adapter of the list that
        // was tapped, not from a fixed adapter.
        AdapterView.OnItemClickListener openTerm = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Term term = (Term) parent.getAdapter().getItem(position);
                Intent intent = new Intent(TermsMainActivity.this, TermsDetailActivity.class);
                intent.putExtra("term", term);
                intent.putExtra("eventId", mEventId);
                startActivity(intent);
            }
        };
        binding.termsClientList.setOnItemClickListener(openTerm);
        binding.termsEventList.setOnItemClickListener(openTerm);

        // The presenter fills each adapter from the repository.
        presenter.setClientTermsAdapter(clientAdapter, termsRepository);
        presenter.setEventTermsAdapter(eventAdapter, termsRepository);
    }

    @Override
    public void setUpAcceptButton(boolean isEnabled) {
        // Colour follows the event style and the enabled state; a disabled button does not deliver
        // clicks, so onTermsAccepted runs only once the presenter enables it.
        binding.termsNextButton.setColorWithRoundCorner(mEventId, isEnabled);
        binding.termsNextButton.setEnabled(isEnabled);
        // A new listener replaces the old one on every call.
        binding.termsNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTermsAccepted();
            }
        });
    }

    @Override
    public void setUpClientLabel(String label) {
        binding.termsClientLabel.setText(label);
        // A header with an empty label is hidden; the label must not be null, because equals is
        // called on it.
        binding.termsClientLabel.setVisibility(label.equals("") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setUpeventLabel(String label) {
        binding.termsEventLabel.setText(label);
        binding.termsEventLabel.setVisibility(label.equals("") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshListViews() {
        // Repeats the last two steps of initListView and re-reads the repository, so terms
        // accepted elsewhere show up on return.
        presenter.setClientTermsAdapter(clientAdapter, termsRepository);
        presenter.setEventTermsAdapter(eventAdapter, termsRepository);
    }

    private void onTermsAccepted() {
        // Opened for a result: RESULT_OK goes back to the caller and the entrance flow is not run.
        if (fromBg) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        // Built fresh on each press from the user store, a default term repository and the config
        // store; execute runs before finish, and finish removes this screen from the stack.
        EntranceManagementUseCase entranceManagementUseCase = new EntranceManagementUseCase(
                TermsMainActivity.this,
                ORMUser.getInstance(TermsMainActivity.this),
                new DefaultTermRepository(TermsMainActivity.this),
                ORMConfig.getInstance(TermsMainActivity.this));
        entranceManagementUseCase.execute();
        finish();
    }
}
