/*
 * Builds simple Volley requests and reports their results to resultCallback. A PATCH sends the
 * params as a JSON object, and a POST sends them form-encoded. Both are queued through
 * VolleyConnector's singleton. Both callbacks check for null, so with no resultCallback set the
 * results are dropped.
 */
package com.jalnono.eccore.connector;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Class serving as interface with Volley
 * **/
public class VolleyService {
	IResult resultCallback;
	Context context;

	/**
	 * Patch data to server
	 */

	public void patchDataVolley(String url, HashMap<String, Object> params){

		// Nested values in the map are turned into JSON by org.json's JSONObject constructor.
		JSONObject jsonObject = new JSONObject(params);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PATCH, url, jsonObject, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (resultCallback!=null)
					resultCallback.notifySuccessPatch(response);

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (resultCallback!=null){
					resultCallback.notifyError(error);
				}
			}
		}){
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				// The headers are replaced with an empty map, so no user headers are sent.
				// JsonObjectRequest still sets the JSON content type through its body content
				// type.
				HashMap<String,String> headres = new HashMap<>();
				return headres;
			}
		};

		VolleyConnector.getInstance(context).addToRequestQueue(jsonObjectRequest);

	}

	/**
	 * Post data to server
	 */
	public void postDataVolley(String url,final Map<String, String> params){




		try {
			StringRequest stringRequest = new StringRequest( Request.Method.POST, url,
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							if (resultCallback!=null){
								resultCallback.notifySuccessPost(response);
							}
						}
					},
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							if (resultCallback!=null){
								resultCallback.notifyError(error);
							}
						}
					}
			) {
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					Map<String, String> headers = new HashMap<>();
					// The Content-Type is set by hand to match the form encoding that Volley
					// applies to getParams.
					headers.put("Content-Type", "application/x-www-form-urlencoded");
					return headers;
				}

				@Override
				protected Map<String, String> getParams() {


					// The caller's map is returned as it is, and Volley form-encodes it into the
					// body.
					return params;
				}
			};
			VolleyConnector.getInstance(context).addToRequestQueue(stringRequest);

		}catch (Exception e){

		}
	}

}
