/*
 * Sends an HTTP POST through Volley, parses the JSON reply into T with Gson, and drives an
 * optional IProgressUpdate. The override flag is true unless the boolean constructor sets it
 * false, and it switches three things together: headers come from the stored user instead of the
 * caller, the posted params are cut down to user, password and client_id, and the URL gets a
 * trailing "?". Construction calls OnStartProgressContext, and the two parse methods call
 * OnEndProgressContext on the paths they handle. Error bodies are read as ECError, or as
 * MulticlientError when the message is "Multiple clients", and passed to the IErrorListener.
 */
package com.jalnono.eccore.connector;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IProgressUpdate;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.MulticlientError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GsonPOSTRequest<T> extends Request<T> {

    private final Gson gson = new Gson();
    private Class<T> clazz;
    private final Map<String, String> mheaders;
    private final Response.Listener<T> listener;
    private final Context mContext;
    private String mUrl="";
    private Boolean override=true;
    IErrorListener errorListener;

    Map<String, String> params = new HashMap();
    Type listType ;
    /**
     * Optional; each use is null-checked.
     */
    private IProgressUpdate mProgressUpdateListener;



    public GsonPOSTRequest(String url, Class<T> clazz, Map<String, String> headers, Map<String,String> parms,
                           Response.Listener<T> listener, IErrorListener errorListener, Context context, IProgressUpdate IProgressUpdate) {
        super(Request.Method.POST, url, errorListener);
        this.clazz = clazz;
        this.mheaders = headers;
        this.listener = listener;
        this.mContext=context;
        this.params=parms;
        this.mUrl=url;
        this.errorListener=errorListener;
        this.mProgressUpdateListener=IProgressUpdate;
        // Progress starts as soon as the request object is built, not when Volley sends it.
        if (mProgressUpdateListener!=null){
            mProgressUpdateListener.OnStartProgressContext();
        }


    }
    public GsonPOSTRequest(boolean overrideParams ,String url, Class<T> clazz, Map<String, String> headers, Map<String,String> parms,
                           Response.Listener<T> listener, IErrorListener errorListener, Context context, IProgressUpdate mProgressUpdateListener) {
        super(Request.Method.POST, url, errorListener);
        this.override=overrideParams;
        this.clazz = clazz;
        this.mheaders = headers;
        this.listener = listener;
        this.mContext=context;
        this.params=parms;
        this.mUrl=url;
        this.errorListener=errorListener;
        this.mProgressUpdateListener=mProgressUpdateListener;
        if (mProgressUpdateListener!=null){
            mProgressUpdateListener.OnStartProgressContext();
        }


    }

    @Override
    protected void deliverResponse(T response) {
        // There is no null check, so listener must be non-null.
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Uses the stored user's headers when override is true, otherwise the exact map from the
        // constructor.
        if (override){
            return Utils.getHeaders(ORMUser.getInstance(mContext).getUser(),mContext);
        }else {
            return mheaders;
        }
    }

    @Override
    protected Map<String, String> getParams() {
        if (override){
            // Volley posts this map as the form-encoded body. Only these keys are forwarded, and
            // params must be non-null here. A missing user or password is put in as a null value.
            Map<String, String> params2 = new HashMap<>();
            params2.put("user", params.get("user"));
            params2.put("password", params.get("password"));
            String clientID=params.get("client_id");
            if(clientID !=null)
                params2.put("client_id", clientID);
                // Only the put above is under the if; this return runs whether or not client_id
                // was added.
                return params2;
        }else {
            return params;
        }

    }

    @Override
    public String getUrl() {
        if (override){
            // The params travel in the body, so this "?" carries no query.
            return mUrl+"?";
        }else {
            return mUrl;
        }
    }
    private ECError parseError(String json){
        ECError error=gson.fromJson(json, ECError.class);
        // getMsg() may be null for a body without msg. The JsonSyntaxException is caught by the
        // caller.
        if (error != null && "Multiple clients".equals(error.getMsg())) {
            // Re-reads the same JSON as the subclass so that its extra fields are filled.
            MulticlientError me = gson.fromJson(json,
                    MulticlientError.class);
            return me;
        }
        return error;
    }


    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {

        String json = null;
        ECError error=null;
        // No response means a transport failure; the listener gets an ECError carrying Volley's
        // message below.
        if(volleyError.networkResponse != null) {
        try {

            json = new String(
                    volleyError.networkResponse.data,
                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));

             error=parseError(json);


        } catch (UnsupportedEncodingException e) {
            // error stays null, so both the progress callback and the listener receive null.
            Utils.printMessage(e.getMessage());


        } catch (JsonSyntaxException e) {
            // A non-JSON error body falls back to an ECError built from Volley's message.
            error=new ECError("","",volleyError.getMessage(),"");
        }
        }else{
            error=new ECError("","",volleyError.getMessage(),"");

        }
        // Progress ends before the error listener runs.
        if (mProgressUpdateListener!=null)
            mProgressUpdateListener.OnEndProgressContext(error);
        // Not null-checked, so every POST request must be built with an error listener.
        errorListener.onErrorResponse(error);

        super.parseNetworkError(volleyError);
        return volleyError;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String parsed=null;
        Object json = null;
        T t=null;
        ArrayList<T> tar=null;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Only the first JSON value decides the branch; a scalar body leaves both results
            // null.
            json = new JSONTokener(parsed).nextValue();
            if (json instanceof JSONObject) {
                t = gson.fromJson(parsed, clazz);
            } else if (json instanceof JSONArray) {
                tar = gson.fromJson(parsed, listType);
            }
            // Progress ends with null after any successful parse, and each caught failure below
            // also ends it with null.
            if (mProgressUpdateListener!=null)
                mProgressUpdateListener.OnEndProgressContext(null);

        } catch (UnsupportedEncodingException e) {
            if (mProgressUpdateListener!=null)
                mProgressUpdateListener.OnEndProgressContext(null);
            return Response.error(new ParseError(e));
        }catch (JsonSyntaxException j) {
            if (mProgressUpdateListener!=null)
                mProgressUpdateListener.OnEndProgressContext(null);
            return Response.error(new ParseError(j));
        } catch (JSONException e2) {
            // Malformed JSON only ends progress and then falls through to a success carrying null.
            if (mProgressUpdateListener!=null)
                mProgressUpdateListener.OnEndProgressContext(null);
        }

        // t is used when set; otherwise the list from an array body is cast to T.
        return Response.success((T) (t !=null ? t : tar),
                HttpHeaderParser.parseCacheHeaders(response));
    }


}
