/*
 * Describes one input source (name, resolution, refresh rate, audio presence, signal state and
 * colour depth) and moves it across AIDL as a Parcelable. readFromParcel and writeToParcel share
 * one six-slot order: three strings, two booleans stored as bytes, then a float.
 */
package xbh.platform.middleware.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述一路输入源的相关信息
 *
 * @see android.os
 */

public class EntitySourceInformation implements Parcelable {
    public String sourceName;
    public String resolution;
    public String refreshRate;
    public boolean hasAudio;
    public boolean signalState;
    public float colorDepth;

    /**
     * Static CREATOR that Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<EntitySourceInformation> CREATOR =
            new Creator<EntitySourceInformation>() {
                @Override
                public EntitySourceInformation createFromParcel(Parcel source) {
                    return new EntitySourceInformation(source);
                }

                @Override
                public EntitySourceInformation[] newArray(int size) {
                    return new EntitySourceInformation[size];
                }
            };

    /**
     * Reuses readFromParcel so the read order lives in one method.
     */
    public EntitySourceInformation(Parcel in) {
        readFromParcel(in);
    }

    public EntitySourceInformation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 从AIDL中读取相关信息到本地
     *
     * @param in Parcel
     * @see #writeToParcel(Parcel, int)
     */
    public void readFromParcel(Parcel in) {
        sourceName = in.readString();
        resolution = in.readString();
        refreshRate = in.readString();
        // The two flags are one byte each, hasAudio first and signalState second; swapping these
        // reads would quietly exchange the two values, because both are plain bytes.
        hasAudio = in.readByte() != 0;
        signalState = in.readByte() != 0;
        colorDepth = in.readFloat();
    }

    /**
     * 本地数据写入AIDL
     *
     * @param dest  the parcel
     * @param flags flag
     * @see #readFromParcel(Parcel)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceName);
        dest.writeString(this.resolution);
        dest.writeString(this.refreshRate);
        dest.writeByte((byte) (this.hasAudio ? 1 : 0));
        dest.writeByte((byte) (this.signalState ? 1 : 0));
        // Colour depth is the last slot, written as a float to match readFloat.
        dest.writeFloat(this.colorDepth);
    }
}
