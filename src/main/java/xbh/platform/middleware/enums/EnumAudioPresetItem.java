/*
 * Lists the audio presets and sends one across a Parcel as its ordinal int, which CREATOR maps
 * back to a constant by indexing values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 音频预设值枚举项
 */

public enum EnumAudioPresetItem implements Parcelable {
    /**
     * 课堂
     */
    CLASSROOM,
    /**
     * 会议
     */
    MEETING,
    /**
     * 电影
     */
    MOVIE,
    /**
     * 标准
     */
    STANDARD,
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
        // The wire value is the declaration index: CLASSROOM is 0 and USER is 4, so inserting or
        // reordering constants shifts every number after it.
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<EnumAudioPresetItem> CREATOR = new Parcelable.Creator<EnumAudioPresetItem>() {
        @Override
        public EnumAudioPresetItem createFromParcel(Parcel source) {
            // Reading 3 yields STANDARD; anything outside 0 to 4 throws
            // ArrayIndexOutOfBoundsException.
            return EnumAudioPresetItem.values()[source.readInt()];
        }

        @Override
        public EnumAudioPresetItem[] newArray(int size) {
            return new EnumAudioPresetItem[size];
        }
    };
}
