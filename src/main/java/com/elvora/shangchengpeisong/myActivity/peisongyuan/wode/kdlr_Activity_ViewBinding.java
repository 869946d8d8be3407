/*
 * Connects the kdlr_Activity fields to the views in its layout and sends clicks on img1, ivImage
 * and but1 to clickView through ButterKnife's debouncing listener. Each lookup throws if its id is
 * absent from the source view, so the layout must already be set when the constructor runs. unbind
 * reverses the work: it nulls each bound field and detaches the three listeners, and it may be
 * called only once.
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

public class kdlr_Activity_ViewBinding implements Unbinder {
  private kdlr_Activity target;

  private View img1View;

  private View ivImageView;

  private View but1View;

  public kdlr_Activity_ViewBinding(kdlr_Activity target) {
    // The one-argument form searches the activity's decor view, which covers the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public kdlr_Activity_ViewBinding(final kdlr_Activity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // img1 both fills a field and gets a listener, so the view is also kept in img1View for unbind
    // to detach.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'clickView'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
    target.ed7 = Utils.findRequiredViewAsType(source, R.id.ed7, "field 'ed7'", EditText.class);
    target.et_kdlr_remark = Utils.findRequiredViewAsType(source, R.id.et_kdlr_remark, "field 'et_kdlr_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'clickView'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.edCourierName = Utils.findRequiredViewAsType(source, R.id.edCourierName, "field 'edCourierName'", EditText.class);
    // but1 has no field in the activity; only its listener is bound, and but1View keeps the view
    // for unbind.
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
    kdlr_Activity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.img1 = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed4 = null;
    target.ed5 = null;
    target.ed6 = null;
    target.ed7 = null;
    target.et_kdlr_remark = null;
    target.ivImage = null;
    target.edCourierName = null;

    // Each listener refers to the activity; clearing them removes that reference from the views.
    img1View.setOnClickListener(null);
    img1View = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    but1View.setOnClickListener(null);
    but1View = null;
  }
}
