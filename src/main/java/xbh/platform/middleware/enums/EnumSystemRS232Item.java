package xbh.platform.middleware.enums;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Crosses process boundaries as its ordinal, so the declaration order is the wire format. Both
 * sides must be built from the same list.
 */
public enum EnumSystemRS232Item implements Parcelable{
    //System Control
    /// <summary>Power On Source</summary>
    POWER_ON,
    /// <summary>Switch to standby Mode</summary>
    POWER_OFF,
    /// <summary>Switch input source to HDMI1</summary>
    SOURCE_HDMI1,
    /// <summary>Switch input source to HDMI2</summary>
    SOURCE_HDMI2,
    /// <summary>Switch input source to HDMI3</summary>
    SOURCE_HDMI3,
    /**
     * Ordinals here are SOURCE_PC 5 and SOURCE_ANDROID 6. Inserting a source above them shifts
     * every later item, including all polls.
     */
    SOURCE_PC,
    SOURCE_ANDROID,
    /// <summary>Set speaker Volume Level.</summary>
    AUDIO_VOLUME,
    /// <summary>Mute the speaker output</summary>
    AUDIO_MUTE,
    /// <summary>Take speaker output out of mute</summary>
    AUDIO_UNMUTE,
    /// <summary>Set Audio bass level</summary>
    AUDIO_BASS,
    /// <summary>Set Audio treble level</summary>
    AUDIO_TREBLE,
    /// <summary>Set Audio balance level</summary>
    AUDIO_BALANCE,
    /// <summary>Set Audio preset</summary>
    AUDIO_PRESET,
    /// <summary>Set display brightness level</summary>
    DISPLAY_BRIGHTNESS,
    /// <summary>Set display contrast level</summary>
    DISPLAY_CONTRAST,
    /// <summary>Switch display to preset Mode</summary>
    DISPLAY_PRESET,
    /// <summary>Switch language to English.</summary>
    LANGUAGE_ENGLISH,
    /// <summary>Switch language to Dutch</summary>
    LANGUAGE_DUTCH,
    /// <summary>Switch language to German</summary>
    LANGUAGE_GERMAN,
    /// <summary>Switch language to French</summary>
    LANGUAGE_FRENCH,
    /// <summary>Switch language to Italian</summary>
    LANGUAGE_ITALIAN,
    /// <summary>Switch language to Spanish</summary>
    LANGUAGE_SPANISH,
    /// <summary>Switch language to Swedish</summary>
    LANGUAGE_SWEDISH,
    /// <summary>Switch language to Norwegian</summary>
    LANGUAGE_NORWEGIAN,
    /// <summary>Switch language to Danish</summary>
    LANGUAGE_DANISH,
    /// <summary>Disable system menu gesture</summary>
    SYSTEM_MENU_GESTURE_OFF,
    /// <summary>Enable system menu gesture</summary>
    SYSTEM_MENU_GESTURE_ON,
    /// <summary>Lock all control keys</summary>
    SYSTEM_KEY_LOCK,
    /// <summary>Lock infrared remote</summary>
    SYSTEM_IR_LOCK,
    /// <summary>Lock touch operation</summary>
    SYSTEM_TOUCH,
    /// <summary>Turn on computer module</summary>
    PC_ON,
    /// <summary>Turn off computer module</summary>
    PC_OFF,
    /// <summary>Simulate remote control operation</summary>
    REMOTE_CONTROL,
    /// <summary>Custom Items</summary>
    CUSTOM,
    //Polling
    /// <summary>Poll the Power state</summary>
    POLL_POWER,
    /// <summary>Poll input source state</summary>
    POLL_SOURCE,
    /// <summary>Poll speaker volume</summary>
    POLL_VOLUME,
    /// <summary>Poll speaker mute state</summary>
    POLL_MUTE,
    /// <summary>Poll audio bass level</summary>
    POLL_BASS,
    /// <summary>Poll audio treble level</summary>
    POLL_TREBLE,
    /// <summary>Poll audio balance level</summary>
    POLL_BALANCE,
    /// <summary>Poll current audio preset</summary>
    POLL_AUDIO_PRESET,
    /// <summary>Poll display brightness</summary>
    POLL_BRIGHTNESS,
    /// <summary>Poll display contrast</summary>
    POLL_CONTRAST,
    /// <summary>Poll current display Mode</summary>
    POLL_DISPLAY_PRESET,
    /// <summary>Poll current language</summary>
    POLL_LANGUAGE,
    /// <summary>Poll gesture status</summary>
    POLL_GESTURE,
    /// <summary>Poll key lock state</summary>
    POLL_KEY_LOCK,
    /// <summary>Poll infrared remote lock status</summary>
    POLL_IR_LOCK,
    /// <summary>Poll touch lock status</summary>
    POLL_TOUCH,
    /// <summary>Poll pc status</summary>
    POLL_PC_STATE,
    /// <summary>Poll screen freeze status</summary>
    POLL_FREEZE,
    /// <summary>Poll screen blank status</summary>
    POLL_BLANK_SCREEN,
    /// <summary>Poll screen sleep timer</summary>
    POLL_SLEEP_TIMER,
    /**
     * Last item, ordinal 55, so a valid parcelled value runs from 0 to 55. Control items end at
     * CUSTOM 34 and polls start at POLL_POWER 35.
     */
    POLL_CUSTOM;

    public static Parcelable.Creator<EnumSystemRS232Item> CREATOR= new Creator<EnumSystemRS232Item>() {
        public EnumSystemRS232Item createFromParcel(Parcel in) {
            // An int outside 0..55 throws ArrayIndexOutOfBoundsException rather than returning
            // null. values() also builds a fresh array on every call.
            return EnumSystemRS232Item.values()[in.readInt()];
        }

        public EnumSystemRS232Item[] newArray(int size) {
            return new EnumSystemRS232Item[size];
        }
    };

    /**
     * Returns 0 because only an int is written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the ordinal, not the name, so renaming a constant keeps the parcel format
        // but moving one changes it.
        dest.writeInt(this.ordinal());
    }
}
