/*
 * Shows a collection QR code for a pickup and waits for the payment. initView reads the parameter
 * map from the intent and shows the amount. initData posts the map to wddq_lj, naming daRe as the
 * handler. daRe draws the QR and starts one scheduler thread that asks zfzt for the payment state.
 * ztRe ends the screen with RESULT_OK once the order is paid, and onDestroy shuts the scheduler
 * down. The request itself and the isloading flag are touched only on the UI thread.
 */
package com.elvora.shangchengpeisong.myActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.king.zxing.util.CodeUtils;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.zfewmBean;
import com.elvora.shangchengpeisong.myBean.zfztBean;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

//揽件二维码
public class ljewm_Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.text1)
    TextView text1;
    ScheduledExecutorService timer;
    HashMap<String, String> mp;
    String orderId;

    /**
     * Started for a result. mp holds the wddq_lj parameters (payType "20"). RESULT_OK is set only
     * when a status reply reports payment.
     */
    public static void launch(Activity context, HashMap<String, String> mp, int req) {
        Intent toIt = new Intent(context, ljewm_Activity.class);
        // The map travels as a Serializable extra under "mp", the same key initView reads back.
        toIt.putExtra("mp", mp);
        context.startActivityForResult(toIt, req);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ljewm_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        mp = (HashMap<String, String>) getIntent().getSerializableExtra("mp");
        // Without parameters the screen closes and initData skips its request.
        if (mp == null) {
            finish();
            return;
        }
        orderId = mp.get("orderId");
        // money stays 0 when "money" is missing or not a number, since parseDouble throws on both
        // and the catch swallows it; a value of "12.5" is shown as "￥" followed by
        // Utils.round(12.5).
        double money = 0;
        try {
            money = Double.parseDouble(mp.get("money"));
        } catch (Exception e) {
        }
        text1.setText("￥" + Utils.round(money));
    }

    @Override
    public void initData() {
        if (mp != null) {
            mPresenter.urldata(new zfewmBean(), "wddq_lj", mp, "daRe");
        }
    }

    public void daRe(zfewmBean re) {
        // The QR side is 150 dp, converted to pixels for this screen's density.
        Bitmap ewm_img = CodeUtils.createQRCode(re.getUrlCode(), Utils.dp2px(this, 150));
        img1.setImageBitmap(ewm_img);
        // A non-empty orderId in the reply replaces the one from the map, so the status polling
        // below asks about the server's order id.
        if (!TextUtils.isEmpty(re.getOrderId())) {
            orderId = re.getOrderId();
        }
        //5秒轮询, started once the QR is shown: first run after 1 s, then every 5 s
        if (timer == null) {
            timer = Executors.newScheduledThreadPool(1);
            timer.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // The scheduler thread does no UI or request work itself; it only hands each
                    // tick to the UI thread, where isloading is read and written.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // At most one status request is in flight. isloading is cleared by
                            // ztRe when unpaid, or by showError with tag 1.
                            if (!isloading) {
                                mPresenter.urldata(new zfztBean(), "zfzt", Utils.getmp("orderId", orderId), "ztRe", false, 1);
                                isloading = true;
                            }
                        }
                    });
                }
            }, 1, 5, TimeUnit.SECONDS);
        }
    }

    /**
     * Starts false, so the first tick after the QR appears sends a status request.
     */
    boolean isloading;

    public void ztRe(zfztBean re) {
        if (re.getIsPay() == 1) {
            // Kept true after payment so ticks still queued before finish and onDestroy send no
            // further request.
            isloading = true;
            ToastUtils.showToast(this, "收款成功！");
            setResult(RESULT_OK);
            finish();
        } else {
            isloading = false;
        }
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Tag 1 marks status requests, whose failure just re-enables polling. A failed wddq_lj
        // closes the screen.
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
            // Stops further ticks; without it the scheduler thread keeps firing after the screen
            // is gone.
            timer.shutdown();
        }
    }
}
