/*
 * Shows logistics tracking for one order. The courier name and number come in as extras and are
 * shown directly, then a request keyed by orderId and order fills the list through daRe. Missing
 * or empty extras, or a failed request with tag 1, close the screen.
 */
package com.elvora.shangchengpeisong.myActivity.gongsi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myAdapter.wuliuAdapter;
import com.elvora.shangchengpeisong.myBean.Baseobj_Bean;
import com.elvora.shangchengpeisong.myBean.wuliuBean;
import com.elvora.shangchengpeisong.util.Utils;

public class wuliu_Activity extends BaseActivity {


    wuliuAdapter adapter;

    /**
     * kdgs and kdh are shown in text1 and text2; all four extras are required, so a caller that
     * passes an empty courier name or number gets a screen that closes at once.
     */
    public static void launch(Context context,int order,String orderId,String kdgs,String kdh) {
        Intent toIt = new Intent(context, wuliu_Activity.class);
        toIt.putExtra("order", order);
        toIt.putExtra("orderId", orderId);
        toIt.putExtra("kdgs", kdgs);
        toIt.putExtra("kdh", kdh);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wuliu_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // -1 is the default for a missing extra, so the negative check rejects a launch without an
        // order value.
        order=getIntent().getIntExtra("order",-1);
        if(order<0){
            finish();
            return;
        }
        orderId=getIntent().getStringExtra("orderId");
        kdgs=getIntent().getStringExtra("kdgs");
        kdh=getIntent().getStringExtra("kdh");

        if(TextUtils.isEmpty(orderId)||TextUtils.isEmpty(kdgs)||TextUtils.isEmpty(kdh)){
            finish();
            return;
        }
        text1.setText(kdgs);
        text2.setText(kdh);


        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; daRe supplies the rows once the request returns.
        adapter=new wuliuAdapter(null);
        myrecycle.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // order is sent as a string, so 1 becomes "1"; the trailing 1 is the tag that showError
        // checks.
        mPresenter.urldata(new Baseobj_Bean<wuliuBean>(), "wuliu",Utils.getmp("orderId",orderId,"order",""+order),"daRe", true,1);

    }

    public void daRe(Baseobj_Bean<wuliuBean> re){

        adapter.setNewData(re.getResult().getData());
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
    String orderId,kdgs,kdh;
    int order;

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // A failed tracking request closes the screen.
        if (tag == 1) {
            finish();
        }
    }
}
