/*
 * Declares an empty public class, with no fields, constants or methods.
 */
package com.jalnono.eccore;

public class Constants {

}
