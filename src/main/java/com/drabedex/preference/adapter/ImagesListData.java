/*
 * Carries one image entry (title, URI and numeric id) across Android Parcel boundaries, and
 * CREATOR rebuilds an instance from the same field sequence that writeToParcel emits.
 */
package com.drabedex.preference.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagesListData implements Parcelable {
    public String imageTitle;
    public String imageUri;
    public int imageId;

    public static final Creator<ImagesListData> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            ImagesListData data = new ImagesListData();
            data.imageUri = source.readString();
            data.imageTitle = source.readString();
            data.imageId = source.readInt();
            return data;
        }

        @Override
        public final Object[] newArray(int size) {
            return new ImagesListData[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order is URI, title, id, and createFromParcel reads in that same order, so
        // reordering only one side would swap title and URI on the receiving end.
        dest.writeString(this.imageUri);
        dest.writeString(this.imageTitle);
        dest.writeInt(this.imageId);
    }
}
