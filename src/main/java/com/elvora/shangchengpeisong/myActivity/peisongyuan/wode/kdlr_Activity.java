/*
 * Collects one parcel entry and submits it under "ddlr". The form holds a number (ed1), a courier
 * name, f-prefixed name, address and phone (ed2 to ed4), s-prefixed ones (ed5 to ed7), a remark
 * and an optional picture. Leaving ed1 with text asks "getKdInfoByNo" for the courier, whose reply
 * sets courierCode and the courier name. A camera photo (img1) is uploaded and its URL posted to
 * "sbkdxx", whose reply fills the form and repeats that lookup. A gallery image (ivImage), after a
 * permission check, is previewed, uploaded and kept in imgUrl for the submit. Each mPresenter call
 * names, as its last string, the method here that takes the reply, and the field type tells imgsRe
 * which upload path it is finishing.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myBean.Baseobj_Bean;
import com.elvora.shangchengpeisong.myBean.KdInfoBean;
import com.elvora.shangchengpeisong.myBean.files_return_Bean;
import com.elvora.shangchengpeisong.myBean.txsbBean;
import com.elvora.shangchengpeisong.util.GlideEngine;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.StringUtil;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class kdlr_Activity  extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    //==============布局控件====================
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.img1)
    ImageView img1;

    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.ed5)
    EditText ed5;
    @BindView(R.id.ed6)
    EditText ed6;
    @BindView(R.id.ed7)
    EditText ed7;

    @BindView(R.id.et_kdlr_remark)
    EditText et_kdlr_remark;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.edCourierName)
    EditText edCourierName;

    //=================end==================

    //==============相册选取=================
    //相册
    private String imgUrl;

    //=================end==================

    private boolean isShibie=false;

    /**
     * Set only by getKdInfoRe from the latest lookup reply: null until a lookup answers, empty
     * when the reply had no code, and sent as it stands under "courierCode" on submit.
     */
    private String courierCode;

    public static void launch(Context context){
        Intent toIt = new Intent(context,kdlr_Activity.class);
        context.startActivity(toIt);
    }


    @Override
    public int getLayoutId() {
        return R.layout.kdlr_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ed1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only leaving the field counts.
                if (!hasFocus) {
                    // Empty text sends no lookup and leaves the previous courierCode and courier
                    // name in place.
                    if(!TextUtils.isEmpty(ed1.getText())){
                        getKdInfoByNo();
                    }
                }
            }
        });

    }

    @Override
    public void initData() {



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
    @OnClick({R.id.ivImage, R.id.img1, R.id.but1})
    public void clickView(View v) {
        // All three buttons stop here when RAUtils.isNotLegal() returns true.
        if(RAUtils.isNotLegal()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivImage:
                requiresPermission();
                break;
            case R.id.img1:
                // Takes one compressed photo with cropping off; request code 1 sends it to the
                // camera branch of onActivityResult, which uploads it for recognition.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .isEnableCrop(false)
                        .forResult(1);
                break;
            case R.id.but1:
                // Fields are checked in a fixed order (ed1, courier name, then ed2 to ed7), and
                // the hint of the first empty one is toasted. For example, with ed1 filled and the
                // courier name empty, the courier name hint shows and nothing is sent. Remark,
                // picture and courierCode are not required.
                if (TextUtils.isEmpty(ed1.getText())) {
                    ToastUtils.showToast(this, ed1.getHint().toString());
                }else if (TextUtils.isEmpty(edCourierName.getText())) {
                    ToastUtils.showToast(this, edCourierName.getHint().toString());
                } else if (TextUtils.isEmpty(ed2.getText())) {
                    ToastUtils.showToast(this, ed2.getHint().toString());
                } else if (TextUtils.isEmpty(ed3.getText())) {
                    ToastUtils.showToast(this, ed3.getHint().toString());
                } else if (TextUtils.isEmpty(ed4.getText())) {
                    ToastUtils.showToast(this, ed4.getHint().toString());
                } else if (TextUtils.isEmpty(ed5.getText())) {
                    ToastUtils.showToast(this, ed5.getHint().toString());
                } else if (TextUtils.isEmpty(ed6.getText())) {
                    ToastUtils.showToast(this, ed6.getHint().toString());
                } else if (TextUtils.isEmpty(ed7.getText())) {
                    ToastUtils.showToast(this, ed7.getHint().toString());
                } else{
                    // Maps ed4, ed3, ed2 to fPhone, fAddress, fName and ed5, ed7, ed6 to sName,
                    // sPhone, sAddress. imgUrl is still null unless a gallery upload has finished,
                    // and the reply goes to tjRe.
                    mPresenter.urldata(new BaseResponse(),
                            "ddlr", Utils.getmp(
                                    "fPhone",ed4.getText().toString(),"fAddress",ed3.getText().toString(),
                                            "fName",ed2.getText().toString(),"sName",ed5.getText().toString(),
                                            "sPhone",ed7.getText().toString(),"sAddress",ed6.getText().toString(),
                                            "courierNo",ed1.getText().toString(),"courierName",edCourierName.getText().toString(),
                                    "courierCode",courierCode, "note",et_kdlr_remark.getText().toString(),
                                    "img",imgUrl),
                            "tjRe");
                }
                break;
        }
    }

    //获取快递信息
    private void getKdInfoByNo() {
        // The reply goes to getKdInfoRe, which overwrites courierCode and the courier name field.
        mPresenter.urldata(new KdInfoBean(),
                "getKdInfoByNo", Utils.getmp(
                        "kdNo",ed1.getText().toString()),
                "getKdInfoRe");
    }

    /**
     * A result without a code, or none, clears courierCode and the courier name, so an earlier
     * number's company is not sent with this one.
     */
    public void getKdInfoRe(KdInfoBean re) {
        if(re.result!=null){
            if (StringUtil.isNoEmpty(re.result.courierCode)){
                courierCode=re.result.courierCode;
                edCourierName.setText(re.result.courierName);
            }else{
                courierCode="";
                edCourierName.setText("");
            }
        }else{
            courierCode="";
            edCourierName.setText("");
        }
    }

    /**
     * Reply handler for the "ddlr" submit; it shows a toast and closes the screen, so the form is
     * dropped.
     */
    public void tjRe(BaseResponse re) {
        ToastUtils.showToast(this,"提交成功");
        finish();
    }

    //==================库===================

    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        // All three are needed: hasPermissions is false if any one is missing, and that case takes
        // the request branch.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            selectImage();
        } else {
            // Request code 1005 must match the @AfterPermissionGranted value, so that a full grant
            // calls this method again and opens the gallery.
            EasyPermissions.requestPermissions(this, "使用此功能需要存储和照相机权限，是否请求权限？", 1005, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the annotated method; without it none of these run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A partial grant opens nothing; once all are granted, @AfterPermissionGranted(1005) runs
        // requiresPermission, which opens the picker.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The gallery stays closed; the user has to tap ivImage again to be asked once more.
        ToastUtils.showToast(this, "请同意相关权限，否则功能无法使用");
    }



    private void selectImage() {
        // Gallery for a single image that returns on selection, compressed, with cropping off.
        // Request code 0 sends it to the gallery branch of onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .isSingleDirectReturn(true)
                .imageSpanCount(3)
                .isCamera(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .hideBottomControls(true)  // 隐藏uCrop工具栏
                .minimumCompressSize(100)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .synOrAsy(true)//开启同步或异步
                .forResult(0);
    }

    /**
     * Says which upload imgsRe is finishing: 1 for a gallery image kept as the submitted picture,
     * 0 for a camera photo sent for recognition. It is set just before each upload starts.
     */
    private int type=0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0://相册
                    // Gallery image: its real path is shown in ivImage and uploaded with tag 1,
                    // and imgsRe then sees type 1.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String realPath = selectList.get(0).getRealPath();
                    if(!TextUtils.isEmpty(realPath)) {
                        type=1;
                        Glide.with(this).load(realPath).into(ivImage);
                        mPresenter.uploadfile(realPath,"imgsRe",true,1);
                    }
                    break;
                case 1://拍照
                    // Camera photo: the compressed path from isCompress(true) is uploaded with no
                    // preview. An empty path skips the upload and leaves type as it was.
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    String compressPath = selectLists.get(0).getCompressPath();
                    if(!TextUtils.isEmpty(compressPath)) {
                        type=0;
                        mPresenter.uploadfile(compressPath,"imgsRe",true,1);
                    }
                    break;
            }
        }


    }

    @Override
    public void showError(Throwable throwable, int tag) {
        // Both uploads pass tag 1, so an upload failure gets its own toast; every other tag goes
        // to the base handling.
        if(tag==1){
            ToastUtils.showToast(this,"图片上传失败，请重试");
        }else{
            super.showError(throwable, tag);
        }
    }

    public void imgsRe(files_return_Bean redata) {
        // With type 1 the URL is kept for the "img" submit parameter. Otherwise the photo URL is
        // posted to "sbkdxx" and its reply goes to daRe.
        if (type==1){
            imgUrl=redata.getUrl();
        }else {
            mPresenter.urldata(new Baseobj_Bean(),
                    "sbkdxx", Utils.getmp(
                            "img",redata.getUrl()),
                    "daRe");
        }
    }

    /**
     * Fills ed1 to ed7, then runs the lookup by number that leaving ed1 runs (setText does not
     * change focus), which fills edCourierName and courierCode.
     */
    public void daRe(Baseobj_Bean<txsbBean> re) {
        // A null result leaves every field as it was and sends no lookup.
        if(re.getResult()!=null){
            ed1.setText(re.getResult().getCourierNo());
            ed2.setText(re.getResult().getfName());
            ed3.setText(re.getResult().getfAddress());
            ed4.setText(re.getResult().getfPhone());
            ed5.setText(re.getResult().getsName());
            ed6.setText(re.getResult().getsAddress());
            ed7.setText(re.getResult().getsPhone());
            isShibie=true;
            getKdInfoByNo();
        }
    }
}
