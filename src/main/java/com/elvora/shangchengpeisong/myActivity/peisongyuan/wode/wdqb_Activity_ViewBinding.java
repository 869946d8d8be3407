/*
 * Gives wdqb_Activity its title bar, four text views and list, plus a click route for a button
 * that has no field. unbind reverses both steps, and a second unbind throws, because target is
 * cleared on the first.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

/**
 * Looks up the views of wdqb_Activity and routes but1 clicks to clickView.
 */
public class wdqb_Activity_ViewBinding implements Unbinder {
  private wdqb_Activity target;

  private View but1View;

  @UiThread
  public wdqb_Activity_ViewBinding(wdqb_Activity target) {
    // The decor view is searched, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wdqb_Activity_ViewBinding(final wdqb_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    // but1 has no field in the activity. The view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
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
    wdqb_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.myrecycle = null;

    // The listener captures target, so detaching it here stops the button from keeping the
    // activity reachable after unbinding.
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
