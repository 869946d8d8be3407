/*
 * Login screen that also sends each user to the home screen for their role. initView looks for a
 * cached login first. clickView checks the form and asks the presenter for the login call, and the
 * presenter returns the reply to loginRe by its method name. loginRe caches the result and hands
 * it to toMain, which picks the home screen from the role id and closes this one.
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
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.gongsi.MainActivity;
import com.elvora.shangchengpeisong.myActivity.kuguan.main_kg_activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.Main_activity;
import com.elvora.shangchengpeisong.myBean.Baseobj_Bean;
import com.elvora.shangchengpeisong.myBean.login_Bean;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.elvora.shangchengpeisong.util.cacheUtils;

//登录
public class login_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.text1)
    TextView text1;


    public static void launch(Context context) {
        Intent toIt = new Intent(context, login_Activity.class);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        // A saved login skips the form: the role's home opens and this screen closes.
        login_Bean bean = cacheUtils.getLoginBean();
        // Any non-null cached bean is enough here, with or without a token, and only its role id
        // decides where the user goes.
        if (bean != null) {
            toMain(bean);
            return;
        }
        // These setup steps run only when the form is actually shown, because the cached-login
        // path has already returned.
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.text1, R.id.but1})
    public void clickView(View view) {
        // Both clicks are ignored whenever RAUtils.isNotLegal() returns true.
        if (!RAUtils.isNotLegal()) {
            switch (view.getId()) {
                case R.id.text1:
                    //忘记密码, this screen stays underneath and is shown again when wjmm finishes
                    wjmm_Activity.launch(this);
                    break;
                case R.id.but1:
                    //登录
                    if (TextUtils.isEmpty(ed1.getText())) {
                        ToastUtils.showToast(this, "请输入手机号");
                    } else {
                        // Only the length is checked, after trimming the ends. For example, "138
                        // 0013 8000" trims to 13 characters and is rejected.
                        if (ed1.getText().toString().trim().length() != 11) {
                            ToastUtils.showToast(this, "请输入正确的手机号");
                        } else {
                            if (TextUtils.isEmpty(ed2.getText())) {
                                ToastUtils.showToast(this, "请输入密码");
                            } else {
                                // The phone number is sent trimmed, but the password is sent
                                // exactly as typed, including any spaces.
                                mPresenter.urldata(new Baseobj_Bean<login_Bean>(), "login", Utils.getmp("accountNo", ed1.getText().toString().trim(), "password", ed2.getText().toString()), "loginRe");
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Reached through the string "loginRe". The saved bean's token is sent with every later
     * request.
     */
    public void loginRe(Baseobj_Bean<login_Bean> bean) {
        // Saved before toMain, so the first requests of the home screen already carry the new
        // token through the RetrofitUtils interceptor.
        cacheUtils.saveLoginBean(bean.getResult());
        toMain(bean.getResult());
    }

    /**
     * 40 warehouse keeper, 20 courier and 30 station share Main_activity, any other role is the
     * company.
     */
    private void toMain(login_Bean bean) {
        // For example, roleId 30 opens Main_activity, while 10 or any id not listed here opens the
        // company MainActivity.
        if (bean.getRoleId() == 40) {
            main_kg_activity.launch(this);
        } else if (bean.getRoleId() == 20 || bean.getRoleId() == 30) {
            Main_activity.launch(this);
        } else {
            MainActivity.launch(this);
        }
        // Closing the login screen means Back from the home screen does not return to it. On the
        // cached path this runs inside initView, and the empty initData and initListener still run
        // afterwards.
        finish();
    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }
}
