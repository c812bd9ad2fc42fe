/*
 * Volley request that returns the response body as a String, with headers built from the context
 * and URL-encoded query parameters appended when Volley reads the URL. An unrecognised charset
 * turns the response into a ParseError for the error listener. Cache lifetimes follow the server's
 * headers through HttpHeaderParser.
 */
package com.jalnono.eccore.connector;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jalnono.eccore.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Map;

public class CustomStringRequestContext extends Request<String> {

	private Context mContext;
	/**
	 * Must be non-null, because deliverResponse calls it without a check.
	 */
	private Response.Listener<String> listener;
	private String mUrl;
	private Map<String, String> mParams;

	private int POOR_BANDWIDTH = 150;
	private int AVERAGE_BANDWIDTH = 550;
	private int GOOD_BANDWIDTH = 2000;

	private String mEventId;

	public CustomStringRequestContext(Context context, int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);

		mContext = context;
		this.listener = listener;
		mUrl = url;

		Date date1 = new Date();

		date1.getTime();
	}


	@Override
	protected void deliverResponse(String response) {

		listener.onResponse(response);

	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		try {
			String parsed = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			return Response
					.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		}

	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {

		// Built by Utils.getHeaders with no user; parameters never go into the headers or the
		// body, only into the URL.
		Map<String, String> headers = Utils.getHeaders(null, mContext);

		return headers;
	}

	public void setParams(Map<String, String> params) {
		// Stored and then read on every getUrl call, so set it before queuing the request; a null
		// map leaves the URL as "url?".
		mParams = params;
	}
	@Override
	public String getUrl() {
		// Pairs are joined as "&k=v" after the "?", with keys and values URL encoded. For {a=1} the result is
		// "url?&a=1".
		String parameters = "";

		if(mParams != null) {
			for (Map.Entry<String, String> entry : mParams.entrySet()) {
				parameters += "&"+Uri.encode(entry.getKey())+"="+Uri.encode(entry.getValue());
			}
		}

		return mUrl+"?"+parameters;
	}
	public static String getLanguage(final Context context) {
		return Utils.getLanguage(context);
	}
}
