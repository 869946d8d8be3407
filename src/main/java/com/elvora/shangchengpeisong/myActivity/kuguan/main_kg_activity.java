/*
 * Shows a screen with a two-tab bottom bar, where each tab swaps its fragment into the fl_change
 * frame. initView turns the three parallel arrays into tab entries and builds the two fragments.
 * It then hands both lists to the tab layout, which needs the bound views to be ready first.
 */
package com.elvora.shangchengpeisong.myActivity.kuguan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.galtevia.commonlibrary.bean.TabEntity;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myActivity.BaseActivity;
import com.elvora.shangchengpeisong.myFragment.kuguan_fragment1;
import com.elvora.shangchengpeisong.myFragment.kuguan_fragment2;

import java.util.ArrayList;

public class main_kg_activity extends BaseActivity {
    @BindView(R.id.fl_change)
    FrameLayout mFlChange;
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;

    /**
     * The titles and both icon arrays are matched by index, so index i of each makes tab i and all
     * three must keep the same length and order.
     */
    private String[] mTitles = {"首页", "我的"};
    private int[] mIconUnselectIds = {R.mipmap.shouye_no,  R.mipmap.wode_no};
    private int[] mIconSelectIds = {R.mipmap.shouye_yes,  R.mipmap.wode_yes};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Fragments are matched to tabs by position: the first fragment belongs to the first tab.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    public static void launch(Context context) {
        Intent toIt = new Intent(context, main_kg_activity.class);
        context.startActivity(toIt);
    }
    @Override
    public int getLayoutId() {
        return R.layout.main_kg_layout;
    }

    @Override
    protected int getTitleBar() {
        return 0;
    }

    @Override
    public void initView() {
        // The loop runs over mTitles, so an icon array shorter than the titles would throw an
        // index error here.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mFragments.add(new kuguan_fragment1());
        mFragments.add(new kuguan_fragment2());
        // The tab layout is given the activity, the container id and the fragment list, so it can
        // switch fragments itself when a tab is picked.
        mTabLayout.setTabData(mTabEntities,this,R.id.fl_change,mFragments);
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
