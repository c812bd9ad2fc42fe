/*
 * Fixed integer ids for binding property names, numbered from 0 in alphabetical order.
 */
package com.jalnono.components;

public class BR {
  public static final int _all = 0;

  public static final int password = 1;

  public static final int presenter = 2;

  public static final int userLoginData = 3;

  public static final int usermail = 4;

  public static final int viewModel = 5;
}
