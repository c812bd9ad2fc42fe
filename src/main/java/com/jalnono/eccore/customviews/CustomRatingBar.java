/*
 * Recolors a rating bar's stars for an event. The empty-star layer turns gray and the filled-star
 * layer takes the event's primary color from Styles. SRC_ATOP changes only the pixels the stars
 * already draw.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.jalnono.eccore.base.Styles;

public class CustomRatingBar extends AppCompatRatingBar {

    public CustomRatingBar(Context context) {
        super(context);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(String eventId) {
        // The cast throws ClassCastException if the progress drawable is not a LayerDrawable.
        // Layer 0 is the background and layer 2 the progress; layer 1, the secondary progress,
        // keeps its color.
        LayerDrawable stars = (LayerDrawable) getProgressDrawable();
        stars.getDrawable(0).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(2).setColorFilter(Styles.getInstance().getPrimaryColor(eventId), PorterDuff.Mode.SRC_ATOP);
    }
}
