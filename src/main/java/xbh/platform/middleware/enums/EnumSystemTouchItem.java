/*
 * Sends a touch source choice across a Parcel as one int, its ordinal, and rebuilds it on read by
 * indexing values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum EnumSystemTouchItem implements Parcelable{
    ACTIVE_PEN,
    ALL,
    EMR_PEN,
    IR,
    PC;

    public static Parcelable.Creator<EnumSystemTouchItem> CREATOR= new Creator<EnumSystemTouchItem>() {
        public EnumSystemTouchItem createFromParcel(Parcel in) {
            // Adding or reordering constants shifts these indexes (for example, EMR_PEN is 2), so
            // both ends must be built from the same constant order.
            return EnumSystemTouchItem.values()[in.readInt()];
        }

        public EnumSystemTouchItem[] newArray(int size) {
            return new EnumSystemTouchItem[size];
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
