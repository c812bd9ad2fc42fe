/*
 * Thin subclass of Volley's JsonObjectRequest that passes the method, URL, JSON body and the two
 * Volley listeners straight to the base class; volleyListener is not kept.
 */
package com.jalnono.eccore.connector;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnono.eccore.interfaces.VolleyResponseListener;

import org.json.JSONObject;

public class CustomJsonRequest extends JsonObjectRequest {
	
	private Priority mPriority;
	
	

	public CustomJsonRequest(int method, String url, JSONObject jsonRequest, 
			VolleyResponseListener volleyListener,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		
		

	}
		
	
	

	
	@Override
	public Response.ErrorListener getErrorListener() {
		
		return super.getErrorListener();
	}
	
	
	public void setPriority(Priority priority) {
		mPriority = priority;
	}
	

}
