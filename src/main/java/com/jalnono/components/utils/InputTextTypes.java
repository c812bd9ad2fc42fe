/*
 * Three kinds of input text: numeric, plain text and password.
 */
package com.jalnono.components.utils;

public enum InputTextTypes {
    NUMERIC,
    PLAINTEXT,
    PASSWORD
}
