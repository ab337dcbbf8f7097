/*
 * Wraps a map of String to Boolean in a Serializable holder, so it can be stored with
 * AppData.putBean or passed wherever a Serializable is required.
 */
package com.seldenix.space.zh3721.supplier.utils;

import java.io.Serializable;
import java.util.Map;

/**
 * 可序列化的权限表（key 为权限 id 文本）
 */
public class SerializableHashMap implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The map object itself must be serializable, for example a HashMap, for Java serialization of
     * the holder to succeed.
     */
    private Map<String, Boolean> map;

    public Map<String, Boolean> getMap() {
        return map;
    }

    public void setMap(Map<String, Boolean> map) {
        this.map = map;
    }
}
