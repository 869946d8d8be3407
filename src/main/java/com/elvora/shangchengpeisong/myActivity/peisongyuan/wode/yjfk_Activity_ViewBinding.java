/*
 * Looks up yjfk_Activity's title bar and text field and binds the but1 button to its clickView
 * method. unbind clears the fields and detaches the listener.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

public class yjfk_Activity_ViewBinding implements Unbinder {
  private yjfk_Activity target;

  /**
   * Keeps the button so unbind can remove the listener that was set on it.
   */
  private View view7f0800a6;

  @UiThread
  public yjfk_Activity_ViewBinding(yjfk_Activity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public yjfk_Activity_ViewBinding(final yjfk_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    view7f0800a6 = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before forwarding to
    // clickView.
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
    yjfk_Activity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
  }
}
