/*
 * Volley request that decodes the response body into a String and delivers it to a listener, with
 * a cache entry that ignores the server's cache-control headers. parseNetworkResponse decodes the
 * bytes and pairs them with the entry from parseIgnoreCacheHeaders. Because that entry has a ttl
 * and softTtl of 0, Volley treats any stored copy as already expired and fetches again.
 */
package com.jalnono.eccore.connector;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;

public class CustomStringRequest extends Request<String> {

	private final Response.Listener<String> mListener;

	public CustomStringRequest(int method, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);

		this.mListener = listener;

	}

	public CustomStringRequest(int method, String url,
							   Response.Listener<String> listener, VolleyResponseListener volleyListener,
							   Response.Listener<JSONArray> jsonListener,
							   Response.ErrorListener errorListener) {
		// Method 0 is GET; only listener and errorListener are used from this constructor's
		// arguments.
		super(0, url, errorListener);
		this.mListener = listener;

	}
	@Override
	protected void deliverResponse(String response) {
		mListener.onResponse(response);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			parsed = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			// An unrecognised charset falls back to the platform default charset instead of
			// failing the request.
			parsed = new String(response.data);
		}

		return Response.success(parsed, parseIgnoreCacheHeaders(response));
	}



	/**
	 * Extracts a {@link com.android.volley.Cache.Entry} from a {@link com.android.volley.NetworkResponse}.
	 * <p>
	 * Cache-control headers are ignored. SoftTtl and ttl are both 0.
	 * @param response The network response to parse headers from
	 * @return a cache entry for the given response.
	 */
	public static Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response) {
		System.currentTimeMillis();

		Map<String, String> headers = response.headers;
		long serverDate = 0;

		String serverEtag = null;
		String headerValue;

		headerValue = headers.get("Date");
		if (headerValue != null) {
			// Without a Date header, serverDate stays 0.
			serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
		}



		// Null when the server sends no ETag; when present, Volley can send it back to revalidate
		// the stored copy.
		serverEtag = headers.get("ETag");


		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = serverEtag;
		entry.softTtl = 0;
		entry.ttl = 0;
		entry.serverDate = serverDate;
		entry.responseHeaders = headers;

		return entry;
	}
}
