/*
 * Shows a paged list of message items in a pull-to-refresh RecyclerView and opens an item's
 * content when it is tapped. onRefresh resets paging, empties datalist and calls postData;
 * onLoadMore advances the page only while the current page is below maxpage. postData sends pageNo
 * and pageSize through the presenter naming "daRe", and daRe merges in the returned items, updates
 * maxpage and toggles the empty-state view. Tapping an item sends an "xtxxyd" request with its id
 * naming "tjRe", and tjRe marks that item read and opens a web view. datalist is the adapter's own
 * backing list, so each change to it is followed by notifyDataSetChanged.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myActivity.webviewActivity;
import com.elvora.shangchengpeisong.myAdapter.xtxx_list_adapter;
import com.elvora.shangchengpeisong.myBean.xtxx_list_Bean;
import com.elvora.shangchengpeisong.myBean.xtxx_list_Bean.xtxx_Bean;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//系统消息
public class xtxx_Activity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    xtxx_list_adapter adapter;
    /**
     * This is the same list instance handed to the adapter in initView, so adding or clearing here
     * changes what the adapter shows.
     */
    private List<xtxx_Bean> datalist;
    /**
     * Holds the current page sent as pageNo; onRefresh resets it with setFirstPage and onLoadMore
     * advances it with nextPage.
     */
    private PageUtils mPageUtils = new PageUtils(); //页数
    private int pageSize = 10; //每页数量
    /**
     * Starts at 1 and is replaced by the response's total page count in daRe; until the first
     * reply arrives, onLoadMore compares against this default.
     */
    private int maxpage = 1; //最大页数

    public static void launch(Context context) {
        Intent toIt = new Intent(context, xtxx_Activity.class);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xtxx_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        // The same object is registered again so it also receives load-more events, not only
        // refresh.
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, Utils.dp2px(this, 10.0f)));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new xtxx_list_adapter(datalist);
        myrecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem is null-checked before the request is sent.
                xtxx_Bean item = (xtxx_Bean) adapter.getItem(position);
                if (item != null) {
                    // The tapped item is passed as an extra argument along with "tjRe", matching
                    // tjRe's second parameter, so the reply handler receives the same object that
                    // is held in datalist.
                    mPresenter.urldata(new BaseResponse(), "xtxxyd", Utils.getmp("id", item.getId()), "tjRe", item, true);
                }
            }
        });
    }

    /**
     * Sets the read flag on the object already in datalist, so a full notify is enough to redraw
     * it. The flag changes only in this reply handler, not at the moment of the tap.
     */
    public void tjRe(BaseResponse re, xtxx_Bean item) {
        item.setIsRead(1);
        adapter.notifyDataSetChanged();
        webviewActivity.launchcon(this, item.getTitle(), item.getContent());
    }

    @Override
    public void initData() {
        // Starts the first load through the refresh path, so the initial fetch runs the same reset
        // and postData as a manual pull.
        mSwiperefreshlayout.autoRefresh();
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with maxpage 3, pages are requested until the current page reaches 3; the next
        // pull then shows the toast and marks the footer as having no more data.
        if (mPageUtils.getCurrentPage() < maxpage) {
            mPageUtils.nextPage();
            postData();
        } else {
            ToastUtils.showToast(this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();
        // Clearing before the request removes stale rows at once; the notify is needed because the
        // adapter shares this list.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        // Page values are sent as strings, built by concatenating each int with an empty string.
        Map<String, String> mp = Utils.getmp(
                "pageNo", "" + mPageUtils.getCurrentPage(),
                "pageSize", "" + pageSize
        );
        mPresenter.urldata(new xtxx_list_Bean(), "xtxx", mp, "daRe", false);
    }

    public void daRe(xtxx_list_Bean bean) {
        // Both indicators are finished because either a refresh or a load-more may have issued the
        // request.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // maxpage is taken from every reply, so a later reply can lower or raise the limit that
        // onLoadMore checks.
        maxpage = bean.getTotalPage();
        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
            for (xtxx_Bean da : bean.getDataList()) {
                // Duplicates are skipped with List.contains, which uses xtxx_Bean's equals and
                // scans the whole list for each new item.
                if (!datalist.contains(da)) {
                    datalist.add(da);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty tip depends on the adapter count after the merge, so a refresh that returns no
        // items shows it, while an empty load-more reply keeps the existing rows.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }

    }
}
