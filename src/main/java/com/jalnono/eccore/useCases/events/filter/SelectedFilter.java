/*
 * Tags int values as filter choices; the tag exists only in source and is dropped at compile time.
 */
package com.jalnono.eccore.useCases.events.filter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SelectedFilter {}
