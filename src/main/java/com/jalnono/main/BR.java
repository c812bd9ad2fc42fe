package com.jalnono.main;

/**
 * Bindable property ids of the app, the same set as the mappers' InnerBrLookup tables.
 */
public class BR {
  /**
   * 0 stands for every property at once; real properties take 1 to 5.
   */
  public static final int _all = 0;

  public static final int password = 1;

  public static final int presenter = 2;

  public static final int userLoginData = 3;

  public static final int usermail = 4;

  public static final int viewModel = 5;
}
