/*
 * Binds each gskdjlBean to a row of seven text fields: creation date, then the f-prefixed and
 * s-prefixed name, phone and address.
 */
package com.elvora.shangchengpeisong.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.gskdjlBean;

import java.util.List;

public class gskdjlAdapter extends BaseQuickAdapter<gskdjlBean, BaseViewHolder> {

    public gskdjlAdapter(List<gskdjlBean> data) {
        super(R.layout.item_gskdjl_layout ,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, gskdjlBean item) {
        // Each value is set directly, with no formatting.
        helper.setText(R.id.text1,item.getCreateDate());
        helper.setText(R.id.text2,item.getfName());
        helper.setText(R.id.text3,item.getfPhone());
        helper.setText(R.id.text4,item.getfAddress());
        helper.setText(R.id.text5,item.getsName());
        helper.setText(R.id.text6,item.getsPhone());
        helper.setText(R.id.text7,item.getsAddress());
    }
}
