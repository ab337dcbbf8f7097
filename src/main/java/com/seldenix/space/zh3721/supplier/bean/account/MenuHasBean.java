/*
 * Wraps a single integer menu id and makes it Parcelable, which lets StoreCommitBean write and
 * read whole lists of these inside its own parcel.
 */
package com.seldenix.space.zh3721.supplier.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuHasBean implements Parcelable {
    /**
     * Reads 0 after the no-argument constructor until setStoreMenuId is called.
     */
    private int storeMenuId;

    public MenuHasBean() {
    }

    /**
     * Reads back the one int that writeToParcel writes; any field added later must be read here in
     * the same position.
     */
    protected MenuHasBean(Parcel in) {
        storeMenuId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(storeMenuId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MenuHasBean> CREATOR = new Parcelable.Creator<MenuHasBean>() {
        @Override
        public MenuHasBean createFromParcel(Parcel in) {
            return new MenuHasBean(in);
        }

        @Override
        public MenuHasBean[] newArray(int size) {
            return new MenuHasBean[size];
        }
    };

    public int getStoreMenuId() {
        return storeMenuId;
    }

    public void setStoreMenuId(int storeMenuId) {
        this.storeMenuId = storeMenuId;
    }
}
