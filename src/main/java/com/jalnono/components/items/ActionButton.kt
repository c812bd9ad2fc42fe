/*
 * Draws a fixed-size action button whose background tint and text color are given as color
 * strings. The secondary constructors call setUp. setUp reads the buttonColor XML attribute,
 * falling back to the stored background color, then applies the text color, a 40dp height, 16sp
 * text, 8dp padding and centered gravity. setButtonColor and setButtonTextColor keep the stored
 * strings in step with what is shown. They fall back to a black background or white text when a
 * string cannot be parsed. A data binding adapter lets layouts pass buttonColor as an int.
 */
package com.jalnono.components.items

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BindingAdapter
import com.jalnono.components.R
import com.jalnono.components.utils.DimensionConverter

class ActionButton(context: Context,
                   attrs: AttributeSet?,
                   defStyleAttr: Int
) : AppCompatButton(context,attrs,defStyleAttr){

    /**
     * Both colors are kept as strings so buttonCurrentColor can return the last applied value;
     * each is reset to its fallback when parsing fails.
     */
    private var textColor = "#ffffff"

    private var backgroundColor= "#000000"

    private val dimensionConverter= DimensionConverter()

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        textColor: String,
        backgroundColor: String
    ) : this(context, attrs, defStyleAttr) {
        // The fields are set before setUp, so the given background becomes the default when the
        // layout sets no buttonColor, and the given text color is the one applied.
        this.textColor = textColor
        this.backgroundColor = backgroundColor
        setUp(attrs)
    }

     constructor(context: Context,attrs: AttributeSet?):
             this(context, attrs, 0){
         setUp(attrs)
     }

    private fun obtainBackgroundColorFromAttributes(attrs: AttributeSet?, defaultBackgroundColor: String): String {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ActionButton)
        return try {
            // The attribute int is turned back into a string for setButtonColor; for example,
            // opaque 0xFF0082AF gives "#ff0082af", which parseColor reads as ARGB.
            val colorInt = typedArray.getInt(
                R.styleable.ActionButton_buttonColor,
                Color.parseColor(defaultBackgroundColor)
            )
            "#" + Integer.toHexString(colorInt)
        } finally {
            // Recycling runs even when reading the attribute throws.
            typedArray.recycle()
        }
    }

    private fun setUp(attrs: AttributeSet?){
        setButtonColor(obtainBackgroundColorFromAttributes(attrs, backgroundColor))
        setButtonTextColor(textColor)
        val height=dimensionConverter.dpToPx(context,40)
        setHeight(height)
        val textSize=dimensionConverter.spToPx(context,16)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        val padding_start=dimensionConverter.dpToPx(context,8)
        val padding_top=dimensionConverter.dpToPx(context,8)
        val padding_end=dimensionConverter.dpToPx(context,8)
        val padding_bottom=dimensionConverter.dpToPx(context,8)
        setPadding(padding_start,padding_top,padding_end,padding_bottom)
        setGravity(Gravity.CENTER)
    }
    val buttonCurrentColor:String
        get() = backgroundColor

    fun setButtonColor(color: String){
        try {
            val background=AppCompatResources.getDrawable(context, R.drawable.button_background)
            setBackground(background)
            // If parseColor throws here, the new drawable is already set, so the catch tints that
            // drawable black.
            getBackground().setTint(Color.parseColor(color))
            backgroundColor=color
        }catch (e: Exception){
            getBackground().setTint(Color.BLACK)
            backgroundColor="#000000"
        }
    }

    fun setButtonText(text:String){
        setText(text)
    }

    fun setButtonTextColor(color: String){
        try {
            setTextColor(Color.parseColor(color))
            textColor=color
        }catch (e:Exception){
            setTextColor(Color.WHITE)
            textColor="#ffffff"
        }
    }


}

@BindingAdapter("buttonColor")
fun setTextColor(view: ActionButton, color: Int) {
    // For example, 0xFF000000 becomes "#ff000000" before setButtonColor parses it.
    val colorString = "#" + Integer.toHexString(color)
    view.setButtonColor(colorString)
}
