/*
 * Keeps per-event colors in five static maps keyed by event id, filled from EventConfig lists by
 * setcolors or setcolorsIfNeeded, and turns them into ints, tinted drawables and shapes. Getters
 * parse stored hex strings with Color.parseColor and fall back to fixed defaults for empty ids or
 * absent entries. Drawable helpers set a SRC_IN color filter on the passed drawable and return
 * that same object, so the caller's drawable is changed. The maps are static, so every instance
 * and caller sees the same colors.
 */
package com.jalnono.eccore.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.customviews.TextDrawable;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.model.EventStyle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Styles
 */
public class Styles {
    private String eventId;

    private static Styles ourInstance = new Styles();
    /**
     * Event id to color string, as stored in EventStyle; values may be null, which most getters
     * check before parsing.
     */
    public static HashMap<String, String> primary_color = new HashMap<>();
    public static HashMap<String, String> secondary_color = new HashMap<>();
    public static HashMap<String, String> background_color = new HashMap<>();
    public static HashMap<String, String> bar_tint_color = new HashMap<>();
    public static HashMap<String, String> bar_color = new HashMap<>();

    public static Styles getInstance() {
        return ourInstance;
    }

    public Styles() {

    }

    /**
     * The name is uppercased before going to the TextDrawable builder with the given size and
     * color.
     */
    public Drawable generateAvatar(String name,int width,int height,int color) {

        return TextDrawable.builder()
                .beginConfig()
                .width(width)
                .height(height)
                .endConfig()
                .buildRound(name.toUpperCase(),color);
    }

    /**
     * Same avatar, colored with the event's primary color.
     */
    public Drawable generateAvatar(String name,int width,int height,String eventId) {

        return TextDrawable.builder()
                .beginConfig()
                .width(width)
                .height(height)
                .endConfig()
                .buildRound(name.toUpperCase(), getPrimaryColor(eventId));
    }



    /**
     * Always white; the event id is not consulted.
     */
    public int getBackgroundColor(String eventId) {
        int backgroundColor = Color.parseColor("#ffffff");
        return backgroundColor;
    }

    /**
     * Keeps "#0a8fd5" for an empty id, a missing entry or an empty stored string; stored values
     * are trimmed before parsing.
     */
    public int getBarColor(String eventId) {
        int backgroundColor = Color.parseColor("#0a8fd5");
        if(bar_color != null && !eventId.equals("") && bar_color.size()>0 && bar_color.get(eventId) != null && !bar_color.get(eventId).equals("")) {
            backgroundColor = Color.parseColor(bar_color.get(eventId).trim());
        }
        return backgroundColor;
    }

    /**
     * Skips the map for "-1" as well as for "".
     */
    public int getBarGroundColor(String eventId) {
        int backgroundColor = Color.parseColor("#ffffff");
        // An id with no entry in the map falls back to white.
        if(background_color != null && !eventId.equals("") && !eventId.equals("-1") && background_color.size()>0 && background_color.get(eventId) != null) {
            backgroundColor = Color.parseColor(background_color.get(eventId).trim());
        }
        return backgroundColor;
    }

    /**
     * Unlike the other getters, a null id is accepted here and gives white.
     */
    public int getBarTintColor(String eventId) {
        int backgroundColor = Color.parseColor("#ffffff");
        if(eventId != null && bar_tint_color != null && !eventId.equals("") && bar_tint_color.size()>0 && bar_tint_color.get(eventId) != null) {
            backgroundColor = Color.parseColor(bar_tint_color.get(eventId).trim());
        }
        return backgroundColor;
    }

    /**
     * For every id, "-1" included, the drawable is tinted with getBarColor.
     */
    public Drawable getDrawableBarColorEvent(Drawable drawable, String eventId) {
        if (eventId.equals("-1")) {
            drawable.setColorFilter(new PorterDuffColorFilter(getBarColor(eventId), PorterDuff.Mode.SRC_IN));
        } else {
            drawable.setColorFilter(new PorterDuffColorFilter(getBarColor(eventId), PorterDuff.Mode.SRC_IN));
        }
        return drawable;
    }

    /**
     * "-1" and "" go through getBarGroundColor, which gives white for both; other ids use the bar
     * tint color.
     */
    public Drawable getDrawableBarTintColorEvent(Drawable drawable, String eventId, Context context) {

        if (eventId.equals("-1") || eventId.equals("")) {
            drawable.setColorFilter(new PorterDuffColorFilter(getBarGroundColor(eventId), PorterDuff.Mode.SRC_IN));
        } else {
            drawable.setColorFilter(new PorterDuffColorFilter(getBarTintColor(eventId), PorterDuff.Mode.SRC_IN));
        }
        return drawable;
    }

    public Drawable getDrawableColorEvent(Drawable drawable, String eventId) {
        drawable.setColorFilter(new PorterDuffColorFilter(getPrimaryColor(eventId), PorterDuff.Mode.SRC_IN));
        return drawable;
    }

    /**
     * alpha is the drawable alpha, 0 to 255, applied on top of the primary-color filter.
     */
    public Drawable getDrawableColorEventWithAlpha(Drawable drawable, String eventId,int alpha) {
        drawable.setColorFilter(new PorterDuffColorFilter(getPrimaryColor(eventId), PorterDuff.Mode.SRC_IN));
        drawable.setAlpha(alpha);
        return drawable;
    }

    public Drawable getDrawableColorSecondary(Drawable drawable, String eventId) {
        drawable.setColorFilter(new PorterDuffColorFilter(getSecondaryColor(eventId), PorterDuff.Mode.SRC_IN));
        return drawable;
    }

    /**
     * A null color leaves the drawable untouched; otherwise the string must be in a form
     * Color.parseColor accepts, such as "#RRGGBB".
     */
    public Drawable getDrawableSetColor(Drawable drawable, String color) {
        if (color != null) {
            int colorInt = Color.parseColor(color);
            drawable.setColorFilter(new PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN));
        }
        return drawable;
    }

    /**
     * color is a color resource id, resolved through ContextCompat, not a color value.
     */
    public Drawable getDrawableSetColorInt(Drawable drawable,int color, Context context) {

        int colorInt = ContextCompat.getColor(context, color);
        drawable.setColorFilter(new PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN));

        return drawable;
    }

    /**
     * Uses the in-memory map: an empty id or an empty map keeps "#0a8fd5", and if parsing the
     * stored string throws, for example on null for an absent entry, the error is logged and the
     * default returned.
     */
    public int getPrimaryColor(String eventId) {
        int mainColor = Color.parseColor("#0a8fd5");
        if(primary_color != null && !eventId.equals("") && primary_color.size()>0) {
            try {
                // This first parse only tests that the value is valid, so the later parse cannot
                // throw.
                Integer.valueOf(Color.parseColor(primary_color.get(eventId)));
            } catch (Exception e) {
                Utils.printMessage(e.getMessage());
                return mainColor;
            }
            if(Integer.valueOf(Color.parseColor(primary_color.get(eventId))).equals(null)){
                mainColor = Color.parseColor("#0a8fd5");
            } else {
                mainColor = Color.parseColor(primary_color.get(eventId));
            }
        }
        return mainColor;
    }

        // with context
    public int getPrimaryColor(String eventId,Context context) {
        int mainColor = Color.parseColor("#0a8fd5");
        // Reads the config from the database instead of the maps, so it works before setcolors has
        // run; a missing config, style or main color keeps "#0a8fd5".
        EventConfig eventConfig = ORMConfig.getInstance(context).getConfigFromEvent(eventId);

        if(eventConfig != null && eventConfig.getStyle()!= null && eventConfig.getStyle().getMainColor() != null ) {
            mainColor = Color.parseColor(eventConfig.getStyle().getMainColor());
        }
        return mainColor;
    }

    /**
     * For a non-empty id returns the stored string, which is null if the id has no entry; "" gives
     * "#0a8fd5".
     */
    public String getPrimaryColorAsString(String eventId) {
        String mainColor = "#0a8fd5";
        if(primary_color != null && !eventId.equals("")) {
            mainColor = primary_color.get(eventId);
        }
        return mainColor;
    }

    /**
     * alpha is spliced in after "#": main color "#112233" with alpha "80" becomes "#80112233",
     * which parses as ARGB with alpha 0x80.
     */
    public int getPrimaryColorWithAlpha(String eventId,String alpha,Context context) {
        int mainColor = Color.parseColor("#0a8fd5");
        EventConfig eventConfig = ORMConfig.getInstance(context).getConfigFromEvent(eventId);

        if(eventConfig != null && eventConfig.getStyle()!= null && eventConfig.getStyle().getMainColor() != null ) {
            mainColor = Color.parseColor(eventConfig.getStyle().getMainColor().replace("#","#"+alpha));
        }
        return mainColor;
    }

    /**
     * White for the "-1" and "" events and for an unknown id, like getBarGroundColor.
     */
    public int getSecondaryColor(String eventId) {
        int backgroundColor = Color.parseColor("#ffffff");
        if(secondary_color != null && !eventId.equals("") && !eventId.equals("-1") && secondary_color.size()>0 && secondary_color.get(eventId) != null) {
            backgroundColor = Color.parseColor(secondary_color.get(eventId).trim());

        }
        return backgroundColor;
    }

    /**
     * Rectangle filled with the parsed color; the string must be parseable.
     */
    public GradientDrawable getShapeColor(String color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(color));

        return shape;
    }

    /**
     * Rectangle with a 1 px outline in the primary color and no fill.
     */
    public GradientDrawable getShapeColorEvent(String eventId) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(1,getPrimaryColor(eventId));
        return shape;
    }

    /**
     * Fixed gray, the same for every event.
     */
    public int getTextColor() {
        return Color.parseColor("#808080");
    }

    /**
     * Writes each config's five colors under its event id, overwriting any existing entries; ids
     * not in the list keep their old values.
     */
    public void setcolors(ArrayList<EventConfig> eventConfigList) {
        for (EventConfig eventConfig : eventConfigList) {
            EventStyle eventStyle = eventConfig.getStyle();
            primary_color.put(eventConfig.getEventId(),eventStyle.getMainColor());
            secondary_color.put(eventConfig.getEventId(),eventStyle.getSecondaryColor());
            background_color.put(eventConfig.getEventId(),eventStyle.getBackgroundColor());

            bar_tint_color.put(eventConfig.getEventId(),eventStyle.getBarTintColor());
            bar_color.put(eventConfig.getEventId(),eventStyle.getBarColor());
        }
    }

    /**
     * Performs the same puts as setcolors on every call, for every config in the list.
     */
    public void setcolorsIfNeeded(ArrayList<EventConfig> eventConfigList) {
        for (EventConfig eventConfig : eventConfigList) {
            EventStyle eventStyle = eventConfig.getStyle();
            primary_color.put(eventConfig.getEventId(),eventStyle.getMainColor());
            secondary_color.put(eventConfig.getEventId(),eventStyle.getSecondaryColor());
            background_color.put(eventConfig.getEventId(),eventStyle.getBackgroundColor());
            bar_tint_color.put(eventConfig.getEventId(),eventStyle.getBarTintColor());
            bar_color.put(eventConfig.getEventId(),eventStyle.getBarColor());
        }
    }
}
