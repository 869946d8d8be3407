/*
 * Fills the fragment's three view fields from the inflated layout and clears them again on unbind.
 */
package com.elvora.shangchengpeisong.myFragment.ps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class wdds_kdds_fragment_ViewBinding implements Unbinder {
  private wdds_kdds_fragment target;

  /**
   * findRequiredViewAsType looks up each view by id and checks its type; the quoted field name is
   * used in the error message when a view is missing.
   */
  public wdds_kdds_fragment_ViewBinding(wdds_kdds_fragment target, View source) {
    this.target = target;

    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  public void unbind() {
    wdds_kdds_fragment target = this.target;
    // A second unbind throws, since the target reference was already set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed views be garbage-collected while the
    // fragment instance stays alive.
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
