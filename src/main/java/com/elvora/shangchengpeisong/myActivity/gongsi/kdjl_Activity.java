/*
 * Shows a paged list of express records, where type 0 gives the receiving list and any other
 * non-negative type gives the sending list; type picks both the title and the request key.
 * Pull-to-refresh resets paging, clears the rows and fetches again, and load-more advances the
 * page until it reaches the total page count from the last response. Results arrive in daRe, which
 * merges the new rows, and tapping a row opens kdxx_Activity for that record.
 */
package com.elvora.shangchengpeisong.myActivity.gongsi;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myAdapter.gskdjlAdapter;
import com.elvora.shangchengpeisong.myBean.basePageObjBean;
import com.elvora.shangchengpeisong.myBean.gskdjlBean;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class kdjl_Activity extends BaseActivity implements OnRefreshLoadMoreListener {


    /**
     * initView closes the screen when type is negative, and its -1 default also catches a launch
     * that carries no type extra.
     */
    public static void launch(Context context, int type) {
        Intent toIt = new Intent(context, kdjl_Activity.class);
        toIt.putExtra("type", type);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.kdjl_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    int type;

    @Override
    public void initView() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        setStatusBar(true);
        type = getIntent().getIntExtra("type", -1);
        if (type < 0) {
            finish();
            return;
        }

        if (type == 0) {
            titlebar.setTitle("收件记录");
        } else {
            titlebar.setTitle("送件记录");
        }
        titlebar.getTitleView().getPaint().setFakeBoldText(true);


        // onRefresh and daRe both use datalist and adapter, so these must exist before the first
        // refresh that initData starts.
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);

        myrecycle.addItemDecoration(new SpaceItemDecoration(0, Utils.dp2px(this, 10.0F)));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new gskdjlAdapter(datalist);
        myrecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gskdjlBean item = (gskdjlBean) adapter.getItem(position);
                if (item != null) {
                    // Passes type 3, which matches neither of kdxx_Activity's confirm cases, so
                    // its button there opens the logistics screen.
                    kdxx_Activity.launch(kdjl_Activity.this, 3, item.getId());
                }
            }
        });
    }

    @Override
    public void initData() {
        mSwiperefreshlayout.autoRefresh(); //自动刷新
    }

    gskdjlAdapter adapter;
    private List<gskdjlBean> datalist;

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Stays 1 until the first response replaces it with getTotalPage().
     */
    private int maxpage = 1;


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with maxpage 3, a current page of 2 moves to the next page and fetches it,
        // while a current page of 3 shows the no-more toast and turns off further load-more.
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
        // Resets paging and drops the old rows before fetching, so a refresh never mixes stale
        // rows with the new first page.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        Map<String, String> mp = Utils.getmp(
                "pageNo", "" + mPageUtils.getCurrentPage(),
                "pageSize", "" + pageSize
        );

        // Both branches send the same pageNo and pageSize map and differ only in the request key;
        // the string "daRe" matches the name of the result method below and must change with it.
        if(type==0){
            mPresenter.urldata(new basePageObjBean<gskdjlBean>(), "gssjjl", mp, "daRe", false);
        }else{
            mPresenter.urldata(new basePageObjBean<gskdjlBean>(), "gssongjjl", mp, "daRe", false);
        }

    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Only tag 0 stops the indicators here; both are finished because either a refresh or a
        // load-more may have started the failed request.
        if (tag == 0) {
            mSwiperefreshlayout.finishLoadMore();
            mSwiperefreshlayout.finishRefresh();
        }
    }

    public void daRe(basePageObjBean<gskdjlBean> bean) {
        // Stops both indicators first, so they end even when the response holds no rows.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage = bean.getTotalPage();

        if (bean.getDataList() != null && bean.getDataList().size() > 0) {

            for (gskdjlBean da : bean.getDataList()) {
                // Skips rows already in the list, as judged by gskdjlBean's equals, so a page
                // fetched twice adds no duplicates.
                if (!datalist.contains(da)) {
                    datalist.add(da);
                }
            }
        }
        adapter.notifyDataSetChanged();

        // Chooses the empty tip from the adapter's count after the merge, so a refresh that
        // returns no rows shows the no-data message.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }
}
