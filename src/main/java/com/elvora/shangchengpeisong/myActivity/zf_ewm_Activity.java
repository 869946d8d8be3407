/*
 * Payment QR code screen for one order. initData fetches the QR content, which ewmRe renders in
 * img1, and the amount, which jeRe stores in mMoney. Starting one second after initView, a
 * single-thread scheduler asks for the payment state every five seconds on the UI thread. daRe
 * reads isPay and, when it is 1, returns RESULT_OK and closes. isloading keeps at most one state
 * request in flight, and showError with tag 1 clears it so polling resumes.
 */
package com.elvora.shangchengpeisong.myActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.king.zxing.util.CodeUtils;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.zfewmBean;
import com.elvora.shangchengpeisong.myBean.zfjeBean;
import com.elvora.shangchengpeisong.myBean.zfztBean;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

//支付二维码
public class zf_ewm_Activity extends BaseActivity {
    @BindView(R.id.img1)
    ImageView img1;
    /**
     * Single-thread scheduler for the poll, shut down in onDestroy.
     */
    ScheduledExecutorService timer;
    String orderId;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tvPayCommit)
    Button tvPayCommit;
    private double mMoney;

    /**
     * Both overloads start for a result, and the caller gets RESULT_OK only when daRe sees isPay
     * 1.
     */
    public static void launch(Activity context, String orderId, int requestCode) {
        Intent toIt = new Intent(context, zf_ewm_Activity.class);
        toIt.putExtra("orderId", orderId);
        context.startActivityForResult(toIt, requestCode);
    }

    public static void launch(Fragment fragment, String orderId, int requestCode) {
        Intent toIt = new Intent(fragment.getContext(), zf_ewm_Activity.class);
        toIt.putExtra("orderId", orderId);
        fragment.startActivityForResult(toIt, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zf_ewm_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        orderId = getIntent().getStringExtra("orderId");
        // Without an order id nothing is scheduled and initData sends no request.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        tvPayCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.urldata(new zfztBean(), "wddsxjzf", Utils.getmp("orderId", orderId, "money", mMoney + "", "payType", "20"), "daRe", false, 1);
                // Setting isloading stops a poll from overlapping this request. Its reply is read as
                // a zfztBean and goes to daRe with tag 1, like a poll, so isPay 1 closes the screen.
                // mMoney is 0.0 until jeRe has run.
                isloading = true;
            }
        });
        //5秒轮询
        timer = Executors.newScheduledThreadPool(1);
        // The first tick comes after 1 s and then every 5 s. Each tick only hops to the UI thread,
        // so isloading is read and written on one thread.
        timer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isloading) {
                            mPresenter.urldata(new zfztBean(), "zfzt", Utils.getmp("orderId", orderId), "daRe", false, 1);
                            isloading = true;
                        }
                    }
                });
            }
        }, 1, 5, TimeUnit.SECONDS);
    }

    public void jeRe( zfjeBean re) {
        mMoney=re.getMoney();
    }


    /**
     * True while a state request is out, and left true after payment so no later tick polls again.
     */
    boolean isloading;

    public void daRe(zfztBean re) {
        if (re.getIsPay() == 1) {
            isloading = true;
            ToastUtils.showToast(this, "收款成功！");
            setResult(RESULT_OK);
            finish();
        } else {
            isloading = false;
        }
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(orderId)) {
            mPresenter.urldata(new zfewmBean(), "zfewm", Utils.getmp("orderId", orderId), "ewmRe");
            mPresenter.urldata(new zfjeBean(),"zfje",null,"jeRe",false);
        }
    }

    public void ewmRe(zfewmBean re) {
        // The QR image is 150 dp square, converted to pixels for the bitmap.
        Bitmap ewm_img = CodeUtils.createQRCode(re.getUrlCode(), Utils.dp2px(this, 150));
        img1.setImageBitmap(ewm_img);
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Tag 1 marks poll and pay-button requests, so a failure there just lets the next tick
        // retry. Errors with any other tag close the screen.
        if (tag == 1) {
            isloading = false;
        } else {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // shutdown keeps the periodic poll from being scheduled again once the screen is gone.
            timer.shutdown();
        }
    }


}
