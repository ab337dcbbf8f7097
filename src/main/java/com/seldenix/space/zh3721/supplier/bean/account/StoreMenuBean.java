/*
 * Pairs a privilege's id and name with a check state for its list row.
 */
package com.seldenix.space.zh3721.supplier.bean.account;

/**
 * A privilege; select is the check state of the list row.
 */
public class StoreMenuBean {

    private int privilegeId;
    private String privilegeName;
    /**
     * Defaults to false, so a new bean starts unchecked until setSelect(true) is called.
     */
    private boolean select;

    public int getPrivilegeId() {
        return privilegeId;
    }

    public void setPrivilegeId(int privilegeId) {
        this.privilegeId = privilegeId;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
