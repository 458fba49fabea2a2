package xbh.platform.middleware;

import xbh.platform.middleware.callback.ISourcePlugInOrOutListener;
import xbh.platform.middleware.entity.EntitySourceInformation;
import xbh.platform.middleware.enums.EnumSourceItem;
import xbh.platform.middleware.enums.EnumSourcePCItem;
import xbh.platform.middleware.enums.EnumSourcePowerOnItem;
import xbh.platform.middleware.enums.EnumSourceUSBItem;

interface ISourceAPI {
    EnumSourceItem getAtiveSource();

    EnumSourceItem getPreviousSource();

    boolean hasSourceSignal(in EnumSourceItem source);

    boolean changeSource(in EnumSourceItem source);

    EntitySourceInformation getSourceInformation(in EnumSourceItem source);

    boolean setSourceName(in EnumSourceItem source, String name);

    List<EnumSourceItem> getAvailableSourceList();

    List<EnumSourceItem> getAvailableSignalSourceList();

    List<EntitySourceInformation> getAllSourceSignalList();

    EnumSourcePowerOnItem getPowerOnnSourceState();

    boolean setPowerOnSourceState(in EnumSourcePowerOnItem item);

    EnumSourceItem getPowerOnChannel();

    boolean setPowerOnChannel(in EnumSourceItem source);

    EnumSourceUSBItem getUSBSource();

    boolean setUSBSource(in EnumSourceUSBItem item);

    EnumSourcePCItem getPCState();

    int getNoSignalStandby();

    boolean setNoSignalStandby(int time);

    boolean disableInput(in EnumSourceItem source);

    boolean enableInput(in EnumSourceItem source);

    void setAutoSourceSwitch(boolean enable);

    boolean getAutoSourceSwitch();

    int enableHdmiOut(boolean onoff);

    boolean isHdmiOutEnable();

    int setHdmiOutTimmingFormat(int format);

    int getHdmiOutTimmingFormat();

    int autoAdjust();

    int setHPosition(int HPosition);

    int getHPosition();

    int setVPosition(int VPosition);

    int getVPosition();

    int setClock(int clock);

    int getClock();

    int setPhase(int phase);

    int getPhase();

    boolean getLastSourceState();

    boolean setLastSourceState(boolean enable);

    void registerSourcePlugInOrOutListener(ISourcePlugInOrOutListener listener);

    void unregisterSourcePlugInOrOutListener(ISourcePlugInOrOutListener listener);
}
