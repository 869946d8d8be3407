/*
 * Fills main_kg_activity's frame and tab layout fields from views found by id, and nulls them
 * again on unbind.
 */
package com.elvora.shangchengpeisong.myActivity.kuguan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.elvora.shangchengpeisong.R;

public class main_kg_activity_ViewBinding implements Unbinder {
  private main_kg_activity target;

  @UiThread
  public main_kg_activity_ViewBinding(main_kg_activity target) {
    // With no source view given, the search starts at the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public main_kg_activity_ViewBinding(main_kg_activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that message.
    target.mFlChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'mFlChange'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    main_kg_activity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlChange = null;
    target.mTabLayout = null;
  }
}
