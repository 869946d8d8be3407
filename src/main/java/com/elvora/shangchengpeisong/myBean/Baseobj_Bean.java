package com.elvora.shangchengpeisong.myBean;

import com.galtevia.commonlibrary.base.BaseResponse;

/**
 * An answer that carries one object, in result. result may be null (e.g. nothing recognised).
 */
public class Baseobj_Bean<T> extends BaseResponse {
    T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
