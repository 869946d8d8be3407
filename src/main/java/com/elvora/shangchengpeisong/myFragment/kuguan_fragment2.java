/*
 * Account page that fetches the user's profile with the "grxx" request on every resume. infoRe
 * fills in the avatar, name and phone number and keeps the profile for the personal-info row. The
 * other rows open settings, message, feedback, contact and about screens. The logout button asks
 * for confirmation, then clears the login, closes all activities and opens the login screen.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.utils.JActivityManager;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.login_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.grxx_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.lxwm_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.xgmm_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.xtxx_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.yjfk_Activity;
import com.elvora.shangchengpeisong.myActivity.webviewActivity;
import com.elvora.shangchengpeisong.myBean.infoBean;
import com.elvora.shangchengpeisong.myInterface.dia_log_interface;
import com.elvora.shangchengpeisong.util.GlideUtils;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.elvora.shangchengpeisong.util.cacheUtils;

public class kuguan_fragment2 extends BaseFragment {

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;

    /**
     * Null until the first infoRe arrives, so the personal-info row does nothing before then.
     */
    infoBean.info info;

    @Override
    public int getLayoutId() {
        return R.layout.kuguan_fragment2_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
    }


    @OnClick({R.id.line1, R.id.line3, R.id.line4, R.id.line6, R.id.line7, R.id.line8, R.id.but1})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() is true, every click here is ignored.
        if (RAUtils.isNotLegal())
            return;

        switch (view.getId()) {
            case R.id.line1:
                if (info != null) {
                    grxx_Activity.launch(mContext, info);
                }
                break;
            case R.id.line3:
                xtxx_Activity.launch(mContext);
                break;
            case R.id.line4:
                xgmm_Activity.launch(mContext);
                break;
            case R.id.line6:
                yjfk_Activity.launch(mContext);
                break;
            case R.id.line7:
                lxwm_Activity.launch(mContext);
                break;
            case R.id.line8:
                // Opens the fixed about page in the in-app web view, with its title.
                webviewActivity.launch(mContext, "关于我们", "https://app.delivery-service.example/display/appAgreement?id=3");
                break;

            case R.id.but1:

                // Only the confirm callback acts; cancelling just closes the dialog.
                Utils.DiaLog(mContext, "确定要退出登录？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        // Order: clear stored login data, close every activity JActivityManager
                        // tracks, then start the login screen.
                        cacheUtils.loginOut();
                        JActivityManager.getInstance().closeAllActivity();
                        login_Activity.launch(mContext);
                    }

                    @Override
                    public void onQuxiao() {

                    }
                });
                break;
        }

    }



    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on each resume means changes made on another screen show up on return; "infoRe"
        // names the result method below.
        mPresenter.urldata(new infoBean(), "grxx", null, "infoRe");
    }

    public void infoRe(infoBean re) {
        // re.getInfo() must be non-null, since it is read before anything is checked.
        GlideUtils.loaderCircle(re.getInfo().getWximgUrl(), img1, R.mipmap.icon);
        text1.setText(re.getInfo().getUserName());
        // The phone number is shown in the form Utils.getPhoneNum returns, not as received.
        text2.setText(Utils.getPhoneNum(re.getInfo().getPhone()));
        info = re.getInfo();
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
