package com.jalnono.components.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent sizes of the UI kit to pixels for the given context.
 */
public class DimensionConverter {

    /**
     * Rounded to the nearest whole pixel: 3dp at density 1.5 is 4.5 and comes back as 5.
     */
    public int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Not rounded, so fractional pixels are kept; sp also follows the user's font scale.
     */
    public float spToPx(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
