/*
 * Lists every input source and sends one across a Parcel as its ordinal int, which CREATOR maps
 * back to a constant by indexing values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 所有输入源子项
 */

public enum EnumSourceItem implements Parcelable{
    /** HDMI1 */
    HDMI1,
    /** HDMI2 */
    HDMI2,
    /** HDMI3 */
    HDMI3,
    /** HDMI4 */
    HDMI4,
    /** OPS */
    OPS,
    /** DP */
    DP,
    /** VGA */
    VGA,
    /**  YUV */
    YPbPr,
    /** AV */
    AV,
    /** Android */
    ANDROID;
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ten constants map to 0 through 9 in declaration order, e.g. HDMI1 is 0, OPS is 4 and
        // ANDROID is 9; reordering them changes what each number means to the receiver.
        dest.writeInt(this.ordinal());
    }

    public static Creator<EnumSourceItem> CREATOR = new Creator<EnumSourceItem>() {
        @Override
        public EnumSourceItem createFromParcel(Parcel source) {
            // Reading 4 gives OPS; values outside 0 to 9 throw ArrayIndexOutOfBoundsException.
            return EnumSourceItem.values()[source.readInt()];
        }

        @Override
        public EnumSourceItem[] newArray(int size) {
            return new EnumSourceItem[size];
        }
    };
}
