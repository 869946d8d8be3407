/* Stand-in for com.example.zhouwei.library.CustomPopWindow (zhouwei CustomPopWindow, not served by any
 * registry): a builder that puts the given view in a focusable PopupWindow (outside touch dismisses it),
 * optionally dimming the activity behind it while it shows. When the view passed to showAtLocation is not
 * attached to a window (the app passes the popup's own freshly inflated view), the popup is placed over
 * the activity's window instead. */
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow implements PopupWindow.OnDismissListener {

    private final Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mBackgroundDark;
    private float mBgDarkAlpha = 0.7f;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private PopupWindow mPopupWindow;
    private Window mDimmedWindow;
    private float mAlphaBeforeDim = 1f;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        Activity activity = activityOf(mContext);
        View anchor = parent;
        if (anchor.getWindowToken() == null && activity != null) {
            anchor = activity.getWindow().getDecorView();
        }
        if (mBackgroundDark && activity != null && mDimmedWindow == null) {
            mDimmedWindow = activity.getWindow();
            WindowManager.LayoutParams lp = mDimmedWindow.getAttributes();
            mAlphaBeforeDim = lp.alpha;
            lp.alpha = mBgDarkAlpha;
            mDimmedWindow.setAttributes(lp);
        }
        mPopupWindow.showAtLocation(anchor, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (mDimmedWindow != null) {
            WindowManager.LayoutParams lp = mDimmedWindow.getAttributes();
            lp.alpha = mAlphaBeforeDim;
            mDimmedWindow.setAttributes(lp);
            mDimmedWindow = null;
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class PopupWindowBuilder {

        private final CustomPopWindow mPopWindow;

        public PopupWindowBuilder(Context context) {
            mPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mPopWindow.mWidth = width;
            mPopWindow.mHeight = height;
            return this;
        }

        /** Dims the activity behind the popup while it shows. */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mPopWindow.mBackgroundDark = dark;
            return this;
        }

        /** Alpha of the activity window while dimmed (0..1). */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mPopWindow.mBgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mPopWindow.mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return mPopWindow.build();
        }
    }
}
