package com.jalnono.eccore.custom;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that asks a listener before a tapped link is opened, so the app can take
 * some links over (a meeting link opens the meeting instead of the browser).
 */
public class URLLinkMovementMethod extends LinkMovementMethod {

    /**
     * Created on first use. Every TextView set up through getInstance shares this instance and its
     * single listener.
     */
    private static URLLinkMovementMethod sInstance;

    private OnLinkClickListener onLinkClickListener;

    /**
     * One shared instance, as LinkMovementMethod.getInstance() gives; setting a listener replaces
     * the one set before.
     */
    public static URLLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new URLLinkMovementMethod();
        }
        return sInstance;
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
    }

    /**
     * On the lift of a tap over a link, the listener decides: true means it handled the url and
     * the link is not opened; false, or no listener, leaves the usual handling (open the url).
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onLinkClickListener != null) {
            // The layout knows nothing of padding or scrolling, so padding is taken off the touch
            // position and scroll is added.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();

            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                // This is the character offset nearest the tap on that line; a zero-width span
                // query there finds any link covering it.
                int offset = layout.getOffsetForHorizontal(line, x);
                URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
                // Only the first link at that offset is offered to the listener.
                if (links.length != 0
                        && onLinkClickListener.shouldInterruptLinkOnClick(widget, links[0].getURL())) {
                    return true;
                }
            }
        }
        // Every other event, and any tap the listener declines or that hits no link, goes to
        // LinkMovementMethod, which opens the link on ACTION_UP.
        return super.onTouchEvent(widget, buffer, event);
    }

    public interface OnLinkClickListener {
        /**
         * Returns true when the url was handled and must not be opened.
         */
        boolean shouldInterruptLinkOnClick(TextView textView, String url);
    }
}
