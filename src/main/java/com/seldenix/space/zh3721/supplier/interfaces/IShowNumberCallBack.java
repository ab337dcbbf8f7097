/*
 * Callback with one method, showAlreadyNumber, which hands the implementer one int.
 */
package com.seldenix.space.zh3721.supplier.interfaces;

/**
 * 数量显示回调
 */
public interface IShowNumberCallBack {
    void showAlreadyNumber(int number);
}
