/*
 * Carries one timed power on/off task between the SDK and the middleware service as a Parcelable.
 * The public fields hold the schedule, and CREATOR rebuilds an instance from a parcel through the
 * Parcel constructor. writeToParcel and readFromParcel must handle the same twelve fields in the
 * same order, since a parcel holds no field names, and a change to one must be matched in the
 * other.
 */
package xbh.platform.middleware.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import xbh.platform.middleware.enums.EnumSourceItem;
import xbh.platform.middleware.enums.EnumTimerDayItem;

/**
 * 描述一个定时开关机任务
 *
 * @see android.os
 */

public class EntityTimerTask implements Parcelable {
    public int id;
    public int group;
    public List<EnumTimerDayItem> startupDays;
    public List<EnumTimerDayItem> shutdownDays;
    public int startupHour;
    public int startupMinute;
    public int shutdownHour;
    public int shutdownMinute;
    public boolean enabled;
    public String message;
    public String command;
    public EnumSourceItem forceChannel;

    public static final Parcelable.Creator<EntityTimerTask> CREATOR =
            new Creator<EntityTimerTask>() {
                @Override
                public EntityTimerTask createFromParcel(Parcel source) {
                    return new EntityTimerTask(source);
                }

                @Override
                public EntityTimerTask[] newArray(int size) {
                    return new EntityTimerTask[size];
                }
            };

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    public EntityTimerTask(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Leaves every field at its default (0, false or null) for callers that fill the fields
     * themselves.
     */
    public EntityTimerTask() {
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
        id = in.readInt();
        group = in.readInt();
        // writeTypedList writes a null day list as a count of -1, and that list comes back here as
        // null rather than empty.
        startupDays = in.createTypedArrayList(EnumTimerDayItem.CREATOR);
        shutdownDays = in.createTypedArrayList(EnumTimerDayItem.CREATOR);
        startupHour = in.readInt();
        startupMinute = in.readInt();
        shutdownHour = in.readInt();
        shutdownMinute = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        enabled = in.readByte() != 0;
        message = in.readString();
        command = in.readString();
        // readTypedObject first reads the presence marker that writeTypedObject wrote, so a null
        // forceChannel round-trips as null.
        forceChannel = in.readTypedObject(EnumSourceItem.CREATOR);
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
        dest.writeInt(this.id);
        dest.writeInt(this.group);
        dest.writeTypedList(this.startupDays);
        dest.writeTypedList(this.shutdownDays);
        dest.writeInt(this.startupHour);
        dest.writeInt(this.startupMinute);
        dest.writeInt(this.shutdownHour);
        dest.writeInt(this.shutdownMinute);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeString(this.message);
        dest.writeString(this.command);
        dest.writeTypedObject(this.forceChannel, flags);
    }
}
