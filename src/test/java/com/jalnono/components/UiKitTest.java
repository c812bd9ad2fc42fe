/*
 * Tests UI kit widgets built directly in a themed context, without an activity. It covers the
 * password field's toggle switching the input type, the button's colour being read from an
 * attribute set with its fallback, a field leaving the disabled state, and text sizes on an xhdpi
 * screen.
 */
package com.jalnono.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.ContextThemeWrapper;

import com.jalnono.components.items.ActionButton;
import com.jalnono.components.items.InputTextLegacy;
import com.jalnono.components.utils.InputTextState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The UI kit (job 64) as the README's example uses it: the password field's toggle, wired to
 * swapTextType, shows and masks the text; the button takes its colour from the layout's buttonColor
 * and falls back to black on a colour it can't read.
 */
@RunWith(RobolectricTestRunner.class)
public class UiKitTest {

    /**
     * Every widget in these tests is built in this context, which wraps the test application in
     * the Material Components light theme.
     */
    private final Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void thePasswordToggleShowsAndMasksTheText() {
        InputTextLegacy password = new InputTextLegacy(themed);
        password.getTextField().setText("secret");
        password.setTypePassword();
        password.showToggleButton(true);
        // The test wires the listener itself, as a layout using the kit would, so the toggle's
        // checked state is what calls swapTextType.
        password.getToggleButton().setOnCheckedChangeListener((toggle, checked) -> password.swapTextType(checked));
        password.getToggleButton().setChecked(true);
        // Checked gives plain TYPE_CLASS_TEXT; unchecked brings back the password variation ORed
        // into it, and the text stays "secret" across both swaps.
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getTextField().getInputType());
        password.getToggleButton().setChecked(false);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getTextField().getInputType());
        assertEquals("secret", password.getText());
    }

    @Test
    public void theButtonTakesTheLayoutsColourAndBlackForAColourItCantRead() {
        ActionButton send = new ActionButton(themed, Robolectric.buildAttributeSet()
                .addAttribute(com.jalnono.main.R.attr.buttonColor, "#0082AF").build());
        // Both sides are parsed to ints, so the stored string may differ in form from "#0082AF" as
        // long as it names the same colour.
        assertEquals(Color.parseColor("#0082AF"), Color.parseColor(send.getButtonCurrentColor()));
        // "blue-ish" is not a readable colour, so the current colour falls back to "#000000".
        send.setButtonColor("blue-ish");
        assertEquals("#000000", send.getButtonCurrentColor());
    }

    @Test
    public void aDisabledFieldTakesInputAgainInAnotherState() {
        InputTextLegacy field = new InputTextLegacy(themed);
        // The starting text colour is kept to check that leaving DISABLED restores it.
        int colour = field.getTextField().getCurrentTextColor();
        field.setItemState(InputTextState.DISABLED);
        assertFalse(field.getTextField().isEnabled());
        // Going back to NONE must make the field both enabled and focusable again, not merely
        // enabled.
        field.setItemState(InputTextState.NONE);
        assertTrue(field.getTextField().isEnabled());
        assertTrue(field.getTextField().isFocusable());
        assertEquals(colour, field.getTextField().getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void onADenseScreenTheTextIsSixteenSpOnce() {
        // On xhdpi at the default font scale scaledDensity is 2, so 16 sp is 32 px. A size scaled
        // twice would read 64, which the 0.5 tolerance rejects.
        float sixteenSp = 16 * themed.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(sixteenSp, new ActionButton(themed, null).getTextSize(), 0.5f);
        assertEquals(sixteenSp, new InputTextLegacy(themed).getTextField().getTextSize(), 0.5f);
    }
}
