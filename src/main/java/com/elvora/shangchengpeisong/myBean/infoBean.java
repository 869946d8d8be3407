package com.elvora.shangchengpeisong.myBean;

import com.galtevia.commonlibrary.base.BaseResponse;

import java.io.Serializable;

/**
 * Answer of "grxx": the logged-in user's profile in info.
 */
public class infoBean extends BaseResponse {
    info info;

    /**
     * Never null: a missing profile is replaced by an empty one and stored.
     */
    public info getInfo() {
        return info==null?info=new info():info;
    }

    public void setInfo(info info) {
        this.info = info;
    }

    /**
     * Profile, passed to the profile screen as an Intent extra. money is the wallet balance as
     * text. String getters return "" in place of null.
     */
    public static class info implements Serializable {
        String id,userName,phone,wximgUrl,money;

        public String getId() {
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName==null?"":userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone==null?"":phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWximgUrl() {
            return wximgUrl==null?"":wximgUrl;
        }

        public void setWximgUrl(String wximgUrl) {
            this.wximgUrl = wximgUrl;
        }

        public String getMoney() {
            return money==null?"":money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
