/*
 * Glide transformation that turns a bitmap into a circular one whose diameter is the source's
 * shorter side. It takes a blank ARGB_8888 bitmap from Glide's bitmap pool, or creates one, and
 * paints a filled circle through a shader built on the source. When the source isn't square, the
 * shader is shifted so the circle shows the center of the image. The result goes back to Glide
 * wrapped with the same pool.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class CropCircleTransformation  implements Transformation<Bitmap>
{

    /**
     * Pool used both to get the output bitmap and to wrap the returned resource.
     */
    private BitmapPool mBitmapPool;

    public CropCircleTransformation(Context context) {
        // Uses the shared pool of the app's Glide instance.
        this(Glide.get(context).getBitmapPool());
    }

    public CropCircleTransformation(BitmapPool pool) {
        this.mBitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource,int outWidth,int outHeight) {
        Bitmap source = resource.get();
        // outWidth and outHeight aren't read; the output size depends only on the source, e.g.
        // 400x300 gives a 300x300 circle.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        // The pool returns null when it holds no bitmap of this size and config, so a new one is
        // allocated.
        Bitmap result = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // A square source has both offsets at zero and needs no matrix.
        if (x != 0 || y != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            // Shifting by -x and -y puts source pixel (x, y) at the output's origin, e.g. x 50
            // shows columns 50 to 349 of a 400-wide image.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // Wrapping with the pool lets Glide return the bitmap to the pool once the resource is
        // released.
        return BitmapResource.obtain(result, mBitmapPool);
    }

    @Override
    public String getId() {
        // Glide uses this id to tell transformations apart in its cache keys.
        return "CropCircleTransformation()";
    }

}
