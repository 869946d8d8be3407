/*
 * Screen with four tappable rows. Two of them open CaptureActivity to scan a code, and the other
 * two open kdjl_Activity with mode 1 or 0. A scan's result comes back through onActivityResult,
 * where the request code picks the mode passed to kdxx_Activity along with the scanned text: 100
 * gives mode 0 and 101 gives mode 1. The fragment has no title bar, makes the status bar
 * translucent, and applies its status bar style again each time it is shown after being hidden.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.king.zxing.CaptureActivity;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.gongsi.kdjl_Activity;
import com.elvora.shangchengpeisong.myActivity.gongsi.kdxx_Activity;
import com.elvora.shangchengpeisong.util.RAUtils;

public class gongsi_fragment1 extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.gongsi_fragment_1_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        setStatusBar(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies the style again each time the fragment becomes visible after being hidden,
        // because another fragment, such as gongsi_fragment2 with true, may have changed the
        // status bar in the meantime.
        if (!hidden) setStatusBar(false);
    }

    @OnClick({R.id.line1, R.id.line2, R.id.line3, R.id.line4})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.line1: {//扫描运单寄件
                // Request code 100 must match the case in onActivityResult that opens
                // kdxx_Activity in mode 0, and 101 below matches mode 1.
                startActivityForResult(new Intent(mContext, CaptureActivity.class), 100);
            }
            break;
            case R.id.line2: {//扫描运单收件
                startActivityForResult(new Intent(mContext, CaptureActivity.class), 101);
            }
            break;
            case R.id.line3: {
                kdjl_Activity.launch(mContext, 1);
            }
            break;
            case R.id.line4: {
                kdjl_Activity.launch(mContext, 0);
            }
            break;
        }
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled scan does nothing. The scanned text is read
        // from the "SCAN_RESULT" extra, and any request code other than 100 or 101 is ignored.
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("SCAN_RESULT");
            switch (requestCode) {
                case 100: {//扫描寄件
                    kdxx_Activity.launch(mContext, 0, result);
                }
                break;
                case 101: {//扫描收件
                    kdxx_Activity.launch(mContext, 1, result);
                }
                break;
            }
        }
    }
}
