/*
 * Shows one goods order and lets the logged-in user move it on with one button. launch passes the
 * order number, initView checks it and builds the product list, and initData requests the details.
 * Their handler daRe fills the address fields, keeps the order id, and shows or hides the button
 * by role and order status. A click from role 40 posts at once; other roles first take a camera
 * photo, which is uploaded, stored as url by imgsRe and submitted by tjda. Either submission ends
 * in tjRe, which toasts and closes the screen.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myAdapter.ddxq_Adapter;
import com.elvora.shangchengpeisong.myBean.Baseobj_Bean;
import com.elvora.shangchengpeisong.myBean.ddxq_Bean;
import com.elvora.shangchengpeisong.myBean.files_return_Bean;
import com.elvora.shangchengpeisong.myBean.login_Bean;
import com.elvora.shangchengpeisong.util.GlideEngine;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.elvora.shangchengpeisong.util.cacheUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 商品订单
 */

public class spddxx_Activity extends BaseActivity {

    ddxq_Adapter adapter;

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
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

    @BindView(R.id.but1)
    Button but1;

    /**
     * Order number from the launch intent. It is only used to load the details; both submit
     * requests send id instead.
     */
    String orderNo;

    /**
     * Address of the uploaded photo, set only by imgsRe. After one upload, later clicks skip the
     * camera and resubmit the same image.
     */
    String url;
    /**
     * Order id taken from the loaded details. It stays null until daRe runs, and both submit paths
     * send nothing while it is empty.
     */
    String id;

    public static void launch(Context context, String orderNo) {
        Intent toIt = new Intent(context, spddxx_Activity.class);
        // The extra is named orderId but carries the order number, which initView reads back under
        // the same key.
        toIt.putExtra("orderId", orderNo);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.spddxx_layout;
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

        orderNo = getIntent().getStringExtra("orderId");
        // Without an order number there is nothing to load, so the screen closes before the list
        // is set up.
        if (TextUtils.isEmpty(orderNo)) {
            finish();
            return;
        }

        // The adapter starts with no data; daRe replaces its list once the details arrive.
        adapter = new ddxq_Adapter(null);

        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, Utils.dp2px(this, 10)));
        myrecycle.setAdapter(adapter);
    }


    @OnClick({R.id.but1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.but1:
                login_Bean loginBean = cacheUtils.getLoginBean();
                // Role 40 needs no photo and posts the order id directly. Every other role goes
                // through the photo step, or reuses an earlier upload.
                if (loginBean.getRoleId() == 40) {
                    if (!TextUtils.isEmpty(id)) {
                        // The last argument names the handler below, tjRe, that receives the
                        // response.
                        mPresenter.urldata(new BaseResponse(), "kgph", Utils.getmp("orderId", id), "tjRe");
                    }
                } else {
                    if (TextUtils.isEmpty(url)) {//图片为空先上传图片
                        PictureSelector.create(this)
                                .openCamera(PictureMimeType.ofImage())
                                .isCamera(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .selectionMode(PictureConfig.SINGLE)
                                .isCompress(true)
                                .forResult(99);
                    } else {
                        tjda();
                    }
                }
                break;
        }
    }

    /**
     * Submits the order id together with the uploaded image address. It is reached from a click
     * when url is already set, and from imgsRe right after an upload.
     */
    private void tjda() {
        if (!TextUtils.isEmpty(id)) {
            mPresenter.urldata(new BaseResponse(), "spqh", Utils.getmp("orderId", id, "imgUrl", url), "tjRe");
        }
    }

    /**
     * Shared success handler for the two submit requests, kgph and spqh.
     */
    public void tjRe(BaseResponse re) {
        ToastUtils.showToast(this, "操作成功!");
        finish();
    }


    @Override
    public void initData() {
        if (!TextUtils.isEmpty(orderNo)) {
            // The trailing 1 is the tag showError checks, so a failed detail load closes the
            // screen. daRe is named as the handler for the parsed result.
            mPresenter.urldata(new Baseobj_Bean<ddxq_Bean>(), "ddxqX", Utils.getmp("orderNo", orderNo), "daRe", true, 1);
        }
    }

    public void daRe(Baseobj_Bean<ddxq_Bean> re) {
        // The result and its address are read without null checks.
        id = re.getResult().getId();
        text1.setText(re.getResult().getAddress().getUserName());
        text2.setText(re.getResult().getAddress().getUserPhone());
        text3.setText(re.getResult().getAddress().getUserAddress());
        text4.setText(re.getResult().getOrderNo());
        text5.setText(re.getResult().getPayTime());
        adapter.setNewData(re.getResult().getProList());

        login_Bean loginBean = cacheUtils.getLoginBean();
        // Button rule: role 20 with status 12, role 30 with status 13, or role 40 with status 11
        // shows it, and role 40 also relabels it. Any other role leaves the visibility the layout
        // gave it.
        if (loginBean.getRoleId() == 20) {
            if (re.getResult().getOrderStatus() == 12) {
                but1.setVisibility(View.VISIBLE);
            } else {
                but1.setVisibility(View.GONE);
            }
        } else if (loginBean.getRoleId() == 30) {
            if (re.getResult().getOrderStatus() == 13) {
                but1.setVisibility(View.VISIBLE);
            } else {
                but1.setVisibility(View.GONE);
            }
        } else if (loginBean.getRoleId() == 40) {
            if (re.getResult().getOrderStatus() == 11) {
                but1.setVisibility(View.VISIBLE);
                but1.setText("确定配货");
            } else {
                but1.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Tag 1 comes from the detail request and tag 2 from the photo upload; other tags get only
        // the base handling.
        if (tag == 1) {
            finish();
        }
        if (tag == 2) {
            ToastUtils.showToast(this, "图片上传失败，请重试");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99 is the camera request sent from clickView.
        if (resultCode == RESULT_OK && requestCode == 99) {
            // The camera was opened in single-selection mode with compression on, so only the
            // first item's compressed path is used.
            List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
            if (selectLists.size() > 0) {
                // Tag 2 routes an upload failure to the retry toast in showError; success goes to
                // imgsRe.
                mPresenter.uploadfile(selectLists.get(0).getCompressPath(), "imgsRe", true, 2);
            }
        }
    }

    /**
     * Upload success: keeps the returned address so later clicks can reuse it, then submits
     * immediately.
     */
    public void imgsRe(files_return_Bean redata) {
        url = redata.getUrl();
        tjda();
    }

}
