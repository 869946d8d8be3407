/*
 * Connects the confirm-receipt activity's title bar and list fields to their views, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument constructor does the lookups.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

public class querenshouhuo_Activity_ViewBinding implements Unbinder {
  private querenshouhuo_Activity target;

  @UiThread
  public querenshouhuo_Activity_ViewBinding(querenshouhuo_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public querenshouhuo_Activity_ViewBinding(querenshouhuo_Activity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain both views.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    querenshouhuo_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind fails the check above instead of
    // nulling again.
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;
  }
}
