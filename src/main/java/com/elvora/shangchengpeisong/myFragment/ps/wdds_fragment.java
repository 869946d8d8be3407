/*
 * Builds a three-page ViewPager of child list fragments and links it to a TabLayout whose tabs use
 * a custom view. initView creates the pages by type, installs a PageAdapter with the three titles
 * and calls setupWithViewPager. It then replaces each tab's view with tab_item and styles it: the
 * selected tab is bold and black with its line shown, and the others are normal, grey and without
 * the line. A tab listener keeps this styling in step as the selection changes.
 */
package com.elvora.shangchengpeisong.myFragment.ps;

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
import com.jaeger.library.StatusBarUtil;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myAdapter.PageAdapter;
import com.elvora.shangchengpeisong.myFragment.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Three-tab pager; type 0 shows wdds_kdds_fragment pages of status 23, 24 and 25, any other type
 * wdds_spds_fragment pages of status 1, 2 and 3.
 */
public class wdds_fragment extends BaseFragment {
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    String[] titles = {"待取件", "送件中", "已送达"};
    List<Fragment> flist;
    int type;

    // The fragment manager rebuilds a restored page with the empty constructor; type comes back
    // from the arguments.
    public wdds_fragment() {
    }

    /**
     * The type is also stored in the arguments because initView reads it from there, not from the
     * field.
     */
    public wdds_fragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wdds_fragment_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        type = getArguments().getInt("type");
        // Makes the status bar translucent with zero alpha over this page.
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        setStatusBar(true);
        flist = new ArrayList<>();
        if (type == 0) {
            flist.add(new wdds_kdds_fragment(23));
            flist.add(new wdds_kdds_fragment(24));
            flist.add(new wdds_kdds_fragment(25));
        } else {
            flist.add(new wdds_spds_fragment(1));
            flist.add(new wdds_spds_fragment(2));
            flist.add(new wdds_spds_fragment(3));
        }
        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());
        tab_layout.addTab(tab_layout.newTab());
        // Child pages use getChildFragmentManager so that they belong to this fragment rather than
        // to the activity.
        frag_page.setAdapter(new PageAdapter(
                getChildFragmentManager(), flist, Arrays.asList(titles)));
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
        // attached after this call to survive.
        tab_layout.setupWithViewPager(frag_page, false);
        // A limit of 3 keeps all three pages alive, so swiping between tabs does not destroy and
        // rebuild their lists.
        frag_page.setOffscreenPageLimit(3);
        //绑定自定义view
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);

            if (tab != null) {

                tab.setCustomView(getTabView(i));

            }

        }

        // 首个选中项文字加粗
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
    public void lazyLoad() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }

    /**
     * tablayout自定义
     */
    private View getTabView(int currentPosition) {
        // Inflated without a parent; the tab attaches the view when setCustomView is called.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        // currentPosition must be below titles.length (3), matching the three tabs created above.
        textView.setText(titles[currentPosition]);
        return view;
    }

    /**
     * Tabs without a custom view are left unchanged; the text comes from tab.getText(), which
     * holds the adapter title for that position.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (tab.getCustomView() != null) {
            if (isSelect) {
                TextView tabSelect =
                        tab.getCustomView().findViewById(R.id.tab_item_textview);
                tabSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabSelect.setText(tab.getText());
                tabSelect.setTextColor(Color.BLACK);
                View line = tab.getCustomView().findViewById(R.id.line);
                line.setVisibility(View.VISIBLE);
            } else {
                TextView tabUnSelect =
                        tab.getCustomView().findViewById(R.id.tab_item_textview);
                tabUnSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabUnSelect.setText(tab.getText());
                tabUnSelect.setTextColor(Color.parseColor("#333333"));
                tab.getCustomView().findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }
        }
    }


}
