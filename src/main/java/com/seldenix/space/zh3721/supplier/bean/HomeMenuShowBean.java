/*
 * Holds the content shown for one home menu entry: two display strings and a boolean flag. It has
 * plain getters and setters with no checks and no derived state.
 */
package com.seldenix.space.zh3721.supplier.bean;

public class HomeMenuShowBean {
    private String showContentText;
    private boolean isNormal;
    private String showText;

    public String getShowContentText() {
        return showContentText;
    }

    public void setShowContentText(String showContentText) {
        this.showContentText = showContentText;
    }

    public boolean isNormal() {
        return isNormal;
    }

    /**
     * The setter drops the "is" prefix, so the flag is the bean property normal; it reads false
     * until this is called.
     */
    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
