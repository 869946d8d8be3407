/*
 * Maps any Throwable raised by a request pipeline to an ApiException holding a code and a message,
 * after logging it. Parse and JSON failures become PARSE_ERROR and keep the original message.
 * Connection, unknown-host and timeout failures become NETWORK_ERROR with a fixed text. A Retrofit
 * HttpException keeps its own status code, and anything else becomes UNKNOWN.
 */
package com.galtevia.commonlibrary.http;

import com.blankj.utilcode.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * <p>
 * 异常处理工具类
 */
public class RxExceptionUtil {
   public static final int UNKNOWN = 1000;
   public static final int PARSE_ERROR = 1001;
   public static final int NETWORK_ERROR = 1002;
   public static final int HTTP_ERROR = 1003;

    public static ApiException handleException(Throwable e){
        LogUtils.d(e);
        if (e instanceof ParseException || e instanceof JSONException) {
            //均视为解析错误
            return new ApiException(PARSE_ERROR, e.getMessage());
        } else if (e instanceof ConnectException) {
            //均视为网络错误
            return new ApiException(NETWORK_ERROR, "网络连接失败");
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            //均视为网络错误
            return new ApiException(NETWORK_ERROR, "网络连接失败");
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The HTTP status itself becomes the code, e.g. 404 or 500, which stays below the
            // 1000–1003 constants, so the two kinds of code don't collide.
            return new ApiException(httpException.code(), "网络连接失败");
        } else {
            // The message comes straight from the throwable and may be null.
            return new ApiException(UNKNOWN, e.getMessage());
        }
    }
}
