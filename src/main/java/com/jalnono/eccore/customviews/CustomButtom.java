/*
 * Button whose background, text color and left icon are styled from the primary color that Styles
 * returns for an event id. Each styling method builds fresh GradientDrawable shapes, usually
 * inside a StateListDrawable keyed on the pressed state, and sets that as the background,
 * replacing whatever an earlier call set. The event-based methods store the looked-up color in
 * colorEventId. Two helpers hide the button for privilege checks, one of them also widening a
 * neighboring button inside a LinearLayout.
 */
package com.jalnono.eccore.customviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.jalnono.eccore.base.Styles;

public class CustomButtom extends AppCompatButton {

    /**
     * Last primary color looked up by setBtnSelected, setColor, setColorWithRoundCorner or
     * setFillColor; zero until one of them runs.
     */
    public int colorEventId;

    public CustomButtom(Context context) {
        super(context);
    }

    public CustomButtom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButtom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Solid rectangle in the event color with white text; the drawable argument isn't used.
     */
    public void setBtnSelected(String eventId, Drawable drawable) {
        colorEventId = Styles.getInstance().getPrimaryColor(eventId);
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(colorEventId);
        setTextColor(Color.WHITE);
        setBackground(gd);
    }

    /**
     * Outlined style: a 1px border in the event color, gray while pressed, with the optional left
     * icon tinted to the same color.
     */
    public void setColor(String eventId, Drawable drawable) {

        colorEventId = Styles.getInstance().getPrimaryColor(eventId);

        GradientDrawable rectShape = new GradientDrawable();
        rectShape.setShape(GradientDrawable.RECTANGLE);
        rectShape.setStroke(1, colorEventId);

        GradientDrawable rectShapePressed = new GradientDrawable();
        rectShapePressed.setShape(GradientDrawable.RECTANGLE);
        rectShapePressed.setStroke(1, Color.GRAY);

        this.setTextColor(colorEventId);
        if (drawable != null) {
            // SRC_IN keeps the icon's shape and replaces its colors with the event color.
            drawable.setColorFilter(new PorterDuffColorFilter(colorEventId, PorterDuff.Mode.SRC_IN));
            this.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }

        StateListDrawable stateListDrawable=new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so the pressed shape must come
        // before the not-pressed one.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, rectShapePressed);
        stateListDrawable.addState(new int[] { -android.R.attr.state_pressed }, rectShape);

        // The text color is picked once from the state at call time and doesn't follow later
        // presses.
        if(isPressed()){
            this.setTextColor(Color.GRAY);
        }
        else{
            this.setTextColor(colorEventId);
        }


        this.setBackground(stateListDrawable);
    }

    /**
     * fill true gives a solid event-colored background with white text; false gives a 2px border
     * with event-colored text. Either way corners are rounded to 16 pixels.
     */
    public void setColorWithRoundCorner(String eventId, boolean fill) {

        colorEventId = Styles.getInstance().getPrimaryColor(eventId);

        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);

        int textColor;
        if(fill){
            gd.setColor(colorEventId);
            textColor = Color.WHITE;
        }
        else{
            gd.setStroke(2, colorEventId);
            textColor = colorEventId;
        }

        setTextColor(textColor);
        gd.setCornerRadius(16);

        StateListDrawable stateListDrawable=new StateListDrawable();
        // Only a not-pressed entry is added, so this shape is shown whenever the button isn't
        // pressed.
        stateListDrawable.addState(new int[] { -android.R.attr.state_pressed }, gd);

        this.setBackground(stateListDrawable);
    }

    /**
     * Loads the drawable by resource id, passes it to Styles with the event id, and puts it in the
     * left slot only; left, top and right don't change the result.
     */
    public void setCompoundDrawablesWithIntrinsicBounds (int id, int left, int top, int right, String eventId) {

        Drawable drawable = getResources().getDrawable(id);

        Styles.getInstance().getDrawableColorEvent(drawable,eventId);

        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Same pressed and not-pressed layout as setColor, but with a color given directly and a
     * transparent border when not pressed; colorEventId is left as it was.
     */
    public void setDrawableWithColor(int color, Drawable drawable) {

        GradientDrawable rectShape = new GradientDrawable();
        rectShape.setShape(GradientDrawable.RECTANGLE);
        rectShape.setStroke(1, Color.TRANSPARENT);

        GradientDrawable rectShapePressed = new GradientDrawable();
        rectShapePressed.setShape(GradientDrawable.RECTANGLE);
        rectShapePressed.setStroke(1, Color.GRAY);

        this.setTextColor(color);
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, rectShapePressed);
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, rectShape);

        if (isPressed()) {
            this.setTextColor(Color.GRAY);
        } else {
            this.setTextColor(color);
        }

        this.setBackground(stateListDrawable);
    }

    /**
     * Solid event-colored rectangle with a 1px border of the same color; the pressed entry built
     * below isn't added to the state list.
     */
    public void setFillColor(String eventId, Drawable drawable) {

        colorEventId = Styles.getInstance().getPrimaryColor(eventId);

        GradientDrawable rectShape = new GradientDrawable();
        rectShape.setShape(GradientDrawable.RECTANGLE);
        rectShape.setStroke(1, colorEventId);
        rectShape.setColor(colorEventId);

        GradientDrawable rectShapePressed = new GradientDrawable();
        rectShapePressed.setShape(GradientDrawable.RECTANGLE);
        rectShapePressed.setStroke(1, Color.GRAY);

        this.setTextColor(colorEventId);
        if (drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(colorEventId, PorterDuff.Mode.SRC_IN));
            this.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }

        StateListDrawable stateListDrawable=new StateListDrawable();
        stateListDrawable.addState(new int[] { -android.R.attr.state_pressed }, rectShape);

        if(isPressed()){
            this.setTextColor(Color.GRAY);
        }
        else{
            this.setTextColor(colorEventId);
        }
        this.setTextColor(Color.WHITE);


        this.setBackground(stateListDrawable);
    }

    /**
     * setTint changes the passed drawable itself, so other users of the same instance are tinted
     * too; a null drawable throws.
     */
    public void setImageColorDrawable(Drawable drawable, int color){

        drawable.setTint(color);
        this.setBackground(drawable);

    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
    }

    /**
     * INVISIBLE keeps the button's space in the layout.
     */
    public void setVisibleByPrivileges(boolean visible){
        if(visible) {
            setVisibility(VISIBLE);
        }
        else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * GONE gives up the space, and otherWidget's weight is set to 8.3 so it can take it;
     * otherWidget's layout params must be LinearLayout params or the cast throws.
     */
    public void setVisibleByPrivilegesAndArrangePanel(boolean visible, CustomButtom otherWidget){
        if(visible) {
            setVisibility(VISIBLE);
        }
        else {
            setVisibility(GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) otherWidget.getLayoutParams();
            layoutParams.weight = 8.3f;
            otherWidget.setLayoutParams(layoutParams);
        }
    }
}
