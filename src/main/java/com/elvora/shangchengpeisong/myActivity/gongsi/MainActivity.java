/*
 * Hosts a bottom CommonTabLayout with two tabs whose fragments are swapped inside the fl_change
 * FrameLayout. initView builds the tab entities and the fragment list from parallel arrays and
 * hands both lists to the tab bar at once, so tab i always shows fragment i.
 */
package com.elvora.shangchengpeisong.myActivity.gongsi;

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
import com.elvora.shangchengpeisong.myFragment.gongsi_fragment1;
import com.elvora.shangchengpeisong.myFragment.gongsi_fragment2;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {


    public static void launch(Context context) {
        Intent toIt = new Intent(context, MainActivity.class);
        context.startActivity(toIt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleBar() {
        // Returns 0 rather than a view id, unlike the other screens in this package, which return
        // R.id.titlebar.
        return 0;
    }

    @Override
    public void initView() {
        // Reads all three arrays with the same index i, so each icon array must be at least as
        // long as mTitles or this throws ArrayIndexOutOfBoundsException; the field initializers
        // declared below have already run, because they execute when the object is constructed.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // The order here must match mTitles: index 0 pairs with the first tab and index 1 with the
        // second.
        mFragments.add(new gongsi_fragment1());
        mFragments.add(new gongsi_fragment2());
        mTabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {

    }

    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;

    private String[] mTitles = {"首页", "我的快递"};
    private int[] mIconUnselectIds = {
            R.mipmap.shouye_no, R.mipmap.wode_no};
    private int[] mIconSelectIds = {
            R.mipmap.shouye_yes, R.mipmap.wode_yes};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.fl_change)
    FrameLayout mFlChange;

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }
}
