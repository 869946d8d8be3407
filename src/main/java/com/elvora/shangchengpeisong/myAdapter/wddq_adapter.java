/*
 * Binds wddq_kd_Bean rows with a date, a status label and a name, phone and address. The label and
 * the visibility of one button depend on the type given to the constructor. When an interface is
 * given, button and row taps are forwarded to it with the row's item.
 */
package com.elvora.shangchengpeisong.myAdapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.wddq_kd_Bean;
import com.elvora.shangchengpeisong.myInterface.wddq_adapter_interface;

import java.util.List;

public class wddq_adapter extends BaseQuickAdapter<wddq_kd_Bean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime and shared by all rows.
     */
    int type;
    wddq_adapter_interface mInterface;
    public wddq_adapter( List<wddq_kd_Bean> data ,int type ,wddq_adapter_interface mInterface) {
        super(R.layout.item_wddq_layout ,data);
        this.type = type;
        this.mInterface = mInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, final wddq_kd_Bean item) {
        helper.setText(R.id.text1, item.getDate());
        // Only type 1 gets the first label; any other type, such as 0 or 2, gets the second.
        if(type==1){
            helper.setText(R.id.text2, "已完成");
        }else{
            helper.setText(R.id.text2, "待支付");
        }

        helper.setText(R.id.text3, item.getfName());
        helper.setText(R.id.text4, item.getfPhone());
        helper.setText(R.id.text5, item.getfAddress());

        Button but1 = helper.getView(R.id.but1);
        // Only type 0 shows but1. A type of 2 therefore gets the second label and no button.
        if(type==0){
            but1.setVisibility(View.VISIBLE);
        }else{
            but1.setVisibility(View.GONE);
        }
        // When mInterface is null no listeners are attached. Otherwise they are set again on each
        // bind so they use this row's current item.
        if(mInterface!=null){
            but1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInterface.Quxiao(item);
                }
            });


            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInterface.Item_Click(item);
                }
            });

        }
    }
}
