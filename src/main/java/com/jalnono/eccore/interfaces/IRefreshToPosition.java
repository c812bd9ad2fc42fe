/*
 * Paging callback that asks the implementer to load the given page number.
 */
package com.jalnono.eccore.interfaces;

import java.io.Serializable;

public interface IRefreshToPosition extends Serializable {
    public void onLoadMore(int page);

}
