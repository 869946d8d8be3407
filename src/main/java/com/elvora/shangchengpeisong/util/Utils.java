/*
 * Holds static helpers used across the screens: building request parameter maps, converting dp to
 * pixels, formatting money to two decimals, opening the dialer, copying text, masking phone
 * numbers and showing three kinds of AlertDialog. Each dialog method shows its dialog at once and
 * returns it. ShowPop and ShowXYPop take the previous dialog back as old and close it if it is
 * still showing, so a screen can keep one field and reuse it. ShowXYPop also records consent
 * through cacheUtils when 同意 is tapped.
 */
package com.elvora.shangchengpeisong.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elvora.shangchengpeisong.App;
import com.elvora.shangchengpeisong.myInterface.dia_interface;
import com.elvora.shangchengpeisong.myInterface.dia_log_interface;
import com.elvora.shangchengpeisong.myInterface.xieyi_pop_interface;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Map;

public class Utils {

    /**
     * Request parameters from alternating keys and values: getmp("orderId", id, "money", m).
     * The map can be changed afterwards. A null value is sent as "" (Retrofit refuses nulls).
     */
    public static Map<String, String> getmp(String... keyValues) {
        // LinkedHashMap keeps parameters in the order given; a repeated key keeps its first
        // position and takes the later value.
        Map<String, String> mp = new LinkedHashMap<>();
        if (keyValues == null) {
            return mp;
        }
        for (int i = 0; i < keyValues.length; i += 2) {
            // With an odd count the last key gets "": getmp("a", "1", "b") gives {a=1, b=""}.
            String value = i + 1 < keyValues.length ? keyValues[i + 1] : null;
            mp.put(keyValues[i], value == null ? "" : value);
        }
        return mp;
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive values: 10dp at density 2.75 is 27.5
        // + 0.5, truncated to 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Two decimals, half up: 3 -> "3.00", 2.345 -> "2.35".
     */
    public static String round(double value) {
        // Going through Double.toString keeps the decimal as printed: new BigDecimal(2.345) would
        // hold the binary value just below 2.345 and round to 2.34, while "2.345" rounds to 2.35.
        // NaN and infinities have no BigDecimal form and throw NumberFormatException.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Opens the dialer with the number filled in (no call permission needed).
     */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        // The activity is started from the application object, not from an Activity, so the
        // new-task flag is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the text on the clipboard; the callers show their own toast.
     */
    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("Label", content == null ? "" : content));
        }
    }

    /**
     * Phone number for display with the middle digits hidden: 13812341234 -> 138****1234.
     */
    public static String getPhoneNum(String phone) {
        if (phone == null) {
            return "";
        }
        // Numbers shorter than 8 characters are shown unchanged; at 8 or more the first 3 and last
        // 4 are kept and the rest replaced by four stars, so 12345678 becomes 123****5678.
        if (phone.length() < 8) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Confirm dialog: 确定 -> onQueding(), 取消 -> onQuxiao().
     */
    public static Dialog DiaLog(Context context, String message, final dia_log_interface listener) {
        // The dialog keeps the default cancelable setting, so back or a touch outside closes it
        // without calling either listener method.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onQuxiao();
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onQueding();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Explanation dialog with a single 确定 (-> queding()). A still showing old dialog is closed
     * first.
     */
    public static Dialog ShowPop(Dialog old, Context context, String title, String content, final dia_interface listener) {
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
        // Not cancelable, so 确定 is the only way to close it, and queding() runs on every close
        // when a listener is given.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.queding();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * User agreement and privacy policy. It can't be cancelled: 同意 stores the consent and calls
     * onTongyiClick(), 不同意 closes the screen (the app).
     */
    public static Dialog ShowXYPop(Dialog old, final Context context, final xieyi_pop_interface listener) {
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用！在使用前请您仔细阅读《用户协议》和《隐私政策》。"
                        + "我们会按照协议收集和使用您的信息（如手机号、位置、相机和相册中您选择的图片），"
                        + "仅用于为您提供配送服务。点击“同意”即表示您已阅读并同意上述协议。")
                .setCancelable(false)
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only an Activity context can be finished; with any other context 不同意
                        // just closes the dialog.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The consent is stored before the dialog closes and before the listener
                        // runs.
                        cacheUtils.setShowXy();
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onTongyiClick();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
