/*
 * Repository contract that adds a direct, synchronous lookup of the app version.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.AppVersion;

public interface IAppVersionRepository<T> extends IRepository<T> {
    AppVersion getAppVersion ();
}
