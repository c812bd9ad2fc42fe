/*
 * Presenter gets item clicks by position; its nested view refreshes one item.
 */
package com.jalnono.eccore.interfaces;

public interface IBasePresenterAdapter<T> {

    void onItemClick(int position);

    interface IPresenterView<T> {
        void refresh(T item);
    }
}
