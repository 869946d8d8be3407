/*
 * Shows a paged list loaded from the "gs_wdkd" request and filtered by the status passed in the
 * fragment's arguments. A refresh goes back to the first page, empties the list and posts a
 * request. Load-more moves to the next page while the current page is below the last known total.
 * Each response reaches daRe, which stops the spinners, stores the total page count, appends the
 * new items and switches the empty-state tip. sousuo stores a keyword and starts a refresh, so
 * every later request carries it as orderOrPhone until it is replaced.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.gongsi.kdxx_Activity;
import com.elvora.shangchengpeisong.myAdapter.gongsi_wdkd_adapter;
import com.elvora.shangchengpeisong.myBean.basePageObjBean;
import com.elvora.shangchengpeisong.myBean.gs_wdkd_bean;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class gongsi_wdkd_fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;


    /**
     * Holds the current page number, which onRefresh resets and onLoadMore advances.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Starts at 1, so load-more cannot move past the first page until daRe stores the server's
     * total page count.
     */
    private int maxpage = 1;
    /**
     * Shared with the adapter: rows are added and removed here, then the adapter is told to
     * redraw.
     */
    private List<gs_wdkd_bean> datalist;
    /**
     * Read from the fragment arguments in initView and sent with every request.
     */
    int status;

    String orderOrPhone;//   搜索

    /**
     * Starting a refresh resets to page 1, so a new keyword never mixes with pages loaded for the
     * old one; an empty or null keyword removes the filter.
     */
    public void sousuo(String keyword) {
        orderOrPhone = keyword;
        mSwiperefreshlayout.autoRefresh();
    }

    gongsi_wdkd_adapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.gongsi_wdkd_fragment_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {

        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        setStatusBar(true);
        // Bundle.getInt returns 0 when "status" is missing, so that status would be sent.
        status = getArguments().getInt("status");

        datalist = new ArrayList<>();

        mSwiperefreshlayout.setOnRefreshListener(this);
        // The combined listener registers this fragment for both pull-to-refresh and load-more.
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, Utils.dp2px(mContext, 10)));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new gongsi_wdkd_adapter(datalist);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gs_wdkd_bean item = (gs_wdkd_bean) adapter.getItem(position);
                if (item != null) {
                    kdxx_Activity.launch(mContext, 3, item.getId());
                }
            }
        });

    }

    @Override
    public void initData() {
        mSwiperefreshlayout.autoRefresh();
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

    /**
     * Example: totalPage 3 and current page 1 requests page 2, then page 3; at page 3 the toast is
     * shown and the footer is switched to its no-more-data state.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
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
        // Clearing before the request means items from old pages or an old keyword are not kept by
        // the duplicate check in daRe.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        Map<String, String> mp = Utils.getmp("pageNo", mPageUtils.getCurrentPage() + "", "pageSize", pageSize + "", "status", status + "");
        if (!TextUtils.isEmpty(orderOrPhone)) {
            mp.put("orderOrPhone", orderOrPhone);
        }
        // The string "daRe" matches the public result method below; the request carries no
        // explicit tag.
        mPresenter.urldata(new basePageObjBean<gs_wdkd_bean>(), "gs_wdkd", mp, "daRe", false);
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Only tag 0 stops the refresh and load-more spinners; other tags go to the base handler
        // alone.
        if (tag == 0) {
            mSwiperefreshlayout.finishLoadMore();
            mSwiperefreshlayout.finishRefresh();
        }
    }

    public void daRe(basePageObjBean<gs_wdkd_bean> bean) {
        // Both spinners are stopped because the same handler serves refresh and load-more
        // responses.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage = bean.getTotalPage();
        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
            for (gs_wdkd_bean da : bean.getDataList()) {
                // Duplicate check uses gs_wdkd_bean.equals, which compares ids.
                if (!datalist.contains(da)) {
                    datalist.add(da);
                }
            }
        }
        adapter.notifyDataSetChanged();


        // The empty tip is based on the adapter's row count after merging, so a later empty page
        // still shows the rows already loaded.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }

    }

}
