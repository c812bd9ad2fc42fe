package com.jalnono.components.utils;

/**
 * Which of an input field's extra elements show: the toggle (ON/OFF) and the hint (HINT_ON/OFF).
 */
public enum InputTextElementsVisibility {
    /**
     * Each name gives the toggle state first, then the hint state.
     */
    VISIBILITY_OFF_HINT_OFF,
    VISIBILITY_OFF_HINT_ON,
    VISIBILITY_ON_HINT_OFF,
    VISIBILITY_ON_HINT_ON
}
