/*
 * Withdrawal screen: it takes an amount, an account and a name, checks the amount against the
 * balance passed to launch, submits the request, and lists past withdrawal records with paged
 * pull-to-refresh. initView builds the list over the shared datalist. initData calls autoRefresh,
 * which leads to onRefresh, then postData, then daRe filling the list. onLoadMore moves to the
 * next page only while the current page is below maxpage, and daRe updates maxpage from each
 * response. After a successful submit, txRe lowers the local balance and refreshes the records.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myAdapter.wdqb_list_adapter;
import com.elvora.shangchengpeisong.myBean.basePageObjBean;
import com.elvora.shangchengpeisong.myBean.wdqb_listBean;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提现
 */
public class tixian_Activity extends BaseActivity  implements OnRefreshLoadMoreListener {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;

    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;



    /**
     * Holds the page number sent as pageNo; onRefresh resets it to the first page and onLoadMore
     * advances it.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Total page count from the last daRe reply; onLoadMore compares the current page against it.
     */
    private  int maxpage=1;
wdqb_list_adapter  adapter;
    /**
     * Handed to the adapter in initView; onRefresh clears it and daRe appends to it, each followed
     * by notifyDataSetChanged.
     */
    private List<wdqb_listBean.wdqb_jlBean> datalist;

    /**
     * The balance to withdraw against travels as the "tot" double extra; initView reads it back
     * with a default of 0, so a launch without it rejects any positive amount.
     */
    public static void launch(Context context,double tot) {
        Intent toIt = new Intent(context, tixian_Activity.class);
        toIt.putExtra("tot",tot);
        context.startActivity(toIt);
    }
    @Override
    public int getLayoutId() {
        return R.layout.tixian_layout;
    }

    @Override
    protected  int getTitleBar() {
        return  R.id.titlebar;
    }
    /**
     * Available balance used by the check in clickView; txRe lowers it after each submit, so a
     * repeat withdrawal is checked against the reduced figure.
     */
    double tot;
    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        tot=getIntent().getDoubleExtra("tot",0);
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, Utils.dp2px(this,10)));
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter         = new wdqb_list_adapter( datalist,1);
        myrecycle.setAdapter(adapter);
    }
    @OnClick({R.id.but1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        if (view.getId() == R.id.but1) {
            // Empty checks run in field order and stop at the first gap; for ed2 and ed3 the toast
            // shows the field's own hint text.
            if(TextUtils.isEmpty(ed1.getText())){ToastUtils.showToast(this,"请输入提现金额");return;}
            if(TextUtils.isEmpty(ed2.getText())){ToastUtils.showToast(this,ed2.getHint().toString());return;}
            if(TextUtils.isEmpty(ed3.getText())){ToastUtils.showToast(this,ed3.getHint().toString());return;}

            // A non-numeric amount such as "1.2.3" throws in parseDouble and is reported with the
            // same message as a missing amount.
            try {
                double amount = Double.parseDouble(ed1.getText().toString());
                // Only a strictly larger amount is rejected: with tot 50, entering 60 shows the
                // insufficient-balance toast and sends nothing, while 50 passes.
                if (amount > tot) { ToastUtils.showToast(this, "账户余额不足");return;}
            }catch (Exception e){ToastUtils.showToast(this,"请输入提现金额");return;}
            // Sends the raw text of all three fields plus a fixed iType of "2"; the last argument
            // names txRe below as the success handler.
            mPresenter.urldata(new BaseResponse(),"sqtx", Utils.getmp("money",ed1.getText().toString(),"alAccount",ed2.getText().toString(),"alName",ed3.getText().toString(),"iType","2"),"txRe");
        }
    }
    public void txRe(BaseResponse re){
        ToastUtils.showToast(this, "提交成功！");
        try {
            // The amount is parsed again because clickView does not keep it; with tot 100 and an
            // input of 30, tot becomes 70. If parsing fails, the whole block is skipped, so there
            // is no refresh and the field is not cleared.
            double input = Double.parseDouble(ed1.getText().toString());
            tot = tot -input;
            mSwiperefreshlayout.autoRefresh();
            ed1.setText("");
        }catch (Exception e){}
    }

    @Override
    public void initData() {
    // Loads the first page through the refresh gesture rather than calling postData directly, so
    // onRefresh resets the page and empties the list first.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more proceeds only while the current page is below the server's total; otherwise
        // the footer switches to its no-more-data state.
        if(mPageUtils.getCurrentPage()<maxpage) {
            mPageUtils.nextPage();
            postData();
        }else {
            ToastUtils.showToast(this, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page and empties the list before requesting, so a refresh replaces the
        // records instead of appending to them.
        mPageUtils.setFirstPage();
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }
    public void  postData(){
        // Page number and size are sent as strings; pageSize is fixed at 10.
        Map<String,String> mp= Utils.getmp("pageNo",""+mPageUtils.getCurrentPage(),"pageSize",""+pageSize);
        mPresenter.urldata(new basePageObjBean(),"txjl",mp,"daRe",false);
    }
    /**
     * Handles each page of records for both refresh and load-more.
     */
    public void daRe(basePageObjBean<wdqb_listBean.wdqb_jlBean> bean){
        // Both finish calls run every time because this one handler serves both gestures.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage=bean.getTotalPage();
        if((bean.getDataList()!= null) && (bean.getDataList().size()> 0)) {
            for (wdqb_listBean.wdqb_jlBean da : bean.getDataList()) {
                // Records already in the list by equals are skipped, so a page that overlaps an
                // earlier one adds no duplicates.
                if (!datalist.contains(da)){ datalist.add(da);}
            }
        }
        adapter.notifyDataSetChanged();
        // With nothing loaded, the loading view shows the empty tip "无数据"; otherwise the tip is
        // hidden.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }
}
