package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/// <summary>Upgrade Categories</summary>
public enum EnumSystemUpgradeItem implements Parcelable{
    /// <summary>Upgrade MCU</summary>
    MCU,
    /// <summary>Upgrade TOUCH Module</summary>
    TOUCH,
    /// <summary>Upgrade Scaler chip</summary>
    SCALER,
    /// <summary>Upgrade Overlay chip</summary>
    OVERLAYCHIP,
    /// <summary>Upgrade android from OTA</summary>
    ANDROID_OTA,
    /// <summary>Upgrade android from full package</summary>
    ANDROID_FULL,
    /// <summary>Upgrade from USB storage device</summary>
    USB_UPDATE;
    /**
     * Reads the ordinal written by writeToParcel. Valid values run from 0 for MCU through 6 for
     * USB_UPDATE, and anything else throws ArrayIndexOutOfBoundsException.
     */
    static public Parcelable.Creator<EnumSystemUpgradeItem> CREATOR= new Creator<EnumSystemUpgradeItem>() {
        public EnumSystemUpgradeItem createFromParcel(Parcel in) {
            return EnumSystemUpgradeItem.values()[in.readInt()];
        }

        public EnumSystemUpgradeItem[] newArray(int size) {
            return new EnumSystemUpgradeItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is the parcel format, so new upgrade items belong after USB_UPDATE.
        dest.writeInt(this.ordinal());
    }

}
