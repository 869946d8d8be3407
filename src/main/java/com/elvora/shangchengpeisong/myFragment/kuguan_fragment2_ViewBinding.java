/*
 * Binds a kuguan_fragment2 to its inflated layout. The constructor finds each required view by id,
 * stores an image view and two text views into the fragment's fields, and gives six rows and one
 * button debounced click listeners that all forward to the fragment's clickView. It keeps each
 * clickable view in a field so that unbind can detach its listener later. unbind clears the
 * fragment's fields and the listeners and may run only once per binding.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.shangchengpeisong.R;

public class kuguan_fragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it doubles as the "already unbound" flag checked at the start of
   * unbind.
   */
  private kuguan_fragment2 target;

  private View line1View;

  private View line3View;

  private View line4View;

  private View line6View;

  private View line7View;

  private View line8View;

  private View but1View;

  public kuguan_fragment2_ViewBinding(final kuguan_fragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView; the
    // quoted string names the field in that error.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1View = view;
    // ButterKnife's debouncing listener ignores a click that arrives while the previous click is
    // still being handled.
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
    view = Utils.findRequiredView(source, R.id.line6, "method 'clickView'");
    line6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line7, "method 'clickView'");
    line7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line8, "method 'clickView'");
    line8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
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
  public void unbind() {
    kuguan_fragment2 target = this.target;
    // A second unbind call throws here rather than silently dereferencing the already-cleared view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.text1 = null;
    target.text2 = null;

    // Removing each listener drops the anonymous class's hold on the fragment before the view
    // field itself is cleared.
    line1View.setOnClickListener(null);
    line1View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;
    line6View.setOnClickListener(null);
    line6View = null;
    line7View.setOnClickListener(null);
    line7View = null;
    line8View.setOnClickListener(null);
    line8View = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
