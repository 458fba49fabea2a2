/*
 * Names the audio output routes and passes one across a Parcel as its ordinal int, which CREATOR
 * maps back by indexing values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 音频输出模式
 */

public  enum EnumAudioOutputItem implements Parcelable {
    /**
     * 内置音箱和外扩音箱同时输出
     */
    BOTH,
    /**
     * 外部音箱
     */
    EXTERNAL,
    /**
     * 音频输出从内置音箱出来
     */
    INTERNAL;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BOTH writes 0, EXTERNAL 1 and INTERNAL 2; both sides must use the same declaration
        // order.
        dest.writeInt(this.ordinal());
    }

    public static Creator<EnumAudioOutputItem> CREATOR = new Creator<EnumAudioOutputItem>() {
        @Override
        public EnumAudioOutputItem createFromParcel(Parcel source) {
            // Reading 2 gives INTERNAL; values outside 0 to 2 throw
            // ArrayIndexOutOfBoundsException.
            return EnumAudioOutputItem.values()[source.readInt()];
        }

        @Override
        public EnumAudioOutputItem[] newArray(int size) {
            return new EnumAudioOutputItem[size];
        }
    };
}
