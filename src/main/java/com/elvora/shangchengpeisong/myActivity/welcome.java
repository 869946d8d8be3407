/*
 * Splash screen shown full-screen with a white status bar, then routed on a timer. When
 * cacheUtils.getShowXy() is false, the dialog from Utils.ShowXYPop is shown and only its
 * onTongyiClick callback continues. Otherwise the app is set up and the login screen opened at
 * once. Both paths run App.getInstance().init() before login_Activity.launch and then finish the
 * splash.
 */
package com.elvora.shangchengpeisong.myActivity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.jaeger.library.StatusBarUtil;
import com.elvora.shangchengpeisong.App;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.myInterface.xieyi_pop_interface;
import com.elvora.shangchengpeisong.util.Utils;
import com.elvora.shangchengpeisong.util.cacheUtils;

public class welcome extends Activity {
    /**
     * Holds the dialog so onDestroy can dismiss it, and stays null when the dialog was never
     * shown.
     */
    Dialog mDialog;
    Handler mHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏设为白色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        //隐藏标题栏并全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.welcome_layout);
        // Waits 1500 ms on the splash layout, then either asks for agreement or moves on.
        // A splash left before then is destroyed with its callback removed (onDestroy).
        mHandler.postDelayed(() -> {
            if (!cacheUtils.getShowXy()) {
                mDialog = Utils.ShowXYPop(mDialog, this, new xieyi_pop_interface() {
                    @Override
                    public void onTongyiClick() {
                        App.getInstance().init();
                        login_Activity.launch(welcome.this);
                        finish();
                    }
                });
            } else {
                App.getInstance().init();
                login_Activity.launch(welcome.this);
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
