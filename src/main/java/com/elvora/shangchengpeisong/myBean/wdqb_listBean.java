package com.elvora.shangchengpeisong.myBean;

import com.galtevia.commonlibrary.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of "wdqb" (wallet): balance, today's and this month's income (the JSON key of today's
 * income is spelt "dayMony"), the rank and the income records.
 */
public class wdqb_listBean extends BaseResponse {
    double totalMoney,dayMony,monthMoney;
    int sort;
    List<wdqb_jlBean> dataList;

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getDayMony() {
        return dayMony;
    }

    public void setDayMony(double dayMony) {
        this.dayMony = dayMony;
    }

    public double getMonthMoney() {
        return monthMoney;
    }

    public void setMonthMoney(double monthMoney) {
        this.monthMoney = monthMoney;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * A missing list is replaced by an empty one and stored.
     */
    public List<wdqb_jlBean> getDataList() {
        return dataList==null?dataList=new ArrayList<>():dataList;
    }

    public void setDataList(List<wdqb_jlBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One wallet record (an income in "wdqb", a withdrawal in "txjl").
     */
    public static class wdqb_jlBean {
        String content,createDate;
        double money;

        public String getContent() {
            return content==null?"":content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate==null?"":createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
