/*
 * Same property id numbering as the components module, 0 through 5.
 */
package com.jalnono.eccore;

public class BR {
  public static final int _all = 0;

  public static final int password = 1;

  public static final int presenter = 2;

  public static final int userLoginData = 3;

  public static final int usermail = 4;

  public static final int viewModel = 5;
}
