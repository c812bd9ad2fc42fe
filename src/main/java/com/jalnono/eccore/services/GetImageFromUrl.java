package com.jalnono.eccore.services;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 *
 * Downloads an image from a URL and decodes it into a Bitmap in the background.
 *
 */

public class GetImageFromUrl extends AsyncTask<String, Void, Bitmap> {

    Bitmap bitmap;

    /**
     * Opens and decodes the first URL only; an IOException is logged and yields a null bitmap, and
     * the stream is never closed here.
     */
    @Override
    protected Bitmap doInBackground(String... url) {
        String stringUrl = url[0];
        bitmap = null;

        try {
            InputStream inputStream = new URL(stringUrl).openStream();   // Download Image from URL
            bitmap = BitmapFactory.decodeStream(inputStream);       // Decode Bitmap

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

}
