/*
 * Shows short centered toasts by reusing one cached Toast, so rapid calls replace the visible text
 * instead of queueing new toasts.
 */
package com.elvora.shangchengpeisong.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast = null;

    private static Toast toastText = null;

    public static void showToast(Context context, String content) {
        // The first caller's context stays inside the cached toast from then on.
        if (toastText == null) {
            toastText = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            toastText.setGravity(Gravity.CENTER, 0, 100);
        } else {
            toastText.setText(content);
        }
        toastText.show();
    }
}
