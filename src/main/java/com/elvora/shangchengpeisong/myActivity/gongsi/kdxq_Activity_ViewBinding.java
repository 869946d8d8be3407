/*
 * Binds kdxq_Activity's single title bar field, looked up in the window's decor view unless a root
 * view is given, and clears it again on unbind.
 */
package com.elvora.shangchengpeisong.myActivity.gongsi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

public class kdxq_Activity_ViewBinding implements Unbinder {
  private kdxq_Activity target;

  public kdxq_Activity_ViewBinding(kdxq_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public kdxq_Activity_ViewBinding(kdxq_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    kdxq_Activity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
