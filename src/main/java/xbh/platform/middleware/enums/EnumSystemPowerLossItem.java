/*
 * Names what the device does when power returns after a loss, and passes one choice across a
 * Parcel as its ordinal int, which CREATOR maps back by indexing values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 停电开机
 */

public enum EnumSystemPowerLossItem implements Parcelable {
    /**
     * 保持断电前的电源状态
     */
    LAST_STATE,
    /**
     * 来电后保持关机状态
     */
    OFF,
    /**
     * 来电后开机
     */
    ON;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // LAST_STATE writes 0, OFF 1 and ON 2; the declaration order is the wire contract.
        dest.writeInt(this.ordinal());
    }

    public static Creator<EnumSystemPowerLossItem> CREATOR = new Creator<EnumSystemPowerLossItem>() {
        @Override
        public EnumSystemPowerLossItem createFromParcel(Parcel source) {
            // Reading 2 yields ON; numbers outside 0 to 2 throw ArrayIndexOutOfBoundsException.
            return EnumSystemPowerLossItem.values()[source.readInt()];
        }

        @Override
        public EnumSystemPowerLossItem[] newArray(int size) {
            return new EnumSystemPowerLossItem[size];
        }
    };
}
