package com.seldenix.space.zh3721.supplier.bean.order;

/**
 * An express company; check is the pick state of the list row.
 */
public class ExpressCompanyBean {

    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
