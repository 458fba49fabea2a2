/*
 * Passes the screenshot format through a Parcel as its ordinal int and rebuilds it by indexing
 * values(), so both sides must list the constants in the same order.
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumSystemScreenshotEncoding implements Parcelable {
    JPEG,
    PNG;

    public static Parcelable.Creator<EnumSystemScreenshotEncoding> CREATOR = new Parcelable.Creator<EnumSystemScreenshotEncoding>() {
        public EnumSystemScreenshotEncoding createFromParcel(Parcel in) {
            // PNG travels as 1; any int outside 0..1 throws ArrayIndexOutOfBoundsException here.
            return EnumSystemScreenshotEncoding.values()[in.readInt()];
        }

        public EnumSystemScreenshotEncoding[] newArray(int size) {
            return new EnumSystemScreenshotEncoding[size];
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
