/*
 * Forgot-password screen, where ed1 holds the phone number, ed2 the code, and ed3 and ed4 the new
 * password twice. Tapping text1 sends "hqyzm" with the phone, and its reply arrives in codeRe,
 * which starts the countdown bound to text1. Tapping but1 checks every field and sends "zhmm" with
 * account, new password and code, after which zhmmRe confirms and closes the screen. The last
 * string given to mPresenter.urldata names the method that receives the reply.
 */
package com.elvora.shangchengpeisong.myActivity;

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
import com.galtevia.commonlibrary.view.CountDownTimerUtils;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;

//忘记密码
public class wjmm_Activity extends BaseActivity {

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
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.but1)
    Button but1;


    public static void launch(Context context) {
        Intent toIt = new Intent(context, wjmm_Activity.class);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wjmm_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Created here because the bound views exist only once initView runs, and cancelled in
        // onDestroy.
        countdownutils = new CountDownTimerUtils(text1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    CountDownTimerUtils countdownutils;

    public void codeRe(BaseResponse re) {
        ToastUtils.showToast(this, "验证码已发送");
        // Runs only once the server has answered the code request, not at the moment text1 is
        // tapped.
        countdownutils.start();
    }

    @OnClick({R.id.text1, R.id.but1})
    public void clickView(View view) {
        // Both buttons are ignored whenever RAUtils.isNotLegal() returns true.
        if (!RAUtils.isNotLegal()) {
            switch (view.getId()) {
                case R.id.text1:
                    if (TextUtils.isEmpty(ed1.getText())) {
                        ToastUtils.showToast(this, "请输入手机号");
                    } else {
                        // The length is taken after trim, so " 13800138000 " with spaces passes as
                        // 11 characters and is sent trimmed. Only the count is checked, not
                        // whether the characters are digits.
                        if (ed1.getText().toString().trim().length() != 11) {
                            ToastUtils.showToast(this, "请输入正确的手机号");
                        } else {
                            mPresenter.urldata(new BaseResponse(), "hqyzm", Utils.getmp("phone", ed1.getText().toString().trim()), "codeRe");
                        }
                    }
                    break;
                case R.id.but1:
                    //重置密码
                    if (TextUtils.isEmpty(ed1.getText())) {
                        ToastUtils.showToast(this, "请输入手机号");
                    } else {
                        if (ed1.getText().toString().trim().length() != 11) {
                            ToastUtils.showToast(this, "请输入正确的手机号");
                        } else {
                            // Checks run in the order phone, code, password, repeat, match, and
                            // only the first failure produces a toast.
                            if (TextUtils.isEmpty(ed2.getText())) {
                                ToastUtils.showToast(this, "请输入验证码");
                            } else {
                                if (TextUtils.isEmpty(ed3.getText())) {
                                    ToastUtils.showToast(this, "请输入新密码");
                                } else {
                                    if (TextUtils.isEmpty(ed4.getText())) {
                                        ToastUtils.showToast(this, "请再次输入新密码");
                                    } else {
                                        // Passwords are compared and sent untrimmed, so "abc" and
                                        // "abc " count as different.
                                        if (!ed3.getText().toString().equals(ed4.getText().toString())) {
                                            ToastUtils.showToast(this, "密码输入不一致");
                                        } else {
                                            // The phone goes out as accountNo, and the reply is
                                            // handled by zhmmRe.
                                            mPresenter.urldata(new BaseResponse(), "zhmm", Utils.getmp("accountNo", ed1.getText().toString().trim(), "newPassword", ed3.getText().toString(), "code", ed2.getText().toString()), "zhmmRe");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    public void zhmmRe(BaseResponse re) {
        ToastUtils.showToast(this, "修改成功！请登录");
        finish();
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
        // Stops the countdown so it does not keep ticking on text1 after the screen is gone.
        countdownutils.cancel();
        countdownutils=null;
    }
}
