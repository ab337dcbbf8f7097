/*
 * Filter entry: a label plus a selected flag; nothing here stops several entries being selected at
 * once.
 */
package com.seldenix.space.zh3721.supplier.bean.order;

/**
 * A status filter of the after-sales list.
 */
public class SaleServiceStatusBean {

    private String typeName;
    /**
     * Defaults to false until set.
     */
    private boolean selected;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
