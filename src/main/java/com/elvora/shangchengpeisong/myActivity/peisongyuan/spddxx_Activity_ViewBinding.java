/*
 * Wires a spddxx_Activity to its layout. The two-argument constructor searches a root view by id
 * and stores each match in a field of the activity, and unbind later sets those fields back to
 * null. The one-argument constructor passes the window's decor view as that root. The binding
 * keeps the activity and the button view between the two calls, so unbind must follow construction
 * and run only once.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan;

import android.view.View;
import android.widget.Button;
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
 * Looks up the views of spddxx_Activity and routes but1 clicks to clickView. unbind undoes both.
 */
public class spddxx_Activity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; a null value marks the binding as already released.
   */
  private spddxx_Activity target;

  /**
   * Held only so unbind can remove the click listener attached in the constructor.
   */
  private View but1View;

  @UiThread
  public spddxx_Activity_ViewBinding(spddxx_Activity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public spddxx_Activity_ViewBinding(final spddxx_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another type, leaving
    // the fields set before it in place.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    // but1 is fetched as a plain View first, because the same view fills the field and also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    // The debouncing listener drops a second click that arrives in quick succession.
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
    spddxx_Activity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myrecycle = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.but1 = null;

    but1View.setOnClickListener(null);
    but1View = null;
  }
}
