/*
 * Wraps the middleware's source API for users of this SDK. The constructor asks ApiApplication for
 * the service connection, and mSDKManager stays null until onConnected supplies it. Until then,
 * each call skips the service and returns a fixed fallback value. Each wrapper converts between
 * the SDK enums and the middleware enums by ordinal, then forwards one remote call. On
 * RemoteException it prints the trace and returns the same fallback. Plug-in/out listeners added
 * before the connection wait in a pending list and are handed to the service when onConnected
 * runs.
 */
package com.talrarex.sdk.Source;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.ServiceConnectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.callback.ISourcePlugInOrOutListener;
import xbh.platform.middleware.entity.EntitySourceInformation;
import xbh.platform.middleware.enums.EnumSourceItem;
import xbh.platform.middleware.enums.EnumSourcePCItem;
import xbh.platform.middleware.enums.EnumSourcePowerOnItem;
import xbh.platform.middleware.enums.EnumSourceUSBItem;

public class SourceHelper {
    /**
     * Remote service handle; null until onConnected sets it, and each method below checks it
     * before use.
     */
    private IMiddleWareAidlInterface mSDKManager;

    /**
     * Plug-in/out listeners registered before the connection; onConnected registers them.
     */
    private final List<ISourcePlugInOrOutListener> mPendingPlugListeners = new ArrayList<>();

    /**
     * The connection arrives through the listener, so any call made before onConnected runs gets
     * its fallback value rather than a service answer.
     */
    public SourceHelper(Context context) {
        ApiApplication.getApi(new ServiceConnectListener() {
            @Override
            public void onConnected(IMiddleWareAidlInterface sdkManager) {
                // Set before the loop so that registerSourcePlugInOrOutListener takes its direct
                // branch; otherwise it would add each listener back to the list being iterated,
                // and the for-each would throw ConcurrentModificationException.
                mSDKManager = sdkManager;
                for (ISourcePlugInOrOutListener listener : mPendingPlugListeners) {
                    registerSourcePlugInOrOutListener(listener);
                }
                // The listeners now belong to the service, so the list is emptied; a later
                // onConnected call would then not register them a second time.
                mPendingPlugListeners.clear();
            }
        });
    }

    /**
     * Returns the current source mapped by ordinal, e.g. a middleware constant with ordinal 2
     * becomes HDMI3. Falls back to ANDROID when not connected or when the call fails, so that
     * fallback looks the same as a real ANDROID.
     */
    public SourceItem getAtiveSource(){
        try {
            if (mSDKManager != null) {
                EnumSourceItem res = mSDKManager.getSourceAPI().getAtiveSource();
                // Needs EnumSourceItem and SourceItem to declare their constants in the same
                // order; an ordinal of 10 or more has no SourceItem and throws
                // ArrayIndexOutOfBoundsException, which the catch below does not handle.
                return SourceItem.values()[res.ordinal()];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return SourceItem.ANDROID;
    }

    /**
     * Same ordinal mapping and ANDROID fallback as getAtiveSource, only the remote call differs.
     */
    public SourceItem getPreviousSource(){
        try {
            if (mSDKManager != null) {
                EnumSourceItem res = mSDKManager.getSourceAPI().getPreviousSource();
                return SourceItem.values()[res.ordinal()];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return SourceItem.ANDROID;
    }

    /**
     * Maps the SDK item to the middleware enum by ordinal, the reverse of getAtiveSource; false
     * means either no signal or no connection.
     */
    public boolean hasSourceSignal(SourceItem item){
        try {
            if (mSDKManager != null) {
                EnumSourceItem source = EnumSourceItem.values()[item.ordinal()];
                return mSDKManager.getSourceAPI().hasSourceSignal(source);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the service's result for the switch; false also when not connected, so a false alone
     * doesn't show the service refused.
     */
    public boolean changeSource(SourceItem item){
        try {
            if (mSDKManager != null) {
                EnumSourceItem source = EnumSourceItem.values()[item.ordinal()];
                return mSDKManager.getSourceAPI().changeSource(source);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when not connected, when the call fails, or when the service has no entity for
     * that source.
     */
    public SourceInformation getSourceInformation(SourceItem item){
        try {
            if (mSDKManager != null) {
                EnumSourceItem source = EnumSourceItem.values()[item.ordinal()];
                EntitySourceInformation entitySourceInformation = mSDKManager.getSourceAPI().getSourceInformation(source);
                if(entitySourceInformation != null) {
                    // Copies the entity field by field into a new SourceInformationObj; the
                    // entity's signalState is not carried over.
                    return new SourceInformationObj(entitySourceInformation.sourceName,
                            entitySourceInformation.resolution,
                            entitySourceInformation.refreshRate, entitySourceInformation.hasAudio,entitySourceInformation.colorDepth);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The name is passed on as given, with no checks here.
     */
    public boolean setSourceName(SourceItem item, String name){
        try {
            if (mSDKManager != null) {
                EnumSourceItem source = EnumSourceItem.values()[item.ordinal()];
                return mSDKManager.getSourceAPI().setSourceName(source, name);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null, not an empty list, when not connected, on failure, or when the service gives a
     * null or empty list, because list is only created inside the loop; e.g. 0 sources gives null,
     * 2 sources give a list of 2.
     */
    public List<SourceItem> getAvailableSourceList(){
        List<SourceItem> list = null;
        try {
            if (mSDKManager != null) {
                List<EnumSourceItem> sources = mSDKManager.getSourceAPI().getAvailableSourceList();
                if (sources != null) {
                    for (int i = 0; i < sources.size(); i++) {
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(SourceItem.values()[sources.get(i).ordinal()]);
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same lazy-list rule as getAvailableSourceList, so an empty result also comes back as null;
     * only the remote call differs.
     */
    public List<SourceItem> getAvailableSignalSourceList(){
        List<SourceItem> list = null;
        try {
            if (mSDKManager != null) {
                List<EnumSourceItem> sources = mSDKManager.getSourceAPI().getAvailableSignalSourceList();
                if (sources != null) {
                    for (int i = 0; i < sources.size(); i++) {
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(SourceItem.values()[sources.get(i).ordinal()]);
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Keys are new SourceInformationObj instances, which don't override equals or hashCode, so
     * each source gets its own entry even when two share all fields, and a lookup only matches the
     * same key object, so the map is read by iterating it. Values are each entity's signalState.
     */
    public Map<SourceInformation, Boolean> getAllSourceSignalList(){
        Map<SourceInformation, Boolean> map = null;
        try {
            if (mSDKManager != null) {
                List<EntitySourceInformation> list = mSDKManager.getSourceAPI().getAllSourceSignalList();
                if (list != null) {
                    // Unlike the list methods, the map is created as soon as the service answers,
                    // so an empty answer gives an empty map and only a null answer or no
                    // connection gives null.
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        EntitySourceInformation sourceInformation = list.get(i);
                        SourceInformation information = new SourceInformationObj(sourceInformation.sourceName, sourceInformation.resolution,
                                sourceInformation.refreshRate, sourceInformation.hasAudio, sourceInformation.colorDepth);
                        map.put(information, sourceInformation.signalState);
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Uses the same remote call and builds keys the same way as getAllSourceSignalList, but stores
     * each source's name as the value, which repeats the key's getName().
     */
    public Map<SourceInformation, String> getAllSourceNameList(){
        Map<SourceInformation, String> map = null;
        try {
            if (mSDKManager != null) {
                List<EntitySourceInformation> list = mSDKManager.getSourceAPI().getAllSourceSignalList();
                if (list != null) {
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        EntitySourceInformation sourceInformation = list.get(i);
                        SourceInformation information = new SourceInformationObj(sourceInformation.sourceName, sourceInformation.resolution,
                                sourceInformation.refreshRate, sourceInformation.hasAudio,sourceInformation.colorDepth);
                        map.put(information, sourceInformation.sourceName);
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Maps the power-on mode by ordinal into SourcePowerOnItem's two constants; null when not
     * connected or on failure.
     */
    public SourcePowerOnItem getPowerOnnSourceState(){
        try {
            if (mSDKManager != null) {
                EnumSourcePowerOnItem res =  mSDKManager.getSourceAPI().getPowerOnnSourceState();
                return SourcePowerOnItem.values()[res.ordinal()];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reverse ordinal mapping, e.g. SELECTCHANNEL (ordinal 1) becomes the middleware constant at
     * index 1.
     */
    public boolean setPowerOnSourceState(SourcePowerOnItem item){
        try {
            if (mSDKManager != null) {
                EnumSourcePowerOnItem state = EnumSourcePowerOnItem.values()[item.ordinal()];
                return mSDKManager.getSourceAPI().setPowerOnSourceState(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the power-on source; null here, not ANDROID as in getAtiveSource, when not connected
     * or on failure.
     */
    public SourceItem getPowerOnChannel(){
        try {
            if (mSDKManager != null) {
                EnumSourceItem res =  mSDKManager.getSourceAPI().getPowerOnChannel();
                return SourceItem.values()[res.ordinal()];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards the chosen power-on source by ordinal; false when not connected.
     */
    public boolean setPowerOnChannel(SourceItem item){
        try {
            if (mSDKManager != null) {
                EnumSourceItem source = EnumSourceItem.values()[item.ordinal()];
                return mSDKManager.getSourceAPI().setPowerOnChannel(source);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Maps the USB routing by ordinal into SourceUSBItem's three constants; null when not
     * connected or on failure.
     */
    public SourceUSBItem getUSBSource(){
        try {
            if (mSDKManager != null) {
                EnumSourceUSBItem res =  mSDKManager.getSourceAPI().getUSBSource();
                return SourceUSBItem.values()[res.ordinal()];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setUSBSource(SourceUSBItem item){
        try {
            if (mSDKManager != null) {
                EnumSourceUSBItem usbSource = EnumSourceUSBItem.values()[item.ordinal()];
                return mSDKManager.getSourceAPI().setUSBSource(usbSource);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Logs the raw middleware value before mapping it into SourcePCItem's four states; null when
     * not connected or on failure.
     */
    public SourcePCItem getPCState(){
        try {
            if (mSDKManager != null) {
                EnumSourcePCItem res =  mSDKManager.getSourceAPI().getPCState();
                Log.d("sdk-source","pcState = " + res);
                return SourcePCItem.values()[res.ordinal()];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 0 is both the fallback and a value the service may return, so a 0 doesn't show whether the
     * service was reached.
     */
    public int getNoSignalStandby(){
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().getNoSignalStandby();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Passes time through unchanged; any range or unit is left to the service.
     */
    public boolean setNoSignalStandby(int time){
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().setNoSignalStandby(time);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * false when not connected, as well as when the service reports false.
     */
    public boolean disableInput(SourceItem item){
        try {
            if (mSDKManager != null) {
                EnumSourceItem source = EnumSourceItem.values()[item.ordinal()];
                return mSDKManager.getSourceAPI().disableInput(source);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean enableInput(SourceItem item){
        try {
            if (mSDKManager != null) {
                EnumSourceItem source = EnumSourceItem.values()[item.ordinal()];
                return mSDKManager.getSourceAPI().enableInput(source);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Doesn't use the service connection: the listener goes to ApiApplication's static registry,
     * so this works before onConnected and always returns true.
     */
    public boolean registerNotifyListener(SourceNotifyListener listener){
        ApiApplication.registerSourceListener(listener);
        return true;
    }

    /**
     * Also always returns true, whatever ApiApplication does with the listener.
     */
    public boolean unregisterNotifyListener(SourceNotifyListener listener){
        ApiApplication.unregisterSourceListener(listener);
        return true;
    }

    /**
     * Returns nothing, so a call made before the connection is dropped with no sign to the caller.
     */
    public void setAutoSourceSwitch(boolean enable) {
        try {
            if (mSDKManager != null) {
                mSDKManager.getSourceAPI().setAutoSourceSwitch(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to true, unlike the other boolean getters here, which fall back to false.
     */
    public boolean getAutoSourceSwitch() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().getAutoSourceSwitch();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * This and the int methods down to getPhase return the service's own result codes unchanged
     * and fall back to 0 when not connected or on failure, so 0 alone doesn't show the call
     * reached the service.
     */
    public int enableHdmiOut(boolean onoff) {
        int res = 0;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().enableHdmiOut(onoff);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * false both when output is off and when the service can't be reached.
     */
    public boolean isHdmiOutEnable() {
        boolean res = false;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().isHdmiOutEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int setHdmiOutTimmingFormat(int format){
        int res = 0;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().setHdmiOutTimmingFormat(format);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getHdmiOutTimmingFormat(){
        int res = 0;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().getHdmiOutTimmingFormat();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int autoAdjust(){
        int res = 0;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().autoAdjust();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Positions, clock and phase are plain ints handed to the service with no range check here.
     */
    public int setHPosition(int HPosition){
        int res = 0;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().setHPosition(HPosition);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getHPosition(){
        int res = 0;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().getHPosition();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int setVPosition(int VPosition){
        int res = 0;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().setVPosition(VPosition);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getVPosition(){
        int res = 0;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().getVPosition();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int setClock(int clock){
        int res = 0;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().setClock(clock);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getClock(){
        int res = 0;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().getClock();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int setPhase(int phase){
        int res = 0;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().setPhase(phase);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public int getPhase(){
        int res = 0;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().getPhase();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Falls back to false, unlike getAutoSourceSwitch.
     */
    public boolean getLastSourceState(){
        boolean res = false;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().getLastSourceState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean setLastSourceState(boolean enable){
        boolean res = false;
        try {
            if (mSDKManager != null) {
                res = mSDKManager.getSourceAPI().setLastSourceState(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return res;
    }
    /**
     * 注册源变化监听
     */
    public void registerSourcePlugInOrOutListener(ISourcePlugInOrOutListener sourcePlugInOrOutListener){
        // Logged on every call, whether the listener goes to the service or to the pending list.
        Log.v("SourceHelper","registerSourcePlugInOrOutListener");
        try {
            // Without a connection the listener waits, and is registered when onConnected fires.
            if(mSDKManager != null){
                mSDKManager.getSourceAPI().registerSourcePlugInOrOutListener(sourcePlugInOrOutListener);
            } else {
                // Duplicates aren't filtered, so one listener added twice before connecting is
                // registered twice in onConnected.
                mPendingPlugListeners.add(sourcePlugInOrOutListener);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * 反注册源变化监听
     */
    public void unregisterSourcePlugInOrOutListener(ISourcePlugInOrOutListener sourcePlugInOrOutListener){
        // Removes only one pending entry per call, as ArrayList.remove drops the first match; a
        // listener added twice while disconnected needs two calls.
        Log.v("SourceHelper","unregisterSourcePlugInOrOutListener");
        try {
            if(mSDKManager != null){
                mSDKManager.getSourceAPI().unregisterSourcePlugInOrOutListener(sourcePlugInOrOutListener);
            } else {
                // Without a connection a listener can only be waiting; it is dropped and never
                // registered.
                mPendingPlugListeners.remove(sourcePlugInOrOutListener);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
