/*
 * Repository callback that restates VolleyResponseListener's result and error methods without
 * adding any new ones.
 */
package com.jalnono.eccore.interfaces;

public interface IRepositoryResponse extends VolleyResponseListener {
    @Override
    void onResponse(Object response, int action);

    @Override
    void onError(String error);
}
