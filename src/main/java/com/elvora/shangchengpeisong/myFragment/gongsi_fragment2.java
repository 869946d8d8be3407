/*
 * Screen with three tabbed pages of gongsi_wdkd_fragment, one for each status value 20, 21 and 22,
 * and a search box above them. initView builds the pages, links them to the TabLayout through
 * PageAdapter, and gives each tab a custom view. A selected tab shows bold black text with a
 * visible underline, and an unselected one shows normal grey text with the underline hidden. A
 * search, from the keyboard's search action or the text1 button, calls sousuo only on the page of
 * the selected tab. Emptying the box sends an empty query to every page.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myAdapter.PageAdapter;
import com.elvora.shangchengpeisong.util.RAUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class gongsi_fragment2 extends BaseFragment {
    /**
     * getTabView reads this by tab position, and PageAdapter gets it as the page title list, so
     * its length must stay equal to the number of pages built in initView.
     */
    String[] titles = {"待取件", "送件中", "已送达"};
    @BindView(R.id.frag_page)
    ViewPager frag_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.text1)
    TextView text1;

    /**
     * Filled in status order 20, 21, 22 in the same loop that adds tabs, so flist.get(i) is the
     * page shown by tab i.
     */
    List<gongsi_wdkd_fragment> flist;

    @Override
    public int getLayoutId() {
        return R.layout.gongsi_fragment2_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        setStatusBar(true);
        flist = new ArrayList<>();
        // Status values 20, 21 and 22 go to pages 0, 1 and 2, so titles[i - 20] is the title of the
        // page with status i.
        for (int i = 20; i < 23; i++) {
            Bundle bb = new Bundle();
            bb.putInt("status", i);
            gongsi_wdkd_fragment f1 = new gongsi_wdkd_fragment();
            f1.setArguments(bb);
            flist.add(f1);
            tab_layout.addTab(tab_layout.newTab());
        }
        frag_page.setAdapter(new PageAdapter(getChildFragmentManager(), flist, Arrays.asList(titles)));
        // autoRefresh false means the tabs are not rebuilt later when the adapter reports a data
        // change.
        tab_layout.setupWithViewPager(frag_page, false);
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs never
        // destroys a page and each keeps its loaded list and search state.
        frag_page.setOffscreenPageLimit(3);
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            if (tab != null) {
                // Custom views are set only after setupWithViewPager, because setupWithViewPager
                // rebuilds the tabs from the adapter and would drop any view set before it.
                tab.setCustomView(getTabView(i));
            }
        }
        // The listener is added afterwards, so the tab that starts out selected gets no
        // onTabSelected call for that first selection and is styled here directly.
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
        ed1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, but the keyboard is hidden for any editor
                // action. Returning false leaves the event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The selected tab position is used directly as an index into flist, which
                    // follows the same order as the tabs.
                    flist.get(tab_layout.getSelectedTabPosition()).sousuo(ed1.getText().toString());
                }
                KeyboardUtils.hideSoftInput(getActivity());
                return false;
            }
        });
        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing sends nothing, and only an empty box triggers this. Every page is reset,
                // not just the visible one. Example: search on tab 0, switch to tab 1, then clear
                // the box, and tab 0 still receives sousuo("").
                if (s.length() == 0) {
                    for (gongsi_wdkd_fragment gongsi_wdkd_fragment : flist) {
                        gongsi_wdkd_fragment.sousuo("");
                    }
                }
            }
        });
    }

    @OnClick({ R.id.text1})
    public void clickView(View view) {
        if (RAUtils.isNotLegal()) return;
        switch (view.getId()) {
            case R.id.text1: {//搜索
                // Same call as the keyboard's search action, so the button and the search key act
                // alike.
                flist.get(tab_layout.getSelectedTabPosition()).sousuo(ed1.getText().toString());
            }
            break;
        }
    }


    private View getTabView(int currentPosition) {
        // Inflated without a parent, so layout params on the root of tab_item are not applied.
        // currentPosition must be a valid index into titles.
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
        TextView textView = v.findViewById(R.id.tab_item_textview);
        textView.setText(titles[currentPosition]);
        return v;
    }

    /**
     * Restyles one tab's custom view and leaves tabs without a custom view unchanged. Both
     * branches copy tab.getText() into the custom TextView again, so it shows the tab's current
     * title.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (tab.getCustomView() != null) {
            if (isSelect) {
                //选中加粗
                TextView tabSelect = tab.getCustomView().findViewById(R.id.tab_item_textview);
                tabSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabSelect.setText(tab.getText());
                tabSelect.setTextColor(Color.BLACK);
                // The underline is hidden with INVISIBLE rather than GONE, so it keeps its space
                // and the tab's height stays the same whether or not it is selected.
                View line = tab.getCustomView().findViewById(R.id.line);
                line.setVisibility(View.VISIBLE);
            } else {
                //未选中正常字体
                TextView tabUnSelect = tab.getCustomView().findViewById(R.id.tab_item_textview);
                tabUnSelect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabUnSelect.setText(tab.getText());
                tabUnSelect.setTextColor(Color.parseColor("#333333"));
                View line = tab.getCustomView().findViewById(R.id.line);
                line.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes true, unlike gongsi_fragment1, so this fragment's status bar style comes back
        // whenever it is shown again after being hidden.
        if (!hidden) setStatusBar(true);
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

}
