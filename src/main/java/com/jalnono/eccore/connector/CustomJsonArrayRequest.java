/*
 * Volley JSON-array request with an adjustable queue priority that falls back to NORMAL when none
 * was set.
 */
package com.jalnono.eccore.connector;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.jalnono.eccore.interfaces.VolleyResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomJsonArrayRequest extends JsonArrayRequest {

	private Priority mPriority;



	public CustomJsonArrayRequest(int method, String url, JSONObject jsonRequest,
								   VolleyResponseListener volleyListener,
								   Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
		// Method 0 is Volley's GET and the body is null, so the method, jsonRequest and
		// volleyListener arguments do not change the request that is sent.
		super(0, url, null, listener, errorListener);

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


}
