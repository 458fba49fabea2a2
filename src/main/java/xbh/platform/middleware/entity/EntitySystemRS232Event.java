/*
 * Carries one event, tagged by an EnumSystemRS232Item, with a payload held in four typed slots
 * (boolean, float, int, string). The Parcel layout is: boolean as a byte, float, int, the item's
 * ordinal as an int, then the string. readFromParcel reads back in that same order.
 */
package xbh.platform.middleware.entity;

import android.os.Parcel;
import android.os.Parcelable;

import xbh.platform.middleware.enums.EnumSystemRS232Item;

public class EntitySystemRS232Event implements Parcelable {
    public EnumSystemRS232Item systemRS232Item;
    // Payload
    public boolean booleanPayload;
    public float floatPayload;
    public int intPayload;
    public String stringPayload;

    /**
     * Protected, so CREATOR is the public way to rebuild this from a Parcel.
     */
    protected EntitySystemRS232Event(Parcel in) {
        readFromParcel(in);
    }

    public EntitySystemRS232Event() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        booleanPayload = in.readByte() != 0;
        floatPayload = in.readFloat();
        intPayload = in.readInt();
        // Rebuilds the item from its ordinal through values(); a number outside the constant range
        // throws ArrayIndexOutOfBoundsException, and reordering the enum's constants changes what
        // a sent number means.
        systemRS232Item = EnumSystemRS232Item.values()[in.readInt()];
        stringPayload = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.booleanPayload ? 1 : 0));
        dest.writeFloat(this.floatPayload);
        dest.writeInt(this.intPayload);
        // systemRS232Item must be set before writing, since ordinal() is called on it.
        dest.writeInt(this.systemRS232Item.ordinal());
        dest.writeString(this.stringPayload);
    }

    public static final Creator<EntitySystemRS232Event> CREATOR =
            new Creator<EntitySystemRS232Event>() {

                @Override
                public EntitySystemRS232Event createFromParcel(Parcel in) {
                    return new EntitySystemRS232Event(in);
                }

                @Override
                public EntitySystemRS232Event[] newArray(int size) {
                    return new EntitySystemRS232Event[size];
                }
            };
}
