/*
 * Bundles the device's identity and version strings (serial number, model, panel, MCU, touch,
 * firmware and others) and passes them over AIDL as a Parcelable. All thirteen fields are strings
 * sent as a flat sequence that does not follow declaration order: otherItems goes tenth, followed
 * by softwareVersion, systemVersion and firmwareVersion. Read and write must keep that sequence
 * identical, or values land in the wrong fields with no error.
 */
package xbh.platform.middleware.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述系统 版本信息
 *
 * @see android.os
 */

public class EntitySystemInformation implements Parcelable {
    /**
     * 产品序列号
     */
    public String serialNumber;
    /**
     * 产品型号
     */
    public String productVersion;
    /**
     * 面板标识
     */
    public String panelVersion;
    /**
     * Android标识
     */
    public String androidVersion;
    /**
     * 主程序版本
     */
    public String mainCodeVersion;
    /**
     * MCU标识
     */
    public String mcuVersion;
    /**
     * 触摸标识
     */
    public String touchVersion;
    /**
     * FPGA标识
     */
    public String scalerVersion;
    /**
     * 图文件
     */
    public String overlayVersion;
    /**
     * Android发行版
     */
    public String systemVersion;
    /**
     * 固件版本
     */
    public String firmwareVersion;
    /**
     * Android开发版
     */
    public String softwareVersion;
    /**
     * 扩展保留字段
     */
    public String otherItems;

    /**
     * Static CREATOR that Android calls to rebuild this object, or an array of it, from a Parcel.
     */
    public static final Parcelable.Creator<EntitySystemInformation> CREATOR =
            new Creator<EntitySystemInformation>() {
                @Override
                public EntitySystemInformation createFromParcel(Parcel source) {
                    return new EntitySystemInformation(source);
                }

                @Override
                public EntitySystemInformation[] newArray(int size) {
                    return new EntitySystemInformation[size];
                }
            };

    /**
     * Delegates to readFromParcel so the sequence is kept in one place.
     */
    public EntitySystemInformation(Parcel in) {
        readFromParcel(in);
    }

    public EntitySystemInformation() {
    }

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
        serialNumber = in.readString();
        productVersion = in.readString();
        panelVersion = in.readString();
        androidVersion = in.readString();
        mainCodeVersion = in.readString();
        mcuVersion = in.readString();
        touchVersion = in.readString();
        scalerVersion = in.readString();
        overlayVersion = in.readString();
        // From here the order leaves the declaration order: otherItems, then softwareVersion,
        // systemVersion and firmwareVersion, the same four in the same order as the last four
        // writes.
        otherItems = in.readString();
        softwareVersion = in.readString();
        systemVersion = in.readString();
        firmwareVersion = in.readString();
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
        // Mirrors readFromParcel slot by slot; for example the tenth string written, otherItems,
        // is the tenth string read.
        dest.writeString(this.serialNumber);
        dest.writeString(this.productVersion);
        dest.writeString(this.panelVersion);
        dest.writeString(this.androidVersion);
        dest.writeString(this.mainCodeVersion);
        dest.writeString(this.mcuVersion);
        dest.writeString(this.touchVersion);
        dest.writeString(this.scalerVersion);
        dest.writeString(this.overlayVersion);
        dest.writeString(this.otherItems);
        dest.writeString(this.softwareVersion);
        dest.writeString(this.systemVersion);
        dest.writeString(this.firmwareVersion);
    }

}
