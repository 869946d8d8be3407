/*
 * Shows a paged, pull-to-refresh list of kd_dq_Bean orders filtered by the status the fragment was
 * created with, and carries out the per-order actions that wdds_kdds_list_adapter reports back
 * through wdds_kdds_adapter_interface. Each server request goes through mPresenter.urldata with a
 * request key and, as its last string argument, the name of a public handler below (daRe, xjRe,
 * sjRe, qxRe, jeRe, qhRe). The handlers for finished actions call autoRefresh, so the list reloads
 * from page one. The item field holds the order being acted on, from the click until the dialog,
 * upload or reply that completes the action reads it.
 */
package com.elvora.shangchengpeisong.myFragment.ps;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.galtevia.commonlibrary.utils.PageUtils;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.peisongyuan.kdssxq_Activity;
import com.elvora.shangchengpeisong.myActivity.zf_ewm_Activity;
import com.elvora.shangchengpeisong.myAdapter.wdds_kdds_list_adapter;
import com.elvora.shangchengpeisong.myBean.basePageObjBean;
import com.elvora.shangchengpeisong.myBean.files_return_Bean;
import com.elvora.shangchengpeisong.myBean.kd_dq_Bean;
import com.elvora.shangchengpeisong.myBean.zfjeBean;
import com.elvora.shangchengpeisong.myFragment.BaseFragment;
import com.elvora.shangchengpeisong.myInterface.dia_log_interface;
import com.elvora.shangchengpeisong.myInterface.wdds_kdds_adapter_interface;
import com.elvora.shangchengpeisong.myView.ButtomDialogView;
import com.elvora.shangchengpeisong.myView.WheelView;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class wdds_kdds_fragment extends BaseFragment implements OnRefreshLoadMoreListener, wdds_kdds_adapter_interface<kd_dq_Bean> {
    @BindView(R.id.refresh_lay)
    SmartRefreshLayout mSwiperefreshlayout;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.no_loading_lay)
    public NormalLvLoadingView mLoadingLay;



    /**
     * Page cursor sent as pageNo; onRefresh resets it to the first page and onLoadMore advances
     * it.
     */
    private PageUtils mPageUtils = new PageUtils();
    private int pageSize = 10;
    /**
     * Total page count from the latest reply; onLoadMore compares the cursor against it.
     */
    private int maxpage = 1;

    /**
     * Backing list shared with the adapter, so the adapter must be notified after every change.
     */
    private List<kd_dq_Bean> datalist;
    wdds_kdds_list_adapter adapter;

    /**
     * Order status filter, sent with every page request and passed to the adapter.
     */
    int status;

    // The fragment manager rebuilds a restored page with the empty constructor; status comes back
    // from the arguments.
    public wdds_kdds_fragment(){
    }

    public wdds_kdds_fragment(int status){
        this.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wdds_kdds_fragment_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        // Read back from the arguments so that a fragment rebuilt through the empty constructor
        // gets the same filter.
        status = getArguments().getInt("status");
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);

        datalist = new ArrayList<>();
        mSwiperefreshlayout.setOnRefreshListener(this);
        mSwiperefreshlayout.setOnRefreshLoadMoreListener(this);
        myrecycle.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(mContext, 10), Utils.dp2px(mContext, 10)));
        myrecycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new wdds_kdds_list_adapter(datalist,status,this);
        myrecycle.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page one each time the fragment returns to the foreground, which picks up
        // changes made on other screens.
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
    public void onDestroy() {
        super.onDestroy();

        if(dia != null && dia.isShowing()){
            dia.dismiss();
            dia = null;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with totalPage 3 and the cursor on 1, the cursor moves to 2 and that page is
        // requested; on page 3 the footer switches to the no-more-data state instead.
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
        // Clearing before the request lets daRe append to an empty list, so a refresh replaces the
        // rows instead of adding to them.
        datalist.clear();
        adapter.notifyDataSetChanged();
        postData();
    }

    public void postData(){
        Map<String,String> mp = Utils.getmp("pageNo",""+mPageUtils.getCurrentPage(),
                "pageSize",""+pageSize,
                "status",""+status);
        // The reply goes to daRe.
        mPresenter.urldata(new basePageObjBean<kd_dq_Bean>(),"wddskdlb",mp,"daRe",false);
    }
    public void daRe(basePageObjBean<kd_dq_Bean> bean){
        // One handler serves both refresh and load-more replies, so both indicators are stopped.
        mSwiperefreshlayout.finishLoadMore();
        mSwiperefreshlayout.finishRefresh();

        maxpage = bean.getTotalPage();

        if(bean.getDataList() != null && bean.getDataList().size() > 0){
            for(kd_dq_Bean da : bean.getDataList()){
                // contains relies on kd_dq_Bean's equals to skip rows that are already in the
                // list.
                if(!datalist.contains(da)){
                    datalist.add(da);
                }
            }
        }

        adapter.notifyDataSetChanged();

        //----空判断----
        if (adapter.getItemCount() == 0) {
            mLoadingLay.showLvNullTips(false, true);
            mLoadingLay.setNullTipsString("无数据");
        } else {
            mLoadingLay.showLvNullTips(false, false);
        }
    }

    /**
     * At most one amount dialog is kept here; it is closed before a new one opens and again in
     * onDestroy.
     */
    Dialog dia;
    /**
     * Shows the amount returned by the zfje request. Confirming posts it for the order held in the
     * item field, which xj_click sets; cancelling only closes the dialog.
     */
    private void xjsrDiaLog(String money) {

        if(dia != null && dia.isShowing()){
            dia.dismiss();
            dia = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialog);
        View vs = LayoutInflater.from(mContext).inflate(R.layout.xianjin_pop_layout, null);
        builder.setView(vs);

        TextView text1 = vs.findViewById(R.id.text1);
        text1.setText(money);
        Button but1 = vs.findViewById(R.id.but1);
        Button but2 = vs.findViewById(R.id.but2);

        dia = new ButtomDialogView(mContext, vs, false, false, 1);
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
                mPresenter.urldata(new BaseResponse(),"wddsxjzf",
                        Utils.getmp("orderId",item.getId(),"money",money,"payType","30"),"xjRe"
                        );
                dia.dismiss();
            }
        });

    }
    /**
     * Reply to the wddsxjzf request.
     */
    public void xjRe(BaseResponse re){
        ToastUtils.showToast(mContext,"操作成功");
        mSwiperefreshlayout.autoRefresh();
    }


    //---------------接口回调-----------------------------
    @Override
    public void ggsj_click(kd_dq_Bean item) {
        this.item = item;
        // The order is passed along with the request and handed back to sjRe, which receives the
        // returned time slots.
        mPresenter.urldata(new basePageObjBean<String>(),"qjsj",null,"sjRe",item,true);
    }
    public void sjRe(basePageObjBean<String> re, kd_dq_Bean item){
        // The picker opens only when at least one time slot came back.
        if(re.getDataList() != null && re.getDataList().size() > 0){
            showTimePicker(item,re.getDataList());
        }
    }
    /**
     * Four wheels choose year, month, day and one of the server's time slots. Confirming posts
     * "year-month-day slot" with the order id to qdkd_xgsd.
     */
    private <T> void showTimePicker(kd_dq_Bean item,List<String> times){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_list,null);
        TextView tv_scan = contentView.findViewById(R.id.tv_scan);
        TextView tv_album =contentView.findViewById(R.id.tv_album);

        WheelView whell1 = contentView.findViewById(R.id.whell1);
        WheelView whell2 = contentView.findViewById(R.id.whell2);
        WheelView whell3 = contentView.findViewById(R.id.whell3);
        WheelView whell4 = contentView.findViewById(R.id.whell4);


        // Example: on a 1080 px wide screen the three date wheels get 216 px each and the time
        // wheel 1080/5*2 = 432 px.
        whell1.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth()/5, ViewGroup.LayoutParams.WRAP_CONTENT));
        whell2.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth()/5, ViewGroup.LayoutParams.WRAP_CONTENT));
        whell3.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth()/5, ViewGroup.LayoutParams.WRAP_CONTENT));
        whell4.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth()/5*2, ViewGroup.LayoutParams.WRAP_CONTENT));

        //年
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        whell1.setOffset(2);
        // Only the current year and the next one can be chosen.
        whell1.setItems(Arrays.asList(
                ""+year,
                ""+(year+1)
        ));
        whell1.setSeletion(0);
        whell1.setOnWheelViewListener(new WheelView.OnWheelViewListener<T>() {
            @Override
            public void onSelected(int selectedIndex, T item) {

            }
        });

        //月
        List<String> yue = new ArrayList<>();
        for(int i=1;i<13;i++){
            // Zero-padded, so index 0 is "01"; setSeletion with the 0-based Calendar.MONTH
            // therefore lands on the current month.
            yue.add((i<10?"0":"")+i);
        }
        whell2.setOffset(2);
        whell2.setItems(yue);
        whell2.setSeletion(cal.get(Calendar.MONTH));
        whell2.setOnWheelViewListener(new WheelView.OnWheelViewListener<T>() {
            @Override
            public void onSelected(int selectedIndex, T item) {
                // Year is taken from whell1, so February's length follows the chosen year. For
                // example, selectedIndex 3 gives MONTH 1, which is February.
                Calendar calendar = Calendar.getInstance();
                // The day is not set until after the month, so a current date of the 31st does not
                // push a short month into the next one before the day is reset to 1.
                calendar.set(Calendar.YEAR, Integer.parseInt(whell1.getSeletedItem()));
                //设置到选中的月份（减去滚轮的偏移量）
                calendar.set(Calendar.MONTH, selectedIndex-2);

                //获取该月最大天数：28、29、30、31
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                //从1号回滚到当月最后一天
                calendar.roll(Calendar.DATE, -1);
                int maxDate = calendar.get(Calendar.DATE);

                List<String> ri = new ArrayList<>();
                // Example: in a leap year February gives maxDate 29 and the list "01" to "29".
                for(int i=0;i<maxDate;i++){
                    int d = (i+1);
                    if(d<10){
                        ri.add("0"+d);
                    }else{
                        ri.add(""+d);
                    }
                }
                whell3.setItems(ri);
                // The day goes back to the first because the old index may not exist in a shorter
                // month.
                whell3.setSeletion(0);
            }
        });


        //天
        Calendar dayCal = Calendar.getInstance();
        // The starting day list follows the current month, matching the month wheel's first
        // selection.
        dayCal.set(Calendar.DAY_OF_MONTH, 1);
        //从1号回滚到当月最后一天
        dayCal.roll(Calendar.DATE, -1);
        int maxDate = dayCal.get(Calendar.DATE);

        List<String> ri = new ArrayList<>();
        for(int i=0;i<maxDate;i++){
            int d = (i+1);
            if(d<10){
                ri.add("0"+d);
            }else{
                ri.add(""+d);
            }
        }
        whell3.setOffset(2);
        whell3.setItems(ri);
        // DAY_OF_MONTH is 1-based and the list is 0-based, so the 7th is index 6.
        whell3.setSeletion(cal.get(Calendar.DAY_OF_MONTH)-1);
        whell3.setOnWheelViewListener(new WheelView.OnWheelViewListener<T>() {
            @Override
            public void onSelected(int selectedIndex, T item) {
            }
        });

        //时间
        whell4.setOffset(2);
        // The time wheel shows the server's slot strings as they are.
        whell4.setItems(times);
        whell4.setSeletion(0);
        whell4.setOnWheelViewListener(new WheelView.OnWheelViewListener<T>() {
            @Override
            public void onSelected(int selectedIndex, T item) {
            }
        });


        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .size(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        Log.e("TAG", "onDismiss");
                    }
                })
                .create();

        tv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
            }
        });

        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: month "03", day "07" and slot S give year + "-03-07 " + S.
                String date = whell1.getSeletedItem()+"-"+whell2.getSeletedItem()+"-"+whell3.getSeletedItem()+" "+whell4.getSeletedItem();
                popWindow.dissmiss();

                mPresenter.urldata(new BaseResponse(),"qdkd_xgsd",Utils.getmp("orderId",item.getId(),"time",date),"qxRe");

            }
        });
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    }
    /**
     * Reply to the qdkd_xgsd request.
     */
    public void qxRe(BaseResponse re){
        mSwiperefreshlayout.autoRefresh();
    }


    /**
     * The order the current action applies to. It is set by the click handlers and read later by
     * the dialog callbacks, tjda, imgsRe and showError.
     */
    kd_dq_Bean item;
    @Override
    public void xj_click(kd_dq_Bean item) {
        this.item = item;
        // The amount comes back in jeRe, which opens the dialog for the order stored above.
        mPresenter.urldata(new zfjeBean(),"zfje",null,"jeRe");
    }
    public void jeRe(zfjeBean re){
        xjsrDiaLog(""+re.getMoney());
    }

    @Override
    public void skm_click(kd_dq_Bean item) {
        // Request code 101 is handled in onActivityResult, which shows success and refreshes.
        zf_ewm_Activity.launch(this,item.getId(),101);
    }

    @Override
    public void qh_click(kd_dq_Bean item) {
        this.item = item;
        // Asks for confirmation first; tjda is sent only on the confirm button.
        Utils.DiaLog(mContext, "确定取件？", new dia_log_interface() {
            @Override
            public void onQueding() {
                tjda();
            }
            @Override
            public void onQuxiao() {

            }
        });

    }
    /**
     * Sends the order id together with the image URL stored on the order, which imgsRe fills in
     * after an upload.
     */
    private void tjda(){
        mPresenter.urldata(new BaseResponse(),"wddskdqh",Utils.getmp("orderId",item.getId(),"imgUrl",item.getUrl())
                ,"qhRe");
    }
    public void qhRe(BaseResponse re){
        ToastUtils.showToast(mContext,"操作成功!");
        mSwiperefreshlayout.autoRefresh();
    }

    @Override
    public void item_click(kd_dq_Bean item) {
        kdssxq_Activity.launch(mContext,item.getId());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker or payment changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 99:
                    // 图片选择结果回调
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    if (selectLists.size() > 0) {
                        // 上传压缩后的图片
                        mPresenter.uploadfile(selectLists.get(0).getCompressPath(), "imgsRe", true, 1);
                    }
                    break;
                case 101:
                    ToastUtils.showToast(mContext,"操作成功");
                    mSwiperefreshlayout.autoRefresh();
                    break;
            }
        }
    }
    /**
     * Stores the uploaded image URL on the current order and resubmits it through tjda.
     */
    public void imgsRe(files_return_Bean redata){

        item.setUrl(redata.getUrl());
        tjda();
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Tag 1 marks a failed image upload, so the URL stored on the order is cleared before a
        // retry.
        if(tag == 1){
            item.setUrl(null);
            ToastUtils.showToast(mContext,"图片上传失败，请重试");
        }
    }
}
