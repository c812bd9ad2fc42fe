/*
 * A TextView whose text and background take an event's primary color from Styles. The event is
 * either passed as an argument or stored by setEventId. setTextColor and setTextWithColor read the
 * stored value, so setEventId should be called before them.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalnono.eccore.base.Styles;

public class CustomTextView extends TextView {

    /**
     * Stays null until setEventId is called.
     */
    String eventId;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setEventColoredBackground(Drawable pBackground, String eventId) {

        int color = Styles.getInstance().getPrimaryColor(eventId);
        // SRC_IN paints the whole drawable in the event color but keeps its transparency, so its
        // shape stays and its original colors are lost.
        pBackground.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        super.setBackground(pBackground);
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }


    @Override
    public void setTextColor(int coloor) {
        int color = Styles.getInstance().getPrimaryColor(eventId);

        super.setTextColor(color);
    }

    public void setTextColorEvent(String eventId) {
        int color = Styles.getInstance().getPrimaryColor(eventId);

        super.setTextColor(color);
    }

    public void setTextWithColor(String text) {
        int color = Styles.getInstance().getPrimaryColor(eventId);
        super.setText(text);
        super.setTextColor(color);
    }
}
