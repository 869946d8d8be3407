/*
 * Binds gs_wdkd_bean rows, showing courier number, a status label, name, phone and date.
 */
package com.elvora.shangchengpeisong.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.gs_wdkd_bean;

import java.util.List;

public class gongsi_wdkd_adapter extends BaseQuickAdapter<gs_wdkd_bean, BaseViewHolder> {

    public gongsi_wdkd_adapter( List<gs_wdkd_bean> data) {
        super(R.layout.item_gongsi_wdkd_layout ,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, gs_wdkd_bean item) {
        helper.setText(R.id.text1, item.getCourierNo());

        // Only status codes 20, 21 and 22 set text2, and there is no default branch. With any
        // other code, a recycled row keeps the label from its previous item.
        switch (item.getStatus()){
            case 20:
                helper.setText(R.id.text2,"待取件");break;
            case 21:
                helper.setText(R.id.text2,"送件中");break;
            case 22:
                helper.setText(R.id.text2,"已送达");break;
        }

        helper.setText(R.id.text3, item.getPname());
        helper.setText(R.id.text4, item.getPphone());

        helper.setText(R.id.text5, item.getDate());
    }
}
