/*
 * Sends a GET request whose reply body is delivered as a raw string, decoded with the response
 * charset. The URL is built at send time from the base URL, the language string from Utils and the
 * URL-encoded params. Headers always come from the stored user. On failure the body is parsed into
 * an ECError for the error listener, and Volley's normal error delivery also runs afterwards.
 */
package com.jalnono.eccore.connector;

import android.content.Context;
import android.net.Uri;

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
import com.jalnono.eccore.model.ECError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class StringGETRequest<T> extends Request<T> {

	private Class<T> clazz;
	private final Map<String, String> headers;
	private final Response.Listener<T> listener;
	private String mUrl="";
	Type responseType;
	private Context mContext;
	private IErrorListener mErrorListener;
	HashMap<String, String> params = new HashMap<String, String>();


	/**
	 * Takes a response class and leaves responseType null.
	 */
	public StringGETRequest(String url, Class<T> clazz, Map<String, String> headers, HashMap<String,String> params,
							Response.Listener<T> listener,  IErrorListener errorListener, Context context ) {
		super(Method.GET, url, errorListener);
		this.clazz = clazz;
		this.headers = headers;
		this.listener = listener;
		this.mContext = context;
		this.params = params;
		this.mUrl = url;
		this.mErrorListener = errorListener;
	}
	/**
	 * Takes a response type and leaves clazz null. Neither value changes how the reply is parsed
	 * below.
	 */
	public StringGETRequest(String url, Map<String, String> headers, HashMap<String,String> params,
							Response.Listener<T> listener,  IErrorListener errorListener, Context context,  Type responseType) {
		super(Method.GET, url, errorListener);
		this.headers = headers;
		this.listener = listener;
		this.mContext = context;
		this.params = params;
		this.mUrl = url;
		this.responseType=responseType;
		this.mErrorListener = errorListener;

	}



	@Override
	protected void deliverResponse(T response) {
		// The listener may be null, in which case the reply is dropped.
		if(listener!=null){
			listener.onResponse(response);

		}

	}
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// The headers map passed to the constructor is not used here. Each call rebuilds the
		// headers from the current ORMUser user.
		Map<String, String> params=Utils.getHeaders(ORMUser.getInstance(mContext).getUser(),mContext);
		return params;
	}
	/**
	 * Params are appended after the language part, each as "&key=value" with key and value
	 * URL-encoded. For example {a=1} gives mUrl + "?" + language + "&a=1".
	 */
	@Override
	public String getUrl() {
		String url="";
		// With null params, the URL is just mUrl + "?" + language. HashMap gives no fixed order,
		// so the order of the params in the query string can vary.
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				url += "&"+Uri.encode(entry.getKey())+"="+Uri.encode(entry.getValue());
			}
		}
		url=mUrl+"?"+ Utils.getLanguage(this.mContext)+url;
		return url;
	}

	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		String jsonError = null;
		ECError error=null;
		// With no network response, error stays null and the listener receives null.
		if (volleyError.networkResponse != null) {
			try {
				jsonError = new String(volleyError.networkResponse.data,
						HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
				// Any parse failure is caught by the empty catch and leaves error null, so a
				// non-JSON body also reaches the listener as null.
				error = new Gson().fromJson(jsonError ,  ECError.class);
			} catch (UnsupportedEncodingException ex) {
				if(mErrorListener !=null){
					// On an unsupported charset the listener is called here with null, and then
					// again just below.
					mErrorListener.onErrorResponse((ECError) null);
				}
			} catch (Exception exception) {
			}
		}

		if(mErrorListener !=null){
			mErrorListener.onErrorResponse(error);
		}
		// deliverError is not overridden here, so Volley also passes the VolleyError to the same
		// listener later.
		super.parseNetworkError(volleyError);
		return volleyError;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

			Cache.Entry cache = HttpHeaderParser.parseCacheHeaders(response);
			// The body is returned as a String whatever T is, so this only fits callers whose T is
			// String.
			return (Response<T>) Response.success(json, cache);

		} catch (UnsupportedEncodingException e) {
			Utils.printMessage("GsonGETRequest UnsupportedEncodingException "+e);
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			Utils.printMessage("GsonGETRequest JsonSyntaxException "+e + " -- " );
			return Response.error(new ParseError(e));
		}


	}
}
