/*
 * Builds a text field that inflates its own layout into this TextInputLayout. A single state,
 * NONE, FOCUS, ERROR or DISABLED, drives the inner EditText's border, the hint colors and the
 * outer halo. setItemState and the EditText focus listener both change that state and then call
 * setColorsByState to repaint, but the listener leaves ERROR in place until setItemState replaces
 * it. The EditText's padding depends on two flags, whether a hint has been set and whether the
 * toggle button is shown; setCustomHint and showToggleButton each update their flag and recompute
 * the padding. The toggle and swapTextType switch input between plain text and password.
 */
package com.jalnono.components.items

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ToggleButton
import com.jalnono.components.R
import com.jalnono.components.utils.DimensionConverter
import com.jalnono.components.utils.InputTextElementsVisibility
import com.jalnono.components.utils.InputTextElementsVisibility.VISIBILITY_OFF_HINT_OFF
import com.jalnono.components.utils.InputTextElementsVisibility.VISIBILITY_OFF_HINT_ON
import com.jalnono.components.utils.InputTextElementsVisibility.VISIBILITY_ON_HINT_OFF
import com.jalnono.components.utils.InputTextElementsVisibility.VISIBILITY_ON_HINT_ON
import com.jalnono.components.utils.InputTextState
import com.google.android.material.textfield.TextInputLayout

class InputTextLegacy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * These views come from the inflated layout; text_layout is the inner TextInputLayout that
     * carries the hint and the halo background.
     */
    private val edit_text: EditText
    private val text_layout: TextInputLayout
    private val showButton: ToggleButton
    private val defaultTextColors: ColorStateList

    /**
     * The flags remember the last hint and toggle settings, so either setter can pick the padding
     * case that also covers the other one.
     */
    private var hasVisibilityOn = false
    private var hasHint = false

    private var currentItemState: InputTextState = InputTextState.NONE

    /**
     * Used for the FOCUS border and as the setColors fallback; a new value shows only on the next
     * repaint.
     */
    private var primaryColor = "#0082AF"

    private val dm = DimensionConverter()

    init {
        val inflater = LayoutInflater.from(context)
        val view=inflater.inflate(R.layout.custom_text_field, this, true)
        edit_text = view.findViewById(R.id.text_space)
        text_layout = view.findViewById(R.id.text_layout)
        showButton = view.findViewById(R.id.toggle_pass)
        text_layout.setHintTextAppearance(R.style.FloatingHintStyle)

        edit_text.setHeight(dm.dpToPx(context, 50))
        edit_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, dm.spToPx(context, 16).toFloat())
        // Captured before any state styling, so setItemState can restore the original text colors
        // after DISABLED has grayed them.
        defaultTextColors = edit_text.textColors

        setColorsByState()
        setTypeText()

        edit_text.setOnFocusChangeListener { _,b ->
            when (currentItemState) {
                InputTextState.ERROR -> {
                    // While in ERROR, focus changes leave the state alone, so the error border and
                    // halo stay until setItemState is called.
                    return@setOnFocusChangeListener
                }

                else -> {
                    if (b) {
                        currentItemState = InputTextState.FOCUS
                        setColorsByState()
                    } else {
                        currentItemState = InputTextState.NONE
                        setColorsByState()
                    }
                }
            }
        }

        // The field starts with no hint and no toggle, giving 8dp on every side until
        // setCustomHint or showToggleButton recomputes the padding.
        calculatePadding(VISIBILITY_OFF_HINT_OFF)
    }

    // Extra top space for the floating hint, extra end space for the toggle button.
    private fun calculatePadding(elementsVisibility: InputTextElementsVisibility) {
        // Start and bottom padding stay 8dp in every case. For example, hint on and toggle off
        // gives 20dp top and 8dp end, and turning the toggle on raises the end padding to 50dp.
        val padding_start = dm.dpToPx(context, 8)
        var padding_top = 0
        var padding_end = 0
        val padding_bottom = dm.dpToPx(context, 8)

        when (elementsVisibility) {
            InputTextElementsVisibility.VISIBILITY_OFF_HINT_OFF -> {
                padding_top = dm.dpToPx(context, 8)
                padding_end = dm.dpToPx(context, 8)
            }

            InputTextElementsVisibility.VISIBILITY_OFF_HINT_ON -> {
                padding_top = dm.dpToPx(context, 20)
                padding_end = dm.dpToPx(context, 8)
            }

            InputTextElementsVisibility.VISIBILITY_ON_HINT_OFF -> {
                padding_top = dm.dpToPx(context, 8)
                padding_end = dm.dpToPx(context, 50)
            }

            InputTextElementsVisibility.VISIBILITY_ON_HINT_ON -> {
                padding_top = dm.dpToPx(context, 20)
                padding_end = dm.dpToPx(context, 50)
            }
        }
        edit_text.setPadding(padding_start, padding_top, padding_end, padding_bottom)
    }

    private fun getCustomBorder(borderColor: String, backgroundColor: String): GradientDrawable{
        val gd = GradientDrawable()
        // Stroke width and corner radius are raw pixels. parseColor throws
        // IllegalArgumentException on an unparseable string, and the callers catch it.
        gd.setStroke(3, Color.parseColor(borderColor))
        gd.setColor(Color.parseColor(backgroundColor))
        gd.setCornerRadius(4.0f)
        return gd
    }

    private fun setColorsByState() {
        when (currentItemState) {
            InputTextState.NONE -> {
                setColors("#808080", "#ffffff")
                // Removes the halo left behind by FOCUS or ERROR.
                text_layout.setBackgroundResource(0)
            }

            InputTextState.FOCUS -> {
                setColors(primaryColor, "#ffffff")
                setShadowColor("#E6F3F7")
            }

            InputTextState.ERROR -> {
                setColors("#AC3B23", "#ffffff")
                // The error color is set on both the layout and the EditText, so the floating hint
                // and the in-field hint both use it.
                text_layout.defaultHintTextColor = ColorStateList.valueOf(Color.parseColor("#AC3B23"))
                edit_text.setHintTextColor(Color.parseColor("#AC3B23"))
                setShadowColor("#F7EBE9")
            }

            // DISABLED turns off focus and input; setItemState with another state turns them back on.
            InputTextState.DISABLED -> {
                text_layout.setBackgroundResource(0)
                edit_text.isFocusable = false
                edit_text.setEnabled(false)
                text_layout.defaultHintTextColor =
                    ColorStateList.valueOf(Color.parseColor("#9C9C9C"))
                setToggleColor("#9C9C9C")
                edit_text.setTextColor(Color.parseColor("#9C9C9C"))
                setColors("#9C9C9C", "#ffffff")
            }
        }
    }

    fun clearTextField(){
        edit_text.setText("")
    }

    fun getText() : String {
        return edit_text.text.toString()
    }

    fun getTextField() : EditText {
        return edit_text
    }

    fun getToggleButton() : ToggleButton {
        return showButton
    }

    fun setColors(borderColor:String, backgroundColor: String) {
        try {
            // On an unparseable color, this falls back to a border in primaryColor on a white
            // fill.
            edit_text.background = getCustomBorder(borderColor, backgroundColor)

        } catch (e: Exception) {
            edit_text.background = getCustomBorder(primaryColor,"#ffffff")
        }
    }

    fun setCustomHint(hint: String){
        text_layout.hint = hint
        hasHint = true
        if (hasVisibilityOn) {
            calculatePadding(VISIBILITY_ON_HINT_ON)
        } else {
            calculatePadding(VISIBILITY_OFF_HINT_ON)
        }
    }

    fun setItemPrimaryColor(color: String) {
        primaryColor = color
    }

    fun setItemState(s: InputTextState) {
        // Leaving DISABLED re-enables input; setting focusableInTouchMode to true also makes the
        // view focusable again, undoing the DISABLED step.
        if (s != InputTextState.DISABLED && !edit_text.isEnabled) {
            edit_text.setEnabled(true)
            edit_text.isFocusableInTouchMode = true
            edit_text.setTextColor(defaultTextColors)
        }
        currentItemState = s
        setColorsByState()
    }

    fun setShadowColor(shadowcolor: String){
        try {
            // Border and fill share one color, so the outer layout shows as a solid halo behind
            // the field.
            text_layout.background = getCustomBorder(shadowcolor,shadowcolor)
        }catch (e: java.lang.Exception){
            text_layout.background = getCustomBorder("#808080","#808080")
        }
    }

    fun setToggleColor(color: String){
        showButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
    }

    fun setTypePassword(){
        edit_text.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        // Puts the cursor at the end of the existing text after the input type changes.
        edit_text.setSelection(edit_text.length())
    }

    fun setTypeText(){
        edit_text.inputType = InputType.TYPE_CLASS_TEXT
        edit_text.setSelection(edit_text.length())
    }

    fun showToggleButton(show: Boolean){
        when (show){
            true->{
                hasVisibilityOn = true
                showButton.visibility = View.VISIBLE
                if (hasHint){
                    calculatePadding(VISIBILITY_ON_HINT_ON)
                } else{
                    calculatePadding(VISIBILITY_ON_HINT_OFF)
                }
            }
            false->{
                hasVisibilityOn = false
                showButton.visibility = View.GONE
                if (hasHint){
                    calculatePadding(VISIBILITY_OFF_HINT_ON)
                } else{
                    calculatePadding(VISIBILITY_OFF_HINT_OFF)
                }
            }
        }
    }

    fun swapTextType(checked: Boolean){
        // A checked toggle gives plain text and an unchecked one gives password input.
        if (checked) {
            setTypeText()
        } else {
            setTypePassword()
        }
    }

}
