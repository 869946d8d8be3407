/*
 * Binds wdqb_jlBean records into item_wdqb_list_layout rows, showing content, creation date, a
 * sign and the amount passed through Utils.round.
 */
package com.elvora.shangchengpeisong.myAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.wdqb_listBean;
import com.elvora.shangchengpeisong.util.Utils;

import java.util.List;

public class wdqb_list_adapter extends BaseQuickAdapter<wdqb_listBean.wdqb_jlBean, BaseViewHolder> {
    int type;

    public wdqb_list_adapter(List<wdqb_listBean.wdqb_jlBean> data, int type) {
        super(R.layout.item_wdqb_list_layout, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, wdqb_listBean.wdqb_jlBean item) {
        helper.setText(R.id.text0, item.getContent());
        helper.setText(R.id.text1, item.getCreateDate());

        // The sign depends only on the adapter's type, not on the record: type 0 shows +, and any
        // other value, such as 1, shows -.
        switch (type) {
            case 0:
                helper.setText(R.id.text2, "+");
                break;
            default:
                helper.setText(R.id.text2, "-");
                break;
        }

        helper.setText(R.id.text3, Utils.round(item.getMoney()));


    }
}
