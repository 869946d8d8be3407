package com.elvora.shangchengpeisong.myBean;

import com.galtevia.commonlibrary.base.BaseResponse;

/**
 * Answer of "lxwm": the platform's contact phone, "" when unset.
 */
public class lxwmBean extends BaseResponse {
    String phone;

    public String getPhone() {
        return phone==null?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
