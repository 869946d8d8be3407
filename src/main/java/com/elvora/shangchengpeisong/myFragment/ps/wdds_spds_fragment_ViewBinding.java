/*
 * Looks up the fragment's three views by id in the given root and assigns them to its bound
 * fields; unbind clears those fields and the stored target. ButterKnife's findRequiredViewAsType
 * throws if a view is missing or has the wrong type.
 */
package com.elvora.shangchengpeisong.myFragment.ps;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class wdds_spds_fragment_ViewBinding implements Unbinder {
  private wdds_spds_fragment target;

  @UiThread
  public wdds_spds_fragment_ViewBinding(wdds_spds_fragment target, View source) {
    this.target = target;

    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    wdds_spds_fragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
