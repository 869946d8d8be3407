/*
 * Shows one express order's details and a single action button whose job depends on type: 0
 * confirms receipt, 1 confirms sending, and any other non-negative value opens the logistics
 * screen. initData requests the detail by orderId, and daRe fills the text fields and keeps the
 * result for the logistics case. A successful confirm in tjRe closes the screen. A missing type or
 * orderId, or a failed detail request, also closes it.
 */
package com.elvora.shangchengpeisong.myActivity.gongsi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myBean.Baseobj_Bean;
import com.elvora.shangchengpeisong.myBean.kdxq_Bean;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;

public class kdxx_Activity extends BaseActivity {


    public static void launch(Context context,int type,String orderId) {
        Intent toIt = new Intent(context, kdxx_Activity.class);
        toIt.putExtra("type", type);
        toIt.putExtra("orderId", orderId);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.kdxx_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    int type;
    String orderId;
    @Override
    public void initView() {

        type=getIntent().getIntExtra("type",-1);
        if(type<0){
            finish();
            return;
        }

        // The button label depends on type alone; later only type 0 changes the button's
        // visibility.
        if(type==0){
            but1.setText("确认收件");
        }else if(type==1){
            but1.setText("确认送件");
        }else {
            but1.setText("查看物流");
        }


        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setStatusBar(true);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        orderId=getIntent().getStringExtra("orderId");
        // An empty orderId closes the screen, and initData checks it again, so no request is sent
        // with an empty id.
        if(TextUtils.isEmpty(orderId)){
            finish();
            return;
        }
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(orderId)) {
            // The trailing 1 matches the tag that showError checks, so a failed detail load closes
            // the screen; the string "daRe" must match the result method's name.
            mPresenter.urldata(new Baseobj_Bean<kdxq_Bean>(), "kdxq",Utils.getmp("orderId",orderId),"daRe", true,1);
        }

    }

    kdxq_Bean item;
    public void daRe(Baseobj_Bean<kdxq_Bean> re){

        // Kept so that the logistics branch of clickView can read the courier name and number.
        item=re.getResult();
        text1.setText(re.getResult().getfName());
        text2.setText(re.getResult().getfPhone());
        text3.setText(re.getResult().getfAddress());
        text4.setText(re.getResult().getsName());
        text5.setText(re.getResult().getsPhone());
        text6.setText(re.getResult().getsAddress());
        text7.setText(re.getResult().getCateName());
        text8.setText(re.getResult().getCourierName());
        text9.setText(re.getResult().getCourierNo());

        if(type==0){
            // For type 0, the confirm button shows only when the status is 11; for every other
            // type its visibility stays as laid out.
            if (re.getResult().getStatus()==11){
                but1.setVisibility(View.VISIBLE);
            }else{
                but1.setVisibility(View.GONE);
            }
        }
    }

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
    @BindView(R.id.but1)
    Button but1;
    @OnClick({R.id.but1})
    public void clickView(View view) {
        // Returns without acting whenever RAUtils.isNotLegal() reports true.
        if(RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.but1:
                if(type==0){

                    mPresenter.urldata(new BaseResponse()
                            , "kdgssmshouh", Utils.getmp("orderId", orderId), "tjRe");
                }else if(type==1){
                    mPresenter.urldata(new BaseResponse()
                            , "kdgssmsongh", Utils.getmp("orderId", orderId), "tjRe");
                }else{//查物流
                    // item stays null until the detail has loaded, so a tap before then does
                    // nothing.
                    if(item!=null){
                        wuliu_Activity.launch(this,1,orderId,item.getCourierName(),item.getCourierNo());
                    }
                }
                break;
        }
    }


    /**
     * Both confirm requests end here, and the screen closes after the toast.
     */
    public void tjRe(BaseResponse re){
        ToastUtils.showToast(this,"操作成功");
        finish();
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
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Only tag 1, which the detail request uses, closes the screen.
        if (tag == 1) {
            finish();
        }
    }
}
