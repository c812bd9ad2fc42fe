/*
 * Sends a PUT request through Volley and turns its JSON reply into T or, for a JSON array, into a
 * list. The request is used in two ways, chosen by the override flag. When override is true,
 * headers come from the stored user, the body holds only user, password and an optional client_id,
 * and "?" is appended to the URL. Otherwise the caller's headers and params are used unchanged.
 * The progress listener is started in the constructor and ended once the reply or the error has
 * been parsed.
 */
package com.jalnono.eccore.connector;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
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

public class GsonPUTRequest<T> extends Request<T> {

    /*LOGIN*/
    Type listType;
    /**
     * A single Gson instance is shared by response parsing and error parsing.
     */
    private final Gson gson = new Gson();
    private Class<T> clazz;
    private final Map<String, String> mheaders;
    private final Response.Listener<T> listener;
    private String mUrl="";
    private Context mContext;
    IErrorListener errorListener;
    private IProgressUpdate mProgressUpdateListener;
    /*END LOGIN*/
    private Boolean override=true;
    Map<String, String> params = new HashMap<String, String>();
    /**
     * Set on the network thread in parseNetworkError and read by deliverError, which Volley runs
     * on the delivery thread, hence volatile.
     */
    private volatile boolean mErrorDelivered = false;

    //contructor
    public GsonPUTRequest(String url, Class<T> clazz, Map<String, String> headers, Map<String,String> params,
                          Response.Listener<T> listener,  IErrorListener errorListener, Context context, IProgressUpdate progressUpdate) {
        // The errorListener is also handed to Volley here, but deliverError below stops Volley
        // from calling it a second time.
        super( Method.PUT, url, errorListener);
        this.clazz = clazz;
        this.mheaders = headers;
        this.listener = listener;
        this.mContext = context;
        this.params = params;
        this.mUrl = url;
        this.errorListener = errorListener;
        this.mProgressUpdateListener = progressUpdate;
        // The progress start fires when the request is built, not when it is queued.
        if (mProgressUpdateListener != null) {
            mProgressUpdateListener.OnStartProgressContext();
        }
    }

    public GsonPUTRequest(boolean override,String url, Class<T> clazz, Map<String, String> headers, Map<String,String> params,
                          Response.Listener<T> listener,  IErrorListener errorListener, Context context, IProgressUpdate progressUpdate) {
        super( Method.PUT, url, errorListener);
        this.override=override;
        this.clazz = clazz;
        this.mheaders = headers;
        this.listener = listener;
        this.mContext = context;
        this.params = params;
        this.mUrl = url;
        this.errorListener = errorListener;
        this.mProgressUpdateListener = progressUpdate;
        if (mProgressUpdateListener != null) {
            mProgressUpdateListener.OnStartProgressContext();
        }
    }
    /**
     * A reply with a body is parsed into an ECError; with no network response, the listener gets
     * an ECError holding only the Volley message.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        String jsonError = "";
        ECError error=null;
        if (volleyError.networkResponse != null) {
            try {
                // The body is decoded with the charset from the response headers.
                jsonError = new String(volleyError.networkResponse.data,
                        HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                error = parseError(jsonError);
            } catch (UnsupportedEncodingException ex) {
                // On an unsupported charset, error stays null, and null is what the progress and
                // error listeners receive below.
                Utils.printMessage(ex.getMessage());
            }
        }else {
            // With no HTTP response at all, for example a timeout, there is no body to parse, so
            // only Volley's message is kept.
            error = new ECError("","",volleyError.getMessage(),"");
        }

        if (mProgressUpdateListener != null) {
            mProgressUpdateListener.OnEndProgressContext(error);
        }
        // The error is delivered from here, directly, and the flag that follows makes deliverError
        // skip Volley's normal delivery, so the listener is called once.
        errorListener.onErrorResponse(error);
        mErrorDelivered = true;
        super.parseNetworkError(volleyError);

        return volleyError;
    }
    /**
     * Gson returns null for an empty body and throws on text that isn't JSON. In both cases the
     * raw text becomes the ECError message. A body whose msg is exactly "Multiple clients" is
     * parsed a second time as MulticlientError, so that subclass's extra fields are filled.
     */
    private ECError parseError(final String jsonError) {
        ECError error;
        try {
            error=gson.fromJson(jsonError,ECError.class);
        } catch (JsonSyntaxException e) {
            error=null;
        }
        if(error==null)
            return new ECError("","",jsonError,"");
        Boolean isMulti= "Multiple clients".equals(error.getMsg());
        if(isMulti)
            error=gson.fromJson(jsonError,MulticlientError.class);

        return error;
    }
    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
    @Override
    public void deliverError(VolleyError error) {
        // parseNetworkError has already called the listener whenever this flag is set.
        if (!mErrorDelivered) {
            super.deliverError(error);
        }
    }
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> params;
        // With override on, the constructor's headers map is ignored in favour of headers built
        // from the current ORMUser user.
        if(override){
            params=Utils.getHeaders(ORMUser.getInstance(mContext).getUser(),mContext);
        }else{
            params =mheaders;
        }

        return params;
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params2;
        // Only these keys go into the form body. user and password are put even when null, and
        // client_id is added only when present. For example {user=a, password=b, x=1} sends just
        // user and password.
        if(override){
            params2 = new HashMap<String, String>();
            params2.put("user", this.params.get("user"));
            params2.put("password", this.params.get("password"));

            String cli=this.params.get("client_id");
            if(cli!=null){
                params2.put("client_id", cli);
            }

        }else{
            params2 = this.params;
        }
        return params2;
    }

    @Override
    public String getUrl() {
        String url;
        if(override){
            // For example "/login" becomes "/login?".
            url=mUrl+"?";
        }else{
            url = mUrl;
        }
        return url;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        T object = null;
        ArrayList list=null;
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            // JSONTokener reads only the first value, to decide between an object, which is parsed
            // as clazz, and an array, which is parsed with listType.
            Object json2 = new JSONTokener(json).nextValue();
            if (json2 instanceof JSONObject){
                object = (T) gson.fromJson(json, clazz);
            }
            else if (json2 instanceof JSONArray){

                // listType is never assigned in this class, so it must be set on the instance
                // before an array reply arrives.
                list=gson.fromJson(json, listType);
            }

            if (mProgressUpdateListener != null) {
                mProgressUpdateListener.OnEndProgressContext(null);
            }

        } catch (UnsupportedEncodingException e) {
            if (mProgressUpdateListener != null) {
                mProgressUpdateListener.OnEndProgressContext(null);
            }
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {

            if (mProgressUpdateListener != null) {
                mProgressUpdateListener.OnEndProgressContext(null);
            }
            return Response.error(new ParseError(e));
        }catch(JSONException e) {

            if (mProgressUpdateListener != null) {
                mProgressUpdateListener.OnEndProgressContext(null);
            }
        }



        Cache.Entry cache = HttpHeaderParser.parseCacheHeaders(response);
        // A non-null object wins. Otherwise the list is returned, cast to T, and it is null for a
        // body that is neither an object nor an array.
        if (object==null){
            return Response.success((T) list, cache);
        }else {
            return Response.success(object, cache);
        }

    }
}
