package com.elvora.shangchengpeisong.myBean;

import java.io.Serializable;
import java.util.Objects;

/**
 * A row of the courier's express list ("wddskdlb"). The JSON keys are lower case here (sname,
 * fphone, ...), unlike kdxq_Bean. kdNo (the waybill number) is read directly by the adapter.
 * String getters return "" in place of null.
 */
public class kd_dq_Bean implements Serializable {
    String id,date,url;
    String sname,sphone,saddress;
    String fname,fphone,faddress;
    public String kdNo;

    /**
     * Equality and hash use only id, so a row already shown is not added twice when pages overlap.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof kd_dq_Bean)) return false;
        kd_dq_Bean that = (kd_dq_Bean) o;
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

    public String getSname() {
        return sname==null?"":sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSphone() {
        return sphone==null?"":sphone;
    }

    public void setSphone(String sphone) {
        this.sphone = sphone;
    }

    public String getSaddress() {
        return saddress==null?"":saddress;
    }

    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    public String getFname() {
        return fname==null?"":fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFphone() {
        return fphone==null?"":fphone;
    }

    public void setFphone(String fphone) {
        this.fphone = fphone;
    }

    public String getFaddress() {
        return faddress==null?"":faddress;
    }

    public void setFaddress(String faddress) {
        this.faddress = faddress;
    }
}
