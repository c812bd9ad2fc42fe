/*
 * Checked exception TimeHelper throws when a session or time zone is null.
 */
package com.jalnono.eccore.utilities;

public class TimeHelperExcetion extends Exception {
}
