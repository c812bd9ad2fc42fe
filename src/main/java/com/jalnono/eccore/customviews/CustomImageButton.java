/*
 * Image button that hands its drawable to Styles with an event id before showing it.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.jalnono.eccore.base.Styles;

public class CustomImageButton extends AppCompatImageButton {

    public CustomImageButton(Context context) {
        super(context);
    }

    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Styles gets the drawable before super.setImageDrawable, so any change it makes is already on
     * the drawable when the button displays it.
     */
    public void setImageDrawable(Drawable drawable, String eventId) {
        Styles.getInstance().getDrawableColorEvent(drawable, eventId);

        super.setImageDrawable(drawable);
    }
}
