/*
 * Immutable holder of five Android colour ints for an event's branding, exposed only through
 * getters, plus a shared default palette.
 */
package com.jalnono.eccore.useCases.attendees;

import android.graphics.Color;

public final class BrandColorsData {

    /**
     * Primary and bar tint use the same blue and secondary and bar use white; the background is
     * -1, which as an ARGB int is 0xFFFFFFFF, opaque white.
     */
    public static BrandColorsData defaultData = new BrandColorsData(Color.parseColor("#0a8fd5"), Color.parseColor("#ffffff"), Color.parseColor("#0a8fd5"), Color.parseColor("#ffffff"),-1);

    private final int primaryColor;

    private final int secondaryColor;

    private final int barTintColor;
    private final int barColor;

    private final int backgroundColor;

    public BrandColorsData(  int primaryColor,  int secondaryColor,  int barTintColor,  int barColor,  int backgroundColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.barTintColor = barTintColor;
        this.barColor = barColor;
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() { return backgroundColor; }

    public int getBarColor() { return barColor; }

    public int getBarTintColor() { return barTintColor; }

    public int getPrimaryColor() { return primaryColor; }

    public int getSecondaryColor() { return secondaryColor; }
}
