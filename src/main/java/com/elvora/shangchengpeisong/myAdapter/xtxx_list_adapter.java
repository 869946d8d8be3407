/*
 * Binds xtxx_Bean messages into item_xtxx_layout rows, rendering the content as HTML and toggling
 * view1 by read state.
 */
package com.elvora.shangchengpeisong.myAdapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myBean.xtxx_list_Bean;

import java.util.List;

public class xtxx_list_adapter extends BaseQuickAdapter<xtxx_list_Bean.xtxx_Bean, BaseViewHolder> {
    public xtxx_list_adapter(List<xtxx_list_Bean.xtxx_Bean> data) {
        super(R.layout.item_xtxx_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, xtxx_list_Bean.xtxx_Bean item) {
        helper.setText(R.id.text1, item.getTitle());
        // Html.fromHtml turns markup in the content into styled text, so tags appear as formatting
        // rather than literally.
        helper.setText(R.id.text2, Html.fromHtml(item.getContent()));
        helper.setText(R.id.text3, item.getCreateDate());

        View view1 = helper.getView(R.id.view1);
        // Only isRead 0 shows view1; the explicit GONE branch matters because a recycled row may
        // have shown it for an earlier item.
        if (item.getIsRead() == 0) {
            view1.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
        }

    }
}
