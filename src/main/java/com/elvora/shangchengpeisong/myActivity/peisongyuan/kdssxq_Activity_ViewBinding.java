/*
 * Connects views of the detail layout to kdssxq_Activity's fields and sends clicks on the four
 * buttons and text11 to text13 to its clickView. The constructor looks up each id in the given
 * root view, which throws if a view is missing or of the wrong type, and installs the click
 * listeners. unbind reverses this a single time, clearing the fields and listeners so the activity
 * and its views are no longer linked.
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

public class kdssxq_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private kdssxq_Activity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; text11 to text13 have no field
   * on the activity, so these are their only references here.
   */
  private View but1View;

  private View but2View;

  private View but3View;

  private View but4View;

  private View text11View;

  private View text12View;

  private View text13View;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity.
   */
  public kdssxq_Activity_ViewBinding(kdssxq_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public kdssxq_Activity_ViewBinding(final kdssxq_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    // Filters rapid repeat clicks before passing the view to clickView, which tells the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'clickView'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    but2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but3, "field 'but3' and method 'clickView'");
    target.but3 = Utils.castView(view, R.id.but3, "field 'but3'", Button.class);
    but3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but4, "field 'but4' and method 'clickView'");
    target.but4 = Utils.castView(view, R.id.but4, "field 'but4'", Button.class);
    but4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // text11 to text13 are bound for clicks only, with nothing assigned on the activity.
    view = Utils.findRequiredView(source, R.id.text11, "method 'clickView'");
    text11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text12, "method 'clickView'");
    text12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text13, "method 'clickView'");
    text13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    kdssxq_Activity target = this.target;
    // A second call throws instead of doing nothing.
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
    target.text9 = null;
    target.text10 = null;
    target.but1 = null;
    target.but2 = null;
    target.but3 = null;
    target.but4 = null;

    // Each listener holds target, so removing it drops that reference from the view.
    but1View.setOnClickListener(null);
    but1View = null;
    but2View.setOnClickListener(null);
    but2View = null;
    but3View.setOnClickListener(null);
    but3View = null;
    but4View.setOnClickListener(null);
    but4View = null;
    text11View.setOnClickListener(null);
    text11View = null;
    text12View.setOnClickListener(null);
    text12View = null;
    text13View.setOnClickListener(null);
    text13View = null;
  }
}
