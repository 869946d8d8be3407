/*
 * Connects kdddxq_Activity to its layout. The constructor looks up each view by id, assigns the
 * titlebar, text and button fields, and attaches click listeners to but1 and text11 to text13 that
 * all forward to clickView. The four clickable views are kept in fields so that unbind can remove
 * their listeners. unbind then nulls the activity's fields and the binding's target. Binding must
 * happen before the activity touches those fields, and unbind works only once.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

public class kdddxq_Activity_ViewBinding implements Unbinder {
  private kdddxq_Activity target;

  /**
   * References to the four clickable views, held only so unbind can detach their listeners.
   */
  private View view7f0800a6;
  private View view7f0802bc;
  private View view7f0802bd;
  private View view7f0802be;

  /**
   * Searches from the window's decor view, so it covers the whole activity layout.
   */
  public kdddxq_Activity_ViewBinding(kdddxq_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public kdddxq_Activity_ViewBinding(final kdddxq_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails here rather than later.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    // but1 is both a field and a click target, so it is found once, cast for the field and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    view7f0800a6 = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, which guards the
    // confirm dialog against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // text11 to text13 have no fields in the activity. They are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.text11, "method 'clickView'");
    view7f0802bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text12, "method 'clickView'");
    view7f0802bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text13, "method 'clickView'");
    view7f0802be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    kdddxq_Activity target = this.target;
    // A second unbind throws, because the first one sets target to null.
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
    target.but1 = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener objects.
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
    view7f0802bc.setOnClickListener(null);
    view7f0802bc = null;
    view7f0802bd.setOnClickListener(null);
    view7f0802bd = null;
    view7f0802be.setOnClickListener(null);
    view7f0802be = null;
  }
}
