// Small working replacement for florent37's parallax ScrollView, written from the app's callers
// because the registry does not serve the library: a plain ScrollView without the parallax effect.
package com.github.florent37.parallax;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollView extends android.widget.ScrollView {

    public ScrollView(Context context) {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
