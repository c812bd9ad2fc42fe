// Small working replacement for ParallaxViewPager, written from the app's callers because the
// registry does not serve the library: a plain ViewPager without the parallax effect.
package com.github.ybq.parallaxviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ParallaxViewPager extends ViewPager {

    public ParallaxViewPager(Context context) {
        super(context);
    }

    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
