/*
 * Assigns ljewm_Activity's three view fields from the given view tree and sets them back to null
 * in unbind. The fields have package access, which is why this class must stay in ljewm_Activity's
 * package.
 */
package com.elvora.shangchengpeisong.myActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

/**
 * Binds the title bar, the QR image and the amount text of ljewm_Activity. No click bindings.
 */
public class ljewm_Activity_ViewBinding implements Unbinder {
  private ljewm_Activity target;

  @UiThread
  public ljewm_Activity_ViewBinding(ljewm_Activity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ljewm_Activity_ViewBinding(ljewm_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ljewm_Activity target = this.target;
    // Only the first unbind works; the second finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img1 = null;
    target.text1 = null;
  }
}
