/*
 * Collects the values of one store record to be submitted: mostly strings, three ints and a list
 * of MenuHasBean entries. It implements Parcelable so the whole record can be passed as one unit.
 * The Parcel constructor and writeToParcel walk the same sixteen fields in the same order, mixing
 * strings, ints and a typed list, so any new field must be added to both at the same position.
 * Getters and setters only store and return values.
 */
package com.seldenix.space.zh3721.supplier.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreCommitBean implements Parcelable {
    /**
     * Flag-like values such as this one and isGroup are kept as strings, so their content is
     * whatever the caller sets; nothing here checks or converts it.
     */
    private String isWaiter;
    private String storeId;
    private String waiterId;
    private String parentId;
    private String storeNature;
    private String withdrawType;
    /**
     * rechargeType, storeType and state are ints that read 0 when unset, while every string field
     * here reads null.
     */
    private int rechargeType;
    private int storeType;
    private String isGroup;
    private String userType;
    /**
     * A single string kept apart from the menuIdsHaved list; the class does nothing to keep the
     * two consistent.
     */
    private String menuIds;
    /**
     * The getter returns this same list reference, so changes made through it show in this object
     * and in any later parcel write.
     */
    private List<MenuHasBean> menuIdsHaved;
    private String storeName;
    private String reportStoreId;
    private String correlatId;
    private int state;

    public List<MenuHasBean> getMenuIdsHaved() {
        return menuIdsHaved;
    }

    public void setMenuIdsHaved(List<MenuHasBean> menuIdsHaved) {
        this.menuIdsHaved = menuIdsHaved;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getStoreNature() {
        return storeNature;
    }

    public void setStoreNature(String storeNature) {
        this.storeNature = storeNature;
    }

    public String getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getCorrelatId() {
        return correlatId;
    }

    public void setCorrelatId(String correlatId) {
        this.correlatId = correlatId;
    }

    public StoreCommitBean() {
    }

    /**
     * Restores the fields in the exact order writeToParcel emits them: eleven values, then the
     * typed list, then three strings and finally the state int.
     */
    protected StoreCommitBean(Parcel in) {
        isWaiter = in.readString();
        storeId = in.readString();
        waiterId = in.readString();
        parentId = in.readString();
        storeNature = in.readString();
        withdrawType = in.readString();
        rechargeType = in.readInt();
        storeType = in.readInt();
        isGroup = in.readString();
        userType = in.readString();
        menuIds = in.readString();
        // Rebuilds each list element through MenuHasBean.CREATOR, pairing with writeTypedList
        // below; the element type read here must match the one written.
        menuIdsHaved = in.createTypedArrayList(MenuHasBean.CREATOR);
        storeName = in.readString();
        reportStoreId = in.readString();
        correlatId = in.readString();
        state = in.readInt();
    }

    public String getReportStoreId() {
        return reportStoreId;
    }

    public void setReportStoreId(String reportStoreId) {
        this.reportStoreId = reportStoreId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isWaiter);
        dest.writeString(storeId);
        dest.writeString(waiterId);
        dest.writeString(parentId);
        dest.writeString(storeNature);
        dest.writeString(withdrawType);
        dest.writeInt(rechargeType);
        dest.writeInt(storeType);
        dest.writeString(isGroup);
        dest.writeString(userType);
        dest.writeString(menuIds);
        // Writes each MenuHasBean through its own writeToParcel, so each element's single int sits
        // in this parcel between menuIds and storeName.
        dest.writeTypedList(menuIdsHaved);
        dest.writeString(storeName);
        dest.writeString(reportStoreId);
        dest.writeString(correlatId);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static creator Android looks up by name when unparcelling; newArray only allocates an
     * array of the requested size.
     */
    public static final Parcelable.Creator<StoreCommitBean> CREATOR = new Parcelable.Creator<StoreCommitBean>() {
        @Override
        public StoreCommitBean createFromParcel(Parcel in) {
            return new StoreCommitBean(in);
        }

        @Override
        public StoreCommitBean[] newArray(int size) {
            return new StoreCommitBean[size];
        }
    };

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getIsWaiter() {
        return isWaiter;
    }

    public void setIsWaiter(String isWaiter) {
        this.isWaiter = isWaiter;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(String waiterId) {
        this.waiterId = waiterId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMenuIds() {
        return menuIds;
    }

    public void setMenuIds(String menuIds) {
        this.menuIds = menuIds;
    }
}
