/*
 * Attach and detach contract that BaseCommonFragment calls on its presenter.
 */
package com.galtevia.commonlibrary.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
