/*
 * A WebView that reports itself as a text editor and takes focus when touched, so the soft
 * keyboard can open for input fields in the loaded page.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        // The constructors chain down to the three-argument form with null attributes and a zero
        // default style.
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // Focus is requested only when missing, and the event still goes on to the
                // WebView's own touch handling.
                if (!hasFocus()) {
                    requestFocus();
                }
                break;
        }

        return super.onTouchEvent(event);
    }
}
