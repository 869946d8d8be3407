/*
 * ButterKnife binding that looks up the title bar, tab layout and fragment container in a root
 * view and assigns them to the activity's fields. unbind clears those fields again.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

public class wdds_Activity_ViewBinding implements Unbinder {
  private wdds_Activity target;

  public wdds_Activity_ViewBinding(wdds_Activity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public wdds_Activity_ViewBinding(wdds_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.mytablayout, "field 'tab_layout'", SegmentTabLayout.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    wdds_Activity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tab_layout = null;
    target.frag_page = null;
  }
}
