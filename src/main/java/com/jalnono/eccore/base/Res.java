/*
 * Resources subclass that reports white for any color named colorPrimary and resolves every other
 * color as the wrapped resources would.
 */
package com.jalnono.eccore.base;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

/**
 * Resource Helper
 */
public class Res extends Resources {
    /**
     * Wraps an existing Resources object, reusing its assets, display metrics and configuration.
     *
     * @param resources the resources to wrap
     */
    public Res(Resources resources) {
        // Shares the original assets, metrics and configuration, so lookups resolve to the same
        // resources.
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        // Routes through the two-argument form with a null theme, so the colorPrimary override
        // covers both.
        return getColor(id,null);
    }

    @Override
    public int getColor(int id, Theme theme) throws NotFoundException {
        // Matching on the entry name rather than the id catches colorPrimary from any package.
        String name = getResourceEntryName(id);
        switch (name) {
            case "colorPrimary":
                return Color.WHITE;
            default:
                // The theme overload exists from API 23 (M); older versions use the theme-less
                // call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return super.getColor(id, theme);
                }
                return super.getColor(id);
        }
    }

    public void setContext(Activity context) {

    }
}
