/*
 * Names the two power-on source choices and sends one across a Parcel as its ordinal int, which
 * CREATOR maps back by indexing values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开机信号源项
 *
 */

public enum  EnumSourcePowerOnItem implements Parcelable {
    /**
     * 上次的信号源
     */
    LASTCHANNEL,
    /**
     * 指定的信号源
     */
    SELECTCHANNEL;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // LASTCHANNEL writes 0 and SELECTCHANNEL 1; keeping this order keeps old values valid.
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<EnumSourcePowerOnItem> CREATOR = new Parcelable.Creator<EnumSourcePowerOnItem>() {
        @Override
        public EnumSourcePowerOnItem createFromParcel(Parcel source) {
            // A value other than 0 or 1 throws ArrayIndexOutOfBoundsException.
            return EnumSourcePowerOnItem.values()[source.readInt()];
        }

        @Override
        public EnumSourcePowerOnItem[] newArray(int size) {
            return new EnumSourcePowerOnItem[size];
        }
    };
}
