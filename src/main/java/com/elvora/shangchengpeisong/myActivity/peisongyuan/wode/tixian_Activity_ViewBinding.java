/*
 * Binds tixian_Activity's annotated fields to views found by id under the given root and routes
 * clicks on but1 to clickView; unbind reverses this. The one-argument constructor uses the
 * window's decor view as the root. unbind may run only once.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.view.NormalLvLoadingView;
import com.elvora.shangchengpeisong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class tixian_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private tixian_Activity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View but1View;

  public tixian_Activity_ViewBinding(tixian_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public tixian_Activity_ViewBinding(final tixian_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws here, naming the
    // field in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'mSwiperefreshlayout'", SmartRefreshLayout.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.no_loading_lay, "field 'mLoadingLay'", NormalLvLoadingView.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    // The debouncing listener filters rapid repeat taps before clickView runs, on top of the
    // RAUtils check inside clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    tixian_Activity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.mSwiperefreshlayout = null;
    target.myrecycle = null;
    target.mLoadingLay = null;
    target.ed2 = null;
    target.ed3 = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
