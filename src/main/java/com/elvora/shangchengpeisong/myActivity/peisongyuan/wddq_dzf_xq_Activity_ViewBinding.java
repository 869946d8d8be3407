/*
 * Binds a wddq_dzf_xq_Activity to its layout. The two-argument constructor looks up the title bar,
 * eleven text views and one linear layout under a root view and writes them into the activity's
 * fields, and unbind nulls the same fields. No listeners are attached, so unbind has nothing else
 * to undo. The one-argument constructor uses the window's decor view as the root.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

/**
 * Butter Knife binding for wddq_dzf_xq_Activity. findRequiredViewAsType throws if a view id is
 * missing from the layout or has another type.
 */
public class wddq_dzf_xq_Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind reads it, then sets it to null so that a repeat
   * call is caught.
   */
  private wddq_dzf_xq_Activity target;

  @UiThread
  public wddq_dzf_xq_Activity_ViewBinding(wddq_dzf_xq_Activity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wddq_dzf_xq_Activity_ViewBinding(wddq_dzf_xq_Activity target, View source) {
    this.target = target;

    // Lookups run in this order, and each throws on a missing or wrongly typed id, so a failure
    // part way leaves earlier fields set and later ones untouched.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    // line1 is the one field bound as a LinearLayout.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    // A field added to this list must also be cleared in unbind to keep both lists matched.
    target.text88 = Utils.findRequiredViewAsType(source, R.id.text88, "field 'text88'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wddq_dzf_xq_Activity target = this.target;
    // unbind() works only once; after the target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.line1 = null;
    target.text9 = null;
    target.text88 = null;
    target.text10 = null;
  }
}
