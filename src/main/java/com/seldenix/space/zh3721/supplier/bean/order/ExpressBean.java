/*
 * Express company entry pairing a display name with an int code; nothing links the two beyond
 * sharing one object.
 */
package com.seldenix.space.zh3721.supplier.bean.order;

/**
 * An express company of the delivery picker.
 */
public class ExpressBean {

    private String name;
    private int code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
