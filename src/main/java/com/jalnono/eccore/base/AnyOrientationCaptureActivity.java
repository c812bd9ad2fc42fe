/*
 * Subclass of the scanner library's CaptureActivity that overrides nothing and so keeps its
 * behavior unchanged.
 */
package com.jalnono.eccore.base;

import com.journeyapps.barcodescanner.CaptureActivity;

public class  AnyOrientationCaptureActivity extends CaptureActivity {
}
