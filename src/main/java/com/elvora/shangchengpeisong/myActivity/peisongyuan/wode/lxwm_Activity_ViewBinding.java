/*
 * Binds titlebar and text1 of lxwm_Activity and sends text1 taps to clickView through
 * ButterKnife's debouncing listener. unbind nulls both fields, detaches the listener and throws if
 * called a second time.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

public class lxwm_Activity_ViewBinding implements Unbinder {
  private lxwm_Activity target;

  private View text1View;

  public lxwm_Activity_ViewBinding(lxwm_Activity target) {
    // Searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public lxwm_Activity_ViewBinding(final lxwm_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    // Kept so that unbind can remove the listener, which refers to the activity.
    text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    lxwm_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;

    text1View.setOnClickListener(null);
    text1View = null;
  }
}
