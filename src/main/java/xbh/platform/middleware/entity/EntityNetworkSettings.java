/*
 * Carries one network interface's settings across an AIDL boundary as a Parcelable. writeToParcel
 * and readFromParcel walk the same eleven fields in the same order, and the receiver rebuilds the
 * object position by position because a Parcel carries no field names, so any field added, removed
 * or reordered must change both methods together. The interface type starts as ETHERNET only for
 * objects made with the no-argument constructor; the Parcel constructor overwrites it with
 * whatever was sent.
 */
package xbh.platform.middleware.entity;

import android.os.Parcel;
import android.os.Parcelable;

import xbh.platform.middleware.enums.EnumNetworkInterfaceItem;

/**
 * 描述网络配置设置项
 *
 * @see android.os
 */

public class EntityNetworkSettings implements Parcelable {
    /**
     * 网络接口类型
     */
    public EnumNetworkInterfaceItem mNetworkInterfaceItem = EnumNetworkInterfaceItem.ETHERNET;
    /**
     * MAC地址
     */
    public String mMacAddress;
    /**
     * 使用DHCP获取IP地址
     */
    public boolean mUseDHCP;
    /**
     * IP地址
     */
    public String mIPAddress;
    /**
     * IP地址子网掩码
     */
    public String mSubnetMask;
    /**
     * DNS服务器1地址
     */
    public String DNS1;
    /**
     * DNS服务器2地址
     */
    public String DNS2;
    /**
     * 网关地址
     */
    public String mGateWay;
    /**
     * 启用或禁用代理服务器
     */
    public String mUseProxy;
    /**
     * 代理服务器地址
     */
    public String mProxyURL;
    /**
     * 代理服务器端口号
     */
    public String mProxyPort;

    /**
     * Android looks up this static field named CREATOR to rebuild instances, and arrays of them,
     * on the receiving side of a Parcel.
     */
    public static final Parcelable.Creator<EntityNetworkSettings> CREATOR =
            new Creator<EntityNetworkSettings>() {
                @Override
                public EntityNetworkSettings createFromParcel(Parcel source) {
                    return new EntityNetworkSettings(source);
                }

                @Override
                public EntityNetworkSettings[] newArray(int size) {
                    return new EntityNetworkSettings[size];
                }
            };

    /**
     * Delegates to readFromParcel so the read layout is defined in one place.
     */
    public EntityNetworkSettings(Parcel in) {
        readFromParcel(in);
    }

    public EntityNetworkSettings() {
    }

    /**
     * Zero means the parcelled data holds no file descriptors.
     */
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
        // The interface type goes through Java serialization rather than its own ordinal-based
        // writeToParcel, so it must be read with readSerializable to match the writeSerializable
        // call in writeToParcel.
        mNetworkInterfaceItem = (EnumNetworkInterfaceItem) in.readSerializable();
        mMacAddress = in.readString();
        // The DHCP flag travels as one byte; any nonzero byte reads back as true.
        mUseDHCP = in.readByte() != 0;
        mIPAddress = in.readString();
        mSubnetMask = in.readString();
        DNS1 = in.readString();
        DNS2 = in.readString();
        mGateWay = in.readString();
        mUseProxy = in.readString();
        mProxyURL = in.readString();
        mProxyPort = in.readString();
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
        dest.writeSerializable(this.mNetworkInterfaceItem);
        dest.writeString(this.mMacAddress);
        // Writes 1 for true and 0 for false, the form readFromParcel expects.
        dest.writeByte((byte) (this.mUseDHCP ? 1 : 0));
        dest.writeString(this.mIPAddress);
        dest.writeString(this.mSubnetMask);
        dest.writeString(this.DNS1);
        dest.writeString(this.DNS2);
        dest.writeString(this.mGateWay);
        dest.writeString(this.mUseProxy);
        dest.writeString(this.mProxyURL);
        dest.writeString(this.mProxyPort);
    }
}
