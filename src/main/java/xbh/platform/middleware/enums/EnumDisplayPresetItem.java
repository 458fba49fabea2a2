/*
 * Lists the display presets and carries one across a Parcel as its ordinal int, which CREATOR
 * turns back into a constant by indexing values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 显示预设项
 *
 */

public enum EnumDisplayPresetItem implements Parcelable {
    /**
     * 普通
     */
    NORMAL,
    /**
     * 动态
     */
    DYNAMIC,
    /**
     * 生动
     */
    VIVID,
    /**
     * 柔和
     */
    SOFT,
    /**
     * 用户
     */
    USER;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // NORMAL writes 0 through USER at 4, so a new constant must go at the end to keep existing
        // numbers meaning the same preset.
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<EnumDisplayPresetItem> CREATOR = new Parcelable.Creator<EnumDisplayPresetItem>(){

        @Override
        public EnumDisplayPresetItem createFromParcel(Parcel source) {
            // Reading 2 yields VIVID; values outside 0 to 4 throw ArrayIndexOutOfBoundsException.
            return EnumDisplayPresetItem.values()[source.readInt()];
        }

        @Override
        public EnumDisplayPresetItem[] newArray(int size) {
            return new EnumDisplayPresetItem[size];
        }
    };
}
