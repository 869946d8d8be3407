/*
 * Binds the ViewPager and TabLayout fields of wdds_fragment from an inflated root view, and sets
 * them back to null on unbind.
 */
package com.elvora.shangchengpeisong.myFragment.ps;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvora.shangchengpeisong.R;

public class wdds_fragment_ViewBinding implements Unbinder {
  private wdds_fragment target;

  public wdds_fragment_ViewBinding(wdds_fragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or has another view type.
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    wdds_fragment target = this.target;
    // A second call to unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frag_page = null;
    target.tab_layout = null;
  }
}
