/*
 * Finds the fragment's title bar, refresh layout, list, loading view and search box by id in the
 * given root view and stores them in its fields. It also attaches a click handler to text1 that
 * passes the click to clickView. unbind clears each field, removes that click handler and forgets
 * the fragment.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class kuguan_fragment1_ViewBinding implements Unbinder {
  private kuguan_fragment1 target;

  /**
   * Kept so unbind can detach the click listener from text1.
   */
  private View view7f0802ba;

  @UiThread
  public kuguan_fragment1_ViewBinding(final kuguan_fragment1 target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text1, "method 'clickView'");
    view7f0802ba = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    kuguan_fragment1 target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
    target.ed1 = null;

    // Removing the listener stops the view from keeping a reference to the unbound fragment.
    view7f0802ba.setOnClickListener(null);
    view7f0802ba = null;
  }
}
