/*
 * Binds xgmm_Activity's fields by id and sends clicks on both text1 and but1 to clickView, which
 * tells them apart by id. unbind nulls the fields, removes both listeners and throws if the
 * binding was already cleared.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

public class xgmm_Activity_ViewBinding implements Unbinder {
  private xgmm_Activity target;

  /**
   * These two hold the clickable views so that unbind can detach their listeners.
   */
  private View text1View;

  private View but1View;

  public xgmm_Activity_ViewBinding(xgmm_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public xgmm_Activity_ViewBinding(final xgmm_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    // text1 is looked up once as a plain view, cast to TextView for the field and reused for the
    // listener; a view of the wrong type fails in castView.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // but1 follows the same pattern, cast to Button.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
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
    xgmm_Activity target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed4 = null;
    target.ed5 = null;
    target.text1 = null;
    target.but1 = null;

    // The listeners are removed after the fields are nulled, which works because both views stay
    // reachable through the saved references.
    text1View.setOnClickListener(null);
    text1View = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
