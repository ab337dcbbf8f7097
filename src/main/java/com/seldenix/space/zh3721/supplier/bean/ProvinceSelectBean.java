/*
 * Pairs a province's display name with a numeric id. The id is a primitive long, so it reads 0
 * when it was never set.
 */
package com.seldenix.space.zh3721.supplier.bean;

/**
 * A province option of the area picker.
 */
public class ProvinceSelectBean {

    private String name;
    private long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
