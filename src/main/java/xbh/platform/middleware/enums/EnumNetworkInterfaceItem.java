/*
 * Names the network interface kinds and can pass one across a Parcel as its ordinal int, which
 * CREATOR maps back by indexing values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网络接口类型
 * @see xbh.platform.middleware.entity.EntityNetworkSettings
 */
public enum EnumNetworkInterfaceItem implements Parcelable 
{
    /**
     * 以太网接口
     */
    ETHERNET,
    /**
     * WIFI
     */
    WIFI;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ETHERNET writes 0 and WIFI 1. EntityNetworkSettings does not use this form; it sends its
        // field with writeSerializable instead.
        dest.writeInt(this.ordinal());
    }

    public static Creator<EnumNetworkInterfaceItem> CREATOR = new Creator<EnumNetworkInterfaceItem>() {
        @Override
        public EnumNetworkInterfaceItem createFromParcel(Parcel source) {
            // Any int other than 0 or 1 throws ArrayIndexOutOfBoundsException.
            return EnumNetworkInterfaceItem.values()[source.readInt()];
        }

        @Override
        public EnumNetworkInterfaceItem[] newArray(int size) {
            return new EnumNetworkInterfaceItem[size];
        }
    };
}
