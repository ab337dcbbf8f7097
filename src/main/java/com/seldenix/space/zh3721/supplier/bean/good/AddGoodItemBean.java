package com.seldenix.space.zh3721.supplier.bean.good;

/**
 * A picture cell of the add-goods grid: type 0 a picture (url), 1 the add button.
 */
public class AddGoodItemBean {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
