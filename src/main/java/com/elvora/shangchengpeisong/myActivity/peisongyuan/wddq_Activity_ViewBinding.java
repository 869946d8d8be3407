/*
 * Binds the my-orders activity's title bar, pager and tab bar fields to their views, and releases
 * them on unbind. The one-argument constructor searches the activity window's decor view, the
 * two-argument one does the lookups, and a second unbind throws.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

public class wddq_Activity_ViewBinding implements Unbinder {
  private wddq_Activity target;

  @UiThread
  public wddq_Activity_ViewBinding(wddq_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wddq_Activity_ViewBinding(wddq_Activity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wddq_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so calling unbind again fails the check above.
    this.target = null;

    target.titlebar = null;
    target.frag_page = null;
    target.tab_layout = null;
  }
}
