/*
 * Lists line-out targets, EARPHONE and LINE_OUT, and sends one across a Parcel as its ordinal int,
 * which CREATOR turns back into a constant by indexing values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 音频-LineOut
 */

public enum EnumAudioLineOutItem implements Parcelable{
    /**
     * 耳机
     */
    EARPHONE,
    /**
     * Line-out
     */
    LINE_OUT;

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is the wire form: EARPHONE writes 0 and LINE_OUT writes 1, so the
        // declaration order must stay fixed.
        dest.writeInt(this.ordinal());
    }

    public static Parcelable.Creator<EnumAudioLineOutItem> CREATOR = new Parcelable.Creator<EnumAudioLineOutItem>() {
        @Override
        public EnumAudioLineOutItem createFromParcel(Parcel source) {
            // Any int other than 0 or 1 throws ArrayIndexOutOfBoundsException here.
            return EnumAudioLineOutItem.values()[source.readInt()];
        }

        @Override
        public EnumAudioLineOutItem[] newArray(int size) {
            return new EnumAudioLineOutItem[size];
        }
    };
}
