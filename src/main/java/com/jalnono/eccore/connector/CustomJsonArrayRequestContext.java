/*
 * Volley GET request for a JSON array that adds headers built from the context and appends query
 * parameters when Volley reads the URL. getUrl reads the parameter map each time it runs, so call
 * setParams before queuing the request if the sent URL should include those parameters. Priority
 * falls back to NORMAL when unset.
 */
package com.jalnono.eccore.connector;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.VolleyResponseListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomJsonArrayRequestContext extends JsonArrayRequest {

	private Priority mPriority;
	private Context mContext;
	private String mUrl;
	private Map<String, String> mParams = new HashMap<String, String>();
	private boolean slowConncection = false;


	public CustomJsonArrayRequestContext(Context context, int method, String url, JSONObject jsonRequest,
								   VolleyResponseListener volleyListener,
								   Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
		// Method 0 is GET and no body is sent, whatever method and jsonRequest are passed in.
		super(0, url, null, listener, errorListener);

		mContext = context;
		mUrl = url;
	}


	@Override
	protected Response<JSONArray> parseNetworkResponse(
			NetworkResponse response) {
		return super.parseNetworkResponse(response);
	}

	@Override
	public Response.ErrorListener getErrorListener() {

		return super.getErrorListener();
	}

	@Override
	public Priority getPriority() {

		return mPriority == null ? Priority.NORMAL : mPriority;
	}

	public void setPriority(Priority priority) {
		mPriority = priority;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {

		// Utils.getHeaders is given no user, only the context.
		Map<String, String> headers = Utils.getHeaders(null, mContext);

		return headers;
	}

	@Override
	public void deliverError(VolleyError error) {
		super.deliverError(error);
	}

	@Override
	public RetryPolicy getRetryPolicy() {
		return super.getRetryPolicy();
	}

	public void setParams(Map<String, String> params) {
		mParams = params;
	}
	@Override
	public String getUrl() {
		String parameters = "";

		// Keys and values are not encoded: {a=1, b=2} gives "url?&a=1&b=2" in the map's iteration
		// order, and a null map gives "url?".
		if(mParams != null) {
			for (Map.Entry<String, String> entry : mParams.entrySet()) {
				parameters += "&"+entry.getKey()+"="+entry.getValue();
			}
		}

		return mUrl+"?"+parameters;
	}



	public static String getLanguage(final Context context) {
		return Utils.getLanguage(context);
	}
}
