/*
 * Edit text that takes an event's primary color from Styles for its border, text and hint.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.jalnono.eccore.base.Styles;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds a rectangle with 10px rounded corners and a 1px border in the event color, then uses
     * the same color for the text and hint, so all three match.
     */
    public void setShapeBackground(String eventId) {

        int colorEventId = Styles.getInstance().getPrimaryColor(eventId);

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(10);
        gd.setStroke(1, colorEventId);

        this.setBackground(gd);
        this.setTextColor(colorEventId);
        this.setHintTextColor(colorEventId);
    }
}
