/*
 * Wallet screen. initData requests the wallet summary with tag 1. qbRe then shows the totals, the
 * rank and the record list, and stores the total as the balance that a tap on but1 passes to
 * tixian_Activity. If the summary request fails, showError closes the screen.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myAdapter.wdqb_list_adapter;
import com.elvora.shangchengpeisong.myBean.wdqb_listBean;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.Utils;

/**
 * 我的钱包
 */
public class wdqb_Activity extends BaseActivity {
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
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    /**
     * Created in initView with null data and a second argument of 0, where tixian_Activity passes
     * 1; filled by setNewData in qbRe.
     */
    wdqb_list_adapter  adapter;

    public static void launch(Context context) {
        Intent toIt = new Intent(context, wdqb_Activity.class);
        context.startActivity(toIt);
    }
    @Override
    public int getLayoutId() {
        return R.layout.wdqb_layout;
    }

    @Override
    protected  int getTitleBar() {
        return  R.id.titlebar;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        adapter         = new wdqb_list_adapter(null,0);
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, Utils.dp2px(this,10)));
        myrecycle.setAdapter(adapter);
    }
    @OnClick({R.id.but1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) {
            return;
        }
        if (view.getId() == R.id.but1) {
// Passes whatever tot holds at tap time; before qbRe has run, that is 0.0, the default of an unset
// double field.
tixian_Activity.launch(this,tot);
        }
    }
/**
 * Balance from the last summary reply; read by clickView.
 */
double tot;
    @Override
    public void initData() {
        // No parameters are sent; the trailing 1 is the tag that showError checks.
        mPresenter.urldata(new wdqb_listBean(),"wdqb",null,"qbRe",true,1);

    }
    public void qbRe(wdqb_listBean re){
        // The three money figures go through Utils.round before display, and the rank gets a "位"
        // suffix.
        text1.setText(Utils.round(re.getTotalMoney()));
        text2.setText(Utils.round(re.getDayMony()));
        text3.setText(Utils.round(re.getMonthMoney()));
        text4.setText(re.getSort()+"位");
        // Replaces the list contents with the records from this reply.
        adapter.setNewData(re.getDataList());
        tot=re.getTotalMoney();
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
        // Only a failed wallet request (tag 1, set in initData) closes the screen. Other
        // errors stop at the base handler.
        if(tag==1)
        {finish();}
    }
}
