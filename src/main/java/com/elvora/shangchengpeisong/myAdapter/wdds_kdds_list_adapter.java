/*
 * Binds kd_dq_Bean rows for item_wdds_kdds_list_layout, where one status fixed per adapter decides
 * the label in text2 and which action buttons appear. Each bind fills the s- and f- fields and the
 * kdNo number, hides all four buttons, then reveals the ones for that status. Button and row taps
 * go to the listener along with the bound item.
 */
package com.elvora.shangchengpeisong.myAdapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.kd_dq_Bean;
import com.elvora.shangchengpeisong.myInterface.wdds_kdds_adapter_interface;

import java.util.List;

public class wdds_kdds_list_adapter extends BaseQuickAdapter<kd_dq_Bean, BaseViewHolder> {
    /**
     * Applies to every row alike; convert handles only 23, 24 and 25.
     */
    int status;
    wdds_kdds_adapter_interface<kd_dq_Bean> mlistener;


    public wdds_kdds_list_adapter(List<kd_dq_Bean> data, int status, wdds_kdds_adapter_interface<kd_dq_Bean> mlistener) {
        super(R.layout.item_wdds_kdds_list_layout, data);
        this.status = status;
        this.mlistener = mlistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final kd_dq_Bean item) {

        helper.setText(R.id.text1, item.getDate());
        helper.setText(R.id.text3, item.getSname());
        helper.setText(R.id.text4, item.getSphone());
        helper.setText(R.id.text5, item.getSaddress());
        helper.setText(R.id.text6, item.getFname());
        helper.setText(R.id.text7, item.getFphone());
        helper.setText(R.id.text8, item.getFaddress());
        helper.setText(R.id.tvWldh, item.kdNo);

        Button butChangeTime = helper.getView(R.id.but_change_time);
        Button but1 = helper.getView(R.id.but1);
        Button but2 = helper.getView(R.id.but2);
        Button but4 = helper.getView(R.id.but4);

        // All buttons start hidden on each bind because rows are recycled; without this, a button
        // shown for one item could stay visible on another.
        butChangeTime.setVisibility(View.GONE);
        but1.setVisibility(View.GONE);
        but2.setVisibility(View.GONE);
        but4.setVisibility(View.GONE);

        // For example, status 24 labels the row as in delivery and shows butChangeTime, but1 and
        // but2, while 25 shows no button. Any other value leaves every button hidden and text2
        // unwritten by this method.
        switch (status) {
            case 23:
                helper.setText(R.id.text2, "待取件");
                but4.setVisibility(View.VISIBLE);
                break;

            case 24:
                helper.setText(R.id.text2, "送件中");
                butChangeTime.setVisibility(View.VISIBLE);
                but1.setVisibility(View.VISIBLE);
                but2.setVisibility(View.VISIBLE);
                break;

            case 25:
                helper.setText(R.id.text2, "已送达");
                break;
        }


        // Listeners are attached even to hidden buttons; they only fire once the status block
        // above has made a button visible. A null listener means no taps are handled.
        if (mlistener != null) {

            butChangeTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.ggsj_click(item);
                }
            });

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

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.item_click(item);
                }
            });
        }

    }
}
