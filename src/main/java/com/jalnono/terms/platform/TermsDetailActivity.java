package com.jalnono.terms.platform;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseActivity;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.main.R;
import com.jalnono.main.databinding.ActivityTermsDetailBinding;
import com.jalnono.terms.domain.SaveRemotelyTermsUseCase;
import com.jalnono.terms.iview.ITermsDetailView;
import com.jalnono.terms.presentation.TermsDetailPresenter;

/**
 * The text of one term (extra "term", from TermsMainActivity). Its accept button is enabled once
 * the text has been scrolled to the end (at once when it fits on screen); accepting posts the
 * term's current version for the user and marks it accepted locally, then returns to the list.
 */
public class TermsDetailActivity extends BaseActivity implements ITermsDetailView {

    private ActivityTermsDetailBinding binding;
    private TermsDetailPresenter presenter;
    private Term term;
    private String mEventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_detail);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // term stays null if the extra is missing. setUpActionBar copes with a null term.
            term = (Term) extras.getSerializable("term");
            mEventId = extras.getString("eventId");
        }
        if (mEventId == null) {
            // From here on, mEventId is never null.
            mEventId = "";
        }

        User user = ORMUser.getInstance(this).getUser();
        // With no stored user, the use case and presenter get an empty user id.
        String userId = user != null ? user.getId() : "";

        // The accepted value is sent as is in the terms parameter: [{"currentVersion":V, "accepted":true}].
        SaveRemotelyTermsUseCase saveRemotelyTermsUseCase =
                new SaveRemotelyTermsUseCase(new DefaultTermRepository(this), userId, term, "true");
        presenter = new TermsDetailPresenter(term, this, saveRemotelyTermsUseCase, this, userId);
        presenter.OnViewCreated();
    }

    @Override
    public void setUpActionBar() {
        setActionBarStyle(mEventId, this);
        Utils.setStatusBarCustomColor(this, mEventId);
        setFirebaseAnalitycs(mEventId, term != null ? term.getId() : "");
        String title = term != null && term.getPurpose() != null ? term.getPurpose() : "";
        setTitleActionBar(this, title, 1, mEventId);
        hideMenuIcon();
    }

    /**
     * Follows the reading: API 23 and up report scrolling on the ScrollView itself, older ones
     * through the view tree.
     */
    @Override
    public void initListView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.termsDetailSv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    presenter.scrollingUp23(binding.termsDetailSv);
                }
            });
        } else {
            binding.termsDetailSv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    presenter.scrollingUnder23(binding.termsDetailSv);
                }
            });
        }
        // Once laid out, a text that does not scroll can be accepted straight away.
        binding.termsDetailSv.post(new Runnable() {
            @Override
            public void run() {
                // canScrollVertically(1) asks whether the text can still scroll down. False means
                // the whole text is already visible.
                presenter.setIfScrollable(binding.termsDetailSv.canScrollVertically(1));
            }
        });
    }

    @Override
    public void initAcceptButton() {
        // Disabled until the text has been read.
        disableAcceptButton();
        binding.termsDetailAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.acceptTerm();
            }
        });
    }

    @Override
    public void setContentView(String content) {
        // The content is HTML. A null content shows as empty text.
        binding.termsDetailContent.setText(content == null ? "" : Html.fromHtml(content));
    }

    /**
     * The term is accepted; the list shows it checked when it comes back.
     */
    @Override
    public void refreshView() {
        // Finishing returns to TermsMainActivity, whose onResume reloads the lists and shows this
        // term checked.
        finish();
    }

    @Override
    public void enableAcceptButton() {
        binding.termsDetailAccept.setColorWithRoundCorner(mEventId, true);
        binding.termsDetailAccept.setEnabled(true);
    }

    @Override
    public void disableAcceptButton() {
        binding.termsDetailAccept.setColorWithRoundCorner(mEventId, false);
        binding.termsDetailAccept.setEnabled(false);
    }
}
