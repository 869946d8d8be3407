package com.elvora.shangchengpeisong.util;

public class StringUtil {

    /**
     * true when the text is neither null nor empty.
     */
    public static boolean isNoEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
