/*
 * Shows the details of one courier order whose number arrives in the launching intent. initView
 * reads the number, initData loads the detail, and daRe fills the text views and decides whether
 * the confirm button appears, based on the cached login role and the order status. The loaded
 * detail is kept in data. The call, copy and confirm actions all need data, so they do nothing
 * until the load has finished. Confirming posts the order id and the stored image URL, then closes
 * the screen. A picked image is uploaded first and then triggers the same submit.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myBean.Baseobj_Bean;
import com.elvora.shangchengpeisong.myBean.files_return_Bean;
import com.elvora.shangchengpeisong.myBean.kdxq_Bean;
import com.elvora.shangchengpeisong.myBean.login_Bean;
import com.elvora.shangchengpeisong.myInterface.dia_log_interface;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.elvora.shangchengpeisong.util.cacheUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class kdddxq_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.but1)
    Button but1;

    /**
     * Set only from the "kdNo" extra. initView closes the screen when it is null or empty, and
     * initData requests data only when it is non-empty.
     */
    String kdNo;

    /**
     * The order number travels as the "kdNo" extra, which initView reads back.
     */
    public static void launch(Context context, String kdNo) {
        Intent toIt = new Intent(context, kdddxq_Activity.class);
        toIt.putExtra("kdNo", kdNo);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.kdddxq_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setStatusBar(true);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        kdNo=getIntent().getStringExtra("kdNo");
        // Finish and return so nothing else in initView runs. initData repeats the emptiness check
        // on its own.
        if (TextUtils.isEmpty(kdNo)) {
            finish();
            return;
        }
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(kdNo)){
            // kdNo is the only request parameter, and daRe is named as the response handler. Tag 2
            // is the value showError uses to close the screen when this load fails.
            mPresenter.urldata(new Baseobj_Bean(),"kdxq2", Utils.getmp("kdNo",kdNo),"daRe",true,2);
        }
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

    /**
     * Null until daRe stores the loaded detail, which is why every click handler and tjda check it
     * before use.
     */
    kdxq_Bean data;

    @OnClick({R.id.but1, R.id.text11,R.id.text12,R.id.text13})
    public void clickView(View view) {
        // The click is ignored whenever RAUtils.isNotLegal() returns true.
        if (RAUtils.isNotLegal())return;
        switch (view.getId()) {
            case R.id.but1:
                // Submits only after the user confirms the dialog. Cancelling does nothing.
                Utils.DiaLog(kdddxq_Activity.this, "确定取件？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        tjda();
                    }

                    @Override
                    public void onQuxiao() {

                    }
                });
                break;
            case R.id.text11:
                if (data!=null){
                    Utils.callPhone(data.getsPhone());
                }
                break;
            case R.id.text12:
                if (data!=null){
                    Utils.callPhone(data.getfPhone());
                }
                break;
            case R.id.text13:
                if (data!=null){
                    Utils.copyContentToClipboard(data.getCourierNo(), this);
                    ToastUtils.showToast(this, "已复制到剪切板");
                }
                break;
        }
    }

    /**
     * Sends data's id as "orderId" and the url field as "imgUrl". It sends nothing while data is
     * null. From the dialog, url is null unless imgsRe stored one earlier.
     */
    private void tjda() {
        if (data != null) {
            mPresenter.urldata(new BaseResponse(), "wddskdqh", Utils.getmp("orderId", data.getId(),"imgUrl",url), "tjRe");
        }
    }

    /**
     * Response handler named in tjda: it shows a success toast and closes the screen.
     */
    public void tjRe(BaseResponse re) {
        ToastUtils.showToast(this, "操作成功!");
        finish();
    }

    public void daRe(Baseobj_Bean<kdxq_Bean> re) {
        // Stored before the views are filled so the click handlers can use the same result.
        data=re.getResult();
        text1.setText(re.getResult().getsName());
        text2.setText(re.getResult().getsPhone());
        text3.setText("收货地址：" + re.getResult().getsAddress());
        text4.setText(re.getResult().getfName());
        text5.setText(re.getResult().getfPhone());
        text6.setText("发货地址：" + re.getResult().getfAddress());
        text7.setText(re.getResult().getCourierName());
        text8.setText(re.getResult().getCourierNo());

        login_Bean loginBean = cacheUtils.getLoginBean();
        // Example: role 20 with status 1, or role 30 with status 2, shows but1. Role 30 with
        // status 1 falls through to the else branch and hides it.
        if (loginBean.getRoleId() == 20 && re.getResult().getStatus() == 1) {
            but1.setVisibility(View.VISIBLE);
        } else if (loginBean.getRoleId() == 30 && re.getResult().getStatus() == 2) {
            but1.setVisibility(View.VISIBLE);
        } else {
            but1.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 99 with RESULT_OK. The compressed path of the first selected
        // item is uploaded, and tag 1 lets showError report an upload failure.
        if (resultCode == RESULT_OK && requestCode == 99) {
            List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
            if (selectLists.size() > 0) {
                mPresenter.uploadfile(selectLists.get(0).getCompressPath(), "imgsRe", true, 1);
            }
        }
    }
    String url;

    /**
     * A successful upload goes straight into tjda with the new URL.
     */
    public void imgsRe(files_return_Bean redata) {
        url = redata.getUrl();
        tjda();
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Tag 1 (upload) only shows a toast, so the user can try again. Tag 2 (detail load) closes
        // the screen, which then has nothing to show.
        if (tag==1){
            ToastUtils.showToast(this, "图片上传失败，请重试");
        }else   if (tag==2){
            finish();
        }
    }
}
