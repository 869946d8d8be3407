package com.elvora.shangchengpeisong.myBean;

import com.galtevia.commonlibrary.base.BaseResponse;

/**
 * Answer of "getKdInfoByNo": the courier company a waybill number belongs to, or a null result
 * when it is not known. The fields are read directly.
 */
public class KdInfoBean extends BaseResponse {
    public KdInfo result;

    public static class KdInfo {
        public String courierCode;
        public String courierName;
    }
}
