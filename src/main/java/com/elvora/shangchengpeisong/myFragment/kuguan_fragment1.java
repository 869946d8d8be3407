/*
 * Shows one list loaded from the "kg_dph_list" request with tag 10, reloaded by a refresh each
 * time the fragment resumes, with no paging. The last loaded list stays in data, and the search
 * box filters a copy of it locally without touching data. Clearing the box puts the full list
 * back. Tapping text1 opens a QR scanner with request 101, and onActivityResult turns the scanned
 * text into an order detail screen. Tapping a row opens the same detail screen with that row's
 * order number.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.king.zxing.CaptureActivity;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.spddxx_Activity;
import com.elvora.shangchengpeisong.myAdapter.kg_dph_dd_adapter;
import com.elvora.shangchengpeisong.myBean.basePageObjBean;
import com.elvora.shangchengpeisong.myBean.kg_dph_dd_Bean;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class kuguan_fragment1 extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    @BindView(R.id.ed1)
    EditText ed1;

    kg_dph_dd_adapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.kuguan_fragment1_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {

        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);

        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        mSwiperefreshlayout.setOnRefreshListener(this);
        // Load-more is turned off and onLoadMore is empty, since the whole list arrives in one
        // response.
        mSwiperefreshlayout.setEnableLoadMore(false);

        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10)));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no rows until daRe passes it the loaded list.
        adapter = new kg_dph_dd_adapter(null);
        myrecycle.setAdapter(adapter);

        ed1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // With an empty box, returning true consumes the action, so the keyboard stays
                // open and nothing is filtered.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(mContext, "请输入搜索内容");
                    return true;
                }
                // Only the search action filters; for other actions the keyboard is still hidden
                // and false lets the default handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    sousuo(ed1.getText().toString().trim());
                }
                KeyboardUtils.hideSoftInput(getActivity());
                return false;
            }
        });
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // When the box is emptied, the full stored list is shown again; before the first
                // load, data is null and nothing changes.
                if (data != null && s.length() == 0) {
                    adapter.setNewData(data);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                kg_dph_dd_Bean bean = (kg_dph_dd_Bean) adapter.getItem(position);
                if (bean != null) {
                    spddxx_Activity.launch(mContext, bean.getOrderNo());
                }
            }
        });

    }

    /**
     * The last list returned by the server; sousuo reads it but never changes it.
     */
    List<kg_dph_dd_Bean> data;

    /**
     * The keyword arrives trimmed, and String.contains is case-sensitive. When data is null or
     * empty, the shown rows stay as they are.
     */
    private void sousuo(String keyword) {

        if (data != null && data.size() > 0) {

            List<kg_dph_dd_Bean> newlist = new ArrayList<>();

            for (kg_dph_dd_Bean d : data) {
                // Substring match on order no., address, shop phone, user name and user phone.
                // else-if adds each item at most once.
                if (d.getOrderNo().contains(keyword)) {
                    newlist.add(d);
                } else if (d.getAddress().contains(keyword)) {
                    newlist.add(d);
                } else if (d.getShopPhone().contains(keyword)) {
                    newlist.add(d);
                } else if (d.getUname().contains(keyword)) {
                    newlist.add(d);
                } else if (d.getUphone().contains(keyword)) {
                    newlist.add(d);
                }
            }

            // Only the adapter gets the filtered list, so data still holds every row for the next
            // search or reset.
            adapter.setNewData(newlist);
        }
    }

    @OnClick({R.id.text1})
    public void clickView(View view) {
        // When RAUtils.isNotLegal() is true, the click is ignored.
        if (RAUtils.isNotLegal())
            return;

        if (view.getId() == R.id.text1) {
            Intent intent = new Intent(mContext, CaptureActivity.class);
            // Request code 101 is the one onActivityResult checks for.
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData is empty because loading happens here, which also reloads after returning from
        // the scanner or a detail screen.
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

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        postData();
    }

    public void postData() {
        // Tag 10 matches the check in showError, so a failed load stops the spinner.
        mPresenter.urldata(new basePageObjBean<kg_dph_dd_Bean>(), "kg_dph_list", null, "daRe", false, 10);
    }

    public void daRe(basePageObjBean<kg_dph_dd_Bean> bean) {
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        // The full new list replaces any filtered view, even if ed1 still holds a keyword.
        data = bean.getDataList();
        adapter.setNewData(data);


        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }


    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Other tags only go to the base handler and leave the spinners running.
        if (tag == 10) {
            mSwiperefreshlayout.finishLoadMore();
            mSwiperefreshlayout.finishRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text is launched as an order number only for RESULT_OK with request 101.
        if (resultCode == Activity.RESULT_OK) {
            // Here data is the result Intent parameter, which hides the list field of the same
            // name.
            String result = data.getStringExtra("SCAN_RESULT");
            switch (requestCode) {
                case 101:
                    spddxx_Activity.launch(mContext, result);
                    break;
            }
        }

    }
}
