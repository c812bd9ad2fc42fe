/*
 * Volley GET request that decodes a response body into a Menu and delivers it as T, and turns
 * error responses into an ECError handed to an IErrorListener. Volley calls parseNetworkError on
 * its network thread; that method parses the error body and stores the result in two volatile
 * fields. deliverError then runs on the delivery thread and reads those fields to choose between
 * the IErrorListener call and Volley's default error path. Headers are rebuilt for the current
 * user on each getHeaders call, and query parameters are appended in getUrl.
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
import com.jalnono.eccore.model.Menu;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class GsonGETMenuRequest<T> extends Request<T> {
        private final Gson gson = new Gson();
        private Class<T> clazz;
        Type itemType;


        private final Map<String, String> headers;
        private final Context mContext;
        private String mUrl = "";



        HashMap<String, String> params = new HashMap<>();
        private final Response.Listener<T> listener;

/**
 * Also passed to the base class, so the same object serves as Volley's ErrorListener when
 * deliverError takes its fallback path.
 */
private IErrorListener mErrorListener;
/**
 * Holds null when the error body was absent or unreadable; in that case the listener receives
 * null.
 */
private volatile ECError mEcError;
/**
 * Set by parseNetworkError; once it is true, deliverError routes the error to mErrorListener
 * instead of the base class.
 */
private volatile boolean mNetworkErrorParsed;



public GsonGETMenuRequest(String url, Class<T> clazz, Map<String, String> headers,
        HashMap<String,String> params,
        Response.Listener<T> listenerMain, IErrorListener errorListener, Context context) {
        // GET is fixed; the url and params are kept apart and joined only in getUrl.
        super(Request.Method.GET, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listenerMain;
        mContext = context;
        this.params = params;
        mUrl = url;

        mErrorListener = errorListener;
        }

public GsonGETMenuRequest(String url, Map<String, String> headers,
        HashMap<String,String> params,
        Response.Listener<T> listenerMain, IErrorListener errorListener, Context context, Type type) {
        super(Request.Method.GET, url, errorListener);
        this.headers = headers;
        this.listener = listenerMain;
        mContext = context;
        this.params = params;
        mUrl = url;
        itemType = type;
        mErrorListener = errorListener;
        }


@Override
protected void deliverResponse(T response) {
    if (listener != null) {
        listener.onResponse(response);
    }
}

        @Override
public Map<String, String> getHeaders() throws AuthFailureError {
    // The user is fetched from ORMUser each time Volley asks for headers, not when the request is
    // built.
    Map<String, String> newHeaders = Utils.getHeaders(ORMUser.getInstance(mContext).getUser(),
			mContext);
    return newHeaders;
}


    @Override
    public String getUrl() {
        // Each pair is written as "&k=v" with keys and values URL encoded. For {id=5} the result is
        // "url?&id=5".
        String parameters = "";

        if(params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                parameters += "&"+Uri.encode(entry.getKey())+"="+Uri.encode(entry.getValue());
            }
        }

        return mUrl+"?"+parameters;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
    Utils.printMessage("GsonGETRequest parseNetworkError " + volleyError.getMessage());

		ECError ecError = null;

		try {
			String jsonString = new String(volleyError.networkResponse.data,
					HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
			Gson gson = new Gson();
			ecError = gson.fromJson(jsonString, ECError.class);
		}
		catch (UnsupportedEncodingException e) {
			// On an unknown charset ecError stays null and is reported once at delivery.
		} catch (Exception e) {
			// No response body or an unreadable one: report a generic error
		}

		// Sometimes there is no error object - it's a generic error. We'll treat that as if there is an
		// error object, and let user of GsonRequest suss it out.
		// The error object is kept and handed to the listener when Volley delivers the error.
		mEcError = ecError;
		mNetworkErrorParsed = true;

		super.parseNetworkError(volleyError);
		return volleyError;
	}

    @Override
    public void deliverError(VolleyError error) {
        // An error that never went through parseNetworkError, or a request built without an
        // IErrorListener, falls back to Volley's default delivery.
        if (mNetworkErrorParsed && mErrorListener != null) {
            mErrorListener.onErrorResponse(mEcError);
        } else {
            super.deliverError(error);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String jsonString= "";
        Menu obj;

        try {


            jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            Utils.printMessage("MENU JSON " + jsonString);
            Gson gson = new Gson();

            // The body is always parsed as Menu, whatever T, clazz or itemType are, and the result
            // is cast to T unchecked, so T must be Menu or a supertype of it.
            obj = gson.fromJson(jsonString, new TypeToken<Menu>(){}.getType());

        } catch (UnsupportedEncodingException e) {
            Utils.printMessage("GsonGETRequest UnsupportedEncodingException " + e);

            return Response.error(new ParseError(e));
        }  catch (JsonSyntaxException e) {
            Utils.printMessage("GsonGETRequest JsonSyntaxException " + e + " -- "+jsonString);

            return Response.error(new ParseError(e));
        }

        // Gson returns null for an empty body, so an empty response is delivered as a success
        // carrying a null result.
        return Response.success((T) obj,
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
