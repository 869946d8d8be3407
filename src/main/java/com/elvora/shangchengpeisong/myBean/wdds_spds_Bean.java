/*
 * Describes one order record: an id and an order number, a creation time, the shop's name, phone
 * and address, the user's name, phone and address, and two integer codes, status and
 * distnbutionType. Every String getter returns an empty string in place of null. No equals or
 * hashCode is defined, so two instances are equal only when they are the same object.
 */
package com.elvora.shangchengpeisong.myBean;

import java.io.Serializable;

public class wdds_spds_Bean implements Serializable {
    String id,orderNo,createTime,shopAddress,shopName,shopPhone,userAddress,userName,userPhone;
    /**
     * Primitive ints start at 0, so a record whose status or distnbutionType was never set reads
     * back as 0, and callers cannot tell that apart from an explicit 0.
     */
    int status,distnbutionType;

    public String getOrderNo() {
        return orderNo==null?"":orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * id and orderNo are separate fields with separate setters; setting one leaves the other
     * unchanged.
     */
    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShopAddress() {
        return shopAddress==null?"":shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopName() {
        return shopName==null?"":shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhone() {
        return shopPhone==null?"":shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getUserAddress() {
        return userAddress==null?"":userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone==null?"":userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getDistnbutionType() {
        return distnbutionType;
    }

    public void setDistnbutionType(int distnbutionType) {
        this.distnbutionType = distnbutionType;
    }
}
