/*
 * Binds kdddcx_bean rows: a date, two name/phone/address groups, a status label and up to three
 * action buttons chosen by status. Button and row taps are sent to the wdds_kdds_adapter_interface
 * listener with the row's item.
 */
package com.elvora.shangchengpeisong.myAdapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.kdddcx_bean;
import com.elvora.shangchengpeisong.myInterface.wdds_kdds_adapter_interface;

import java.util.List;

public class kdddcx_Adapter extends BaseQuickAdapter<kdddcx_bean, BaseViewHolder> {

    /**
     * May be null; if it is, no click listeners are attached at all.
     */
    wdds_kdds_adapter_interface<kdddcx_bean> mlistener;
    public kdddcx_Adapter( List<kdddcx_bean> data ,wdds_kdds_adapter_interface<kdddcx_bean> mlistener) {
        super(R.layout.item_kdddcx_layout ,data);
        this.mlistener = mlistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final kdddcx_bean item) {
        helper.setText(R.id.text1, item.getDate());
        helper.setText(R.id.text3, item.getsName());
        helper.setText(R.id.text4, item.getsPhone());
        helper.setText(R.id.text5, item.getsAddress());

        helper.setText(R.id.text6, item.getfName());
        helper.setText(R.id.text7, item.getfPhone());
        helper.setText(R.id.text8, item.getfAddress());

        Button but1 = helper.getView(R.id.but1);
        Button but2 = helper.getView(R.id.but2);
        Button but4 = helper.getView(R.id.but4);
        // All three buttons are hidden first because row views are recycled; each status case then
        // shows only its own buttons.
        but1.setVisibility(View.GONE);
        but2.setVisibility(View.GONE);
        but4.setVisibility(View.GONE);
        // Status 12 shows but4, 13 shows but1 and but2, and 14 and 15 show no buttons. Any other
        // code leaves text2 unset, so a recycled row keeps its old label.
        switch (item.getStatus()){
            case 12:
                helper.setText(R.id.text2,"待取件");
                but4.setVisibility(View.VISIBLE);
                break;

            case 13:
                helper.setText(R.id.text2,"送件中");
                but1.setVisibility(View.VISIBLE);
                but2.setVisibility(View.VISIBLE);

                break;

            case 14:
                helper.setText(R.id.text2,"待客户确认收货");break;
            case 15:
                helper.setText(R.id.text2,"已送达");break;

        }
        // Listeners are set again on every bind so that each one refers to the item currently in
        // this row, not to a recycled one.
        if(mlistener!=null){
            but1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.xj_click(item);
                }
            });
            but2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.skm_click(item);
                }
            });
            but4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.qh_click(item);
                }
            });
            // The whole row reports item_click separately from the three button callbacks.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.item_click(item);
                }
            });
        }

    }

}
