/*
 * Wraps a Volley request whose parsed result is the raw NetworkResponse itself, handed to the
 * caller's listener unchanged together with cache metadata taken from its headers. Volley calls
 * parseNetworkResponse on its worker thread, then calls deliverResponse or deliverError, which
 * forward to the two listeners captured at construction.
 */
package com.jalnono.eccore.connector;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

public class BaseVolleyRequest extends Request<NetworkResponse> {

	private final Response.Listener<NetworkResponse> mListener;
	private final Response.ErrorListener mErrorListener;



	public BaseVolleyRequest(int method, String url,
			Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);

		this.mListener = listener;
		mErrorListener = errorListener;

	}

	public BaseVolleyRequest(String url,
			Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);

		this.mListener = listener;
		mErrorListener = errorListener;
	}

	@Override
	public void deliverError(VolleyError error) {
		mErrorListener.onErrorResponse(error);
	}

	@Override
	protected void deliverResponse(NetworkResponse response) {
		mListener.onResponse(response);
	}



	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		// The base call's result is discarded, so listeners receive the error exactly as Volley
		// produced it.
		super.parseNetworkError(volleyError);
		return volleyError;
	}


	@Override
	protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
		try {
				// The body is not parsed here, so the catch clauses only see failures from reading
				// the cache headers.
				return Response.success(response,
					HttpHeaderParser.parseCacheHeaders(response));

		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}
}
