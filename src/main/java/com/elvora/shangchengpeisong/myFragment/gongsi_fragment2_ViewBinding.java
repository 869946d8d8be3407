/*
 * ButterKnife-style binding for gongsi_fragment2. The constructor fills the view fields frag_page,
 * tab_layout, ed1 and text1 from the inflated layout, checking the type of each. It also connects
 * text1's click through a DebouncingOnClickListener to clickView. unbind nulls those fields and
 * removes the listener, so the fragment no longer holds its views. It may run only once, and a
 * second call throws IllegalStateException.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elvora.shangchengpeisong.R;

public class gongsi_fragment2_ViewBinding implements Unbinder {
  private gongsi_fragment2 target;

  private View view7f0802ba;

  @UiThread
  public gongsi_fragment2_ViewBinding(final gongsi_fragment2 target, View source) {
    this.target = target;

    View view;
    target.frag_page = Utils.findRequiredViewAsType(source, R.id.frag_page, "field 'frag_page'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    // text1 is both a field and a click target, so it is looked up once as a View, cast for the
    // field, and kept in view7f0802ba so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'clickView'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    view7f0802ba = view;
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
    // Copied to a local so this.target can be cleared at once while the fields are still nulled
    // through the local reference.
    gongsi_fragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frag_page = null;
    target.tab_layout = null;
    target.ed1 = null;
    target.text1 = null;

    view7f0802ba.setOnClickListener(null);
    view7f0802ba = null;
  }
}
