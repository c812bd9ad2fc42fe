/*
 * Uploads profile photo bytes to the portal with OkHttp and, on a successful reply, stores the
 * returned photo URL on the local user and passes it to an ISavePhoto listener. save builds the
 * multipart body, adds bearer-token and signature headers, and enqueues the call, returning at
 * once. Success and failure are reported later through the listener, which OkHttp calls from its
 * background thread rather than the main thread.
 */
package com.jalnono.eccore.services;

import android.app.Activity;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMToken;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.ISavePhoto;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.photoUrl;
import com.jalnono.eccore.utilities.Preferences;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.jalnono.eccore.connector.BackendUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class SavePhotoService {

    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");

    public static void save(final Activity context, byte[] bytes, final ISavePhoto listener){
        User user=ORMUser.getInstance(context).getUser();
        // A new client is made on each call, with a 1-second connect timeout and a 15-second read
        // timeout; a connection slower than 1 s ends in onFailure.
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(1, TimeUnit.SECONDS);
        client.setReadTimeout(15, TimeUnit.SECONDS);
        // The bytes are sent as one form part named photo with the filename profile.png, declared
        // as image/png whatever their actual format.
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"photo\"; filename=\"profile.png\""),
                        RequestBody.create(MEDIA_TYPE_PNG, bytes))
               .build();

        String url = String.format("https://portal.example/api/v2/users/%s/save_photo",user.getId());
        String signature= Preferences.getString("aut","" ,context);


        // The bearer token is read from ORMToken when save is called, and the URL passes through
        // BackendUrl.rewrite before use.
        Request request = new Request.Builder()
                .url(BackendUrl.rewrite(url))
                .addHeader("authorization", "Bearer "+ ORMToken.getInstance(context).getToken())
                .addHeader("signature", signature)
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                listener.onFailed();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Only a successful code is parsed as a photo reply; any other code, 400, 401 and
                // 500 included, is reported to the listener as a failure.
                if(response.isSuccessful()) {
                    // string() reads the whole body into memory in one piece before parsing.
                    String jsonData = response.body().string();
                    try {
                        Gson gson = new Gson();
                        // A null photo_url is still saved, and the +"" turns it into the text
                        // "null" for the listener; a JSON syntax error is logged and reported as
                        // a failure.
                        photoUrl photo = gson.fromJson(String.valueOf(jsonData), photoUrl.class);
                        ORMUser.getInstance(context).updatePictureUser(photo.getPhoto_url());
                        listener.OnPhotoSaved(photo.getPhoto_url()+"");
                    } catch (JsonSyntaxException e){
                        Utils.printMessage(e.getMessage());
                        listener.onFailed();
                    }
                } else {
                    listener.onFailed();
                }
            }
        });
    }
}
