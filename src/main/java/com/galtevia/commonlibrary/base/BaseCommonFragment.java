/*
 * The view binding and presenter attachment made in onViewCreated are undone in onDestroyView. A
 * fragment whose view is destroyed and rebuilt therefore binds again and reattaches the same
 * mPresenter. Errors a presenter reports through showError reach the user only as a toast, and
 * only when they are ApiExceptions that carry a non-empty display message.
 */
package com.galtevia.commonlibrary.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.galtevia.commonlibrary.http.ApiException;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The subclass assigns mPresenter before super.onViewCreated; this
 * class binds the views, attaches the presenter, wires the title bar and runs initView, initData,
 * initListener and lazyLoad in that order.
 */
public abstract class BaseCommonFragment<P extends BasePresenter<BaseView>> extends Fragment implements BaseView {

    /**
     * May stay null. The attach and detach calls are then skipped.
     */
    protected P mPresenter;
    /**
     * Null until onViewCreated runs, so the init hooks are the earliest place it can be used.
     */
    protected Context mContext;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    /**
     * Id of the TitleBar in the layout, or 0 for none.
     */
    protected abstract int getTitleBar();

    public abstract void initView();

    public abstract void initData();

    public abstract void lazyLoad();

    public abstract void initListener();

    /**
     * Right action of the title bar.
     */
    protected abstract void onRightClickListener(View v);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot must be false because the Fragment framework adds the returned view to the
        // container itself; passing true would add it twice.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        // Binds before the init hooks run, so every field they touch is already set.
        mUnbinder = ButterKnife.bind(this, view);
        // Attached before initData, so a request started there can already call back on this view.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // getTitleBar is called again on the next line; 0 skips the title bar entirely.
        if (getTitleBar() != 0) {
            TitleBar titleBar = view.findViewById(getTitleBar());
            // An id that is not in this layout gives null, and the listener is then silently left
            // off.
            if (titleBar != null) {
                titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View v) {
                        // The fragment may no longer be attached when the click arrives, and
                        // getActivity is then null.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onTitleClick(View v) {

                    }

                    @Override
                    public void onRightClick(View v) {
                        onRightClickListener(v);
                    }
                });
            }
        }
        // These run once per created view, so on a rebuilt view lazyLoad runs again.
        initView();
        initData();
        initListener();
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after unbinding, so a later onDestroyView without a new bind does not unbind
        // again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mPresenter != null) {
            // mPresenter itself is kept, so the next onViewCreated reattaches it.
            mPresenter.detachView();
        }
    }

    /**
     * true = dark status bar icons (for a light status bar), false = light icons.
     */
    protected void setStatusBar(boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M); older devices and a
        // detached fragment are left unchanged.
        if (getActivity() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getActivity().getWindow().getDecorView();
        // Reads the current flags and changes only the light-status-bar bit, so flags set
        // elsewhere, such as fullscreen, are kept.
        int vis = decor.getSystemUiVisibility();
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(vis);
    }

    public void handleThrowable(Throwable throwable) {
        throwable.printStackTrace();
        // Any other throwable is only printed, and the user sees nothing.
        if (throwable instanceof ApiException) {
            String hintMessage = ((ApiException) throwable).getDisplayMessage();
            if (!TextUtils.isEmpty(hintMessage)) {
                ToastUtils.showShort(hintMessage);
            }
        }
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        // tag is not used here; every error goes through the same handling.
        handleThrowable(throwable);
    }

    /**
     * Empty here; the app's BaseFragment shows the shared loading dialog.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
