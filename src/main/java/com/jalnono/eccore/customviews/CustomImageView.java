/*
 * An image view that colors its drawables and backgrounds by event. Colors come from Styles looked
 * up by an event id, from the id StaticResources.getEventChoosed returns, or from a color the
 * caller passes. Drawables are tinted with a SRC_IN color filter, which keeps each pixel's alpha
 * and replaces its color. Backgrounds are new GradientDrawable shapes. The view keeps no state of
 * its own, so each call works only on the drawable or shape it is given or builds.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.Styles;

public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void makeItRound() {
    }

    /**
     * Styles.getDrawableColorEvent is called for its effect on the drawable; its return value is
     * not used, and the same instance is then shown.
     */
    public void setImageDrawable(Drawable drawable, String eventId) {
        Styles.getInstance().getDrawableColorEvent(drawable, eventId);
        super.setImageDrawable(drawable);
    }

    public void setImageDrawableForCurrentEvent(Drawable drawable) {
        // Same as the two-argument overload, but the event is read from StaticResources at call
        // time instead of being passed in.
        String eventId = StaticResources.getEventChoosed();
        Styles.getInstance().getDrawableColorEvent(drawable, eventId);
        super.setImageDrawable(drawable);
    }


    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    public void setImageColorDrawable(Drawable mDrawable, String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse, before any image is set.
        if (Color.parseColor(color) != 1)
            mDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));
        super.setImageDrawable(mDrawable);
    }

    public void setVisibleByPrivileges(boolean availablePrivileges) {
        if (availablePrivileges) {
            this.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the view's layout space, unlike MenuItemImageView, which uses
            // INVISIBLE.
            this.setVisibility(View.GONE);
        }
    }

    public void setShapeBackground(String eventId) {

        int color = Styles.getInstance().getPrimaryColor(eventId);
        // A new shape is built on each call, so views never share one background instance; no fill
        // color is set, which leaves the rectangle's inside transparent behind a 1 px outline in
        // the event color.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(1, color);
        super.setBackground(shape);
    }

    public void setShapeBorder(String eventId) {


        int color = Styles.getInstance().getPrimaryColor(eventId);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);

        // White fill under an 8 px oval ring in the event's primary color.
        shape.setColor(android.graphics.Color.WHITE);
        shape.setStroke(8, color);
        super.setBackground(shape);
    }
    public void setBackgroundRoundSolid(String eventId) {
        int color = Styles.getInstance().getPrimaryColor(eventId);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);

        shape.setColor(color);

        super.setBackground(shape);
    }

    /**
     * Like setShapeBorder, but the caller gives the ring color and its width in pixels.
     */
    public void setShapeCustomBorder(int color, int borderPx) {


        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.WHITE);
        shape.setStroke(borderPx, color);
        super.setBackground(shape);
    }


    public void setImageColorDrawable(Drawable mDrawable, int color) {
        mDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        super.setImageDrawable(mDrawable);
    }

    public void setImageColorDrawableWithAlfa(Drawable mDrawable, int color, int alfa) {
        mDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        // Drawable alpha runs from 0, fully transparent, to 255, opaque.
        mDrawable.setAlpha(alfa);
        super.setImageDrawable(mDrawable);
    }
}
