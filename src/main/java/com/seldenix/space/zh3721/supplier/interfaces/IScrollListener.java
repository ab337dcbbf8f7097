/*
 * Callback with one method, scrllHeight, taking four ints: l, t, oldl and oldt.
 */
package com.seldenix.space.zh3721.supplier.interfaces;

/**
 * 滚动位置回调
 */
public interface IScrollListener {
    void scrllHeight(int l, int t, int oldl, int oldt);
}
