package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two active pen charging modes, sent across a Parcel as their ordinal int and rebuilt by CREATOR
 * through values().
 */
public enum EnumSystemActivePenChargingMode implements Parcelable {
    ON,
    STANDBY;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ON writes 0 and STANDBY 1, so the two constants must keep this order on both sides.
        dest.writeInt(this.ordinal());
    }

    public static Creator<EnumSystemActivePenChargingMode> CREATOR = new Creator<EnumSystemActivePenChargingMode>() {
        @Override
        public EnumSystemActivePenChargingMode createFromParcel(Parcel source) {
            // Any int other than 0 or 1 throws ArrayIndexOutOfBoundsException.
            return EnumSystemActivePenChargingMode.values()[source.readInt()];
        }

        @Override
        public EnumSystemActivePenChargingMode[] newArray(int size) {
            return new EnumSystemActivePenChargingMode[size];
        }
    };
}
