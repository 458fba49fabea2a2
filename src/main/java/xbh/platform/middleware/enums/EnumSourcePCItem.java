/*
 * Names the PC power modes and passes one through a Parcel as its ordinal int, which CREATOR turns
 * back into a constant by indexing values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 定义PC模式子项
 *
 */

public enum EnumSourcePCItem implements Parcelable {
    /**
     * 完全关闭，类似于在电脑端拔掉电源线
     */
    OFF,
    /**
     * 睡眠
     */
    SLEEP,
    /**
     * 休眠
     */
    HIBERNATE,
    /**
     * 打开
     */
    ON;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // OFF writes 0, SLEEP 1, HIBERNATE 2 and ON 3, so the constant order is part of the wire
        // format.
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<EnumSourcePCItem> CREATOR = new Parcelable.Creator<EnumSourcePCItem>() {
        @Override
        public EnumSourcePCItem createFromParcel(Parcel source) {
            // Reading 3 yields ON; anything outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            return EnumSourcePCItem.values()[source.readInt()];
        }

        @Override
        public EnumSourcePCItem[] newArray(int size) {
            return new EnumSourcePCItem[size];
        }
    };
}
