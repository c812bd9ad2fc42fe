/*
 * Issues an HTTP GET through Volley and turns the JSON reply into T with Gson. getUrl appends the
 * params map to the base URL as a query string, and getHeaders rebuilds the headers on every call
 * from the user that ORMUser returns, so the headers map given to a constructor is not what gets
 * sent. parseNetworkResponse chooses the Gson target from the first JSON value in the body: clazz
 * for an object, listType for an array. deliverResponse then hands the result to the listener. On
 * a failed call, parseNetworkError tries to read the error body as an ECError, passes it to the
 * IErrorListener, and returns the VolleyError unchanged.
 */
package com.jalnono.eccore.connector;

import android.content.Context;
import android.net.Uri;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GsonGETRequest<T> extends Request<T> {

    private final Gson gson = new Gson();
    private Class<T> clazz;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    private final Context mContext;
    private String mUrl="";
    private IErrorListener mErrorListener;
    /**
     * The constructor argument replaces this map and may be null; getUrl then adds no parameters.
     */
    Map<String, String> params = new HashMap();
    /**
     * Gson target for array bodies. Only the constructors that take a Type set it, so after the
     * first constructor it stays null.
     */
    Type listType ;

    /**
     * Object-response variant: clazz is set and listType stays null.
     */
    public GsonGETRequest(String url, Class<T> clazz, Map<String, String> headers,Map<String,String> parms,
                          Response.Listener<T> listener, IErrorListener errorListener,Context context) {
        super(Request.Method.GET, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        this.mContext=context;
        this.params=parms;
        this.mUrl=url;
        this.mErrorListener=errorListener;
    }

    public GsonGETRequest(String url, Class<T> clazz, Map<String, String> headers,Map<String,String> parms,
                          Response.Listener<T> listener, IErrorListener errorListener, Context context, Type type) {
        super(Request.Method.GET, url, errorListener);
        this.headers = headers;
        this.clazz=clazz;
        this.listener = listener;
        this.mContext=context;
        this.params=parms;
        this.mUrl=url;
        this.listType=type;
        this.mErrorListener=errorListener;
    }

    /**
     * Has no Class argument, so clazz stays null and only array bodies have a Gson target.
     */
    public GsonGETRequest(String url, Map<String, String> headers,Map<String,String> parms,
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
        // With a null listener the parsed result is dropped.
        if (listener!=null)
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Built on each call from the stored user; the headers passed to the constructor are not
        // consulted.
        return Utils.getHeaders(ORMUser.getInstance(mContext).getUser(),mContext);
    }

    @Override
    public String getUrl() {

        String r="";
        if (params!=null){
            // Each pair is appended as "&key=value" with the value URL encoded. HashMap order
            // decides parameter order.
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry)it.next();
                r+="&"+pair.getKey()+"="+Uri.encode(String.valueOf(pair.getValue()));
            }
        }

        // The "?" is added even when r is empty, so with params {"a":"1"} the result is mUrl +
        // "?&a=1".
        String url=mUrl+"?"+r;
        return url;
    }


    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        Utils.printMessage("GsonGETRequest parseNetworkError "+volleyError.getMessage());
        String json = null;
        ECError error=null;
        // A failure with no HTTP reply has a null networkResponse; the NullPointerException lands
        // in the catch-all below and error stays null.
        try {


            // Check for errors from the server call
             json = new String(
                    volleyError.networkResponse.data,
                    HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
             Gson gson = new Gson();

            error=
                    gson.fromJson(
                            json,
                            ECError.class);


        } catch (UnsupportedEncodingException e) {
            // On this path the listener is called here with null and then again below with the
            // still-null error.
            if (mErrorListener!=null)
                mErrorListener.onErrorResponse((ECError) null);

        }catch (Exception e){

        }
        // Every path reaches this call, so each failed request gives the listener either a parsed
        // ECError or null.
        if (mErrorListener!=null)
        mErrorListener.onErrorResponse(error);

        // The base method's result is discarded and the original error is returned as is.
        super.parseNetworkError(volleyError);
        return volleyError;
    }





    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String parsed = "";
        Object json = null;
        T t=null;
        ArrayList<T> tar=null;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // nextValue reads only the first JSON value to decide its kind. A string, number or
            // boolean body matches neither branch and leaves both results null.
            json = new JSONTokener(parsed).nextValue();
            if (json instanceof JSONObject) {
                t = gson.fromJson(parsed, clazz);
            } else if (json instanceof JSONArray) {
                // It's an array
                 tar=gson.fromJson(parsed,listType);
            }

        } catch (UnsupportedEncodingException e) {
            Utils.printMessage("GsonGETRequest UnsupportedEncodingException " + e);
            return Response.error(new ParseError(e));
        }catch (JsonSyntaxException j) {
            Utils.printMessage("GsonGETRequest JsonSyntaxException "+j+" -- "+parsed);
            return Response.error(new ParseError(j));
        } catch (JSONException e2) {
            Utils.printMessage("GsonGETRequest JSONException "+e2);
            Utils.printMessage(e2.getMessage());
        }catch (Exception e){
            Utils.printMessage("GsonGETRequest Exception "+e);
            // A body of exactly "[]" also reports a fixed ECError to the error listener, but the
            // method still returns a success.
            if (parsed.equals("[]"))
            if (mErrorListener!=null)
                mErrorListener.onErrorResponse(new ECError("123123","code123123","empty","empty"));

        }

     // t is used when set; otherwise the list is cast to T, so an array body reaches the listener
     // as an ArrayList typed as T.
     return Response.success((T) (t !=null ? t : tar),
                HttpHeaderParser.parseCacheHeaders(response));
    }


}
