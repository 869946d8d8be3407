/*
 * Looks up the fragment's refresh layout, list and loading view by id in the given root view and
 * stores them in its fields; each lookup requires the view to exist with that type. unbind clears
 * those fields and forgets the fragment.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class gongsi_wdkd_fragment_ViewBinding implements Unbinder {
  private gongsi_wdkd_fragment target;

  @UiThread
  public gongsi_wdkd_fragment_ViewBinding(gongsi_wdkd_fragment target, View source) {
    this.target = target;

    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    gongsi_wdkd_fragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
  }
}
