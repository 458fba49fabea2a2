/*
 * Lists what USB can be tied to and moves one across a Parcel as its ordinal int, which CREATOR
 * maps back by indexing values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * USB关联对象项
 */

public enum EnumSourceUSBItem implements Parcelable {
    ANDROID,
    PC,
    WITH_SOURCE;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ANDROID writes 0, PC 1 and WITH_SOURCE 2, in declaration order.
        dest.writeInt(this.ordinal());
    }

    public static Creator<EnumSourceUSBItem> CREATOR = new Creator<EnumSourceUSBItem>() {
        @Override
        public EnumSourceUSBItem createFromParcel(Parcel source) {
            // Reading 1 gives PC; values outside 0 to 2 throw ArrayIndexOutOfBoundsException.
            return EnumSourceUSBItem.values()[source.readInt()];
        }

        @Override
        public EnumSourceUSBItem[] newArray(int size) {
            return new EnumSourceUSBItem[size];
        }
    };
}
