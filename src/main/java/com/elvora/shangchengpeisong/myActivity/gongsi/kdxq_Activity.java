/*
 * Shows a static express detail layout: it sets a translucent status bar, applies setStatusBar
 * styling and bolds the title. It loads no data and handles no input.
 */
package com.elvora.shangchengpeisong.myActivity.gongsi;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;

public class kdxq_Activity extends BaseActivity {


    /**
     * Takes no extras, unlike kdxx_Activity, because nothing on this screen reads the intent.
     */
    public static void launch(Context context) {
        Intent toIt = new Intent(context, kdxq_Activity.class);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.kdxq_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setStatusBar(true);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }
}
