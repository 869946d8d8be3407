package com.elvora.shangchengpeisong.myBean;

import java.io.Serializable;

/**
 * A goods order awaiting the warehouse keeper ("kg_dph_list"). distributionType (spelt correctly
 * here, unlike wdds_spds_Bean): 20 deliver to home, 10 deliver to a station. The String getters
 * never return null, because the local search calls contains() on them.
 */
public class kg_dph_dd_Bean implements Serializable {
    String orderNo,address,shopPhone,uname,uphone;
    int distributionType;

    public String getOrderNo() {
        return orderNo==null?"":orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAddress() {
        return address==null?"":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShopPhone() {
        return shopPhone==null?"":shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getUname() {
        return uname==null?"":uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUphone() {
        return uphone==null?"":uphone;
    }

    public void setUphone(String uphone) {
        this.uphone = uphone;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }
}
