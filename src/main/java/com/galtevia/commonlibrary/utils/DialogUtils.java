/*
 * Shows and hides a single app-wide loading dialog. A lazily created singleton holds at most one
 * myLoading_view. Each showLoading call first dismisses the current dialog, then builds and shows
 * a new spinner that can't be cancelled. hideLoading dismisses whatever dialog is current.
 */
package com.galtevia.commonlibrary.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.galtevia.commonlibrary.R;
import com.galtevia.commonlibrary.view.myLoading_view;

/**
 * <br> ClassName:   DialogUtils
 */
public class DialogUtils {
  private static volatile DialogUtils instance;

  private static final Long DELAY_DISMISS = 1000L;

  private myLoading_view tipDialog;

  private DialogUtils() {

  }

  public static DialogUtils getInstance() {
    // Double-checked locking: the volatile field makes a fully built instance visible to other
    // threads, and the second check inside the lock stops two threads from each creating one.
    if (instance == null) {
      synchronized (DialogUtils.class) {
        if (instance == null) {
          instance = new DialogUtils();
        }
      }
    }
    return instance;
  }

  public void showLoading(Context context) {
    // Dismissing first means repeated calls replace the dialog instead of stacking another one on
    // screen.
    dismissDialog();
    tipDialog = new myLoading_view(context, R.style.CustomDialog);
    tipDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    tipDialog.setIndeterminate(true);
    // The back key can't close the dialog, so it stays until hideLoading or another showLoading
    // call.
    tipDialog.setCancelable(false);
    tipDialog.show();
  }
  public void showLoading(Context context,String tips) {
    dismissDialog();
    tipDialog = new myLoading_view(context, R.style.CustomDialog);
    tipDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    tipDialog.setIndeterminate(true);
    tipDialog.setCancelable(false);
    tipDialog.show();
    // A null or empty tip leaves the layout's own text in place.
    if (tips != null && tips.length() > 0) {
      tipDialog.settips(tips);
    }
  }
  public void hideLoading() {
    dismissDialog();
  }

  private void dismissDialog() {
    if (tipDialog != null) {
      // Any exception from dismiss is swallowed, so hiding never throws to the caller.
      try {
        tipDialog.dismiss();
      }catch (Exception e){

      }
    }
  }
}
