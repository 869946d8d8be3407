/*
 * Binds the refresh layout, recycler view and loading view of wddq_dzf_fragment from an inflated
 * root view, and clears those fields again on unbind.
 */
package com.elvora.shangchengpeisong.myFragment.ps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class wddq_dzf_fragment_ViewBinding implements Unbinder {
  private wddq_dzf_fragment target;

  public wddq_dzf_fragment_ViewBinding(wddq_dzf_fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id, casts it to the given class and uses the
    // quoted field name in its error if the view is missing.
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    wddq_dzf_fragment target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
