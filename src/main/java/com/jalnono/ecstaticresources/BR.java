/*
 * Fixed integer ids for bindable properties, numbered from zero, with _all taking 0.
 */
package com.jalnono.ecstaticresources;

public class BR {
    public static final int _all = 0;
    public static final int password = 1;
    public static final int presenter = 2;
    public static final int userLoginData = 3;
    public static final int usermail = 4;
    public static final int viewModel = 5;
}
