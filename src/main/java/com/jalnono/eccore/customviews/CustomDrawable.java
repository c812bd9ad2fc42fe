/*
 * BitmapDrawable that carries a string id, set and read through setId and getId.
 */
package com.jalnono.eccore.customviews;

import android.graphics.drawable.BitmapDrawable;

public class CustomDrawable extends  BitmapDrawable {

    String drawableId;

    public String getId(){ return drawableId; }

    public void setId(String id){ drawableId = id; }

}
