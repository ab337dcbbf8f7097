/*
 * Carries an image url and its on-screen Rect for the preview library's IThumbViewInfo contract,
 * and flattens itself into an Android Parcel so instances can be handed between components. The
 * Parcel constructor and writeToParcel use the same field order (url, bounds, user, videoUrl), and
 * both must change together.
 */
package com.seldenix.space.zh3721.supplier.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class ThumbViewInfo  implements IThumbViewInfo,Parcelable {

    private String url;
    /**
     * Null until setBounds is called; getBounds returns the stored Rect itself.
     */
    private Rect mBounds;

    @Override
    public String getVideoUrl() {
        return null;
    }

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url){
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    public ThumbViewInfo() {
    }


    private String videoUrl;
    private String user;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; swapping any two shifts
     * every later value, for example the user string would land in videoUrl.
     */
    protected ThumbViewInfo(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
        user = in.readString();
        videoUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
        dest.writeString(user);
        dest.writeString(videoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an empty typed array.
     */
    public static final Creator<ThumbViewInfo> CREATOR = new Creator<ThumbViewInfo>() {
        @Override
        public ThumbViewInfo createFromParcel(Parcel in) {
            return new ThumbViewInfo(in);
        }

        @Override
        public ThumbViewInfo[] newArray(int size) {
            return new ThumbViewInfo[size];
        }
    };
}
