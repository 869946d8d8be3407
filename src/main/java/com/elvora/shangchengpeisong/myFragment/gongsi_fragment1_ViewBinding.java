/*
 * ButterKnife-style binding for gongsi_fragment1. The constructor looks up the rows line1 to line4
 * in the inflated source view, keeps each one in a field, and gives it a DebouncingOnClickListener
 * that passes the tap on to target.clickView. unbind clears the target and removes and drops every
 * listener, so the views stop holding the fragment. It may run only once, and a second call throws
 * IllegalStateException.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.shangchengpeisong.R;

public class gongsi_fragment1_ViewBinding implements Unbinder {
  private gongsi_fragment1 target;

  private View view7f08019e;

  private View view7f08019f;

  private View view7f0801a0;

  private View view7f0801a1;

  @UiThread
  public gongsi_fragment1_ViewBinding(final gongsi_fragment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the binding in that error.
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    view7f08019e = view;
    // DebouncingOnClickListener ignores a repeated tap that arrives in quick succession, before
    // the RAUtils check inside clickView runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "method 'clickView'");
    view7f08019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "method 'clickView'");
    view7f0801a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line4, "method 'clickView'");
    view7f0801a1 = view;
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08019e.setOnClickListener(null);
    view7f08019e = null;
    view7f08019f.setOnClickListener(null);
    view7f08019f = null;
    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
  }
}
