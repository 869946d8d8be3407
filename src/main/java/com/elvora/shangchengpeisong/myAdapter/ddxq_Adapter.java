/*
 * Binds each ProBean of a ddxq_Bean to a row: its image is loaded with GlideUtils, and its name,
 * spec and quantity are set as text.
 */
package com.elvora.shangchengpeisong.myAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.ddxq_Bean;
import com.elvora.shangchengpeisong.util.GlideUtils;

import java.util.List;

public class ddxq_Adapter extends BaseQuickAdapter<ddxq_Bean.ProBean, BaseViewHolder> {
    public ddxq_Adapter( List<ddxq_Bean.ProBean> data) {
        super(R.layout.item_ddxq_layout ,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ddxq_Bean.ProBean item) {
        ImageView img1 = helper.getView(R.id.img1);
        GlideUtils.loader(item.getShortpic(), img1);

        helper.setText(R.id.text1, item.getName());
        helper.setText(R.id.text2, item.getSpecName1());
        // The quantity is prefixed with "x", so a product number of 3 is shown as "x3".
        helper.setText(R.id.text3, "x"+item.getProductNum());
    }
}
