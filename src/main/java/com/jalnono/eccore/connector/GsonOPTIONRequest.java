/*
 * Builds a Volley request that turns a JSON reply into T with Gson; the constructor that takes a
 * Class sends it with the OPTIONS method. getUrl appends the params map as a form-encoded query
 * string, and getHeaders builds the headers on each call from the user stored through ORMUser.
 * parseNetworkResponse decodes the body first, then parses a JSON object with clazz or a JSON
 * array with listType. deliverResponse passes the result to the listener. parseNetworkError reads
 * the error body as an ECError for the IErrorListener and returns the original VolleyError.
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
import com.jalnono.eccore.model.ECError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GsonOPTIONRequest<T> extends Request<T> {

    private final Gson gson = new Gson();
    private Class<T> clazz;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    private final Context mContext;
    private String mUrl="";
    private IErrorListener mErrorListener;
    Map<String, String> params = new HashMap();
    Type listType ;

    /**
     * Object-response variant: listType stays null, so array bodies have no Gson target.
     */
    public GsonOPTIONRequest(String url, Class<T> clazz, Map<String, String> headers, Map<String,String> parms,
            Response.Listener<T> listener, IErrorListener errorListener,Context context) {
        super(Request.Method.OPTIONS, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        this.mContext=context;
        this.params=parms;
        this.mUrl=url;
        this.mErrorListener=errorListener;
    }

    /**
     * clazz stays null here, so only array bodies have a Gson target.
     */
    public GsonOPTIONRequest(String url, Map<String, String> headers, Map<String,String> parms,
                            Response.Listener<T> listener, IErrorListener errorListener, Context context, Type type) {
        super(Request.Method.GET, url, errorListener);
        this.headers = headers;
        this.listener = listener;
        this.mContext=context;
        this.params=parms;
        this.mUrl=url;
        this.listType=type;
        this.mErrorListener=errorListener;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener!=null)
            listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers come from the stored user on every call; the constructor's headers map is not
        // read.
        return Utils.getHeaders(ORMUser.getInstance(mContext).getUser(),mContext);
    }

    @Override
    public String getUrl() {

        String r="";
        if (params!=null){
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                // Values are URL-encoded; output has the form mUrl + "?&k=v", with a trailing "?"
                // when params is null.
                try {
                    // URLEncoder applies form encoding, so a space becomes "+"; for example "a
                    // b&c" is sent as "a+b%26c".
                    r+="&"+pair.getKey()+"="+URLEncoder.encode(String.valueOf(pair.getValue()),"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // If UTF-8 encoding were unavailable, the raw value is appended unencoded.
                    r+="&"+pair.getKey()+"="+pair.getValue();
                }
            }
        }

        String url=mUrl+"?"+r;
        return url;
    }


    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        Utils.printMessage("GsonGETRequest parseNetworkError "+volleyError.getMessage());
        String json = null;
        ECError error=null;
        // When networkResponse is null the read below throws, the empty catch swallows the
        // exception, and error stays null.
        try {
            // Check for errors from the server call
            json = new String(
                    volleyError.networkResponse.data,
                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
            Gson gson = new Gson();
            error=gson.fromJson(json,ECError.class);
        } catch (UnsupportedEncodingException e) {
            // On this path the listener is called here with null and then again below.
            if (mErrorListener!=null)
                mErrorListener.onErrorResponse((ECError) null);
        }catch (Exception e){
        }
        if (mErrorListener!=null)
            mErrorListener.onErrorResponse(error);
        // The base method's result is discarded and the original error is returned.
        super.parseNetworkError(volleyError);
        return volleyError;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decoding has its own try, so a bad charset returns a ParseError before any JSON
            // parsing.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            Utils.printMessage("GsonGETRequest UnsupportedEncodingException " + e);
            return Response.error(new ParseError(e));
        }
        Object json = null;
        T t=null;
        ArrayList<T> tar=null;
        try {
            // Only the first JSON value decides the branch; a scalar body leaves both results
            // null.
            json = new JSONTokener(parsed).nextValue();
            if (json instanceof JSONObject) {
                t = gson.fromJson(parsed, clazz);
            } else if (json instanceof JSONArray) {
                // It's an array
                tar=gson.fromJson(parsed,listType);
            }
        }catch (JsonSyntaxException j) {
            Utils.printMessage("GsonGETRequest JsonSyntaxException "+j+" -- "+parsed);
            return Response.error(new ParseError(j));
        } catch (JSONException e2) {
            Utils.printMessage("GsonGETRequest JSONException "+e2);
            Utils.printMessage(e2.getMessage());
        }
        // Only JsonSyntaxException and JSONException are caught here; any other runtime exception
        // leaves the method. The result is t if set, otherwise the list cast to T.
        return Response.success((T) (t !=null ? t : tar),
                HttpHeaderParser.parseCacheHeaders(response));
    }


}
