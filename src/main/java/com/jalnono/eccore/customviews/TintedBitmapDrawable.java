package com.jalnono.eccore.customviews;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

public final class TintedBitmapDrawable extends BitmapDrawable {
    private int tint;
    private int alpha;

    public TintedBitmapDrawable(Resources res, int resId, int tint) {
        super(res, BitmapFactory.decodeResource(res, resId));
        this.tint = tint;
        // The tint's own alpha is kept and later applied to the paint, so a translucent tint also
        // fades the bitmap.
        this.alpha = Color.alpha(tint);
    }

    public TintedBitmapDrawable(Resources resources, Bitmap compressedBitmap, int pColor) {
        super(resources, compressedBitmap);
        this.tint = pColor;
        this.alpha = Color.alpha(tint);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint p = getPaint();
        // Applied only while no filter is set; setTint clears the filter so a new tint is applied
        // on the next draw.
        if (p.getColorFilter() == null) {
            // LightingColorFilter multiplies each RGB channel by the tint's channel and adds
            // nothing, so white pixels come out in the tint color.
            p.setColorFilter(new LightingColorFilter(tint, 0x00000000));
            p.setAlpha(this.alpha);
        }
        super.draw(canvas);
    }

    @Override
    public void setTint(int tint) {
        this.tint = tint;
        this.alpha = Color.alpha(tint); // Store the alpha value as well since draw() applies it to the paint
        getPaint().setColorFilter(null);
        invalidateSelf();
    }
}
