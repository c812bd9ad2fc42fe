package com.jalnono.eccore.customviews;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A round drawable filled with one color and showing a short text, such as a person's initials,
 * in white at its center. Used as the avatar when there is no photo. Built with
 * builder().beginConfig().width(w).height(h).endConfig().buildRound(text, color).
 */
public class TextDrawable extends Drawable {

    private final Paint circlePaint;
    private final Paint textPaint;
    private final String text;
    private final int width;
    private final int height;

    /**
     * Values are copied, so changing the Builder afterwards leaves built drawables as they are.
     */
    private TextDrawable(Builder builder) {
        this.text = builder.text;
        this.width = builder.width;
        this.height = builder.height;

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(builder.color);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Radius comes from the smaller side, so non-square bounds still give a circle; 100x60
        // gives radius 30.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circlePaint);

        // The text is half the circle's diameter high, centered on both axes.
        textPaint.setTextSize(radius);
        // ascent is negative: with ascent -28 and descent 7 the baseline sits 10.5 below the
        // center, so the glyphs center vertically.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the circle takes the filter; the text stays white.
        circlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the corners outside the circle are not drawn.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * -1 when no width was configured, so the drawable takes the size of its view.
     */
    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        // Also -1 when no height was configured.
        return height;
    }

    /**
     * Collects the size between beginConfig and endConfig, then builds the drawable.
     */
    public static class Builder {
        private int width = -1;
        private int height = -1;
        private String text = "";
        private int color = Color.GRAY;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        /**
         * In pixels.
         */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        /**
         * In pixels.
         */
        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        /**
         * Text and color are set only here; the size comes from the configuration calls.
         */
        public TextDrawable buildRound(String text, int color) {
            this.text = text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
