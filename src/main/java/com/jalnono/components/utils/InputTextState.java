package com.jalnono.components.utils;

/**
 * States an input field is drawn in.
 */
public enum InputTextState {
    /**
     * The field is in none of the three states below.
     */
    NONE,
    FOCUS,
    ERROR,
    DISABLED
}
