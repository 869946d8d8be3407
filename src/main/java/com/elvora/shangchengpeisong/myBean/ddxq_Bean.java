package com.elvora.shangchengpeisong.myBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a goods order ("ddxq" by id, "ddxqX" by order number). orderStatus: 11 awaiting the
 * warehouse, 12 awaiting the courier, 13 on the way, 14 at the station, 15 awaiting the customer's
 * confirmation, 16 done. String getters return "" in place of null.
 */
public class ddxq_Bean implements Serializable {
    String id,orderNo,payTime;
    int orderStatus;
    AddressBean address;
    List<ProBean> proList;

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo==null?"":orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayTime() {
        return payTime==null?"":payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Never null: a missing address is replaced by an empty one and stored.
     */
    public AddressBean getAddress() {
        return address==null?address=new AddressBean():address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * A missing list is replaced by an empty one and stored.
     */
    public List<ProBean> getProList() {
        return proList==null?proList=new ArrayList<>():proList;
    }

    public void setProList(List<ProBean> proList) {
        this.proList = proList;
    }

    /**
     * The customer the goods go to.
     */
    public static class AddressBean implements Serializable {
        String userName,userPhone,userAddress;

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

        public String getUserAddress() {
            return userAddress==null?"":userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }
    }

    /**
     * One product line: picture, name, spec text and quantity.
     */
    public static class ProBean implements Serializable {
        String shortpic,name,specName1;
        int productNum;

        public String getShortpic() {
            return shortpic==null?"":shortpic;
        }

        public void setShortpic(String shortpic) {
            this.shortpic = shortpic;
        }

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpecName1() {
            return specName1==null?"":specName1;
        }

        public void setSpecName1(String specName1) {
            this.specName1 = specName1;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }
    }
}
