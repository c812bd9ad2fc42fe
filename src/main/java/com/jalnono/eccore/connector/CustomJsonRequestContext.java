/*
 * Volley JSON-object request that builds its headers from the context, lets callers append query
 * parameters to the URL, and inspects error responses before Volley delivers them. On a 401 whose
 * body contains "Invalid token", it writes a flag through Preferences so that code reading that
 * flag can react. The error itself is passed on unchanged.
 */
package com.jalnono.eccore.connector;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.utilities.Preferences;

import java.util.Map;

import org.json.JSONObject;

public class CustomJsonRequestContext extends JsonObjectRequest {
	
	private Priority mPriority;
	private Context mContext;
    private VolleyResponseListener mResponseListener;
    private  String mUrl;
	
	

	public CustomJsonRequestContext(Context context, int method, String url, JSONObject jsonRequest, 
			VolleyResponseListener volleyListener,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		mUrl = url;
		mContext = context;
		mResponseListener = volleyListener;
	}
		
	
	
	@Override
	protected Response<JSONObject> parseNetworkResponse(
			NetworkResponse response) {
		return super.parseNetworkResponse(response);
	}

	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		NetworkResponse response = volleyError.networkResponse;		
		// Errors without a response (timeouts, no connection) carry no status code
		int status = response != null ? response.statusCode : 0;

		switch (status) {
			case 401:
				// The error body goes through the normal JSON-object parser. If parsing fails, the
				// result is null and String.valueOf turns it into "null", so the text check simply
				// does not match.
				String jsonError = String.valueOf(parseNetworkResponse(response).result);
				if (jsonError.contains("Invalid token")){
					Preferences.put("asktodatus", 1, mContext);
				}
			break;

			case 403:
				jsonError = String.valueOf(parseNetworkResponse(response).result);
				if (jsonError.contains("Incorrect details")){

				}
			break;
		}

		super.parseNetworkError(volleyError);
		return volleyError;
	}
	
	

	public void callRefreshToken() {
	}
	
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {	    	
	    	
	    	Map<String,String> headers = Utils.getHeaders(null, mContext);

	    	return headers;
	}



	@Override
	public String getUrl() {
		// Returns the URL as extended by setParams, so parameters appear only if setParams ran
		// before Volley reads the URL.
		return mUrl;
	}



	public static String getLanguage(final Context context) {
		return Utils.getLanguage(context);
	}

	public void setParams(Map<String, String> params) {
		// Each call appends to the stored URL, and values are not encoded: one call with {a=1}
		// turns "url" into "url?&a=1&".
		mUrl = mUrl+"?";
		if(params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				mUrl += "&"+entry.getKey()+"="+entry.getValue()+"&";
			}
		}
	}

	public void setPriority(Priority priority) {
		mPriority = priority;
	}
}
