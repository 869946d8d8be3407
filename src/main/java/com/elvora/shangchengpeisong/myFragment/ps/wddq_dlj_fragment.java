/*
 * Shows a paged list of wddq_kd_Bean rows fetched with status 17, and handles row actions that the
 * adapter reports back through the wddq_dlj_Interface methods: cancel after confirmation, change a
 * time through a wheel picker, or launch another screen with the row's id. Requests go through
 * mPresenter.urldata, and each call passes a string that matches the handler here that takes the
 * matching reply type (daRe, qxRe, sjRe). Paging state is held in mPageUtils and maxpage. A
 * refresh resets to page 1 and clears datalist, load-more moves one page forward while pages
 * remain, and daRe appends rows and updates maxpage. Each resume, and each reply to a cancel or
 * time change, triggers a full refresh.
 */
package com.elvora.shangchengpeisong.myFragment.ps;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wddq_dlj_lj_Activity;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.wddq_dzf_xq_Activity;
import com.elvora.shangchengpeisong.myAdapter.wddq_dlj_adapter;
import com.elvora.shangchengpeisong.myBean.basePageObjBean;
import com.elvora.shangchengpeisong.myBean.wddq_kd_Bean;
import com.elvora.shangchengpeisong.myFragment.BaseFragment;
import com.elvora.shangchengpeisong.myInterface.dia_log_interface;
import com.elvora.shangchengpeisong.myInterface.wddq_dlj_Interface;
import com.elvora.shangchengpeisong.myView.WheelView;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class wddq_dlj_fragment extends BaseFragment implements OnRefreshLoadMoreListener, wddq_dlj_Interface {
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;
    /**
     * Holds the current page number; onRefresh resets it, onLoadMore advances it, and postData
     * sends it as pageNo.
     */
    private PageUtils mPageUtils = new PageUtils();      //页码类
    private int pageSize = 10;
    /**
     * The adapter keeps this same list, so it must only be changed in place (clear, add) and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<wddq_kd_Bean> datalist;
    wddq_dlj_adapter adapter;
    /**
     * Starts at 1 so that before any reply, load-more stops after the first page; daRe replaces it
     * with the reply's total page count.
     */
    private int maxpage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.wddq_fragment_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        // Must exist before the adapter is built on it below.
        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10)));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new wddq_dlj_adapter(datalist, this);
        myrecycle.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment resumes, for example on returning from a screen
        // launched by Lanjian or item_Click.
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with maxpage 3, pages 1 and 2 each allow one more fetch; on page 3 the toast
        // shows and the layout is told there is no more data.
        if (mPageUtils.getCurrentPage() < maxpage) {
            mPageUtils.nextPage();  //比当前多1页
            postData();
        } else {
            ToastUtils.showToast(mContext, "没有更多了");
            mSwiperefreshlayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageUtils.setFirstPage();//第一页
        // Clearing before the fetch makes page 1 replace the list instead of adding to it, and
        // notifying right away keeps the RecyclerView from showing rows no longer in the list.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData() {
        // Parameters go in as key, value pairs: pageNo and pageSize as strings, plus a fixed
        // status of 17.
        Map<String, String> mp = Utils.getmp("pageNo", "" + mPageUtils.getCurrentPage(),
                "pageSize", "" + pageSize, "status", "17");
        // "daRe" matches the handler below, which takes a basePageObjBean<wddq_kd_Bean>.
        mPresenter.urldata(new basePageObjBean<wddq_kd_Bean>(), "wddq", mp, "daRe", false);
    }

    public void daRe(basePageObjBean<wddq_kd_Bean> bean) {
        // Both spinners are finished because this one handler answers both refresh and load-more
        // requests.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();
        maxpage = bean.getTotalPage();
        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
            for (wddq_kd_Bean da : bean.getDataList()) {
                // contains uses wddq_kd_Bean's equals, so whether a repeated row from an
                // overlapping page is skipped depends on how that class defines equality.
                if (!datalist.contains(da)) {
                    datalist.add(da);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty state depends on the total row count after merging, so a later empty page does
        // not hide rows already shown; a refresh that returns nothing leaves the cleared list
        // empty and shows the tip.
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    //显示滚轮
    private <T> void showTimePicker(wddq_kd_Bean item, List<String> times) {
        // Builds a bottom popup with four wheels: year (this year or next), month 01 to 12, day of
        // month, and a slot from times. On confirm, the chosen value is sent to the server for
        // item.
        CustomPopWindow popWindow;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_list, null);
        TextView tv_scan = contentView.findViewById(R.id.tv_scan);
        TextView tv_album = contentView.findViewById(R.id.tv_album);
        WheelView whell1 = contentView.findViewById(R.id.whell1);
        WheelView whell2 = contentView.findViewById(R.id.whell2);
        WheelView whell3 = contentView.findViewById(R.id.whell3);
        WheelView whell4 = contentView.findViewById(R.id.whell4);
        // The first three wheels each take a fifth of the screen width and the slot wheel takes
        // two fifths, filling the full width; on a 1080 px screen that is 216, 216, 216 and 432.
        whell1.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        whell2.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        whell3.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        whell4.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 5 * 2, LinearLayout.LayoutParams.WRAP_CONTENT));
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        whell1.setOffset(2);
        whell1.setItems(Arrays.asList(year + "", (year + 1) + ""));
        whell1.setSeletion(0);
        whell1.setOnWheelViewListener(new WheelView.OnWheelViewListener<T>() {
            @Override
            public void onSelected(int selectedIndex, T item) {

            }
        });
        List<String> yue = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            // Zero-pads to two digits: 1 becomes "01", 12 stays "12".
            yue.add((i < 10 ? "0" : "") + i);
        }
        whell2.setOffset(2);
        whell2.setItems(yue);
        // Calendar.MONTH is 0-based like the wheel selection, so a MONTH of 2 selects "03".
        whell2.setSeletion(cal.get(Calendar.MONTH));
        whell2.setOnWheelViewListener(new WheelView.OnWheelViewListener<T>() {
            @Override
            public void onSelected(int selectedIndex, T item) {
                Calendar monthCal = Calendar.getInstance();
                // The 2 here equals the setOffset(2) above, turning the listener's index into a
                // 0-based month. The year is the one chosen on whell1.
                monthCal.set(Calendar.YEAR, Integer.parseInt(whell1.getSeletedItem()));
                monthCal.set(Calendar.MONTH, selectedIndex - 2);
                monthCal.set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
                // Rolling DATE back from the 1st wraps within the same month to its last day
                // without changing the month; February in a leap year gives 29, so the days are
                // "01" to "29".
                monthCal.roll(Calendar.DATE, -1);//滚动到本月的最后一天
                int maxDate = monthCal.get(Calendar.DATE);
                List<String> ri = new ArrayList<>();
                for (int i = 0; i < maxDate; i++) {
                    int day = i + 1;
                    if (day < 10) {
                        ri.add("0" + day);
                    } else {
                        ri.add("" + day);
                    }
                }
                whell3.setItems(ri);
                // Resets to the 1st so the selection can't point past the end of a shorter month,
                // such as 31 kept after switching to a 30-day month.
                whell3.setSeletion(0);
            }
        });


        // The first day list uses the current month, matching whell2's initial selection; it is
        // only rebuilt when whell2 reports a new month.
        Calendar dayCal = Calendar.getInstance();
        dayCal.set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
        dayCal.roll(Calendar.DATE, -1);//滚动到本月的最后一天
        int maxDate = dayCal.get(Calendar.DATE);
        List<String> ri = new ArrayList<>();
        for (int i = 0; i < maxDate; i++) {
            int day = i + 1;
            if (day < 10) {
                ri.add("0" + day);
            } else {
                ri.add("" + day);
            }
        }
        whell3.setOffset(2);
        whell3.setItems(ri);
        // DAY_OF_MONTH is 1-based and setSeletion 0-based, so today is DAY_OF_MONTH - 1.
        whell3.setSeletion(cal.get(Calendar.DAY_OF_MONTH) - 1);
        whell3.setOnWheelViewListener(new WheelView.OnWheelViewListener<T>() {
            @Override
            public void onSelected(int selectedIndex, T item) {

            }
        });

        whell4.setOffset(2);
        whell4.setItems(times);
        // times reaches here only through sjRe, which calls this only for a non-empty list, so
        // index 0 exists.
        whell4.setSeletion(0);
        whell4.setOnWheelViewListener(new WheelView.OnWheelViewListener<T>() {
            @Override
            public void onSelected(int selectedIndex, T item) {

            }
        });

        // A full-width popup that dims the screen behind it to 0.7 alpha.
        popWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .size(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)//设置弹窗的宽高
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create()
        ;
        tv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_scan only closes the popup; nothing is sent.
                popWindow.dissmiss();
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the selections as year-month-day, a space, then the slot text; month and
                // day are already zero-padded.
                String date = whell1.getSeletedItem() + "-" + whell2.getSeletedItem() + "-" +
                        whell3.getSeletedItem() + " " + whell4.getSeletedItem();
                popWindow.dissmiss();
                // The reply goes to qxRe, the same handler as a cancel, so the list refreshes
                // afterward.
                mPresenter.urldata(new BaseResponse(), "qddq_xgsj", Utils.getmp("orderId", item.getId(), "time", date), "qxRe");
            }
        });
        // Anchored to the bottom of the window.
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void Quxiao(wddq_kd_Bean item) {
        // The cancel request is only sent after the user confirms; onQuxiao does nothing, so
        // declining leaves the order as it was.
        Utils.DiaLog(mContext, "确定要取消该快递？", new dia_log_interface() {
            @Override
            public void onQueding() {
                mPresenter.urldata(new BaseResponse(), "wddqqx", Utils.getmp("orderId", item.getId()), "qxRe");
            }

            @Override
            public void onQuxiao() {

            }
        });
    }

    public void qxRe(BaseResponse re) {
        // autoRefresh runs onRefresh, reloading from page 1 so the changed order shows its new
        // state.
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void Xiugaishijian(wddq_kd_Bean item) {
        // First fetches the selectable time slots with no parameters; item is passed with the
        // request so sjRe gets it back and builds the picker for the right order.
        mPresenter.urldata(new basePageObjBean<String>(), "qjsj", null, "sjRe", item, true);
    }

    public void sjRe(basePageObjBean<String> re, wddq_kd_Bean item) {
        // With a null or empty slot list no picker is shown and nothing else happens.
        if (re.getDataList() != null && re.getDataList().size() > 0) {
            showTimePicker(item, re.getDataList());
        }
    }

    @Override
    public void Lanjian(wddq_kd_Bean item) {
        // Opens the next screen with only the order's id.
        wddq_dlj_lj_Activity.launch(mContext, item.getId());
    }

    @Override
    public void item_Click(wddq_kd_Bean item) {
        // Opens the detail screen with only the order's id.
        wddq_dzf_xq_Activity.launch(mContext, item.getId());
    }

}
