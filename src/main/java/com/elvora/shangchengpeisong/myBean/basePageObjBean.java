package com.elvora.shangchengpeisong.myBean;

import com.galtevia.commonlibrary.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list answer: the rows in dataList and the number of pages in totalPage.
 */
public class basePageObjBean<T> extends BaseResponse {
    int totalPage;
    List<T> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * A missing list is replaced by an empty one and stored, so callers may call size() at once.
     */
    public List<T> getDataList() {
        return dataList==null?dataList=new ArrayList<>():dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
