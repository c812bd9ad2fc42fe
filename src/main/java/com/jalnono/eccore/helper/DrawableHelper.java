/*
 * Fluent helper that tints a drawable. A drawable and a colour are set first, then tint() wraps a
 * mutated copy with that colour in SRC_IN mode. applyTo, applyToBackground or get then hand the
 * result out. Calling them before tint() throws NullPointerException, and tint() without a
 * drawable or with colour 0 throws.
 */
package com.jalnono.eccore.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Objects;

public class DrawableHelper {
    @NonNull
    Context mContext;

    private Drawable mDrawable;
    private Drawable mWrappedDrawable;

    /**
     * Holds a resolved ARGB value, not a resource id; 0 means unset, so fully transparent black
     * (#00000000) is rejected by tint().
     */
    @ColorRes
    private int mColor;

    public static DrawableHelper withContext(@NonNull Context context) {
        return new DrawableHelper(context);
    }

    public DrawableHelper(@NonNull Context context) {
        this.mContext = context;
    }

    public DrawableHelper withDrawable(@DrawableRes int drawableRes) {
        mDrawable = ContextCompat.getDrawable(mContext, drawableRes);
        return this;
    }

    public DrawableHelper withDrawable(@NonNull Drawable drawable) {
        this.mDrawable = drawable;
        return this;
    }

    @SuppressLint("ResourceAsColor")
    public DrawableHelper withColor(@ColorRes int colorRes) {
        mColor = ContextCompat.getColor(mContext, colorRes);
        return this;
    }
    @SuppressLint("ResourceAsColor")
    public DrawableHelper withColorString(String colorString) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as
        // names it does not know.
        mColor = Color.parseColor(colorString);
        return this;
    }

    @SuppressLint("ResourceAsColor")
    public DrawableHelper tint() {
        Drawable wrapDrawable;

        Objects.requireNonNull(mDrawable, "--");

        if (mColor == 0)
            throw new IllegalStateException("--");

        // mutate() gives this drawable its own state, so the tint does not reach other users of
        // the same resource.
        wrapDrawable = DrawableCompat.wrap(mDrawable.mutate());
        DrawableCompat.setTint(wrapDrawable, mColor);
        // SRC_IN keeps the drawable's alpha shape and replaces its colour with the tint.
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        mWrappedDrawable = wrapDrawable;
        return this;
    }

    public void applyTo(@NonNull MenuItem item) {
        Objects.requireNonNull(mWrappedDrawable, "tint() must to be called)");

        item.setIcon(mWrappedDrawable);
    }

    public void applyTo(@NonNull ImageView imageView) {
        Objects.requireNonNull(mWrappedDrawable, "tint() must to be called");

        imageView.setImageDrawable(mWrappedDrawable);
    }

    public Drawable get() {
        Objects.requireNonNull(mWrappedDrawable, "tint() must to be called");
        return mWrappedDrawable;
    }


    public void applyToBackground(@NonNull View view) {
        Objects.requireNonNull(mWrappedDrawable, "tint() must to be called");

        // setBackground exists from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(mWrappedDrawable);
        } else {
            view.setBackgroundDrawable(mWrappedDrawable);
        }
    }
}
