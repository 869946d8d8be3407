package com.galtevia.commonlibrary.base;

/**
 * What a presenter calls back on its screen.
 */
public interface BaseView {
    void showError(Throwable throwable, int tag);

    void showLoading();

    void dismissLoading();
}
