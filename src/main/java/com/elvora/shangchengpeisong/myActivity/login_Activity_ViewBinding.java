/*
 * Sets up login_Activity's title bar, two input fields, button and text link, and sends clicks on
 * both the button and the link to the single clickView method, which must tell them apart by the
 * view it receives. unbind clears the five fields, removes both listeners and drops the kept view
 * references. A second unbind throws, since target is already null.
 */
package com.elvora.shangchengpeisong.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

/**
 * Looks up the views of login_Activity and routes but1 and text1 clicks to clickView. unbind undoes
 * both.
 */
public class login_Activity_ViewBinding implements Unbinder {
  private login_Activity target;

  private View but1View;
  private View text1View;

  @UiThread
  public login_Activity_ViewBinding(login_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public login_Activity_ViewBinding(final login_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    // The view is looked up as a plain View first, so the same object can be cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'clickView'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    // The debouncing listener drops a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so clickView sees either but1 or text1.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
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
    login_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ed1 = null;
    target.ed2 = null;
    target.but1 = null;
    target.text1 = null;

    // Removing the listeners is needed because each anonymous listener holds the final target;
    // left attached, the views would keep the activity reachable after unbinding.
    but1View.setOnClickListener(null);
    but1View = null;
    text1View.setOnClickListener(null);
    text1View = null;
  }
}
