/*
 * Holds a store name and an integer store id, and implements Parcelable by writing the name first
 * and the id second.
 */
package com.seldenix.space.zh3721.supplier.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopListBean implements Parcelable {
    private String storeName;
    /**
     * Reads 0 after the no-argument constructor until setStoreId stores a value.
     */
    private int storeId;

    public ShopListBean() {
    }

    /**
     * Must read the string before the int, matching writeToParcel; reversed, the name's data would
     * be read as the id.
     */
    protected ShopListBean(Parcel in) {
        storeName = in.readString();
        storeId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeName);
        dest.writeInt(storeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this creator by name when unparcelling; createFromParcel hands the parcel to
     * the protected constructor above.
     */
    public static final Parcelable.Creator<ShopListBean> CREATOR = new Parcelable.Creator<ShopListBean>() {
        @Override
        public ShopListBean createFromParcel(Parcel in) {
            return new ShopListBean(in);
        }

        @Override
        public ShopListBean[] newArray(int size) {
            return new ShopListBean[size];
        }
    };

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
