/*
 * Lets the user change their avatar and nickname. launch passes the current profile as a
 * Serializable extra, and initView shows its image and name. Tapping the image opens a
 * single-image picker; onActivityResult uploads the compressed file, and imgsRe stores the
 * returned address in url and shows it. The title bar's right button checks url and the name
 * field, sends both to the presenter, and tjRe reports success and closes. A failed upload (tag 1)
 * restores the original image.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.galtevia.commonlibrary.base.BaseResponse;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myBean.files_return_Bean;
import com.elvora.shangchengpeisong.myBean.infoBean;
import com.elvora.shangchengpeisong.util.GlideEngine;
import com.elvora.shangchengpeisong.util.GlideUtils;
import com.elvora.shangchengpeisong.util.RAUtils;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

//个人信息
public class grxx_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.ed1)
    EditText ed1;

    /**
     * Starts as the existing avatar address and is replaced after each successful upload; it must
     * be non-empty before saving.
     */
    String url;//头像url

    /**
     * Kept after initView so showError can restore the original avatar when an upload fails.
     */
    infoBean.info info;
    public static void launch(Context context, infoBean.info info) {
        Intent toIt = new Intent(context, grxx_Activity.class);
        toIt.putExtra("info", info);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.grxx_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        setStatusBar(true);
        info = (infoBean.info) getIntent().getSerializableExtra("info");
        // Every later step reads from info, so the screen closes when no profile was passed.
        if (info == null) {
            finish();
            return;
        }
        url = info.getWximgUrl();
        GlideUtils.loaderCircle(info.getWximgUrl(),img1,R.mipmap.xiangji);
        ed1.setText(info.getUserName());
    }

    @OnClick({ R.id.img1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) return;
        if (view.getId() == R.id.img1) {
            // Request code 99 is what onActivityResult checks. The picker is single-selection with
            // compression, so only the first item and its compressed path are used.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(true)
                    .imageEngine(GlideEngine.createGlideEngine()) // 选择图片加载器
                    .selectionMode(PictureConfig.SINGLE) // 单选
                    .isCompress(true)
                    .forResult(99);
        }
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
        // The avatar is checked before the name, so with both missing only the avatar toast shows.
        // A name of only spaces is not empty and passes.
        if (TextUtils.isEmpty(url)){
            ToastUtils.showToast(this,"请上传头像");
            return;
        }
        if (TextUtils.isEmpty(ed1.getText())){
            ToastUtils.showToast(this,"请输入昵称");
            return;
        }
        // tjRe is named here as the success callback; no shown code calls it directly.
        mPresenter.urldata(new BaseResponse(), "xggrxx", Utils.getmp("userName",ed1.getText().toString(),"imgUrl",url), "tjRe");
    }

    public void tjRe(BaseResponse re){
        ToastUtils.showToast(this,"修改成功！");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (resultCode == RESULT_OK && requestCode == 99) {
            List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
            // An empty result list sends no upload.
            if (selectLists.size() > 0){
                // Tag 1 ties an upload failure to the image reset in showError.
                mPresenter.uploadfile(selectLists.get(0).getCompressPath(), "imgsRe",true,1);
            }
        }
    }

    public void imgsRe(files_return_Bean redata) {
        // Replaces url only on success, so a later save sends the newest uploaded address.
        url = redata.getUrl();
        GlideUtils.loaderCircle(url,img1,R.mipmap.xiangji);
    }

    @Override
    public void showError(Throwable throwable, int tag) {
        super.showError(throwable, tag);
        // Only the picture is reset; url keeps its last value, so a save after a failed upload
        // still sends the last successful address.
        if (tag == 1) {
            GlideUtils.loaderCircle(info.getWximgUrl(),img1,R.mipmap.xiangji);
        }
    }
}
