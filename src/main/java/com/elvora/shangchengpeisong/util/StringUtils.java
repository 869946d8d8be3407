/*
 * Turns loosely formatted strings into usable values: empty or unparseable input becomes an empty
 * string or zero instead of an exception, prices are rounded for display, and HTML fragments are
 * wrapped so images fit the view width.
 */
package com.elvora.shangchengpeisong.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * @Description 字符串
 */

public class StringUtils {


    /**
     * Matches exactly eleven digits starting with 1, so "10000000000" passes while a "+" prefix or
     * a twelfth digit fails.
     */
    private static final String REGEX_MOBILE = "^1\\d{10}$";

    /**
     * A null mobile throws rather than returning true.
     */
    public static boolean notRightPhone(final String mobile) {
        return !mobile.matches(REGEX_MOBILE);
    }

    public static String convertNull(final String temp) {
        if (TextUtils.isEmpty(temp)) {
            return "";
        }
        return temp.trim();
    }

    public static int convertStringToCount(final String temp) {
        if (TextUtils.isEmpty(temp)) {
            return 0;
        }
        int res = 0;
        try {
            res = Integer.valueOf(temp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Negative counts are clamped, so "-3" yields 0; a parse failure also leaves 0.
        if (res < 0) {
            res = 0;
        }
        return res;
    }

    public static double convertString2Double(final String temp) {
        if (TextUtils.isEmpty(temp)) {
            return 0d;
        }
        try {
            return Double.valueOf(temp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0d;
    }

    public static float convertString2Float(final String temp) {
        if (TextUtils.isEmpty(temp)) {
            return 0f;
        }
        try {
            return Float.valueOf(temp);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0f;
    }

    public static String convertMoneyNoPoint(final String price) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        // These zero spellings short-circuit to "0"; any other text goes to BigDecimal, which
        // throws on non-numeric input.
        if ("0.00".equals(price) || "0.0".equals(price) || "0".equals(price)) {
            return "0";
        }
        // Rounds half up to two places, then drops trailing zeros, so "12.345" becomes "12.35" and
        // "3.10" becomes "3.1"; toPlainString keeps "100" from printing as "1E+2".
        return new BigDecimal(price)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros()
                .toPlainString();
    }

    public static String convertWebViewImage(String htmltext) {
        // The img rule forces every image to the page width, and the zero body margin removes
        // default padding.
        String head = "<html>" +
                "<head>" +
                "<style>img{" +
                "width:100% !important;" +
                "}</style>" +
                "</head>" +
                "<body style='margin:0;padding:0'>";
        String foot = "</body></html>";
        return head + htmltext + foot;
    }


}
