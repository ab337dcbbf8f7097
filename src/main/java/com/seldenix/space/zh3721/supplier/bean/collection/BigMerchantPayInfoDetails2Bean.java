package com.seldenix.space.zh3721.supplier.bean.collection;

/**
 * Payment info details; only its ListBean type is used.
 */
public class BigMerchantPayInfoDetails2Bean {

    public static class ListBean {
    }
}
