/*
 * Shows a paged, pull-to-refresh list of wddq_kd_Bean items for one of two statuses and lets the
 * user cancel an item. onResume calls autoRefresh, which runs onRefresh: it resets to the first
 * page, empties the list and calls postData. onLoadMore fetches further pages until maxpage is
 * reached. The presenter delivers each page to daRe, which appends items not already listed and
 * switches the empty-state view. Quxiao asks for confirmation, then posts a cancel request whose
 * result, in qxRe, triggers a full reload.
 */
package com.elvora.shangchengpeisong.myFragment.ps;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galtevia.commonlibrary.base.BaseResponse;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wddq_dzf_xq_Activity;
import com.elvora.shangchengpeisong.myAdapter.wddq_adapter;
import com.elvora.shangchengpeisong.myBean.basePageObjBean;
import com.elvora.shangchengpeisong.myBean.wddq_kd_Bean;
import com.elvora.shangchengpeisong.myFragment.BaseFragment;
import com.elvora.shangchengpeisong.myInterface.dia_log_interface;
import com.elvora.shangchengpeisong.myInterface.wddq_adapter_interface;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class wddq_dzf_fragment extends BaseFragment implements OnRefreshLoadMoreListener, wddq_adapter_interface {
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<wddq_kd_Bean> datalist;
    wddq_adapter adapter;
    int type;
    private PageUtils mPageUtils = new PageUtils();
    /**
     * maxpage starts at 1, so a load-more before the first response reports that there is no more
     * data.
     */
    private int pageSize = 10, maxpage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.wddq_dzf_fragment_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        // getArguments() returns null when no arguments were set, so this fragment must be created
        // with a Bundle holding "type".
        type = getArguments().getInt("type");
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10)));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new wddq_adapter(datalist, type, this);
        myrecycle.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one every time the fragment becomes visible again, for example after
        // returning from the detail screen.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void initData() {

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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with currentPage 1 and maxpage 3, the page moves to 2 and is fetched; at 3 of 3
        // the footer is marked as having no more data.
        if (mPageUtils.getCurrentPage() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();
        // The list is cleared before the request so that daRe, which only appends, rebuilds it
        // from page one instead of mixing in old rows.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        Map<String, String> mp = Utils.getmp("pageNo", "" + mPageUtils.getCurrentPage(),
                "pageSize", "" + pageSize);
        // Type 0 asks for status "18"; any other type asks for status "19".
        if (type == 0) {
            mp.put("status", "18");
        } else {
            mp.put("status", "19");
        }
        // "daRe" is the name of the result method below, so renaming that method means changing
        // this string as well.
        mPresenter.urldata(new basePageObjBean(), "wddq", mp, "daRe", false);

    }

    /**
     * Handles both refresh and load-more results, so both indicators are stopped regardless of
     * which one started the request.
     */
    public void daRe(basePageObjBean<wddq_kd_Bean> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // Each response overwrites the page limit that onLoadMore checks against.
        maxpage = bean.getTotalPage();
        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
            for (wddq_kd_Bean da : bean.getDataList()) {
                // Duplicates are detected with wddq_kd_Bean.equals, so an item returned on two
                // pages is shown once.
                if (!datalist.contains(da)) {
                    datalist.add(da);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty tip is decided on the adapter count after merging, not on the size of this
        // page.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }

    }

    @Override
    public void Item_Click(wddq_kd_Bean item) {
        wddq_dzf_xq_Activity.launch(mContext, item.getId());
    }

    @Override
    public void Quxiao(wddq_kd_Bean item) {
        Utils.DiaLog(mContext, "确定要取消该快递？", new dia_log_interface() {
            @Override
            public void onQueding() {
                // The cancel request sends only the item id as "orderId"; its result arrives in
                // qxRe.
                mPresenter.urldata(new BaseResponse(), "wddqqx", Utils.getmp("orderId", item.getId()), "qxRe");
            }

            @Override
            public void onQuxiao() {

            }
        });


    }

    /**
     * The response body is not inspected; the list is reloaded from page one after any result that
     * reaches this method.
     */
    public void qxRe(BaseResponse re) {
        mSwiperefreshlayout.autoRefresh();
    }
}
