/*
 * Finds the refresh layout, list and empty-state view of wddq_dlj_fragment in the inflated root
 * and assigns them to the fragment's fields. unbind nulls those fields and throws if called a
 * second time, because target is cleared on the first call.
 */
package com.elvora.shangchengpeisong.myFragment.ps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class wddq_dlj_fragment_ViewBinding implements Unbinder {
  private wddq_dlj_fragment target;

  /**
   * initView and the reply handlers of wddq_dlj_fragment use these three fields, so they must be
   * bound before those run and can't be used after unbind.
   */
  public wddq_dlj_fragment_ViewBinding(wddq_dlj_fragment target, View source) {
    this.target = target;

    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    wddq_dlj_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
