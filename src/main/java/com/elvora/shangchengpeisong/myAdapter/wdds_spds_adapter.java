/*
 * Binds wdds_spds_Bean orders into item_wdds_spds_layout rows. Each bind labels the distribution
 * type, shows the order number with a copy-to-clipboard tap on text11, then picks the status text
 * and which button to show. That choice comes from the adapter-wide type, the item's status and
 * distribution type and, for station deliveries, the cached login's role. Shop and user fields
 * follow, and button and row taps go to wdds_spds_interface with the bound item.
 */
package com.elvora.shangchengpeisong.myAdapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.login_Bean;
import com.elvora.shangchengpeisong.myBean.wdds_spds_Bean;
import com.elvora.shangchengpeisong.myInterface.wdds_spds_interface;
import com.elvora.shangchengpeisong.util.ToastUtils;
import com.elvora.shangchengpeisong.util.Utils;
import com.elvora.shangchengpeisong.util.cacheUtils;

import java.util.List;

public class wdds_spds_adapter extends BaseQuickAdapter<wdds_spds_Bean, BaseViewHolder> {

    wdds_spds_interface mInterface;
    /**
     * Fixed per adapter: 1, 2 and 3 select the three list branches in convert, and any other value
     * sets no status text.
     */
    int type;

    public wdds_spds_adapter(List<wdds_spds_Bean> data, int type, wdds_spds_interface mInterface) {
        super(R.layout.item_wdds_spds_layout, data);
        this.type = type;
        this.mInterface = mInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, final wdds_spds_Bean item) {

        Button but1 = helper.getView(R.id.but1);
        Button but2 = helper.getView(R.id.but2);
        Button but3 = helper.getView(R.id.but3);


        // Reset on every bind since rows are recycled, so only a button chosen below stays
        // visible.
        but1.setVisibility(View.GONE);
        but2.setVisibility(View.GONE);
        but3.setVisibility(View.GONE);


        // Distribution type 10 gets one label in red; every other value, not just one specific
        // code, gets the other label in green.
        if (item.getDistnbutionType() == 10) {
            helper.setText(R.id.t1, "配送到站点");
            helper.setTextColor(R.id.t1, Color.parseColor("#F03B43"));
        } else {
            helper.setText(R.id.t1, "配送到家");
            helper.setTextColor(R.id.t1, Color.parseColor("#19BF95"));
        }


        helper.setText(R.id.text1, item.getOrderNo());

        // This listener is set regardless of mInterface, so copying works even when no callback
        // receiver was given.
        helper.getView(R.id.text11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.copyContentToClipboard(item.getOrderNo(), mContext);
                ToastUtils.showToast(mContext, "已复制到剪切板");
            }
        });

        switch (type) {
            case 1://待取货
                helper.setText(R.id.text2, "待取货");
                but2.setVisibility(View.VISIBLE);

                break;

            case 2://送货中
                // Statuses 13 and 14 take the same path. For type 10 the row shows the
                // station-pending label, plus but3 only when the cached login's role id is 30;
                // otherwise it shows the delivering label with but1.
                if (item.getStatus() == 13) {
                    if (item.getDistnbutionType() == 10) {
                        helper.setText(R.id.text2, "站点待接收");
                        login_Bean loginBean = cacheUtils.getLoginBean();
                        if (loginBean.getRoleId()==30) {
                            but3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        helper.setText(R.id.text2, "送货中");
                        but1.setVisibility(View.VISIBLE);

                    }

                } else if (item.getStatus() == 14) {
                    if (item.getDistnbutionType() == 10) {
                        helper.setText(R.id.text2, "站点待接收");
                        login_Bean loginBean = cacheUtils.getLoginBean();
                        if (loginBean.getRoleId()==30) {
                            but3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        helper.setText(R.id.text2, "送货中");
                        but1.setVisibility(View.VISIBLE);

                    }
                } else if (item.getStatus() == 15) {
                    // Status 15 shows the awaiting-confirmation text with no button; any status
                    // other than 13, 14 or 15 falls back to the delivering label with but1.
                    helper.setText(R.id.text2, "待客户确认收货");
                } else {
                    helper.setText(R.id.text2, "送货中");
                    but1.setVisibility(View.VISIBLE);

                }
                break;
            case 3://已送达
                helper.setText(R.id.text2, "已送达");

                break;

        }


        helper.setText(R.id.text3, item.getShopAddress());
        helper.setText(R.id.text4, item.getShopName());
        helper.setText(R.id.text5, item.getShopPhone());
        helper.setText(R.id.text6, item.getUserAddress());
        helper.setText(R.id.text7, item.getUserName());
        helper.setText(R.id.text8, item.getUserPhone());


        // With a null mInterface no button or row listener is attached, though buttons may still
        // be made visible above.
        if (mInterface != null) {

            but1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInterface.Wancheng(item);
                }
            });

            but2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInterface.Quhuo(item);
                }
            });
            but3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInterface.KehuQuhuo(item);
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
