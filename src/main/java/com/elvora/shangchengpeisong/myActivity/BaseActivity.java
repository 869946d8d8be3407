package com.elvora.shangchengpeisong.myActivity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.galtevia.commonlibrary.base.BaseView;
import com.galtevia.commonlibrary.http.ApiException;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.galtevia.commonlibrary.utils.JActivityManager;
import com.elvora.shangchengpeisong.presenter.myPresenter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen except welcome. onCreate: register with JActivityManager, set the layout,
 * bind the views, attach a new myPresenter, wire the title bar (back finishes, the right action
 * goes to onRightClickListener), then initView, initData, initListener.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected myPresenter mPresenter;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    /**
     * Id of the TitleBar in the layout, or 0 for none.
     */
    protected abstract int getTitleBar();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    protected abstract void retryStart();

    /**
     * Right action of the title bar.
     */
    protected abstract void onRightClickListener(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JActivityManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = new myPresenter();
        mPresenter.attachView(this);
        if (getTitleBar() != 0) {
            TitleBar titleBar = findViewById(getTitleBar());
            if (titleBar != null) {
                titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                    @Override
                    public void onLeftClick(View v) {
                        finish();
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
        // initView may call finish(); initData and initListener still run (the screens allow it).
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JActivityManager.getInstance().removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * true = dark status bar icons (for a light status bar), false = light icons.
     */
    protected void setStatusBar(boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(vis);
    }

    /**
     * Same handling as BaseFragment: an ApiException with a message is shown as a toast, anything
     * else is only printed. The tag is for the subclasses.
     */
    @Override
    public void showError(Throwable throwable, int tag) {
        throwable.printStackTrace();
        if (throwable instanceof ApiException) {
            String hintMessage = ((ApiException) throwable).getDisplayMessage();
            if (!TextUtils.isEmpty(hintMessage)) {
                ToastUtils.showShort(hintMessage);
            }
        }
    }

    @Override
    public void showLoading() {
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void dismissLoading() {
        DialogUtils.getInstance().hideLoading();
    }
}
