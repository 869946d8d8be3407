/*
 * Wraps a list of entries, each holding a time string and a context string. getData never returns
 * null: when data is null it creates an empty ArrayList, stores it and returns it, so callers can
 * iterate or add to the result directly.
 */
package com.elvora.shangchengpeisong.myBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class wuliuBean implements Serializable {
    List<wuliuItemBean> data;

    public List<wuliuItemBean> getData() {
        // The assignment inside the conditional keeps the new list, so later calls return that
        // same instance and items added to it stay on this object.
        return data==null?data=new ArrayList<>():data;
    }

    public void setData(List<wuliuItemBean> data) {
        this.data = data;
    }

    public static class wuliuItemBean implements Serializable{
        String time,context;

        public String getTime() {
            return time==null?"":time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context==null?"":context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
