/*
 * Holds an error event as four strings (code, description, stack trace, timestamp) and carries it
 * through a Parcel. Unlike the other entities here, the reading is inline in the protected
 * constructor, so the order there must mirror writeToParcel.
 */
package xbh.platform.middleware.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 系统错误事件实体
 */
public class EntitySystemErrorEvent implements Parcelable {
    public String errorCode;
    public String errorDescription;
    public String errorStackTrace;
    public String errorTimeStamp;

    /**
     * Protected, so code outside the package and subclasses gets instances from a parcel only
     * through CREATOR.
     */
    protected EntitySystemErrorEvent(Parcel in) {
        errorCode = in.readString();
        errorDescription = in.readString();
        errorStackTrace = in.readString();
        errorTimeStamp = in.readString();
    }

    public EntitySystemErrorEvent() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of code, description, stack trace, then timestamp matches the
        // constructor's reads one for one.
        dest.writeString(errorCode);
        dest.writeString(errorDescription);
        dest.writeString(errorStackTrace);
        dest.writeString(errorTimeStamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EntitySystemErrorEvent> CREATOR =
            new Creator<EntitySystemErrorEvent>() {
                @Override
                public EntitySystemErrorEvent createFromParcel(Parcel in) {
                    return new EntitySystemErrorEvent(in);
                }

                @Override
                public EntitySystemErrorEvent[] newArray(int size) {
                    return new EntitySystemErrorEvent[size];
                }
            };
}
