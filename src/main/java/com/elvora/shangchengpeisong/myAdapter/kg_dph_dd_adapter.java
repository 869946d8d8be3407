/*
 * Binds kg_dph_dd_Bean rows with order number, a delivery-type label, shop phone, user name, user
 * phone and address.
 */
package com.elvora.shangchengpeisong.myAdapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.kg_dph_dd_Bean;

import java.util.List;

public class kg_dph_dd_adapter extends BaseQuickAdapter<kg_dph_dd_Bean, BaseViewHolder> {

    public kg_dph_dd_adapter( List<kg_dph_dd_Bean> data) {
        super(R.layout.item_kg_dph_dd_layout ,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, kg_dph_dd_Bean item) {

        helper.setText(R.id.text1,item.getOrderNo());

        // Only distributionType 20 gets the first label in red; any other value, including unknown
        // ones, gets the second label in yellow. Both branches set the color, so recycled rows
        // never keep a stale color.
        if(item.getDistributionType()==20){
            helper.setText(R.id.text2,"配送到家");
            helper.setTextColor(R.id.text2, Color.parseColor("#F03B43"));
        }else{
            helper.setText(R.id.text2,"配送到站");
            helper.setTextColor(R.id.text2, Color.parseColor("#FCCE37"));
        }
        helper.setText(R.id.text3,item.getShopPhone());
        helper.setText(R.id.text4,item.getUname());
        helper.setText(R.id.text5,item.getUphone());
        helper.setText(R.id.text6,item.getAddress());



    }

}
