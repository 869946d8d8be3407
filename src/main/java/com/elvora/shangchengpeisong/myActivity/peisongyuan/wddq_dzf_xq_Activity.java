/*
 * Shows the details of one order fetched by its id. launch puts the id into the Intent, and
 * initView reads it back and closes the screen when it is missing. initData asks the presenter for
 * the record, and daRe copies the returned kdxq_Bean into the bound text views: sender and
 * receiver details, category, weight, piece count, amount and payment type. A failure of that
 * request, reported with tag 1, closes the screen.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myBean.Baseobj_Bean;
import com.elvora.shangchengpeisong.myBean.kdxq_Bean;
import com.elvora.shangchengpeisong.util.Utils;

public class wddq_dzf_xq_Activity extends BaseActivity {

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
    /**
     * Row around text88; daRe shows it only when the piece count is above zero.
     */
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text88)
    TextView text88;
    @BindView(R.id.text10)
    TextView text10;

    /**
     * Read from the Intent in initView and reused by initData as the request parameter.
     */
    String orderId;

    /**
     * An empty or null id passed here makes the opened screen close itself in initView.
     */
    public static void launch(Context context, String orderId) {
        Intent toIt = new Intent(context, wddq_dzf_xq_Activity.class);
        toIt.putExtra("orderId", orderId);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wddq_dzf_xq_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setStatusBar(true);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        orderId = getIntent().getStringExtra("orderId");
        // Without an id there is nothing to load, so the screen closes before any request is
        // built.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
    }

    @Override
    public void initData() {
        // Repeats the empty check so no request goes out without an order id, even if this runs
        // after finish() was called.
        if (!TextUtils.isEmpty(orderId)) {
            // The last argument 1 is the tag that showError checks to close the screen when this
            // load fails.
            mPresenter.urldata(new Baseobj_Bean(), "kdxq", Utils.getmp("orderId", orderId), "daRe", true, 1);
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

    /**
     * No shown code calls this directly; its name is passed as a string to the presenter in
     * initData, so the two must stay in step.
     */
    public void daRe(Baseobj_Bean<kdxq_Bean> re) {
        text1.setText(re.getResult().getfName());
        text2.setText(re.getResult().getfPhone());
        text3.setText(re.getResult().getfAddress());
        text4.setText(re.getResult().getsName());
        text5.setText(re.getResult().getsPhone());
        text6.setText(re.getResult().getsAddress());
        text7.setText(re.getResult().getCateName());
        text8.setText(re.getResult().getWeight() + "kg");
        // A count of 3 shows "3件" and reveals the row; zero or a negative count hides it.
        if (re.getResult().getNumber() > 0) {
            text88.setText(re.getResult().getNumber() + "件");
            line1.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.GONE);
        }
        // The amount goes through Utils.round before the currency sign is prefixed.
        text9.setText("￥" + Utils.round(re.getResult().getMoney()));
        //支付方式 10线上支付 20扫码支付 30现金支付
        switch (re.getResult().getPayType()){
            // A payType other than 10, 20 or 30 matches no case, so text10 keeps its earlier text.
            case 10:
                text10.setText("线上支付");
                break;
            case  20:
                text10.setText("扫码支付");
                break;
            case 30:
                text10.setText("现金支付");
                break;
        }

    }


    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Other tags only get the base error handling and leave the screen open.
        if (tag == 1) {
            finish();
        }

    }
}
