/*
 * These tests check the terms rules directly against the app's ORM singletons and Preferences,
 * without logging in. Answer records a callback as either the action code or an "error: " text, so
 * outcomes compare as plain values. evaluate passes a parsed NeedAcceptTerms straight to ORMTerm's
 * success listener, with no network involved. mandatoryPending reads its answer right after
 * execute, so the test expects the use case to answer before it returns.
 */
package com.jalnono.terms.domain;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.jalnono.AppDriver;
import com.jalnono.AppTest;
import com.jalnono.eccore.database.ORMTerm;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.utilities.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The rules the entrance and the terms screen rest on: IsNeededToRequestTermsUseCase answers 49
 * (open the terms) or 50 (go on to the LinkedIn step), and IsAnyTermMandatoryPendingUseCase, which
 * enables the terms screen's next button.
 */
public class PendingTermsRulesTest extends AppTest {

    /**
     * This is the Robolectric application context, shared by the ORM singletons and Preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** What a callback got: the status code, or "error: " and the message. */
    private static final class Answer implements IRepositoryResponse {
        final AtomicReference<Object> got = new AtomicReference<>();

        @Override
        public void onResponse(Object response, int action) {
            // Only the action code is kept and the response object is dropped, because the terms
            // rules answer with codes such as 49 or 50.
            got.set(action);
        }

        @Override
        public void onError(String error) {
            got.set("error: " + error);
        }
    }

    /**
     * This goes through AppDriver.await because the use case may answer later rather than during
     * execute.
     */
    private Object termsNeeded() {
        Answer answer = new Answer();
        new IsNeededToRequestTermsUseCase(ORMUser.getInstance(context), new DefaultTermRepository(context))
                .execute(answer);
        return AppDriver.await(answer.got::get);
    }

    @Test
    public void withNoUserTheTermsCheckIsAnError() {
        // No user has been saved in this test, so the use case fails with that message, which
        // Answer prefixes with "error: ".
        assertEquals("error: no user found", termsNeeded());
    }

    private Object evaluate(String json) {
        Answer answer = new Answer();
        // A null json skips Gson, and the listener then receives a null response.
        Term.NeedAcceptTerms response = json == null ? null : new Gson().fromJson(json, Term.NeedAcceptTerms.class);
        // The listener is called directly as if user 1001's request had answered. It reports
        // through answer at once, so got is read without waiting.
        ORMTerm.getInstance(context).evaluateTermListSuccessListener(answer, "1001").onResponse(response);
        return answer.got.get();
    }

    @Test
    public void onlyANeedWithItsHookAsksForTheTerms() {
        // The flags are strings in the JSON. Only both flags true give 49, while either flag
        // false, or no response at all, gives 50.
        assertEquals(49, evaluate("{\"needAcceptTerms\":\"true\",\"hook\":\"true\"}"));
        assertEquals(50, evaluate("{\"needAcceptTerms\":\"true\",\"hook\":\"false\"}"));
        assertEquals(50, evaluate("{\"needAcceptTerms\":\"false\",\"hook\":\"true\"}"));
        assertEquals(50, evaluate(null));
        // After these evaluations the specialStatus preference holds -1, and the default 0 makes
        // an unset key fail the check.
        assertEquals(-1, Preferences.getInt("specialStatus", 0, context));
    }

    private Object mandatoryPending() {
        AtomicReference<Object> pending = new AtomicReference<>();
        new IsAnyTermMandatoryPendingUseCase("102", ORMTerm.getInstance(context)).execute(context, new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int action) {
                pending.set(response);
            }

            @Override
            public void onError(String error) {
                pending.set(error);
            }
        });
        // This is read without waiting, so the assertions rely on execute having answered before
        // it returns.
        return pending.get();
    }

    @Test
    public void onlyAnUnacceptedMandatoryTermIsPending() {
        // Of two client terms and one event term, only client version 3 is both mandatory and
        // unaccepted. The optional version 4 and the accepted event version 6 don't count.
        Term.ListTerms terms = new Gson().fromJson("{\"clientTerms\": ["
                + "{\"currentVersion\": \"3\", \"requirement\": \"mandatory\", \"accepted\": \"false\"},"
                + "{\"currentVersion\": \"4\", \"requirement\": \"optional\", \"accepted\": \"false\"}],"
                + " \"eventTerms\": [{\"currentVersion\": \"6\", \"requirement\": \"mandatory\", \"accepted\": \"true\"}]}",
                Term.ListTerms.class);
        // saveList stores the lists in ORMTerm, and its callback is not checked.
        ORMTerm.getInstance(context).saveList(terms, new Answer());
        assertEquals(true, mandatoryPending());

        // Accepting the mandatory client term leaves no unaccepted mandatory term, so the answer
        // changes to false.
        ORMTerm.getInstance(context).updateAcceptedTerm(terms.getClientTerms().get(0));
        assertEquals(false, mandatoryPending());
    }
}
