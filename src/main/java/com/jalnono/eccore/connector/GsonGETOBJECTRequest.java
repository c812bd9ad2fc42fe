/*
 * Volley GET request that splits a top-level JSON object into a map from each key to a Gson-parsed
 * value, then delivers that map to a listener typed as T. Keys holding arrays are parsed with
 * itemType into an ArrayList, and all other keys with clazz, so a response that mixes the two
 * needs both. Error responses are parsed into an ECError and reported to the IErrorListener from
 * inside parseNetworkError, on Volley's network thread, before Volley's own error delivery runs.
 */
package com.jalnono.eccore.connector;

import android.content.Context;

import com.android.volley.AuthFailureError;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonGETOBJECTRequest<T> extends Request<T> {
        private final Gson gson = new Gson();
        private Class<T> clazz;
        Type itemType;


        private final Map<String, String> headers;
        private final Context mContext;
        private String mUrl = "";



        HashMap<String, String> params = new HashMap<>();
        private final Response.Listener<T> listener;

private IErrorListener mErrorListener;



public GsonGETOBJECTRequest(String url, Class<T> clazz, Map<String, String> headers,
        HashMap<String,String> params,
        Response.Listener<T> listenerMain, IErrorListener errorListener, Context context) {
        // Leaves itemType null, so keys whose values are arrays need the other constructor.
        super(Request.Method.GET, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listenerMain;
        mContext = context;
        this.params = params;
        mUrl = url;
        mErrorListener = errorListener;
        }

public GsonGETOBJECTRequest(String url, Class<T> clazz, Map<String, String> headers,
        HashMap<String,String> params,
        Response.Listener<T> listenerMain, IErrorListener errorListener, Context context, Type type) {
        super(Request.Method.GET, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listenerMain;
        mContext = context;
        this.params = params;
        mUrl = url;
        itemType = type;
        mErrorListener = errorListener;
        }


@Override
protected void deliverResponse(T response) {
    if (listener != null) {
        listener.onResponse(response);
    }
}

        @Override
public Map<String, String> getHeaders() throws AuthFailureError {
    // The user comes from ORMUser at the moment Volley asks for headers, not at construction.
    Map<String, String> newHeaders = Utils.getHeaders(ORMUser.getInstance(mContext).getUser(),
			mContext);
    return newHeaders;
}


    @Override
    public String getUrl() {
        String parameters = "";

        // Keys and values go in unencoded as "&k=v": {id=5} gives "url?&id=5", and a null map
        // gives "url?".
        if(params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                parameters += "&"+entry.getKey()+"="+entry.getValue();
            }
        }

        return mUrl+"?"+parameters;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
    Utils.printMessage("GsonGETRequest parseNetworkError " + volleyError.getMessage());

		ECError ecError = null;

		try {
			String jsonString = new String(volleyError.networkResponse.data,
					HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
			Gson gson = new Gson();
			ecError = gson.fromJson(jsonString, ECError.class);
		}
		catch (UnsupportedEncodingException e) {
			if (mErrorListener != null) {
				mErrorListener.onErrorResponse((ECError) null);

			}
		} catch (Exception e) {
		}

		// Sometimes there is no error object - it's a generic error. We'll treat that as if there is an
		// error object, and let user of GsonRequest suss it out.
		if (mErrorListener != null) {
			// This call runs on the network thread. Volley later passes the VolleyError to the
			// same object through the base class's ErrorListener, so that object sees both an
			// ECError (possibly null) and the VolleyError.
			mErrorListener.onErrorResponse(ecError);
		}

		super.parseNetworkError(volleyError);
		return volleyError;
	}

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String jsonString= "";
        // Filled one key at a time; if JSON parsing stops partway, the keys read so far are still
        // returned.
        Map<String, Object> obj = new HashMap<String, Object>();

        try {


            jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            JSONObject jobj = new JSONObject(jsonString);
            Iterator<String> keys = jobj.keys();
            while(keys.hasNext()){
                String key = (String)keys.next();
                // Arrays are parsed with the list type, everything else with the item class
                if(jobj.get(key).getClass().toString().contains("org.json.JSONArray")){
                    // For {"items":[...],"meta":{...}}, items becomes an ArrayList parsed with
                    // itemType and meta becomes a clazz instance.
                    ArrayList<T> listItem = gson.fromJson(jobj.get(key).toString(), itemType);
                    obj.put(key,listItem);
                }else{

                    obj.put(key,gson.fromJson(jobj.get(key).toString(), clazz));
                }
            }

        } catch (UnsupportedEncodingException e) {
            Utils.printMessage("GsonGETRequest UnsupportedEncodingException " + e);

            return Response.error(new ParseError(e));
        }  catch (JsonSyntaxException e) {
            Utils.printMessage("GsonGETRequest JsonSyntaxException " + e + " -- "+jsonString);

            return Response.error(new ParseError(e));
        }catch (JSONException e) {
            // A body that is not a JSON object lands here and is only logged, so the request still
            // succeeds: a body of "[1,2]" delivers an empty map.
            Utils.printMessage("GsonGETRequest JSONException " + e);
            Utils.printMessage(e.getMessage());
        }

        // The listener receives a Map<String, Object> through an unchecked cast, so T must be a
        // type that a map can be assigned to.
        return (Response<T>) Response.success(obj,
                HttpHeaderParser.parseCacheHeaders(response));
    }
}
