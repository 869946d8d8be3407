package com.elvora.shangchengpeisong.myBean;

import com.galtevia.commonlibrary.base.BaseResponse;

/**
 * Answer of "wdds_kdjg": the price for a weight and destination.
 */
public class kdjgBean extends BaseResponse {
    double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
