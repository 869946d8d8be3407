/*
 * Hosts three order-list pages in a swipeable pager with a linked tab bar whose tabs use a custom
 * layout. initView creates the pages and hands them, with the titles, to PageAdapter. It then
 * links the tab bar to the pager, puts an inflated view into each tab, and restyles tabs on every
 * selection change. The other lifecycle hooks do nothing.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jaeger.library.StatusBarUtil;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myAdapter.PageAdapter;
import com.elvora.shangchengpeisong.myFragment.ps.wddq_dlj_fragment;
import com.elvora.shangchengpeisong.myFragment.ps.wddq_dzf_fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单
 */

public class wddq_Activity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * Tab labels in page order. Custom tab views index this array by tab position, so it needs an
     * entry for every page in flist.
     */
    String[] titles = {"待揽件","待支付","已完成"};

    List<Fragment> flist;

    public static void launch(Context context) {
        Intent toIt = new Intent(context, wddq_Activity.class);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wddq_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        setStatusBar(true);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);

        flist = new ArrayList<>();
        // Page 0 is its own fragment type. Pages 1 and 2 share wddq_dzf_fragment and differ only
        // by the type argument, 0 or 1.
        flist.add(new wddq_dlj_fragment());

        wddq_dzf_fragment f1 = new wddq_dzf_fragment();
        Bundle bb = new Bundle();
        bb.putInt("type", 0);
        f1.setArguments(bb);
        flist.add(f1);

        wddq_dzf_fragment f2 = new wddq_dzf_fragment();
        Bundle bb2 = new Bundle();
        bb2.putInt("type", 1);
        f2.setArguments(bb2);
        flist.add(f2);

        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());
        frag_page.setAdapter(new PageAdapter(getSupportFragmentManager(), flist, Arrays.asList(titles)));
        // Linking rebuilds the tab set from the pager's adapter, so the tab count follows the
        // pages in flist. False means the tabs are not refreshed automatically if the adapter's
        // data changes later.
        tab_layout.setupWithViewPager(frag_page, false);
        // A limit equal to the page count keeps all three fragments alive while the user switches
        // tabs.
        frag_page.setOffscreenPageLimit(flist.size());

        // Custom views are set after linking, because linking recreates the tabs and would drop
        // views set earlier.
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The listener only reacts to later changes, so the tab selected at start is highlighted
        // once here by hand.
        updateTabTextView(tab_layout.getTabAt(tab_layout.getSelectedTabPosition()), true);

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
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


    /**
     * currentPosition indexes titles, so only 0 to 2 are valid.
     */
    private View getTabView(int currentPosition) {
        // Inflated without a parent, because the tab attaches the view itself.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(titles[currentPosition]);
        return view;
    }

    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // Tabs without a custom view are left alone. A selected tab turns bold and black with its
        // underline shown. An unselected tab turns normal weight and #333333, and its line is set
        // INVISIBLE rather than GONE, so it keeps its space and the tab height does not shift.
        if (tab.getCustomView() != null) {
            if (isSelect) {
                TextView tabSelect = tab.getCustomView().findViewById(R.id.tab_item_textview);
                tabSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabSelect.setText(tab.getText());
                tabSelect.setTextColor(Color.BLACK);
                View line = tab.getCustomView().findViewById(R.id.line);
                line.setVisibility(View.VISIBLE);
            } else {
                TextView tabUnSelect = tab.getCustomView().findViewById(R.id.tab_item_textview);
                tabUnSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabUnSelect.setText(tab.getText());
                tabUnSelect.setTextColor(Color.parseColor("#333333"));
                View line = tab.getCustomView().findViewById(R.id.line);
                line.setVisibility(View.INVISIBLE);
            }
        }
    }

}
