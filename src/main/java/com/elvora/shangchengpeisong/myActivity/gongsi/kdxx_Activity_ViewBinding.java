/*
 * Ties kdxx_Activity's fields to the views in its layout. The two-argument constructor fills the
 * fields and hooks up the button, and unbind later clears them. Binding must come after
 * setContentView, because each lookup throws when an id is missing. After unbind the fields are
 * null, so the activity must not use them.
 */
package com.elvora.shangchengpeisong.myActivity.gongsi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

/**
 * Looks up the views of kdxx_Activity and routes but1 clicks to clickView. unbind undoes both.
 */
public class kdxx_Activity_ViewBinding implements Unbinder {
  private kdxx_Activity target;

  /**
   * Kept apart from target.but1 because unbind nulls the activity's fields first and still needs
   * this view to remove its listener.
   */
  private View but1View;

  @UiThread
  public kdxx_Activity_ViewBinding(kdxx_Activity target) {
    // This form binds against the window's decor view, so every id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public kdxx_Activity_ViewBinding(final kdxx_Activity target, View source) {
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
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the untyped
    // view is needed both for the field and for the click listener. The message names both uses,
    // so a missing but1 reports each of them.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    // The debouncing listener drops a click that comes before the main thread has run again after
    // the previous one. A quick double tap therefore reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final constructor parameter, not this.target, so it keeps
        // reaching the activity after unbind has cleared the field. That is why unbind also has to
        // remove the listener.
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    kdxx_Activity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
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
    target.but1 = null;

    // Dropping the listener lets go of the activity that the view's listener still held.
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
