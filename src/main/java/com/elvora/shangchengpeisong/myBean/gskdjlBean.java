package com.elvora.shangchengpeisong.myBean;

import java.io.Serializable;
import java.util.Objects;

/**
 * A row of the company's receipt ("gssjjl") or dispatch ("gssongjjl") records; createDate is when
 * the company scanned the parcel. String getters return "" in place of null.
 */
public class gskdjlBean implements Serializable {
    String id,createDate;
    String fName,fPhone,fAddress;
    String sName,sPhone,sAddress;

    /**
     * Equality and hash use only id, so a row already shown is not added twice when pages overlap.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof gskdjlBean)) return false;
        gskdjlBean that = (gskdjlBean) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate==null?"":createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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
}
