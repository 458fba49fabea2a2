/*
 * Carries one schedule weekday through a Parcel: writeToParcel stores the ordinal, and the CREATOR
 * maps that int back through values().
 */
package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/// <summary>Scheduled Startup and Shutdown Categories Defined by Date of the Week</summary>
public enum EnumTimerDayItem implements Parcelable{
    /// <summary>Friday</summary>
    FRIDAY,
    /// <summary>Monday</summary>
    MONDAY,
    /// <summary>Saturday</summary>
    SATERDAY,
    /// <summary>Sunday</summary>
    SUNDAY,
    /// <summary>Thursday</summary>
    THURSDAY,
    /// <summary>Tuesday</summary>
    TUESDAY,
    /// <summary>Wednesday</summary>
    WEDNESDAY;

    public static Parcelable.Creator<EnumTimerDayItem> CREATOR= new Creator<EnumTimerDayItem>() {
        public EnumTimerDayItem createFromParcel(Parcel in) {
            // The constants are alphabetical, not in week order, so the int is not a day-of-week
            // number: FRIDAY is 0, MONDAY is 1 and WEDNESDAY is 6.
            return EnumTimerDayItem.values()[in.readInt()];
        }

        public EnumTimerDayItem[] newArray(int size) {
            return new EnumTimerDayItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep the constant order stable, because an int above 6 read back from the Parcel makes
        // createFromParcel throw.
        dest.writeInt(this.ordinal());
    }
}
