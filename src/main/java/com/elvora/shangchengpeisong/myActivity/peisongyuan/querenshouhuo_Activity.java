/*
 * Shows a screen with a bold title bar and a bound RecyclerView. launch starts it with no extras.
 * Apart from making the title bold, the lifecycle and click hooks have empty bodies.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;

public class querenshouhuo_Activity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    /**
     * Passes no extras, so the screen has no order or type to read.
     */
    public static void launch(Context context) {
        Intent toIt = new Intent(context, querenshouhuo_Activity.class);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.querenshouhuo_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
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
