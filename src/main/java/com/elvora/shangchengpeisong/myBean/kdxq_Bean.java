package com.elvora.shangchengpeisong.myBean;

import java.io.Serializable;

/**
 * Detail of an express parcel or of a pickup order ("kdxq" / "kdxq2"). s = recipient, f = sender.
 * status: 11-15 for parcels (kdxq2: 1 = a courier may pick it up, 2 = a station may), 17-19 for
 * pickup orders. payType: 10 online, 20 QR code, 30 cash. Every String getter returns "" in place
 * of null.
 */
public class kdxq_Bean implements Serializable {
    String id,date;
    String sName,sPhone,sAddress;
    String fName,fPhone,fAddress;
    String courierName,courierNo,url,cateName;
    /**
     * Kept as text, so a weight of 3 shows as "3".
     */
    String weight;
    int number,payType,status;
    double money;

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date==null?"":date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getsName() {
        return sName==null?"":sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getsPhone() {
        return sPhone==null?"":sPhone;
    }

    public void setsPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public String getsAddress() {
        return sAddress==null?"":sAddress;
    }

    public void setsAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public String getfName() {
        return fName==null?"":fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getfPhone() {
        return fPhone==null?"":fPhone;
    }

    public void setfPhone(String fPhone) {
        this.fPhone = fPhone;
    }

    public String getfAddress() {
        return fAddress==null?"":fAddress;
    }

    public void setfAddress(String fAddress) {
        this.fAddress = fAddress;
    }

    public String getCourierName() {
        return courierName==null?"":courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getCourierNo() {
        return courierNo==null?"":courierNo;
    }

    public void setCourierNo(String courierNo) {
        this.courierNo = courierNo;
    }

    /**
     * "" when no photo was set, because the value is sent back in a request map.
     */
    public String getUrl() {
        return url==null?"":url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCateName() {
        return cateName==null?"":cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getWeight() {
        return weight==null?"":weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
