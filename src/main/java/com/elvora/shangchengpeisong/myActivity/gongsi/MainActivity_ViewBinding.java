/*
 * Connects MainActivity's tab strip and the frame that holds the swapped content to their layout
 * views by id, and clears both fields again on unbind, after which the activity must not use them.
 */
package com.elvora.shangchengpeisong.myActivity.gongsi;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.elvora.shangchengpeisong.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // This constructor looks in the whole window's decor view, so the activity's content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mFlChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'mFlChange'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding works once only: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mFlChange = null;
  }
}
