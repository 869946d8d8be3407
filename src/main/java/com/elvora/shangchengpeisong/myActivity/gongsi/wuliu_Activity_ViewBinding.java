/*
 * Gives wuliu_Activity its title bar, two text views and list from one view tree, and releases all
 * four in unbind. The fields are package-private in wuliu_Activity, which lets this class in the
 * same package assign them directly.
 */
package com.elvora.shangchengpeisong.myActivity.gongsi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

/**
 * Butter Knife binding for wuliu_Activity. findRequiredViewAsType throws if a view id is missing
 * from the layout or has another type.
 */
public class wuliu_Activity_ViewBinding implements Unbinder {
  private wuliu_Activity target;

  @UiThread
  public wuliu_Activity_ViewBinding(wuliu_Activity target) {
    // Binding through the decor view needs setContentView to have run first, or the required
    // lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wuliu_Activity_ViewBinding(wuliu_Activity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.myrecycle = Utils.findRequiredViewAsType(source, R.id.myrecycle, "field 'myrecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wuliu_Activity target = this.target;
    // A second unbind throws, because target is set to null on the first call, before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.text1 = null;
    target.text2 = null;
    target.myrecycle = null;
  }
}
