/*
 * Extends BaseResponse with one int, isPay, which reads as 0 when it was never set.
 */
package com.elvora.shangchengpeisong.myBean;

import com.galtevia.commonlibrary.base.BaseResponse;

public class zfztBean extends BaseResponse {
    int isPay;

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }
}
