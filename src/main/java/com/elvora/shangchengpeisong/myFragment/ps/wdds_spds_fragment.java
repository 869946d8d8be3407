/*
 * Shows a pull-to-refresh list of orders filtered by the status code kept in type, and reloads it
 * every time the page resumes. Row actions come back through wdds_spds_interface: pickup and
 * completion open the camera with request code 99, upload the compressed photo with tag 2, then
 * post the returned URL with the stored item's id. Customer pickup instead asks for a code in a
 * bottom dialog. Both posts finish in tjRe, which toasts and reloads. The item field carries the
 * chosen row across the camera round trip or dialog, so it must be set before either starts.
 */
package com.elvora.shangchengpeisong.myFragment.ps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.dsspxq_Activity;
import com.elvora.shangchengpeisong.myAdapter.wdds_spds_adapter;
import com.elvora.shangchengpeisong.myBean.basePageObjBean;
import com.elvora.shangchengpeisong.myBean.files_return_Bean;
import com.elvora.shangchengpeisong.myBean.wdds_spds_Bean;
import com.elvora.shangchengpeisong.myFragment.BaseFragment;
import com.elvora.shangchengpeisong.myInterface.wdds_spds_interface;
import com.elvora.shangchengpeisong.myView.ButtomDialogView;
import com.elvora.shangchengpeisong.util.GlideEngine;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Lint objects to a constructor with arguments; type is also written into the arguments so a
 * recreated page can still read it.
 */
@SuppressLint("ValidFragment")
public class wdds_spds_fragment extends BaseFragment implements OnRefreshLoadMoreListener, wdds_spds_interface {

    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    /**
     * The field is set here, but initView overwrites it from the arguments, so the arguments copy
     * is the one that counts.
     */
    public wdds_spds_fragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    // The fragment manager rebuilds a restored page with this constructor; type comes back from
    // the arguments.
    public wdds_spds_fragment() {
    }

    /**
     * Status code sent as "status" in the list request and passed to the adapter and the detail
     * screen.
     */
    int type;
    wdds_spds_adapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.wdds_spds_fragment_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        // Requires arguments carrying "type"; a page made with the no-arg constructor must have
        // them set before its view is built.
        type = getArguments().getInt("type");
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // 10dp converted to pixels and used for both spacing values of the row decoration.
        int h = Utils.dp2px(mContext, 10);
        myrecycle.addItemDecoration(new SpaceItemDecoration(h, h));
        // Starts with no rows; daRe fills it after the first response.
        adapter = new wdds_spds_adapter(null, type, this);
        myrecycle.setAdapter(adapter);
        mSwiperefreshlayout.setOnRefreshListener(this);
        // Only pull to refresh is enabled: each request returns the whole list, which replaces the
        // old one.
        mSwiperefreshlayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {


    }


    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, which calls loaddata, so the list is fetched again after
        // returning from the detail screen or the camera.
        mSwiperefreshlayout.autoRefresh();
    }

    private void loaddata() {
        // For type 2 the map is status="2". The response is routed to daRe, whose name matches the
        // string given here.
        mPresenter.urldata(new basePageObjBean<wdds_spds_Bean>(), "eddsspds", Utils.getmp("status", "" + type), "daRe", false);

    }

    /**
     * Replaces every row with the new page's data list and stops both indicators.
     */
    public void daRe(basePageObjBean<wdds_spds_Bean> re) {
        adapter.setNewData(re.getDataList());
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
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
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loaddata();
    }

    /**
     * Last row acted on; imgsRe and the pickup-code dialog read its id, so it must be set before
     * the camera or dialog opens.
     */
    wdds_spds_Bean item;

    @Override
    public void Quhuo(wdds_spds_Bean item) {
        this.item = item;
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCamera(true)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCompress(true)// 是否压缩
                .forResult(99);
    }

    @Override
    public void Wancheng(wdds_spds_Bean item) {
        this.item = item;
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCamera(true)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCompress(true)// 是否压缩
                .forResult(99);
    }

    @Override
    public void KehuQuhuo(wdds_spds_Bean item) {
        this.item = item;
        DiaLog();
    }

    @Override
    public void Item_Click(wdds_spds_Bean item) {
        dsspxq_Activity.launch(mContext, item, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request code does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            // Only the first item's compressed path is uploaded; tag 2 lets showError report a
            // failed upload.
            List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
            //拿到嘛文件上传
            if (selectLists.size() > 0) mPresenter.uploadfile(selectLists.get(0).getCompressPath(), "imgsRe", true, 2);
        }
    }

    public void imgsRe(files_return_Bean redata) {
        // Posts the stored row's id with the uploaded image URL; success goes to tjRe.
        mPresenter.urldata(new BaseResponse(), "pswc", Utils.getmp("orderId", item.getId(), "img", redata.getUrl()), "tjRe");

    }

    /**
     * Shared success handler for the photo post and the pickup-code post: toast, then reload the
     * list.
     */
    public void tjRe(BaseResponse re) {
        ToastUtils.showToast(mContext, "操作成功!");
        loaddata();
    }

    /**
     * Tag 2 marks an upload failure and adds a toast. Any error also stops the refresh indicators
     * so the list does not keep spinning.
     */
    @Override
    public void showError(Throwable e, int tag) {
        super.showError(e, tag);
        if (tag == 2) {
            ToastUtils.showToast(mContext, "图片上传失败，请重试");
        }
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
    }

    Dialog dia;

    /**
     * Builds the pickup-code bottom dialog; but1 closes it, and but2 checks the code and sends it.
     */
    private void DiaLog() {
        EditText ed1;
        Button but1, but2;
        // Closes any dialog still open, so only one exists at a time.
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialog);
        View vs = LayoutInflater.from(mContext).inflate(R.layout.qhm_pop_layout, null);
        builder.setView(vs);
        ed1 = vs.findViewById(R.id.ed1);
        but1 = vs.findViewById(R.id.but1);
        but2 = vs.findViewById(R.id.but2);
        dia = new ButtomDialogView(mContext, vs, false, false, 1);
        dia.show();
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.dismiss();
            }
        });
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty code shows a prompt and leaves the dialog open.
                    if (TextUtils.isEmpty(ed1.getText())) {
                        ToastUtils.showToast(mContext, "请输入取货码");
                        return;
                    }
                    // The dialog closes as soon as the request is sent, not when the reply
                    // arrives.
                    mPresenter.urldata(new BaseResponse(), "kwqh", Utils.getmp("orderId", item.getId(), "orderCode", ed1.getText().toString()), "tjRe");
                    dia.dismiss();

                } catch (Exception e) {

                    // Any exception while reading the code or sending it shows this message and
                    // leaves the dialog open.
                    ToastUtils.showToast(mContext, "请输入正确的取货码");

                }

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the fragment.
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }

    }
}
