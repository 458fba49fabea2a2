/*
 * Lists the colour temperature choices and passes one through a Parcel as its ordinal int, which
 * CREATOR maps back by indexing values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 显示-色温项
 */

public enum EnumDisplayColorTempItem implements Parcelable {
    COOL,
    NATURE,
    WARM,
    USER;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // COOL writes 0, NATURE 1, WARM 2 and USER 3; the order of the constants is the wire
        // contract.
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<EnumDisplayColorTempItem> CREATOR = new Parcelable.Creator<EnumDisplayColorTempItem>(){

        @Override
        public EnumDisplayColorTempItem createFromParcel(Parcel source) {
            // Reading 2 gives WARM; a value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            return EnumDisplayColorTempItem.values()[source.readInt()];
        }

        @Override
        public EnumDisplayColorTempItem[] newArray(int size) {
            return new EnumDisplayColorTempItem[size];
        }

    };
}
