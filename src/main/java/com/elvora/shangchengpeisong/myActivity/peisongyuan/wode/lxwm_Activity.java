/*
 * Fetches a phone number from "lxwm" once when the screen starts and dials it when text1 is
 * tapped. initData sends the request with tag 1, and daRe stores the number in phone and shows it.
 * If that request fails, showError runs the base handling and then closes the screen.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myBean.lxwmBean;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.Utils;

public class lxwm_Activity  extends BaseActivity{

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;

    /**
     * Null until daRe runs; clickView ignores taps while it is null or empty.
     */
    String phone;

    public static void launch(Context context){
        Intent toIt = new Intent(context,lxwm_Activity.class);
        context.startActivity(toIt);
    }


    @Override
    public int getLayoutId() {
        return R.layout.lxwm_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        setStatusBar(true);
    }

    @Override
    public void initData() {
        mPresenter.urldata(new lxwmBean(),"lxwm",null,"daRe",
                true,1);
    }

    public void daRe(lxwmBean re) {
        phone=re.getPhone();
        text1.setText(phone);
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

    @OnClick({R.id.text1})
    public void clickView(View v){
        if(RAUtils.isNotLegal()) {
            return;
        }
        switch (v.getId()){
            case R.id.text1:
                if(!TextUtils.isEmpty(phone))
                    Utils.callPhone(phone);
                break;
        }

    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Only tag 1, the tag initData uses, closes the screen; super runs first, so its error
        // handling still happens.
        if (tag==1){
            finish();
        }
    }
}
