/*
 * Binds each wddq_kd_Bean into one row of item_wddq_dlj_layout, filling seven text views with the
 * date and the f- and s- name, phone and address fields. Taps on three buttons and on the row
 * itself go to the wddq_dlj_Interface given at construction, and each call passes the bound item.
 */
package com.elvora.shangchengpeisong.myAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.wddq_kd_Bean;
import com.elvora.shangchengpeisong.myInterface.wddq_dlj_Interface;

import java.util.List;

public class wddq_dlj_adapter extends BaseQuickAdapter<wddq_kd_Bean, BaseViewHolder> {

    /**
     * Receiver of all row and button taps; it may be null, in which case convert attaches no
     * listeners at all.
     */
    wddq_dlj_Interface mInterface;

    public wddq_dlj_adapter(List<wddq_kd_Bean> data, wddq_dlj_Interface mInterface) {
        super(R.layout.item_wddq_dlj_layout, data);
        this.mInterface = mInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, final wddq_kd_Bean item) {

        helper.setText(R.id.text1, item.getDate());
        helper.setText(R.id.text2, item.getfName());
        helper.setText(R.id.text3, item.getfPhone());
        helper.setText(R.id.text4, item.getfAddress());
        helper.setText(R.id.text5, item.getsName());
        helper.setText(R.id.text6, item.getsPhone());
        helper.setText(R.id.text7, item.getsAddress());

        // Listeners are set anew on each bind and each closure captures the final item, so a
        // recycled row always reports the item it currently shows.
        if (mInterface != null) {
            helper.getView(R.id.but1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInterface.Quxiao(item);
                }
            });

            helper.getView(R.id.but2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInterface.Xiugaishijian(item);
                }
            });

            helper.getView(R.id.but3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInterface.Lanjian(item);
                }
            });


            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInterface.item_Click(item);
                }
            });
        }

    }
}
