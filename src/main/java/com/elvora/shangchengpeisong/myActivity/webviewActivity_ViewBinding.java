/*
 * Assigns webviewActivity's title bar and web view from a view tree and clears both in unbind, so
 * the activity must not reach either view afterwards.
 */
package com.elvora.shangchengpeisong.myActivity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.elvora.shangchengpeisong.R;

/**
 * Binds the title bar and the web view of webviewActivity. No click bindings.
 */
public class webviewActivity_ViewBinding implements Unbinder {
  private webviewActivity target;

  @UiThread
  public webviewActivity_ViewBinding(webviewActivity target) {
    // Uses the window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public webviewActivity_ViewBinding(webviewActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    webviewActivity target = this.target;
    // unbind is one-shot: target becomes null here, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.webview = null;
  }
}
