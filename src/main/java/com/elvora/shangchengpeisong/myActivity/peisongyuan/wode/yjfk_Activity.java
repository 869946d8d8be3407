/*
 * Submits the text from one input field. The button click returns early when RAUtils.isNotLegal is
 * true, and shows a toast when the field is empty. Otherwise it sends a "yjfk" request with the
 * text as "content" and names "tjRe" as the reply handler. tjRe shows a toast and closes the
 * screen.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;

//意见反馈
public class yjfk_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;


    public static void launch(Context context) {
        Intent toIt = new Intent(context, yjfk_Activity.class);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yjfk_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Paints the status bar with the white color resource at alpha 0.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        setStatusBar(true);
    }

    @OnClick({R.id.but1})
    public void clickView(View view) {
        // This check runs before the view id is inspected, so it applies to every bound click.
        if (RAUtils.isNotLegal()) {
            return;
        }
        if (view.getId() == R.id.but1) {
            // TextUtils.isEmpty is true for null or zero-length text only, so text that is only
            // spaces is still submitted.
            if (TextUtils.isEmpty(ed1.getText())) {
                ToastUtils.showToast(this, "请输入反馈内容");
            } else {
                // The text is read again here, at send time, after the emptiness check.
                mPresenter.urldata(new BaseResponse(), "yjfk", Utils.getmp("content", ed1.getText().toString()), "tjRe");
            }
        }
    }

    /**
     * finish runs only in this reply handler, so the screen stays open until the request returns.
     */
    public void tjRe(BaseResponse re) {
        ToastUtils.showToast(this, "提交成功");
        finish();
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
