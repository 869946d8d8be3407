/*
 * ButterKnife binding for zf_ewm_Activity. The constructor copies img1, titlebar and tvPayCommit
 * from source into the activity, throwing if one is absent or of another type, and unbind nulls
 * them again. No click handlers are bound here, because the pay button's listener is set in the
 * activity itself.
 */
package com.elvora.shangchengpeisong.myActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

public class zf_ewm_Activity_ViewBinding implements Unbinder {
  private zf_ewm_Activity target;

  @UiThread
  public zf_ewm_Activity_ViewBinding(zf_ewm_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public zf_ewm_Activity_ViewBinding(zf_ewm_Activity target, View source) {
    this.target = target;

    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvPayCommit = Utils.findRequiredViewAsType(source, R.id.tvPayCommit, "field 'tvPayCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zf_ewm_Activity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.titlebar = null;
    target.tvPayCommit = null;
  }
}
