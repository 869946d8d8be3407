package com.galtevia.commonlibrary.base;

/**
 * Status part of every server answer. code 200 is success; any other code comes with a msg that
 * RxHelper turns into an ApiException. The data fields (result, dataList, totalPage, ...) sit in
 * the subclasses, beside these two.
 */
public class BaseResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
