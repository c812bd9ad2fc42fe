package com.jalnono.components;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.InputType;
import android.view.ContextThemeWrapper;

import com.jalnono.components.items.InputTextLegacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The UI kit (job 64): the password field's toggle, wired as callers do, shows and masks the text. */
@RunWith(RobolectricTestRunner.class)
public class UiKitTest {

    @Test
    public void thePasswordToggleOfInputTextLegacyShowsAndMasksTheText() {
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        InputTextLegacy input = new InputTextLegacy(themed);
        input.getTextField().setText("secret");
        input.showToggleButton(true);
        // Callers wire the toggle's checked state to swapTextType: checked shows the text.
        input.getToggleButton().setOnCheckedChangeListener((button, checked) -> input.swapTextType(checked));
        input.getToggleButton().setChecked(true);
        assertEquals(InputType.TYPE_CLASS_TEXT, input.getTextField().getInputType());
        input.getToggleButton().setChecked(false);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, input.getTextField().getInputType());
        assertEquals("secret", input.getText());
    }
}
