/*
 * Shows one delivery order's details and lets the courier act on it. launch puts an order id, and
 * optionally a type, in the intent. initView reads them and hides all four action buttons,
 * initData requests the details, and daRe fills the text views and reveals buttons by status; for
 * type 1 this happens in daRe2 after a second request. The buttons lead to a cash amount and
 * confirm dialog, a payment screen, a pick-up confirmation, or a slot picker for a new time, and
 * each successful submission shows a toast and closes the screen. The loaded bean and orderId are
 * shared state that every later request reads.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myActivity.zf_ewm_Activity;
import com.elvora.shangchengpeisong.myBean.Baseobj_Bean;
import com.elvora.shangchengpeisong.myBean.basePageObjBean;
import com.elvora.shangchengpeisong.myBean.files_return_Bean;
import com.elvora.shangchengpeisong.myBean.kdxq_Bean;
import com.elvora.shangchengpeisong.myBean.login_Bean;
import com.elvora.shangchengpeisong.myBean.zfjeBean;
import com.elvora.shangchengpeisong.myInterface.dia_log_interface;
import com.elvora.shangchengpeisong.myView.ButtomDialogView;
import com.elvora.shangchengpeisong.myView.WheelView;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.elvora.shangchengpeisong.util.cacheUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class kdssxq_Activity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.but3)
    Button but3;
    @BindView(R.id.but4)
    Button but4;
    /**
     * Starts as the intent value and is replaced by the server's id in daRe; every submit request
     * sends it.
     */
    String orderId;
    /**
     * Keeps the intent value unchanged and is sent as kdNo in the type 1 follow-up request.
     */
    String orderNo;
    /**
     * Null until daRe runs; later clicks, submitDelivery and imgsRe read it.
     */
    kdxq_Bean bean;
    /**
     * Holds the one cash dialog; it is dismissed before being replaced and in onDestroy.
     */
    Dialog dia;
    /**
     * With 1, the choice of buttons waits for daRe2 after a second request; with 0, which is the
     * default when the extra is absent, daRe decides.
     */
    private int type = 0;

    /**
     * Leaves out the type extra, so initView reads 0.
     */
    public static void launch(Context context, String orderId) {
        Intent toIt = new Intent(context, kdssxq_Activity.class);
        toIt.putExtra("orderId", orderId);
        context.startActivity(toIt);
    }

    public static void launch(Context context, String orderId, int type) {
        Intent toIt = new Intent(context, kdssxq_Activity.class);
        toIt.putExtra("orderId", orderId);
        toIt.putExtra("type", type);
        context.startActivity(toIt);
    }
    @Override
    public int getLayoutId() {
        return R.layout.kdssxq_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        setStatusBar(true);

        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        orderNo=getIntent().getStringExtra("orderId");
        orderId=getIntent().getStringExtra("orderId");
        type=getIntent().getIntExtra("type",0);
        // Without an id there is nothing to load, so the screen closes.
        if(orderId==null){
            finish();
            return;
        }
        // All actions start hidden and are revealed only once bean is set, so button handlers that
        // read bean run after it is loaded.
        but1.setVisibility(View.GONE);
        but2.setVisibility(View.GONE);
        but3.setVisibility(View.GONE);
        but4.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Tag 1 ties a failure of this request to showError, which closes the screen; "daRe" is
        // the method here that receives the result.
        mPresenter.urldata(new Baseobj_Bean(),"kdxq",Utils.getmp("orderId",orderId),"daRe",true,1);
    }

    /**
     * Fills the views from the response; the tag on text10 keeps the courier number so that a
     * click on text13 can copy it.
     */
    public void daRe(Baseobj_Bean<kdxq_Bean> re){
        bean=re.getResult();
        orderId=bean.getId();
        text9.setText(bean.getCourierName());
        text10.setText(bean.getCourierNo());
        text10.setTag(bean.getCourierNo());
        text1.setText(bean.getDate());
        text3.setText(bean.getsName());
        text4.setText(bean.getsPhone());
        text5.setText(bean.getsAddress());
        text6.setText(bean.getfName());
        text7.setText(bean.getfPhone());
        text8.setText(bean.getfAddress());
        if(type==1){
            //订单页面需要重新取数据
            mPresenter.urldata(new Baseobj_Bean(),"kdxq2",Utils.getmp("kdNo",orderNo),"daRe2",true,2);
        }else{
            // Status picks the label and buttons: 12 shows but3, and 13 shows but1, but2 and but4,
            // while 14 and 15 only set the label; any other value leaves text2 and the buttons as
            // they were.
            switch (bean.getStatus()){
                case 12:
                    text2.setText("待取件");
                    but3.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    text2.setText("送件中");
                    but1.setVisibility(View.VISIBLE);
                    but2.setVisibility(View.VISIBLE);
                    but4.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    text2.setText("待客户确认收货");
                    break;
                case 15:
                    text2.setText("已送达");
                    break;
            }
        }

    }

    /**
     * Role and status of the second response can reveal but3 alone, for role 20 with status 1 or
     * role 30 with status 2, leaving text2 unset. Otherwise it falls back to the same switch as
     * daRe, reading the status from the first response's bean.
     */
    public void daRe2(Baseobj_Bean<kdxq_Bean> re){
        login_Bean loginBean=cacheUtils.getLoginBean();
        if(loginBean.getRoleId()==20&&re.getResult().getStatus()==1){
            but3.setVisibility(View.VISIBLE);
        }else if(loginBean.getRoleId()==30&&re.getResult().getStatus()==2){
            but3.setVisibility(View.VISIBLE);
        }else{
            switch (bean.getStatus()){
                case 12:
                    text2.setText("待取件");
                    but3.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    text2.setText("送件中");
                    but1.setVisibility(View.VISIBLE);
                    but2.setVisibility(View.VISIBLE);
                    but4.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    text2.setText("待客户确认收货");
                    break;
                case 15:
                    text2.setText("已送达");
                    break;
            }
        }


    }



    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Only tag 1 failures close the screen, which covers the details load and the image
        // upload; others get the base handling only.
        if(tag==1){
            finish();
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

    @OnClick({R.id.but2,R.id.but1,R.id.but3,R.id.but4,R.id.text13,R.id.text12,R.id.text11})
    public void clickView(View view){
        // Returns without acting when RAUtils.isNotLegal() is true.
        if(RAUtils.isNotLegal()){
            return;
        }
        switch (view.getId()){
            case R.id.but1:
                //网络请求
                mPresenter.urldata(new zfjeBean(),"zfje",null,"jeRe");
                break;
            case R.id.but2:
                //支付
                zf_ewm_Activity.launch(this,orderId,101);
                break;
            case R.id.but3:
                Utils.DiaLog(kdssxq_Activity.this, "确定取件？", new dia_log_interface() {
                    @Override
                    public void onQueding() {
                        submitDelivery();
                    }

                    @Override
                    public void onQuxiao() {

                    }
                });

                break;
            case R.id.but4:
                ggsj_click();
                break;
            // text11 and text12 are never hidden, so bean is checked before dialing.
            case R.id.text11:
                if(bean!=null){
                    Utils.callPhone(bean.getsPhone());
                }
                break;
            case R.id.text12:
                if(bean!=null){
                    Utils.callPhone(bean.getfPhone());
                }
                break;
            case R.id.text13:
                if(text10.getTag()!=null){
                    Utils.copyContentToClipboard(text10.getTag().toString(),this);
                    ToastUtils.showToast(this,"已复制到剪切板");
                }
                break;
        }
    }

    /**
     * Fetches the slot list, which sjRe receives.
     */
    public void ggsj_click(){
        //网络请求
        mPresenter.urldata(new basePageObjBean(),"qjsj",null,"sjRe",true);
    }

    public void sjRe(basePageObjBean<String> pageObj){
        // A missing or empty slot list opens no picker.
        if(pageObj.getDataList()!=null && pageObj.getDataList().size()>0){
            showTimePicker(pageObj.getDataList());
        }
    }

    /**
     * Builds a bottom popup with four wheels for year, month, day and a slot from times;
     * confirming joins them into "year-month-day slot" and submits it for orderId. T only types
     * the wheel listeners.
     */
    private <T> void showTimePicker(List<String> times) {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_list, null);
        TextView tv_scan = contentView.findViewById(R.id.tv_scan);
        TextView tv_album = contentView.findViewById(R.id.tv_album);

        WheelView whell1=contentView.findViewById(R.id.whell1);
        WheelView whell2=contentView.findViewById(R.id.whell2);
        WheelView whell3=contentView.findViewById(R.id.whell3);
        WheelView whell4=contentView.findViewById(R.id.whell4);
        // Three wheels take a fifth of the screen width and the slot wheel two fifths, filling the
        // width: on 1080 px that is 216 each and 432.
        whell1.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth()/5, ViewGroup.LayoutParams.WRAP_CONTENT));
        whell2.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth()/5, ViewGroup.LayoutParams.WRAP_CONTENT));
        whell3.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth()/5, ViewGroup.LayoutParams.WRAP_CONTENT));
        whell4.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth()/5*2, ViewGroup.LayoutParams.WRAP_CONTENT));
        Calendar cal=Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        whell1.setOffset(2);
        // Offers the current year and the next, selecting the first.
        whell1.setItems(Arrays.asList(year+"",(year+1)+""));
        whell1.setSeletion(0);
        whell1.setOnWheelViewListener(new WheelView.OnWheelViewListener<T>(){

            @Override
            public void onSelected(int selectedIndex, T item) {

            }
        });

        List<String> yue=new ArrayList<>();
        for(int i=1;i<13;i++){
            // Pads to two digits: 1 gives "01", 12 gives "12".
            yue.add((i>=10?"":"0")+i);
        }

        whell2.setOffset(2);
        whell2.setItems(yue);
        // Calendar.MONTH is 0-based like the list, so in March it is 2, which selects "03".
        whell2.setSeletion(cal.get(Calendar.MONTH));
        whell2.setOnWheelViewListener(new WheelView.OnWheelViewListener<T>(){

            @Override
            public void onSelected(int selectedIndex, T item) {
                Calendar monthCal=Calendar.getInstance();
                // selectedIndex here counts the 2 offset rows, so subtracting 2 gives the 0-based
                // month: "03" arrives as 4 and becomes 2. The year is the whell1 choice.
                monthCal.set(Calendar.YEAR, Integer.parseInt(whell1.getSeletedItem()));
                monthCal.set(Calendar.MONTH,selectedIndex-2);
                monthCal.set(Calendar.DAY_OF_MONTH, 1);
                // Rolling day 1 back by one wraps to the month's last day without changing month
                // or year: February 2024 gives 29.
                monthCal.roll(Calendar.DAY_OF_MONTH, -1);
                int maxDate = monthCal.get(Calendar.DAY_OF_MONTH);
                List<String> ri=new ArrayList<>();
                for(int i=0;i<maxDate;i++){
                    int day = i+1;
                    if(day<10){
                        ri.add("0"+day);
                    }else{
                        ri.add(day+"");
                    }
                }
                // The new day list replaces the old one and the selection restarts at its first
                // entry.
                whell3.setItems(ri);
                whell3.setSeletion(0);
            }
        });

        // The same last-day calculation for the current month fills the day wheel before any month
        // is picked.
        Calendar dayCal=Calendar.getInstance();
        dayCal.set(Calendar.DAY_OF_MONTH, 1);
        dayCal.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDate = dayCal.get(Calendar.DAY_OF_MONTH);
        List<String> ri=new ArrayList<>();
        for(int i=0;i<maxDate;i++){
            int day = i+1;
            if(day<10){
                ri.add("0"+day);
            }else{
                ri.add(day+"");
            }
        }
        whell3.setOffset(2);
        whell3.setItems(ri);
        // DATE is 1-based but the list is 0-based, so one is taken off to select today: on the 5th,
        // index 4 is "05".
        whell3.setSeletion(cal.get(Calendar.DATE)-1);
        whell3.setOnWheelViewListener(new WheelView.OnWheelViewListener<T>(){

            @Override
            public void onSelected(int selectedIndex, T item) {

            }
        });

        whell4.setOffset(2);
        // times comes from sjRe only when it is non-empty, so index 0 exists.
        whell4.setItems(times);
        whell4.setSeletion(0);
        whell4.setOnWheelViewListener(new WheelView.OnWheelViewListener<T>(){

            @Override
            public void onSelected(int selectedIndex, T item) {

            }
        });

        //创建并显示popWindow
          CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ScreenUtils.getScreenWidth(),WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                       Log.e("TAG","onDismiss");
                    }
                })
                  .create();

        // tv_scan only closes the popup; tv_album reads the wheels and submits.
        tv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
            }
        });

        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //时间控件取值
                String date=whell1.getSeletedItem()+"-";
                date=date+whell2.getSeletedItem()+"-";
                date=date+whell3.getSeletedItem()+" ";
                // With 2024, "03", "05" and slot S, date becomes "2024-03-05 S".
                date=date+whell4.getSeletedItem();
                popWindow.dissmiss();
                //网络请求
                mPresenter.urldata(new BaseResponse(),"qdkd_xgsd",Utils.getmp("orderId",orderId,"time",date),"qxRe");
            }
        });

        //显示PopupWindow
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The amount is shown in the dialog and is also the value sent back with the cash submission.
     */
    public void jeRe(zfjeBean re){
            //弹框
            xjsrDiaLog(re.getMoney()+"");
    }

    /**
     * Reads bean, which is set before but3 can be shown; imgsRe stores the uploaded url on bean
     * first when it comes from an upload.
     */
    private void submitDelivery(){
        //提交
        mPresenter.urldata(new BaseResponse(),"wddskdqh",Utils.getmp("orderId",orderId,"imgUrl",bean.getUrl()),"qhRe");
    }

    public void qhRe(BaseResponse re){
        ToastUtils.showToast(this,"操作成功!");
        finish();
    }

    public void qxRe(BaseResponse re){
        ToastUtils.showToast(this,"操作成功!");
        finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if(resultCode == RESULT_OK){
            // 图片选择结果回调
            switch (requestCode) {
                case 99:
                    // Only the first picked item's compressed path is uploaded, and an empty list
                    // uploads nothing; tag 1 means a failed upload closes the screen through
                    // showError.
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    if(selectLists.size()>0){
                        mPresenter.uploadfile(selectLists.get(0).getCompressPath(),"imgsRe",true,1);
                    }
                    break;
                case 101:
                    ToastUtils.showToast(kdssxq_Activity.this,"操作成功!");
                    finish();
                    break;
            }
        }
    }

    public void imgsRe(files_return_Bean redata){
        // Stores the url on bean because submitDelivery reads it from there.
        bean.setUrl(redata.getUrl());
        submitDelivery();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if(dia!=null&&dia.isShowing()){
            dia.dismiss();
            dia=null;
        }
    }

    //现金确认收款弹框
    private void xjsrDiaLog(String money){
        // Only one dialog is kept in dia, so a showing one is dismissed before the new one
        // replaces it.
        if(dia!=null&&dia.isShowing()){
            dia.dismiss();
            dia=null;
        }
        AlertDialog.Builder builder=new AlertDialog.Builder(this,R.style.AlertDialog);
        View vs= LayoutInflater.from(this).inflate(R.layout.xianjin_pop_layout,null);
        builder.setView(vs);
        TextView text1=vs.findViewById(R.id.text1);
        text1.setText(money);
        Button but1=vs.findViewById(R.id.but1);
        Button but2=vs.findViewById(R.id.but2);
        // but1 only closes the dialog; but2 submits money as a cash payment for orderId and closes
        // it, and xjRe then closes the screen.
        dia= new ButtomDialogView(this, vs, false,false,1);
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
                //提交现金收款
                mPresenter.urldata(new BaseResponse(),"wddsxjzf",Utils.getmp("orderId",orderId,"money",money),"xjRe");
                dia.dismiss();
            }
        });
    }

    public void xjRe(BaseResponse re){
        ToastUtils.showToast(this,"操作成功");
        finish();
    }


}
