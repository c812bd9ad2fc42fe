package com.jalnono.eccore.connector;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Result handler for volley request. interface IVolleyResult
 **/
public interface IVolleyResult {
	/**
	 * Receives the JSON object of a successful reply or the Volley error of a failed one.
	 */
	void Success(JSONObject jsonObject);
	void Error(VolleyError response);
}
