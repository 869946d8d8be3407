package com.elvora.shangchengpeisong.myBean;

import com.galtevia.commonlibrary.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Answer of "xtxx": one page of system messages.
 */
public class xtxx_list_Bean extends BaseResponse {
    int totalPage;
    List<xtxx_Bean> dataList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * A missing list is replaced by an empty one and stored.
     */
    public List<xtxx_Bean> getDataList() {
        return dataList==null?dataList=new ArrayList<>():dataList;
    }

    public void setDataList(List<xtxx_Bean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One message; content is HTML. isRead: 0 unread, 1 read. String getters return "" in place
     * of null (Html.fromHtml(null) throws).
     */
    public static class xtxx_Bean {
        String id,title,content,createDate;
        int isRead;

        /**
         * Equality and hash use only id, so a message already shown is not added twice.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof xtxx_Bean)) return false;
            xtxx_Bean that = (xtxx_Bean) o;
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

        public String getTitle() {
            return title==null?"":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
