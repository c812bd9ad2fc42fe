package com.jalnono.terms.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.SectionSteps;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.services.ECTermsService;
import com.jalnono.linkedin.LinkedinActivity;
import com.jalnono.main.R;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Accepting terms (job 6): the terms screen ana reaches by logging in for event 102, with the
 * organiser's privacy policy and the code of conduct and confidentiality of her two events, all
 * mandatory and pending in the backend stand-in.
 */
public class TermsMainActivityTest extends AppTest {

    private Activity terms;
    private ListView clientTerms;
    private ListView eventTerms;

    @Before
    public void logInAsAna() throws Exception {
        // Logging in for the private event lands on the terms screen, which is taken as the next
        // activity.
        SectionSteps.logIn(SectionSteps.toLoginForPrivateEvent(), "ana@example.com", "ana-pass-1");
        terms = AppDriver.next();
        clientTerms = terms.findViewById(R.id.terms_client_list);
        eventTerms = terms.findViewById(R.id.terms_event_list);
    }

    private boolean nextEnabled() {
        return terms.findViewById(R.id.terms_next_button).isEnabled();
    }

    @Test
    public void nextEnablesOnceNoMandatoryTermIsPendingAndGoesOn() {
        // At the start there is one pending client term and two pending event terms, all
        // mandatory, so next is disabled.
        assertEquals(1, clientTerms.getCount());
        assertEquals(2, eventTerms.getCount());
        assertFalse(nextEnabled());

        SectionSteps.acceptTerm(clientTerms, 0);
        SectionSteps.acceptTerm(eventTerms, 0);
        // Each round of acceptances is followed by resume before the button is read.
        SectionSteps.resume(terms);
        // Two of the three mandatory terms are accepted; one is still pending, so next stays
        // disabled.
        assertFalse(nextEnabled());

        SectionSteps.acceptTerm(eventTerms, 1);
        SectionSteps.resume(terms);
        assertTrue(nextEnabled());

        // The backend has all three: the entrance goes on past the terms, to the LinkedIn step.
        terms.findViewById(R.id.terms_next_button).performClick();
        assertTrue(AppDriver.next() instanceof LinkedinActivity);
    }

    @Test
    public void aTermAcceptedInItsDetailIsSavedByTheBackend() {
        SectionSteps.acceptTerm(clientTerms, 0);

        // Ana's pending terms, read again from the backend with the app's own request.
        AtomicReference<Term.ListTerms> pending = new AtomicReference<>();
        // Same user id, "1001", as the other terms checks; the terms screen serves as the context.
        ECTermsService.getTermsListsRequest(terms, "1001", new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int action) {
                pending.set((Term.ListTerms) response);
            }

            @Override
            public void onError(String error) {
                // An error answer fails the test instead of leaving pending null.
                throw new AssertionError(error);
            }
        });
        Term.ListTerms answer = AppDriver.await(pending::get);
        // Exact versions and order are compared, so any extra client term left pending or any
        // change in the event terms fails.
        assertEquals(List.of("4"), versions(answer.getClientTerms()));
        assertEquals(List.of("5", "6", "7"), versions(answer.getEventTerms()));
    }

    private static List<String> versions(List<Term> terms) {
        // Versions in list order; an empty list gives an empty result.
        List<String> out = new ArrayList<>();
        for (Term t : terms) out.add(t.getCurrentVersion());
        return out;
    }
}
