/*
 * Extends BaseResponse with one double amount, money, which reads as 0.0 when it was never set.
 */
package com.elvora.shangchengpeisong.myBean;

import com.galtevia.commonlibrary.base.BaseResponse;

public class zfjeBean extends BaseResponse {
    double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
