/*
 * Builds a GET for one video call by id, decoded as VideoCall through both its class and a
 * TypeToken type, with null headers and params.
 */
package com.jalnono.eccore.request;

import android.content.Context;

import com.android.volley.Response;
import com.jalnono.eccore.connector.GsonGETRequest;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.IRequest;
import com.jalnono.eccore.model.VideoCall;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class VideoCallRequest implements IRequest{

    /**
     * Always returns null; getVideoCallRequest is the factory callers use.
     */
    @Override
    public GsonGETRequest getRequest() {
        return null;
    }

    public static GsonGETRequest<VideoCall> getVideoCallRequest(Response.Listener<VideoCall> listener, IErrorListener errorListener, Context context, String videoCallId){
        String url = String.format("https://portal.example/api/v2//videocalls/%s", videoCallId);

        Class<VideoCall> clazz = VideoCall.class;
        Type type = new TypeToken<VideoCall>(){}.getType();

        // Null headers mean no auth headers are added to this request.
        return new GsonGETRequest<VideoCall>(url, clazz, null, null, listener, errorListener, context, type);
    }
}
