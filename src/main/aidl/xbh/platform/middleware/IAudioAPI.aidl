package xbh.platform.middleware;

import xbh.platform.middleware.enums.EnumAudioLineOutItem;
import xbh.platform.middleware.enums.EnumAudioOutputItem;
import xbh.platform.middleware.enums.EnumAudioPresetItem;

interface IAudioAPI {
    boolean setBalance(int value);

    int getBalance();

    boolean setBass(int value);

    int getBass();

    boolean setTreble(int value);

    int getTreble();

    boolean setMuteState(boolean on);

    boolean getMuteState();

    boolean setPreset(in EnumAudioPresetItem item);

    EnumAudioPresetItem getPreset();

    boolean setVolume(int value);

    int getVolume();

    boolean setLineOutState(in EnumAudioLineOutItem item);

    EnumAudioLineOutItem getLineOutState();

    boolean setAudioOutputState(in EnumAudioOutputItem item);

    EnumAudioOutputItem getAudioOutputState();
}
