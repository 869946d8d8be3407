/*
 * Base class for the app's fragments, built on BaseCommonFragment with myPresenter. It creates the
 * presenter before handing onViewCreated to the base class. Every showError call goes to
 * handleThrowable, which prints the stack trace and, for an ApiException with a non-empty display
 * message, shows that message as a short toast. The base loading hooks are paired with the shared
 * loading dialog from DialogUtils.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.galtevia.commonlibrary.base.BaseCommonFragment;
import com.galtevia.commonlibrary.http.ApiException;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.shangchengpeisong.presenter.myPresenter;

public abstract class BaseFragment extends BaseCommonFragment<myPresenter> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before super.onViewCreated, so mPresenter is already set by the time the base
        // class's own onViewCreated runs.
        mPresenter = new myPresenter();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void handleThrowable(Throwable throwable) {
        throwable.printStackTrace();
        // Other throwable types are only printed, and an ApiException with an empty or null
        // message shows no toast.
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            String hintMessage = apiException.getDisplayMessage();
            if (!TextUtils.isEmpty(hintMessage)) {
                ToastUtils.showShort(hintMessage);
            }
        }
    }


    @Override
    public void showError(Throwable throwable, int tag) {
        handleThrowable(throwable);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        DialogUtils.getInstance().hideLoading();
    }


}
