/*
 * Connects wddq_dlj_lj_Activity to its layout. Each view field of the activity is looked up by id
 * and assigned, and clicks on but1 to but6, but11 and but12 are routed to the activity's clickView
 * through DebouncingOnClickListener. The clickable views are kept so that unbind can remove their
 * listeners and clear the activity's fields.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

public class wddq_dlj_lj_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses it to detect a second unbind.
   */
  private wddq_dlj_lj_Activity target;

  private View but3View;
  private View but4View;
  private View but5View;
  /**
   * but1, but2, but6, but11 and but12 have no field in the activity; they are kept here only so
   * unbind can remove their click listeners.
   */
  private View but1View;
  private View but2View;
  private View but6View;
  private View but11View;
  private View but12View;

  public wddq_dlj_lj_Activity_ViewBinding(wddq_dlj_lj_Activity target) {
    // Binding an activity searches its whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public wddq_dlj_lj_Activity_ViewBinding(final wddq_dlj_lj_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an id is missing from the layout or the view has another
    // type, so a layout change must keep these ids and types.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.ed8 = Utils.findRequiredViewAsType(source, R.id.ed8, "field 'ed8'", EditText.class);
    target.ed18 = Utils.findRequiredViewAsType(source, R.id.ed18, "field 'ed18'", EditText.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
    // but3, but4 and but5 are both stored in activity fields and given click handlers, so they are
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.but3, "field 'but3' and method 'clickView'");
    target.but3 = Utils.castView(view, R.id.but3, "field 'but3'", Button.class);
    but3View = view;
    // Every handler calls clickView rather than onClickView, so each click passes the RAUtils
    // check first.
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
    view = Utils.findRequiredView(source, R.id.but5, "field 'but5' and method 'clickView'");
    target.but5 = Utils.castView(view, R.id.but5, "field 'but5'", Button.class);
    but5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
    but1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "method 'clickView'");
    but2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but6, "method 'clickView'");
    but6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but11, "method 'clickView'");
    but11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but12, "method 'clickView'");
    but12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before its fields, so a second call throws IllegalStateException
    // instead of running again.
    wddq_dlj_lj_Activity target = this.target;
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
    target.ed8 = null;
    target.ed18 = null;
    target.text9 = null;
    target.text10 = null;
    target.but3 = null;
    target.but4 = null;
    target.but5 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;

    // Removing each listener drops the reference that the anonymous listener holds to the
    // activity.
    but3View.setOnClickListener(null);
    but3View = null;
    but4View.setOnClickListener(null);
    but4View = null;
    but5View.setOnClickListener(null);
    but5View = null;
    but1View.setOnClickListener(null);
    but1View = null;
    but2View.setOnClickListener(null);
    but2View = null;
    but6View.setOnClickListener(null);
    but6View = null;
    but11View.setOnClickListener(null);
    but11View = null;
    but12View.setOnClickListener(null);
    but12View = null;
  }
}
