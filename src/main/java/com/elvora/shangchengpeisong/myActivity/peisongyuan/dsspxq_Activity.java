/*
 * Shows one delivery order passed in by intent, with its shop and customer details, and loads its
 * product list from the server. initView reads the order bean and a type code, fills the text
 * views and reveals at most one of but1 to but3. Each action sends a request through mPresenter,
 * naming by string a method of this class as its callback. tjRe then shows a toast and closes the
 * screen. The but2 action first takes a photo and uploads it, and imgsRe sends the request only
 * after that.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.galtevia.commonlibrary.utils.SpaceItemDecoration;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myAdapter.ddxq_Adapter;
import com.elvora.shangchengpeisong.myBean.Baseobj_Bean;
import com.elvora.shangchengpeisong.myBean.ddxq_Bean;
import com.elvora.shangchengpeisong.myBean.files_return_Bean;
import com.elvora.shangchengpeisong.myBean.wdds_spds_Bean;
import com.elvora.shangchengpeisong.myView.ButtomDialogView;
import com.elvora.shangchengpeisong.util.GlideEngine;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class dsspxq_Activity extends BaseActivity {
    /**
     * The order on screen, taken from the intent in initView. Every request and the copy and phone
     * actions use it.
     */
    wdds_spds_Bean item;
    /**
     * Chooses the status text and the visible button through the switch in initView, and is -1
     * when the extra is absent.
     */
    int type;

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text11)
    TextView text11;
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
    @BindView(R.id.myrecycle)
    RecyclerView myrecycle;
    @BindView(R.id.but1)
    Button but1;
    @BindView(R.id.but2)
    Button but2;
    @BindView(R.id.but3)
    Button but3;
    ddxq_Adapter adapter;

/**
 * initView reads the bean back with getSerializableExtra, and a missing bean or a negative type
 * makes the screen finish at once.
 */
public static void launch(Context context,wdds_spds_Bean bean,int type) {
    Intent toIt = new Intent(context, dsspxq_Activity.class);
    toIt.putExtra("item",bean);
    toIt.putExtra("type",type);
    context.startActivity(toIt);
}
    @Override
    public int getLayoutId() {
        return R.layout.dsspxq_layout;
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
        item = (wdds_spds_Bean)getIntent().getSerializableExtra("item");
        // Returning right after finish keeps the rest of setup from touching a null item.
        if(item==null){
            finish();
            return;
        }
        type = getIntent().getIntExtra("type",-1);
        if(type<0){
            finish();
            return;
        }
        // distnbutionType 10 gets the first label in red, and every other value gets the second
        // label in green.
        if(item.getDistnbutionType()==10){
            t1.setText("配送到站点");
            t1.setTextColor(Color.parseColor("#F03B43"));
        }else{
            t1.setText("配送到家");
            t1.setTextColor(Color.parseColor("#19BF95"));
        }
        text1.setText(item.getOrderNo());
        // For type 1, but2 is shown. For type 2, status 13 shows but3, status 15 shows no button,
        // and any other status shows but1. Type 3 shows none, and any other type leaves text2 and
        // the buttons as the layout defines them.
        switch (type){
            case 1:
                text2.setText("待取货");
                but2.setVisibility(View.VISIBLE);
                break;
            case 2:
                if(item.getStatus()==13){
                    text2.setText("站点已接收");
                    but3.setVisibility(View.VISIBLE);
                }else if(item.getStatus()==15){
                    text2.setText("待客户确认收货");
                }else{
                    text2.setText("送货中");
                    but1.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                text2.setText("已送达");
                break;
        }
        text3.setText(item.getShopAddress());
        text4.setText(item.getShopName());
        text5.setText(item.getShopPhone());
        text6.setText(item.getUserAddress());
        text7.setText(item.getUserName());
        text8.setText(item.getUserPhone());
        // The adapter starts with null data until daRe supplies the order's products.
        adapter = new ddxq_Adapter(null);
        myrecycle.setLayoutManager(new LinearLayoutManager(this));
        myrecycle.addItemDecoration(new SpaceItemDecoration(0, Utils.dp2px(this, 10.0F)));
        myrecycle.setAdapter(adapter);

    }

    @OnClick({R.id.but1,R.id.but2, R.id.but3,R.id.text11,R.id.t2,R.id.t3})
    public void clickView(View view) {
        // Every click goes through RAUtils.isNotLegal, and when it returns true the click does
        // nothing.
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.but1:
                // but1 sends the order id under the sppswc key and names tjRe as the callback.
                mPresenter.urldata(new BaseResponse(), "sppswc", Utils.getmp("orderId",item.getId()), "tjRe");
                break;
            case R.id.but2:
                // but2 opens the camera for a single compressed image, and the result comes back
                // to onActivityResult with request code 99.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .isCamera(true)
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .forResult(99);
                break;
            case R.id.but3:
                DiaLog();
                break;
            case R.id.text11:
                Utils.copyContentToClipboard(item.getOrderNo(),this);
                ToastUtils.showToast(this,"已复制到剪切板");
                break;
            case R.id.t2:
                Utils.callPhone(item.getShopPhone());
                break;
            case R.id.t3:
                Utils.callPhone(item.getUserPhone());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 99 is handled, so a cancelled photo sends
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 99:
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    if (selectLists.size() > 0) {
                        // This uploads the compressed copy of the first image, and imgsRe receives
                        // the result. Tag 2 routes an upload failure to the retry toast in
                        // showError.
                        mPresenter.uploadfile(selectLists.get(0).getCompressPath(), "imgsRe", true, 2);
                    }
                    break;
            }
        }
    }

    /**
     * Second step of the but2 action: sends the order id together with the uploaded image's URL
     * under the spqh key.
     */
    public void imgsRe(files_return_Bean redata) {
        mPresenter.urldata(new BaseResponse(), "spqh", Utils.getmp("orderId",item.getId(),"imgUrl",redata.getUrl()), "tjRe");
    }

    /**
     * The sppswc, spqh and kwqh requests all share this success callback, which closes the screen
     * after the toast.
     */
    public void tjRe(BaseResponse re) {
        ToastUtils.showToast(this,"操作成功!");
        finish();
    }
    @Override
    public void initData() {
        // Tag 1 makes a failure of this detail request land in the showError branch that closes
        // the screen.
        if(item!=null) mPresenter.urldata(new Baseobj_Bean(), "ddxq", Utils.getmp("orderId",item.getId()), "daRe",true,1);
    }

    public void daRe(Baseobj_Bean<ddxq_Bean> re) {
        // Only the detail's product list is used here, because the text views were already filled
        // from the intent bean.
        adapter.setNewData(re.getResult().getProList());
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Tag 1 is the detail request and tag 2 the image upload, and any other tag gets only the
        // base handling.
        if(tag==1){
            finish();
        }else if(tag==2){
            ToastUtils.showToast(this,"图片上传失败，请重试");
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

    Dialog dia;

    /**
     * Builds a bottom dialog with a code field and two buttons, dismissing any dialog still
     * showing so that only one is open.
     */
    private void DiaLog() {
        if (dia != null) {
            if (dia.isShowing()) {
                dia.dismiss();
                dia = null;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        View vs = LayoutInflater.from(this).inflate(R.layout.qhm_pop_layout, null);
        builder.setView(vs);
        EditText ed1 = vs.findViewById(R.id.ed1);
        // These but1 and but2 come from the dialog's view and shadow the activity's fields of the
        // same names.
        Button but1 = vs.findViewById(R.id.but1);
        Button but2 = vs.findViewById(R.id.but2);
        dia = new ButtomDialogView(this, vs, false, false, 1);
        dia.show();
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia.dismiss();
            }
        });
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // An empty code stops here with a prompt, and the dialog stays open.
                    if(TextUtils.isEmpty(ed1.getText())){
                        ToastUtils.showToast(dsspxq_Activity.this,"请输入取货码");
                        return;
                    }
                    // Sends the typed code with the order id under kwqh and closes the dialog
                    // without waiting for tjRe. Any exception in this block shows the retry prompt
                    // instead.
                    mPresenter.urldata(new BaseResponse(), "kwqh", Utils.getmp("orderId",item.getId(),"orderCode",ed1.getText().toString()), "tjRe");
                    dia.dismiss();
                } catch (Exception e) {
                    ToastUtils.showToast(dsspxq_Activity.this,"请输入正确的取货码");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing so that it is not left attached to a destroyed
        // activity.
        if(dia!=null){
            if(dia.isShowing()){
                dia.dismiss();
                dia = null;
            }
        }
    }
}
