/*
 * Inflates wddq_ywc_fragment_layout with no title bar (getTitleBar returns 0) and leaves every
 * other BaseFragment hook empty.
 */
package com.elvora.shangchengpeisong.myFragment.ps;

import android.view.View;

import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myFragment.BaseFragment;

public class wddq_ywc_fragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.wddq_ywc_fragment_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }
}
