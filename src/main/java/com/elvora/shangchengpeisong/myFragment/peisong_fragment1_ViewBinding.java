/*
 * Binds a peisong_fragment1 to its layout. The constructor stores text1 into the fragment and
 * gives the rows line1 to line4 debounced click listeners that call the fragment's clickView with
 * the clicked view, which then switches on its id. The four row views are kept so unbind can
 * remove their listeners. unbind nulls the fragment field and the listeners and throws if called a
 * second time.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.shangchengpeisong.R;

public class peisong_fragment1_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check at the top of unbind relies on this.
   */
  private peisong_fragment1 target;

  private View line1View;

  private View line2View;

  private View line3View;

  private View line4View;

  public peisong_fragment1_ViewBinding(final peisong_fragment1 target, View source) {
    this.target = target;

    View view;
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // findRequiredView throws if the layout has no view with this id; the string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "method 'clickView'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "method 'clickView'");
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line4, "method 'clickView'");
    line4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    peisong_fragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;

    // Detaching each listener ends the reference from the row view back to the fragment.
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;
  }
}
