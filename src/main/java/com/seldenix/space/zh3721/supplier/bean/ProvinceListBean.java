/*
 * Holds the three-level area tree for the picker. A province has text, value and a list of cities.
 * A city has the same fields plus a list of districts, and a district carries only text. Fields
 * are filled through the setters, and a children list stays null when none was set.
 */
package com.seldenix.space.zh3721.supplier.bean;

import java.util.List;

/**
 * A province of the area picker, with its cities and their districts.
 */
public class ProvinceListBean {

    private String text;
    private String value;
    private List<ChildrenBeanX> children;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /** A city. */
    public static class ChildrenBeanX {
        private String text;
        private String value;
        /**
         * Districts one level down have no value field, so a chosen district is known only by its
         * text.
         */
        private List<ChildrenBean> children;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /** A district. */
        public static class ChildrenBean {
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
