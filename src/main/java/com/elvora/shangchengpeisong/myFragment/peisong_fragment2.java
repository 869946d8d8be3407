/*
 * Delivery-staff profile page. On every onResume the presenter requests "grxx", and infoRe fills
 * the avatar, name, phone and money and keeps the returned info object. clickView opens one screen
 * per row; line1 needs that stored info, so it does nothing until the first response has arrived.
 * The but1 button asks for confirmation and then logs out: it clears the login cache, closes all
 * open activities and opens the login screen.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.utils.JActivityManager;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.login_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.grxx_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.kdddcx_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.kdlr_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.lxwm_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wode.wdqb_Activity;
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

public class peisong_fragment2 extends BaseFragment {
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.line9)
    LinearLayout lineInput;
    /**
     * Set only by infoRe; clicks on line1 are ignored until then.
     */
    infoBean.info info;

    @Override
    public int getLayoutId() {
        return R.layout.peisong_fragment2_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
    }

    /**
     * line9 is clickable only once infoRe has made it visible.
     */
    @OnClick({R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5, R.id.line6, R.id.line7, R.id.line8, R.id.but1, R.id.line9})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line1:
                if (info != null) {
                    grxx_Activity.launch(mContext, info);
                }
                break;
            case R.id.line2:
                kdddcx_Activity.launch(mContext);
                break;
            case R.id.line3:
                xtxx_Activity.launch(mContext);
                break;
            case R.id.line4:
                xgmm_Activity.launch(mContext);
                break;
            case R.id.line5:
                wdqb_Activity.launch(mContext);
                break;
            case R.id.line6:
                yjfk_Activity.launch(mContext);
                break;
            case R.id.line7:
                lxwm_Activity.launch(mContext);
                break;
            case R.id.line8:
                webviewActivity.launch(mContext, "关于我们", "https://app.shop-delivery.example/display/appAgreement?id=3");
                break;
            case R.id.line9:
                kdlr_Activity.launch(mContext);
                break;
            case R.id.but1:
                // Confirming logs out; cancelling does nothing.
                Utils.DiaLog(mContext, "确定要退出登录？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        cacheUtils.loginOut();
                        // Every open activity is closed before the login screen is launched, so
                        // back navigation cannot return to this page.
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
        // Runs on every resume, so the profile is refreshed each time the page comes back into
        // view; the last argument names the method, infoRe, that receives the response.
        mPresenter.urldata(new infoBean(), "grxx", null, "infoRe");
    }

    /**
     * Receives the "grxx" response.
     */
    public void infoRe(infoBean re) {
        GlideUtils.loaderCircle(re.getInfo().getWximgUrl(), img1, R.mipmap.icon);
        // line9 is made visible only for one fixed user id and is never hidden again here, so it
        // stays visible for the life of this view.
        if (re.getInfo().getId().equals("1c37407ff3564f418869e364f7dda5bc")) {
            lineInput.setVisibility(View.VISIBLE);
        }
        text1.setText(re.getInfo().getUserName());
        // The raw phone number passes through Utils.getPhoneNum before it is shown.
        text2.setText(Utils.getPhoneNum(re.getInfo().getPhone()));
        text3.setText(re.getInfo().getMoney());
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
