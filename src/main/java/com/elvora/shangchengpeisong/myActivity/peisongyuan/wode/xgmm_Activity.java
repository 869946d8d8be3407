/*
 * Password change screen. Tapping text1 validates the phone number and requests a verification
 * code, and codeRe then starts a countdown on text1. Tapping but1 validates the phone, the code,
 * the old password and the new password typed twice, then submits. On success, xgmmRe logs out,
 * closes activities through JActivityManager and opens the login screen. The countdown created in
 * initView is cancelled in onDestroy.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.galtevia.commonlibrary.utils.JActivityManager;
import com.galtevia.commonlibrary.view.CountDownTimerUtils;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myActivity.login_Activity;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.elvora.shangchengpeisong.util.cacheUtils;

/**
 * 修改密码
 */
public class xgmm_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.ed5)
    EditText ed5;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.but1)
    Button but1;


    public static void launch(Context context) {
        Intent toIt = new Intent(context, xgmm_Activity.class);
        context.startActivity(toIt);
    }
    @Override
    public int getLayoutId() {
        return R.layout.xgmm_layout;
    }

    @Override
    protected  int getTitleBar() {
        return  R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // The countdown is bound to text1, the send-code view, and starts only after a code
        // request succeeds.
        countdownutils=new CountDownTimerUtils(text1);
    }
    CountDownTimerUtils countdownutils;
    /**
     * Success handler named in the code request; a failed request never reaches it, so no
     * countdown starts.
     */
    public void codeRe(BaseResponse re){
        ToastUtils.showToast(this, "验证码已发送");
        countdownutils.start();
    }
    @OnClick({R.id.but1,R.id.text1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()){
            case R.id.text1:
                if(TextUtils.isEmpty(ed1.getText())){ToastUtils.showToast(this, "请输入手机号");return;}
                // Only the length is checked after trimming: any trimmed input of 11 characters
                // passes, and 10 or 12 are rejected.
                if(ed1.getText().toString().trim().length()!=11){ToastUtils.showToast(this, "请输入正确的手机号");return;}
                // The trimmed number is sent as phone, and codeRe is named as the success handler.
                mPresenter.urldata(new BaseResponse(),"hqyzm", Utils.getmp("phone",ed1.getText().toString().trim()),"codeRe");
                break;
            case R.id.but1:
                //验证号码
                if(TextUtils.isEmpty(ed1.getText())){ToastUtils.showToast(this, "请输入手机号");return;}
                // The same phone checks as the text1 branch, so submitting does not depend on
                // having requested a code in this session.
                if(ed1.getText().toString().trim().length()!=11){ToastUtils.showToast(this, "请输入正确的手机号");return;}
                //验证码
                if(TextUtils.isEmpty(ed2.getText())){ToastUtils.showToast(this, "请输入验证码");return;}
                //原密码
                if(TextUtils.isEmpty(ed3.getText())){ToastUtils.showToast(this, "请输入原密码");return;}
                //新密码
                if(TextUtils.isEmpty(ed4.getText())){ToastUtils.showToast(this, "请输入新密码");return;}
                // Both new-password fields must be non-empty before the match check.
                if(TextUtils.isEmpty(ed5.getText())){ToastUtils.showToast(this, "请再次输入新密码");return;}
                //密码一致
                if(!ed4.getText().toString().equals(ed5.getText().toString())){ToastUtils.showToast(this, "密码输入不一致");return;}
                // ed4 and ed5 are compared untrimmed and case-sensitively by equals above; the
                // phone goes as accountNo, trimmed, while the passwords and the code are sent
                // untrimmed.
                mPresenter.urldata(new BaseResponse(),"xgmm",
                        Utils.getmp("accountNo",ed1.getText().toString().trim(),"password",ed3.getText().toString(),"newPassword",ed4.getText().toString(),"code",ed2.getText().toString()),"xgmmRe");


                break;
        }

    }
    public void xgmmRe(BaseResponse re){
        // The session is cleared via cacheUtils.loginOut and the activities are closed through
        // JActivityManager before the login screen is started.
        ToastUtils.showToast(this, "修改成功！请重新登录");
        cacheUtils.loginOut();
        JActivityManager.getInstance().closeAllActivity();
        login_Activity.launch(this);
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating text1 after the screen is gone;
        // countdownutils is non-null only if initView has run.
        countdownutils.cancel();
        countdownutils=null;
    }
}
