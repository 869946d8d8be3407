package com.elvora.shangchengpeisong.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.wuliuBean;

import java.util.List;

public class wuliuAdapter extends BaseQuickAdapter<wuliuBean.wuliuItemBean, BaseViewHolder> {
    public wuliuAdapter(List<wuliuBean.wuliuItemBean> data) {
        super(R.layout.item_wuliu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, wuliuBean.wuliuItemBean item) {
        // Date before the space, time after it; a time with no space (or none) leaves text2 empty.
        // With more than one space, only the second token reaches text2.
        helper.setText(R.id.text1, item.getTime().split(" ")[0]);
        helper.setText(R.id.text2, item.getTime().contains(" ") ? item.getTime().split(" ")[1] : "");
        helper.setText(R.id.text3, item.getContext());

    }
}
