/*
 * Carries one list entry with an id, a date and two groups of name, phone and address. Identity
 * rests on id alone: equals and hashCode both look only at id, so two entries with the same id
 * count as the same in a HashSet or in List.contains and remove, even when every other field
 * differs. Getters return an empty string for a null field, and getDate cuts the stored text down
 * to its part before the first space.
 */
package com.elvora.shangchengpeisong.myBean;

import java.io.Serializable;
import java.util.Objects;

public class wddq_kd_Bean implements Serializable {
    String id,date;
    String fName,fPhone,fAddress;
    String sName,sPhone,sAddress;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof wddq_kd_Bean)) return false;
        wddq_kd_Bean that = (wddq_kd_Bean) o;
        // Two entries whose ids are both null are equal, since Objects.equals treats two nulls as
        // equal, and Objects.hash(id) gives them the same hash.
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
        // Only the text before the first space is kept: a stored value "A B" comes back as "A", a
        // value with no space comes back whole, and an empty string stays empty.
        return date==null?"":date.split(" ")[0];
    }

    public void setDate(String date) {
        this.date = date;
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
