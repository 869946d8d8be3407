/*
 * Extends BaseResponse with two string fields, urlCode and orderId, whose getters return an empty
 * string instead of null.
 */
package com.elvora.shangchengpeisong.myBean;

import com.galtevia.commonlibrary.base.BaseResponse;

public class zfewmBean extends BaseResponse {
    String urlCode,orderId;

    public String getUrlCode() {
        return urlCode==null?"":urlCode;
    }

    public void setUrlCode(String urlCode) {
        this.urlCode = urlCode;
    }

    public String getOrderId() {
        return orderId==null?"":orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
