/*
 * Shows the details of one order, chosen by the "orderId" extra, and lets the user enter weight,
 * piece count and length/width/height, then submit them with a chosen payType. initData requests
 * the details, and daRe fills the labels and pre-fills the weight and count fields. Editing the
 * three dimension fields recomputes the volume label. Editing the weight requests a new price,
 * which jianRe stores in money. The buttons set payType. Submitting either posts the values
 * directly or hands them to ljewm_Activity, and a success on either path closes this screen.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myActivity.ljewm_Activity;
import com.elvora.shangchengpeisong.myBean.Baseobj_Bean;
import com.elvora.shangchengpeisong.myBean.kdjgBean;
import com.elvora.shangchengpeisong.myBean.kdxq_Bean;
import com.elvora.shangchengpeisong.myView.ButtomDialogView;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;

import java.util.HashMap;

public class wddq_dlj_lj_Activity extends BaseActivity {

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
    @BindView(R.id.ed8)
    EditText ed8;
    @BindView(R.id.ed18)
    EditText ed18;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.but3)
    Button but3;
    @BindView(R.id.but4)
    Button but4;
    @BindView(R.id.but5)
    Button but5;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;

    /**
     * slong, swidth and sheight hold the dimensions from the last edit that parsed, and svolume
     * holds their product; these, not the raw field text, are what gets submitted.
     */
    double slong;
    double swidth;
    double sheight;
    double svolume;
    /**
     * Price sent with the submission. The loaded order sets it, each price response replaces it,
     * and clearing the weight field sets it to 0.
     */
    double money;
    /**
     * Code sent as "payType". daRe sets 30, the but4 button sets 20, the but5 button sets 10, and
     * confirming the but3 dialog sets 30.
     */
    int payType;
    String orderId;

    /**
     * The order id travels as the "orderId" extra, and initView closes the screen if that extra is
     * empty.
     */
    public static void launch(Context context, String orderId) {
        Intent toIt = new Intent(context, wddq_dlj_lj_Activity.class);
        toIt.putExtra("orderId", orderId);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wddq_dlj_lj_layout;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setStatusBar(true);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // Without an order id nothing can be loaded, so the screen finishes before any watcher is
        // attached, and initData then skips its request.
        orderId = getIntent().getStringExtra("orderId");
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }

        TextWatcher twh = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The three parses run in order, so if ed2 fails, slong already holds the new
                // length while svolume keeps its old value. For example, 2, 3 and 4 give svolume
                // 24 and a label of Utils.round(24) followed by "m³". An empty or non-numeric
                // field throws, and the label falls back to "0m³".
                try {
                    slong = Double.parseDouble(ed1.getText().toString());
                    swidth = Double.parseDouble(ed2.getText().toString());
                    sheight = Double.parseDouble(ed3.getText().toString());
                    svolume = slong * swidth * sheight;

                    text9.setText(Utils.round(svolume) + "m³");
                } catch (Exception e) {
                    text9.setText("0m³");
                }
            }
        };
        ed1.addTextChangedListener(twh);
        ed2.addTextChangedListener(twh);
        ed3.addTextChangedListener(twh);
        ed8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty weight asks the server for a price for that weight and the item's
                // sAddress, and the answer goes to jianRe. If item is still null, the call throws,
                // the exception is caught and printed, and no request is sent.
                if (s.length() > 0) {
                    try {
                        mPresenter.urldata(new kdjgBean(), "wdds_kdjg", Utils.getmp("weight", s.toString(), "sAddress", item.getsAddress()), "jianRe", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    money = 0;
                    text10.setText("￥0.00");
                }
            }
        });
    }

    /**
     * Callback named in the weight watcher's request; the quoted money both replaces the stored
     * price and updates the price label.
     */
    public void jianRe(kdjgBean re) {
        money = re.getMoney();
        text10.setText("￥" + Utils.round(re.getMoney()));
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(orderId)) {
            // The trailing 1 is the tag that showError checks, so a failure of this details
            // request closes the screen.
            mPresenter.urldata(new Baseobj_Bean(), "kdxq", Utils.getmp("orderId", orderId), "daRe", true, 1);
        }
    }

    kdxq_Bean item;

    public void daRe(Baseobj_Bean<kdxq_Bean> re) {
        // item is assigned before ed8 is filled, because setting ed8 fires the weight watcher,
        // which reads item.getsAddress() to request a price.
        item = re.getResult();
        text1.setText(re.getResult().getfName());
        text2.setText(re.getResult().getfPhone());
        text3.setText(re.getResult().getfAddress());
        text4.setText(re.getResult().getsName());
        text5.setText(re.getResult().getsPhone());
        text6.setText(re.getResult().getsAddress());
        text7.setText(re.getResult().getCateName());
        ed8.setText("" + re.getResult().getWeight());
        text10.setText("￥" + Utils.round(re.getResult().getMoney()));
        money = re.getResult().getMoney();
        // Each load resets payType to 30, whatever the but4 or but5 button last set.
        payType = 30;
        ed18.setText("" + re.getResult().getNumber());
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @OnClick({R.id.but1, R.id.but2, R.id.but3, R.id.but4, R.id.but5, R.id.but6, R.id.but11, R.id.but12})
    public void clickView(View view) {
        // Returns without acting when RAUtils.isNotLegal() is true; otherwise the click goes on to
        // onClickView.
        if (RAUtils.isNotLegal()) return;
        onClickView(view);
    }

    private void onClickView(View view) {
        switch (view.getId()) {
            case R.id.but1:
                // The weight steps only once the order has loaded. Writing the new value into ed8
                // fires the weight watcher and so requests a fresh price. Because it is built from
                // a double, "3" becomes "2.0". A step that would go below zero, such as from
                // "0.5", returns and leaves the field as it is.
                if (item != null) {
                    try {
                        double w = Double.parseDouble(ed8.getText().toString());
                        w = w - 1;
                        if (w < 0) return;
                        ed8.setText("" + w);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.but2:
                if (item != null) {
                    try {
                        double w = Double.parseDouble(ed8.getText().toString());
                        w = w + 1;
                        ed8.setText("" + w);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // The piece count steps without waiting for the order to load. A step from "0" would
            // give -1, so it returns unchanged, and text that is not a whole number is left as it
            // is, with the error printed.
            case R.id.but11:
                try {
                    int d = Integer.parseInt(ed18.getText().toString());
                    d = d - 1;
                    if (d < 0) return;
                    ed18.setText("" + d);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.but12:
                try {
                    int d = Integer.parseInt(ed18.getText().toString());
                    d = d + 1;
                    ed18.setText("" + d);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.but3:
                // Opening the dialog does not change payType; only its confirm button sets 30.
                xjDiaLog();
                break;
            case R.id.but4:
                but4.setBackgroundResource(R.drawable.bg_round_16_ef3_kuang);
                but4.setTextColor(Color.parseColor("#F03B43"));
                but3.setBackgroundResource(R.drawable.bg_round_13_e9_kuang);
                but3.setTextColor(Color.parseColor("#666666"));
                but5.setBackgroundResource(R.drawable.bg_round_13_e9_kuang);
                but5.setTextColor(Color.parseColor("#666666"));
                // payType is set to 20 and the button highlighted before validation, so the choice
                // sticks even when a toast stops the hand-off.
                payType = 20;

                // Only emptiness is checked here; the dimension values sent are the ones held in
                // the fields from the last parse that succeeded.
                if (TextUtils.isEmpty(ed8.getText())) {
                    ToastUtils.showToast(this, "请输入物品重量");
                    return;
                }
                if (TextUtils.isEmpty(ed18.getText())) {
                    ToastUtils.showToast(this, "请输入件数");
                    return;
                }
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入物品长度");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入物品宽度");
                    return;
                }
                if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请输入物品高度");
                    return;
                }
                HashMap<String, String> mp = new HashMap<>();
                mp.put("orderId", orderId);
                mp.put("weight", ed8.getText().toString());
                mp.put("slong", slong + "");
                mp.put("swidth", swidth + "");
                mp.put("sheight", sheight + "");
                mp.put("svolume", svolume + "");
                mp.put("payType", payType + "");
                mp.put("money", money + "");
                mp.put("number", ed18.getText().toString());
                // Request code 101 lets onActivityResult close this screen when ljewm_Activity
                // returns RESULT_OK.
                ljewm_Activity.launch(this, mp, 101);
                break;
            case R.id.but5:
                but5.setBackgroundResource(R.drawable.bg_round_16_ef3_kuang);
                but5.setTextColor(Color.parseColor("#F03B43"));
                but3.setBackgroundResource(R.drawable.bg_round_13_e9_kuang);
                but3.setTextColor(Color.parseColor("#666666"));
                but4.setBackgroundResource(R.drawable.bg_round_13_e9_kuang);
                but4.setTextColor(Color.parseColor("#666666"));
                // Choosing this button only records payType 10; nothing is sent until the but6
                // button is pressed.
                payType = 10;

                break;
            case R.id.but6:
                // With payType 20, submitting reruns the but4 flow (past the double-click guard)
                // instead of posting directly.
                if (payType == 20) {
                    onClickView(but4);
                    return;
                }
                // Same emptiness checks as the but4 path, run here for every payType other than
                // 20.
                if (TextUtils.isEmpty(ed8.getText())) {
                    ToastUtils.showToast(this, "请输入物品重量");
                    return;
                }
                if (TextUtils.isEmpty(ed18.getText())) {
                    ToastUtils.showToast(this, "请输入件数");
                    return;
                }
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, "请输入物品长度");
                    return;
                }
                if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, "请输入物品宽度");
                    return;
                }
                if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, "请输入物品高度");
                    return;
                }

                // Sends the same keys that the but4 path passes to ljewm_Activity, and the
                // response goes to ljRe.
                mPresenter.urldata(new BaseResponse(),"wddq_lj",
                        Utils.getmp("orderId", orderId, "weight", ed8.getText().toString(), "slong", slong + "", "swidth", swidth + "",
                                "sheight", sheight + "", "svolume", svolume + "", "payType", payType + "", "money", money + "", "number", ed18.getText().toString()),"ljRe");
                break;

        }
    }

    /**
     * Runs only after the submit posted by the but6 button succeeds; it confirms with a toast and
     * closes the screen.
     */
    public void ljRe(BaseResponse re) {
        ToastUtils.showToast(this, "操作成功");
        finish();
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Errors with other tags, such as a failed price request, leave the screen open.
        if (tag == 1) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a visible dialog from outliving the activity.
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
    }

    /**
     * The one pay-choice dialog, or null; xjDiaLog replaces it, and it is dismissed when the
     * activity is destroyed.
     */
    Dialog dia;

    private void xjDiaLog() {
        // Any dialog already showing is dismissed first, so only one is open at a time.
        if (dia != null && dia.isShowing()) {
            dia.dismiss();
            dia = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        View vs = LayoutInflater.from(this).inflate(R.layout.xianjintishi_pop_layout, null);
        builder.setView(vs);

        // These but1 and but2 are looked up inside the dialog layout and are not the activity's
        // weight-step buttons with the same ids.
        final Button but1 = vs.findViewById(R.id.but1);
        final Button but2 = vs.findViewById(R.id.but2);

        dia = new ButtomDialogView(this, vs, false, false, 1);
        dia.show();

        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the dialog and leaves payType and the button styles as they
                // were.
                dia.dismiss();
            }
        });

        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
                but3.setBackgroundResource(R.drawable.bg_round_16_ef3_kuang);
                but3.setTextColor(Color.parseColor("#F03B43"));
                but4.setBackgroundResource(R.drawable.bg_round_13_e9_kuang);
                but4.setTextColor(Color.parseColor("#666666"));
                but5.setBackgroundResource(R.drawable.bg_round_13_e9_kuang);
                but5.setTextColor(Color.parseColor("#666666"));
                // Confirming highlights but3, resets but4 and but5 to the plain style, and sets
                // payType 30.
                payType = 30;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to the 101 request closes the screen; a cancelled ljewm_Activity
        // leaves the user here to edit.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            finish();
        }
    }
}
