package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/// <summary>Categories defined for Wake-on-LAN function</summary>
public enum EnumSystemWOLItem implements Parcelable{
    /// <summary>Full power on when receives WOL command</summary>
    FULL_POWER_ON,
    /// <summary>PC power solely when receives WOL command</summary>
    PC_ONLY; 

    /**
     * Only two values cross the parcel: FULL_POWER_ON as 0 and PC_ONLY as 1. Any other int throws
     * ArrayIndexOutOfBoundsException on read.
     */
    public static Parcelable.Creator<EnumSystemWOLItem> CREATOR= new Creator<EnumSystemWOLItem>() {
        public EnumSystemWOLItem createFromParcel(Parcel in) {
            return EnumSystemWOLItem.values()[in.readInt()];
        }

        public EnumSystemWOLItem[] newArray(int size) {
            return new EnumSystemWOLItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordinal());
    }

}
