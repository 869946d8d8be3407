/*
 * Hosts two tabs in a segmented tab bar, each backed by a wdds_fragment built with 0 or 1.
 * initView builds the fragment list, styles the tabs and hands labels and fragments to the tab
 * layout, which shows the chosen fragment inside the frag_page container. No data is loaded here.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myFragment.ps.wdds_fragment;

import java.util.ArrayList;

public class wdds_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.mytablayout)
    SegmentTabLayout tab_layout;
    @BindView(R.id.frag_page)
    FrameLayout frag_page;

    public static void launch(Context context) {
        Intent toIt = new Intent(context, wdds_Activity.class);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wdds_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        setStatusBar(false);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        // Fragments are matched to labels by position, so index 0 goes with the first label and
        // index 1 with the second.
        ArrayList<Fragment> flist = new ArrayList<>();
        // The constructor argument is the only thing that tells the two fragment instances apart.
        flist.add(new wdds_fragment(0));
        flist.add(new wdds_fragment(1));

        // Selected and unselected text are both white, so only the red indicator shows which tab
        // is active.
        tab_layout.setTextSelectColor(Color.WHITE);
        tab_layout.setTextUnselectColor(Color.WHITE);
        tab_layout.setIndicatorColor(Color.parseColor("#F03B43"));
        // The label array and flist must stay the same length and order, and frag_page is the
        // container the fragments are placed in.
        tab_layout.setTabData(new String[]{"快递待送", "商品待送"}, this, R.id.frag_page, flist);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }
}
