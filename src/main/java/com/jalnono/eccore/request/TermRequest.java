/*
 * Builds Volley requests for a user's terms endpoint: a GET with a pending flag decoded as
 * ListTerms, an OPTIONS call decoded as NeedAcceptTerms, and a POST that submits an acceptance
 * decoded as Term. All three put the user id into the same URL. Each returns the request without
 * sending it, so the caller must queue it. Results and failures go to the listener and
 * IErrorListener passed in.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.connector.GsonOPTIONRequest;
import com.jalnono.eccore.connector.GsonPOSTRequest;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.Term;
import com.jalnono.eccore.model.Term.AcceptTerms;
import com.jalnono.eccore.model.Term.ListTerms;
import com.jalnono.eccore.model.Term.NeedAcceptTerms;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class TermRequest implements IRequest{

    /**
     * Always returns null; only the static factories below build requests.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }

    public static GsonGETRequest<ListTerms> getTermsListsRequest(Response.Listener<ListTerms> listener, IErrorListener errorListener, Context context, String userId){
        String url = String.format("https://portal.example/api/v2/users/%s/terms", userId);

        Map<String, String> params = new HashMap<String, String>();
        // The pending flag is sent as a request parameter with the value "1". Headers are null
        // here and in the OPTIONS call, so neither carries the auth headers that the POST adds.
        params.put("pending", "1");

        return new GsonGETRequest<ListTerms>(url, ListTerms.class, null, params , listener, errorListener, context);
    }

    public static GsonOPTIONRequest<NeedAcceptTerms> getTermsNeedToAccepRequest(Response.Listener<NeedAcceptTerms> listener, IErrorListener errorListener, Context context, String userId){
        String url = String.format("https://portal.example/api/v2/users/%s/terms", userId);

        Class<NeedAcceptTerms> clazz = NeedAcceptTerms.class;
        Map<String, String> params = new HashMap<String, String>();

        return new GsonOPTIONRequest<NeedAcceptTerms>(url, clazz, null, params , listener, errorListener, context);
    }

    public static GsonPOSTRequest<Term> postAcceptTermRequest(Response.Listener<Term> listener, IErrorListener errorListener, Context context, String userId, Term term, String accepted){
        String url = String.format("https://portal.example/api/v2/users/%s/terms", userId);
        Map<String, String> params = new HashMap<String, String>();

        // The term and the accepted value are wrapped in AcceptTerms, and its toString() output
        // becomes the single "terms" parameter. The body format therefore follows that method.
        AcceptTerms aceptTerm = new AcceptTerms(term, accepted);

        params.put("terms", aceptTerm.toString());

        Class<Term> clazz = Term.class;
        // Auth headers are built from the user stored in ORMUser for this context. A missing
        // stored user reaches Utils.getHeaders as returned.
        Map<String, String> headers = Utils.getHeaders(ORMUser.getInstance(context).getUser(), context);
        Type type = null;

        // The leading false is the same flag that TokenRequest passes as its proxy variable.
        return new GsonPOSTRequest<Term>(false, url, clazz, headers, params , listener, errorListener, context, null);
    }
}
