/*
 * Pairs a type name with a selected flag that starts false, for a list of choices toggled through
 * setSelect.
 */
package com.seldenix.space.zh3721.supplier.bean.account;

public class SelectTypeItemBean {
    private boolean isSelect;
    private String typeName;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
