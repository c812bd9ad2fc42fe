/*
 * Crops a Picasso image to a centered square and paints it through a shader onto a new bitmap of
 * the same size as an anti-aliased filled circle, so everything outside the circle is left
 * unpainted.
 */
package com.jalnono.eccore.customviews;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {
@Override
public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // These offsets center the crop on the longer side: a 300x200 source gives size 200, x 50
        // and y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

    Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can hand back the same object when nothing is cut off, so the source is
        // recycled only when a separate copy exists.
        if (squaredBitmap != source) {
        source.recycle();
        }

    // source may already be recycled here, so take the config from the cropped copy
    Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

    float r = size / 2f;
        // The circle's center and radius are both half the side, so it touches all four edges of
        // the square.
        canvas.drawCircle(r, r, r, paint);

        squaredBitmap.recycle();
        return bitmap;
        }

@Override
public String key() {
        // Picasso uses this key in its cache keys, so another transformation must not return the
        // same string.
        return "circle";
        }
        }
