package com.elvora.shangchengpeisong.myBean;

import java.io.Serializable;
import java.util.Objects;

/**
 * A row of the express search ("kdddcx"). status: 12 to pick up, 13 delivering, 14 awaiting the
 * customer's confirmation, 15 delivered. s = recipient, f = sender. String getters return "" in
 * place of null.
 */
public class kdddcx_bean implements Serializable {
    String id,date,url;
    String sName,sPhone,sAddress;
    String fName,fPhone,fAddress;
    int status;

    /**
     * Equality and hash use only id, so a row already shown is not added twice when pages overlap.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof kdddcx_bean)) return false;
        kdddcx_bean that = (kdddcx_bean) o;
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

    public String getDate() {
        return date==null?"":date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
}
