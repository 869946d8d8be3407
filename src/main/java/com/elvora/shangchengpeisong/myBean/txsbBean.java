/*
 * Holds one record as plain strings: two groups of name, phone and address (the s-prefixed and
 * f-prefixed fields) plus courierNo. Setters store values exactly as given, including null, while
 * every getter turns a null field into an empty string, so callers can show or compare values
 * without null checks.
 */
package com.elvora.shangchengpeisong.myBean;

import java.io.Serializable;

public class txsbBean  implements Serializable {
    /**
     * The fields are package-private, so classes in this package can read them directly and get
     * null where the getters would return an empty string.
     */
    String sName,sPhone,sAddress;
    String fName,fPhone,fAddress;
    String courierNo;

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

    public String getCourierNo() {
        return courierNo==null?"":courierNo;
    }

    public void setCourierNo(String courierNo) {
        this.courierNo = courierNo;
    }
}
