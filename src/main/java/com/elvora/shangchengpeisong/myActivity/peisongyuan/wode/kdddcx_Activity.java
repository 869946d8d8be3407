/*
 * Shows a paged, pull-to-refresh list of orders found by the phone number or order number typed
 * into ed1, and handles each row's actions. The list has four actions: paying cash through a
 * bottom dialog, confirming pickup, opening a QR payment screen, and opening a detail screen.
 * Searching calls autoRefresh, which runs onRefresh and postData, and the presenter then calls
 * daRe with the result. Requests pass their callback as a method-name string ("daRe", "xjRe",
 * "jeRe", "qhRe", "imgsRe") that matches a public method here. The field item holds the last row
 * acted on, and every later callback reads it.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.kdssxq_Activity;
import com.elvora.shangchengpeisong.myActivity.zf_ewm_Activity;
import com.elvora.shangchengpeisong.myAdapter.kdddcx_Adapter;
import com.elvora.shangchengpeisong.myBean.basePageObjBean;
import com.elvora.shangchengpeisong.myBean.files_return_Bean;
import com.elvora.shangchengpeisong.myBean.kdddcx_bean;
import com.elvora.shangchengpeisong.myBean.zfjeBean;
import com.elvora.shangchengpeisong.myInterface.dia_log_interface;
import com.elvora.shangchengpeisong.myInterface.wdds_kdds_adapter_interface;
import com.elvora.shangchengpeisong.myView.ButtomDialogView;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class kdddcx_Activity extends BaseActivity implements OnRefreshLoadMoreListener, wdds_kdds_adapter_interface<kdddcx_bean> {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public
    NormalLvLoadingView mLoadingLay;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.text1)
    TextView text1;

    /**
     * Keeps the current page number; onRefresh resets it and onLoadMore advances it.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Total page count from the last response. Starting at 1 means a load-more before any data
     * arrives stops with "没有更多了".
     */
    private int maxpage = 1;
    kdddcx_Adapter adapter;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the RecyclerView shows once notified.
     */
    private List<kdddcx_bean> datalist;
    /**
     * Holds the one bottom dialog that may be open, so a new one can replace it and onDestroy can
     * dismiss it.
     */
    Dialog dia;

    public static void launch(Context context) {
        Intent toIt = new Intent(context, kdddcx_Activity.class);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.kdddcx_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true); // 设置中间文字粗体显示
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        setStatusBar(true);
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        // This listener covers both refresh and load-more, so the previous line's registration is
        // overridden by the same object.
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(this, 10), Utils.dp2px(this, 10)));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new kdddcx_Adapter(datalist, this);
        myrecycle.setAdapter(adapter);
        // Does nothing. Row actions reach this activity through the wdds_kdds_adapter_interface
        // methods below, since the adapter is given this.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        ed1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query, but the keyboard is hidden for
                // any editor action. Returning false leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    sousuo();
                }
                KeyboardUtils.hideSoftInput(kdddcx_Activity.this);
                return false;
            }
        });
    }

    @OnClick({R.id.text1})
    public void clickView(View view) {
        // Returns early whenever RAUtils.isNotLegal() is true, so the click is ignored in that
        // case.
        if (RAUtils.isNotLegal()) {
            return;
        }
        if (view.getId() == R.id.text1) {
            sousuo();
        }
    }

    @Override
    public void initData() {

    }

    private void sousuo() {
        // Empty input only shows a hint. Otherwise autoRefresh triggers onRefresh, which restarts
        // from page one.
        if (TextUtils.isEmpty(ed1.getText())) {
            ToastUtils.showToast(this, "请输入收件人手机号,订单号");
        } else {
            mSwiperefreshlayout.autoRefresh();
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
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing so it does not outlive the activity.
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances only while pages remain. For example, with totalPage 3, load-more goes to page
        // 2 and then 3, and at 3 it marks no more data.
        if (mPageUtils.getCurrentPage() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is emptied and redrawn before the request, so rows from an earlier search never
        // mix with the new ones.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        // phone is whatever ed1 holds at the time. Refreshes started by xjRe, qhRe or request
        // 101 send it even when it is empty.
        Map<String, String> body_mp = Utils.getmp("pageNo", "" + mPageUtils.getCurrentPage(), "pageSize", pageSize + "", "phone", ed1.getText().toString());
        // Tag 10 routes a failure to showError, where both refresh indicators are stopped.
        mPresenter.urldata(new basePageObjBean(), "kdddcx", body_mp, "daRe", false, 10);
    }

    /**
     * Stops both indicators whichever one started the request, then records the total page count
     * used by onLoadMore.
     */
    public void daRe(basePageObjBean<kdddcx_bean> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage = bean.getTotalPage();
        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
            for (kdddcx_bean da : bean.getDataList()) {
                // Skips rows the list already holds (as judged by kdddcx_bean equality), so a
                // repeated page adds no duplicates.
                if (!datalist.contains(da)) {
                    datalist.add(da);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // With no rows at all, the loading view shows a "无数据" empty tip instead of the list.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    /**
     * Replaces any open dialog, shows the amount, and offers cancel (but1) and confirm (but2).
     */
    private void xjsrDiaLog(String money) {
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(this, R.style.AlertDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.xianjin_pop_layout, null);
        builder.setView(dialogView);
        TextView text1 = dialogView.findViewById(R.id.text1);
        text1.setText(money);
        Button but1 = dialogView.findViewById(R.id.but1);
        Button but2 = dialogView.findViewById(R.id.but2);
        dia = new ButtomDialogView(this, dialogView, false, false, 1);
        dia.show();
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pays for the row stored in item by xj_click with the amount shown. On success
                // xjRe reloads the list.
                mPresenter.urldata(new BaseResponse(), "wddsxjzf", Utils.getmp("orderId", item.getId(), "money", money), "xjRe");
                dia.dismiss();
            }
        });
    }

    public void xjRe(BaseResponse re) {
        ToastUtils.showToast(this, "操作成功");
        // Reloads from page one so the paid order's new state is shown.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void ggsj_click(kdddcx_bean item) {
    }

    /**
     * Cash flow: the row is stored, then the amount is fetched, jeRe shows it in the dialog, and
     * confirming posts the payment.
     */
    @Override
    public void xj_click(kdddcx_bean item) {
        this.item = item;
        mPresenter.urldata(new zfjeBean(), "zfje", null, "jeRe");
    }

    public void jeRe(zfjeBean re) {
        xjsrDiaLog("" + re.getMoney());
    }

    @Override
    public void skm_click(kdddcx_bean item) {
        // Request code 101 makes onActivityResult refresh the list when that screen returns
        // RESULT_OK.
        zf_ewm_Activity.launch(this, item.getId(), 101);
    }

    @Override
    public void qh_click(kdddcx_bean item) {
        // Stored before the confirmation dialog so tjda knows which order to submit.
        this.item = item;
        Utils.DiaLog(this, "确定取件？", new dia_log_interface() {
            @Override
            public void onQueding() {
                tjda();
            }

            @Override
            public void onQuxiao() {

            }
        });
    }

    private void tjda() {
        // Sends item's current url as it stands. imgsRe sets it after an upload and showError
        // clears it when an upload fails.
        mPresenter.urldata(new BaseResponse(), "wddskdqh",
                Utils.getmp("orderId", item.getId(), "imgUrl", item.getUrl()), "qhRe");
    }

    public void qhRe(BaseResponse re) {
        ToastUtils.showToast(this, "操作成功!");
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void item_click(kdddcx_bean item) {
        kdssxq_Activity.launch(this, item.getId());
    }

    /**
     * Last row acted on. Any newer row click overwrites it, so pending callbacks use whichever row
     * was chosen most recently.
     */
    kdddcx_bean item;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Cancelled or failed returns change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 99://取单拍照
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    // Uploads only the first selected image's compressed path. Tag 1 sends an
                    // upload failure to showError case 1.
                    if (selectLists.size() > 0) {
                        mPresenter.uploadfile(selectLists.get(0).getCompressPath(), "imgsRe", true, 1);
                    }
                    break;
                case 101:
                    ToastUtils.showToast(this, "操作成功!");
                    mSwiperefreshlayout.autoRefresh();
                    break;
            }
        }
    }

    public void imgsRe(files_return_Bean redata) {
        // Attaches the uploaded image to the stored row, then submits the pickup with it.
        item.setUrl(redata.getUrl());
        tjda();
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Tag 1 is the image upload and tag 10 is the list request. Other tags get only the base
        // handling.
        switch (tag) {
            case 1:
                item.setUrl(null);
                ToastUtils.showToast(this, "图片上传失败，请重试");
                break;
            case 10:
                mSwiperefreshlayout.finishLoadMore();
                mSwiperefreshlayout.finishRefresh();
                break;
        }
    }
}
