/*
 * A LinearLayout that can be handed to Picasso as a load target. When the bitmap arrives it
 * becomes the layout's background, stretched to the layout's size. Failures and placeholders are
 * ignored, so the previous background stays.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.Serializable;

/**
 * Picasso holds targets only by weak reference, so the layout must stay referenced elsewhere while
 * a load runs.
 */
public class MenuRowLayout extends LinearLayout implements Target, Serializable {


    public MenuRowLayout(Context context) {
        super(context);
    }

    public MenuRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuRowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

         // getResources supplies the display density, so the bitmap drawable is sized for this
         // screen.
         setBackground(new BitmapDrawable (getResources(), bitmap));
    }



    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
