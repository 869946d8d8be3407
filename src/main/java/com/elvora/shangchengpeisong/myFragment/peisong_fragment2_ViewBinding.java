/*
 * Wires a peisong_fragment2 layout to its fragment: five views are stored in the fragment's
 * fields, and ten views send their clicks to the fragment's one clickView method. The constructor
 * does all the lookups and listener setup against the inflated root. unbind reverses it by nulling
 * the fragment fields and removing each listener. The private View fields are kept only so unbind
 * can reach the clickable views again, and unbind works once per binding.
 */
package com.elvora.shangchengpeisong.myFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvora.shangchengpeisong.R;

public class peisong_fragment2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the flag that the binding is still live; a second unbind finds
   * it null and throws.
   */
  private peisong_fragment2 target;

  private View lineInputView;
  private View line1View;
  private View line2View;
  private View line3View;
  private View line4View;
  private View line5View;
  private View line6View;
  private View line7View;
  private View line8View;
  private View but1View;

  /**
   * source is the root of the inflated layout, and every id used here must exist in it with the
   * stated type or the lookup fails; the quoted description names the field or method in that
   * failure.
   */
  public peisong_fragment2_ViewBinding(final peisong_fragment2 target, View source) {
    this.target = target;

    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    View view;
    // The view with id line9 plays two roles: it is cast and stored as target.lineInput, and it
    // also gets a click listener, so it is fetched once and reused for both.
    view = Utils.findRequiredView(source, R.id.line9, "field 'lineInput' and method 'clickView'");
    target.lineInput = Utils.castView(view, R.id.line9, "field 'lineInput'", LinearLayout.class);
    lineInputView = view;
    // Every listener passes the clicked view p0 to the same clickView, so the fragment has to tell
    // the sources apart by the view itself, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // line1 through line8 and but1 are click-only: they are not stored in the fragment and are
    // kept here only so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.line1, "method 'clickView'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line2, "method 'clickView'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line3, "method 'clickView'");
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line4, "method 'clickView'");
    line4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line5, "method 'clickView'");
    line5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line6, "method 'clickView'");
    line6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line7, "method 'clickView'");
    line7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line8, "method 'clickView'");
    line8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but1, "method 'clickView'");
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
    // Copies target to a local before clearing the field, so the rest of unbind can still reach
    // the fragment after the binding is marked as cleared.
    peisong_fragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.lineInput = null;

    // Each anonymous listener captures target, so the listener must be removed as well as the
    // reference dropped, or the view would keep the fragment reachable.
    lineInputView.setOnClickListener(null);
    lineInputView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;
    line5View.setOnClickListener(null);
    line5View = null;
    line6View.setOnClickListener(null);
    line6View = null;
    line7View.setOnClickListener(null);
    line7View = null;
    line8View.setOnClickListener(null);
    line8View = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
