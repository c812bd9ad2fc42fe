/*
 * Declares BannerRouter as a class with no fields or methods.
 */
package com.jalnono.eccore.router;

public class BannerRouter {
}
