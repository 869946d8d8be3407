package com.elvora.shangchengpeisong.myBean;

import com.galtevia.commonlibrary.base.BaseResponse;

/**
 * Answer of "uploadfiles": the address of the stored file. An unset url comes back as "", so it
 * can go into a request map as is.
 */
public class files_return_Bean extends BaseResponse {
    String url;

    public String getUrl() {
        return url==null?"":url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
