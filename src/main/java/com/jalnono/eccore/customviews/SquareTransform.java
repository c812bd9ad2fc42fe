/*
 * A Picasso transformation that rescales a bitmap to widthScreen pixels wide and keeps its aspect
 * ratio. For example, a 400x300 source with widthScreen 1080 gives alfa 0.75 and a 1080x810
 * result.
 */
package com.jalnono.eccore.customviews;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class SquareTransform implements Transformation {

    private int widthScreen;
    public SquareTransform(int widthScreen){
        this.widthScreen = widthScreen;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        double alfa = (double)source.getHeight()/(double)source.getWidth();

        int newHeight = (int)(alfa*this.widthScreen);
        Bitmap result = Bitmap.createScaledBitmap(source,this.widthScreen,newHeight,false);
        // Picasso expects the source to be recycled when a new bitmap is returned, and
        // createScaledBitmap can return the source itself when the size is unchanged.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "circle";
    }

}
