package com.elvora.shangchengpeisong.myBean;

import java.io.Serializable;
import java.util.Objects;

/**
 * A row of the company's "my parcels" list ("gs_wdkd"). status uses the company codes: 20 to pick
 * up, 21 delivering, 22 delivered. pname / pphone are the courier in charge. String getters return
 * "" in place of null.
 */
public class gs_wdkd_bean implements Serializable {
    String id,courierNo,pname,pphone,date;
    int status;

    /**
     * Equality and hash use only id, so a row already shown is not added twice when pages overlap.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof gs_wdkd_bean)) return false;
        gs_wdkd_bean that = (gs_wdkd_bean) o;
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

    public String getCourierNo() {
        return courierNo==null?"":courierNo;
    }

    public void setCourierNo(String courierNo) {
        this.courierNo = courierNo;
    }

    public String getPname() {
        return pname==null?"":pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPphone() {
        return pphone==null?"":pphone;
    }

    public void setPphone(String pphone) {
        this.pphone = pphone;
    }

    public String getDate() {
        return date==null?"":date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
