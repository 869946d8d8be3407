/*
 * ButterKnife binding for the profile screen. It looks up the title bar, image and name field, and
 * routes clicks on the image to clickView. unbind clears the fields and removes that listener.
 */
package com.elvora.shangchengpeisong.myActivity.peisongyuan.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

public class grxx_Activity_ViewBinding implements Unbinder {
  private grxx_Activity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field is cleared.
   */
  private View img1View;

  public grxx_Activity_ViewBinding(grxx_Activity target) {
    // The decor view is the lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public grxx_Activity_ViewBinding(final grxx_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The message names both the field and the click method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the next frame,
    // so a double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
  }

  @Override
  public void unbind() {
    grxx_Activity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img1 = null;
    target.ed1 = null;

    // Removing the listener stops the view from holding the activity through the anonymous class
    // after unbinding.
    img1View.setOnClickListener(null);
    img1View = null;
  }
}
