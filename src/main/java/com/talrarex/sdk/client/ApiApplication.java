/*
 * Obtains the platform middleware's AIDL interface for the whole process and relays the
 * middleware's callbacks to SDK listeners. onCreate first looks the interface up as a system
 * service and otherwise starts and binds the middleware service, while getApi hands the interface
 * to helpers at once or queues their callback until onServiceConnected. iNotifyListener,
 * registered with the middleware, fans each message out to the generic, audio, source and system
 * listener lists, each guarded by its own lock and iterated over a copy. All state is static, and
 * mContext is set in onCreate, so getApi needs the application to have been created first. If the
 * bound service's binder dies, the app schedules its own relaunch and exits.
 */
package com.talrarex.sdk.client;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.talrarex.sdk.Audio.AudioNotifyListener;
import com.talrarex.sdk.Source.SourceNotifyListener;
import com.talrarex.sdk.System.SystemErrorEvent;
import com.talrarex.sdk.System.SystemNotifyListener;
import com.talrarex.sdk.System.SystemRS232Event;
import com.talrarex.sdk.System.SystemRS232Item;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.IMiddlewareListener;
import xbh.platform.middleware.entity.EntitySystemErrorEvent;
import xbh.platform.middleware.entity.EntitySystemRS232Event;

public class ApiApplication extends Application
{
    private static final String TAG = "sdk-application";

    /**
     * Name given to getSystemService to fetch the middleware interface directly, without any
     * binding.
     */
    public static final String SERVICE_XBH_API = "SERVICE_XBH_API";

    private final static String MIDDLEWARE_PACKAGE = "xbh.platform.middleware";

    /**
     * The shared intent is given this package before each start and bind, which makes it explicit,
     * as Android requires for binding a service from API 21 on.
     */
    private final static String MIDDLEWARE_ACTION = "xbh.platform.middleware.MiddleWareService";

    /**
     * Callbacks waiting for the first connection: only getApi adds to this list, and
     * onServiceConnected drains it and clears it, both under this list's monitor.
     */
    private static final List<ServiceConnectListener> M_CONNECTED_LISTENERS = new ArrayList<>();

    private static Intent serviceIntent = new Intent(MIDDLEWARE_ACTION);
    private static IMiddleWareAidlInterface apiObj;

    /**
     * The lint suppression is needed because SERVICE_XBH_API is not one of Context's known service
     * names.
     */
    @SuppressLint("WrongConstant")
    public static void getApi(ServiceConnectListener serviceConnectListener)
    {
        if (apiObj == null)
        {
            // Uses the static mContext, which is null until onCreate has run.
            apiObj = (IMiddleWareAidlInterface)mContext.getSystemService(SERVICE_XBH_API);
            Log.d(TAG, "getApi getSystemService = " + (apiObj != null));
            if (apiObj == null)
            {
                // 服务尚未就绪，连接成功后再回调
                if (serviceConnectListener != null)
                {
                    synchronized (M_CONNECTED_LISTENERS)
                    {
                        M_CONNECTED_LISTENERS.add(serviceConnectListener);
                    }
                }
                Log.d(TAG, "getApi startService");
                serviceIntent.setPackage(MIDDLEWARE_PACKAGE);
                // Starting the service as well as binding keeps it alive independently of this
                // binding, and BIND_AUTO_CREATE creates it if it is not running yet.
                mContext.startService(serviceIntent);
                mContext.bindService(serviceIntent, mConn, Context.BIND_AUTO_CREATE);
            }
            else if(serviceConnectListener != null)
            {
                Log.d(TAG,"getApi from system service");
                // Here the callback runs on the caller's thread, before getApi returns.
                serviceConnectListener.onConnected(apiObj);
            }
        }
        else if(serviceConnectListener != null)
        {
            Log.d(TAG,"getApi.");
            serviceConnectListener.onConnected(apiObj);
        }
    }

    /**
     * The Application itself, kept statically so the static getApi, the ServiceConnection and the
     * death recipient can reach a Context.
     */
    private static Context mContext;
    public static Context getAppContext(){
        return mContext;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any lookup, because getApi and binderDied both rely on it.
        mContext = this;
		// When the system service is found here, nothing is bound. onServiceConnected then never
		// runs, so no death recipient is linked, and iNotifyListener is registered here.
		apiObj = (IMiddleWareAidlInterface)getSystemService(SERVICE_XBH_API);
        // Without the system service, registering iNotifyListener waits until onServiceConnected
        // runs.
        if(apiObj == null)
        {
            serviceIntent.setPackage(MIDDLEWARE_PACKAGE);
            startService(serviceIntent);
            bindService(serviceIntent, mConn, Context.BIND_AUTO_CREATE);
        }
        else
        {
            try {
                apiObj.registerMiddlewareListener(iNotifyListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on a device the binding lasts
        // until the process ends.
        unbindService(mConn);
    }

    /**
     * One static connection shared by onCreate, getApi and onTerminate, so unbindService refers to
     * the same object that was bound.
     */
    private static ServiceConnection mConn = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected");
            // asInterface wraps the binder as a proxy, or returns the local object if the service
            // runs in this process.
            apiObj = IMiddleWareAidlInterface.Stub.asInterface(service);
            try {
                // Linking makes binderDied fire when the middleware's process dies, which is the
                // path that relaunches this app.
                service.linkToDeath(mDeathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Each queued listener is called inside its own try, so one that throws does not stop
            // the others from being connected.
            synchronized (M_CONNECTED_LISTENERS){
                if(M_CONNECTED_LISTENERS.size() > 0){
                    for(ServiceConnectListener tmp:M_CONNECTED_LISTENERS){
                        try {
                            Log.d(TAG,"Invoke listener");
                            tmp.onConnected(apiObj);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Clearing after the loop means each queued listener gets exactly one
                    // onConnected; later getApi calls see apiObj set and answer at once.
                    M_CONNECTED_LISTENERS.clear();
                }
            }
            try {
                // Registration comes after the queued listeners are called, so middleware messages
                // sent before this point are not relayed.
                apiObj.registerMiddlewareListener(iNotifyListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected");
            try {
                // When the service process has died, this call on the dead proxy fails with a
                // RemoteException, which is caught here.
                apiObj.unregisterMiddlewareListener(iNotifyListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    private static List<AudioNotifyListener> mAudioNotifyHandleList = new ArrayList<>();
    public static void registerAudioListener(AudioNotifyListener listener){
        synchronized (mAudioNotifyHandleList)
        {
            // Removing before adding keeps one entry per listener; re-registering an existing
            // listener moves it to the end, so it is notified last.
            mAudioNotifyHandleList.remove(listener);
            mAudioNotifyHandleList.add(listener);
            // The listener must be non-null, since the log line calls toString on it.
            Log.d(TAG, "ADD Notify Listener[" + listener.toString() + "]");
        }
    }

    public static void unregisterAudioListener(AudioNotifyListener listener){
        synchronized (mAudioNotifyHandleList)
        {
            mAudioNotifyHandleList.remove(listener);
        }
    }

    private static List<SourceNotifyListener> mSourceNotifyListener= new ArrayList<>();

    public static void registerSourceListener(SourceNotifyListener listener){
        synchronized (mSourceNotifyListener)
        {
            mSourceNotifyListener.remove(listener);
            mSourceNotifyListener.add(listener);
            Log.d(TAG, "ADD Source Notify Listener[" + listener.toString() + "]");
        }
    }

    public static void unregisterSourceListener(SourceNotifyListener listener){
        synchronized (mSourceNotifyListener)
        {
            mSourceNotifyListener.remove(listener);
        }
    }

    /**
     * Generic listeners receive every notifyMessage call with its raw ID and both parameters,
     * before the audio and source dispatch runs.
     */
    private static List<NotifyListener> mNotifyHandleList = new ArrayList<>();

    public static void registerNotifyListener(NotifyListener notifyListener)
    {
        synchronized (mNotifyHandleList)
        {
            mNotifyHandleList.remove(notifyListener);
            mNotifyHandleList.add(notifyListener);
            Log.d(TAG, "ADD Notify Listener[" + notifyListener.toString() + "]");
        }
    }

    public static void unregisterNotifyListener(NotifyListener notifyListener)
    {
        synchronized (mNotifyHandleList)
        {
            mNotifyHandleList.remove(notifyListener);
        }
    }

    /**
     * These methods are invoked by the middleware over IPC and run on this process's binder
     * threads, which is why each listener list is locked during dispatch.
     */
    private static IMiddlewareListener iNotifyListener = new IMiddlewareListener.Stub() {

        @Override
        public void notifyMessage(int MessageID, int MessageParam1, String MessageParam2) throws RemoteException
        {
            synchronized (mNotifyHandleList)
            {
                Log.d(TAG, "onNotify==>>messageID[" + MessageID +
                        "]param1[" + MessageParam1 +
                        "]param2[" + MessageParam2 + "]");
                if (mNotifyHandleList != null &&
                        !mNotifyHandleList.isEmpty())
                {
                    // Iterating over a copy lets a listener unregister itself during its callback
                    // without a ConcurrentModificationException, since the lock is reentrant for
                    // the same thread.
                    for (NotifyListener tmp : new ArrayList<>(mNotifyHandleList))
                    {
                        try
                        {
                            tmp.onNotify(MessageID, MessageParam1, MessageParam2);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
            //通知声音
            if(MessageID >= CallbackID.MSG_AUDIO_LINEOUT_DET_PLUGIN && MessageID <= CallbackID.MSG_AUDIO_VOLUME_CHANGED) //声音通知
            {
                // Audio messages are the IDs from MSG_AUDIO_LINEOUT_DET_PLUGIN to
                // MSG_AUDIO_VOLUME_CHANGED inclusive; an ID in that range that matches none of the
                // four checks below reaches no audio method.
                synchronized (mAudioNotifyHandleList)
                {
                    if (mAudioNotifyHandleList != null &&
                            !mAudioNotifyHandleList.isEmpty())
                    {
                        for (AudioNotifyListener tmp : new ArrayList<>(mAudioNotifyHandleList)) {
                            try
                            {
                                // Plug-in and plug-out both call onLineOutDetected, so neither the
                                // direction nor MessageParam1 reaches the listener, which has to
                                // query the state itself.
                                if(MessageID == CallbackID.MSG_AUDIO_LINEOUT_DET_PLUGIN || MessageID == CallbackID.MSG_AUDIO_LINEOUT_DET_PLUGOUT) //Line-Out接入变动
                                {
                                    tmp.onLineOutDetected();
                                }
                                else if(MessageID == CallbackID.MSG_AUDIO_MUTESTATE_CHANGED) //静音变动
                                {
                                    tmp.onMuteStateChanged();
                                }
                                else if(MessageID == CallbackID.MSG_AUDIO_VOLUME_CHANGED) //声音调节
                                {
                                    tmp.onVolumeChanged();
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            //通知源
            if(MessageID >= CallbackID.MSG_SOURCE_BEFORE_SWITCH && MessageID <= CallbackID.MSG_SOURCE_AVAILABLE_SOURCE_CHANGED)
            {
                // Source messages are the IDs from MSG_SOURCE_BEFORE_SWITCH to
                // MSG_SOURCE_AVAILABLE_SOURCE_CHANGED inclusive, and MessageParam1 is only logged,
                // never passed to the listener.
                synchronized (mSourceNotifyListener)
                {
                    if (mSourceNotifyListener != null &&
                            !mSourceNotifyListener.isEmpty())
                    {
                        for (SourceNotifyListener tmp : new ArrayList<>(mSourceNotifyListener)) {
                            try
                            {
                                if(MessageID == CallbackID.MSG_SOURCE_BEFORE_SWITCH)
                                {
                                    Log.d(TAG, "onBeforeSourceSwitch Sourceid:" +
                                            MessageParam1);
                                    tmp.onBeforeSourceSwitch();
                                }
                                else if(MessageID == CallbackID.MSG_SOURCE_AFTER_SWITCH)
                                {
                                    Log.d(TAG, "onAfterSourceSwitch Sourceid:" +
                                            MessageParam1);
                                    tmp.onAfterSourceSwitch();
                                }
                                else if(MessageID == CallbackID.MSG_SOURCE_SIGNAL_CHANGED)
                                {
                                    Log.d(TAG, "onSourceSignalChanged state:" +
                                            MessageParam1);
                                    tmp.onSourceSignalChanged();
                                }
                                else if(MessageID == CallbackID.MSG_SOURCE_AVAILABLE_SOURCE_CHANGED)
                                {
                                    tmp.onAvailableInputsChanged();
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void notifySystemErrorMessage(EntitySystemErrorEvent error) throws RemoteException {
            // Each listener gets its own new SystemErrorEvent, so one listener changing its fields
            // does not affect the next; a null error gives an event whose four fields are all
            // null.
            synchronized (mSystemNotifyListener) {
                if (mSystemNotifyListener != null &&
                        !mSystemNotifyListener.isEmpty()) {
                    for (SystemNotifyListener tmp : new ArrayList<>(mSystemNotifyListener)) {
                        try {
                            SystemErrorEvent systemErrorEvent = new SystemErrorEvent();
                            if(error != null){
                                systemErrorEvent.errorCode = error.errorCode;
                                systemErrorEvent.errorDescription = error.errorDescription;
                                systemErrorEvent.errorTimeStamp = error.errorTimeStamp;
                                systemErrorEvent.errorStackTrace = error.errorStackTrace;
                            }
                            tmp.onErrorEvent(systemErrorEvent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void notifySystemRS232Message(EntitySystemRS232Event rs232) throws RemoteException {
            synchronized (mSystemNotifyListener)
            {
                if (mSystemNotifyListener != null &&
                        !mSystemNotifyListener.isEmpty())
                {
                    for (SystemNotifyListener tmp : new ArrayList<>(mSystemNotifyListener)) {
                        try
                        {
                            SystemRS232Event systemRS232Event = new SystemRS232Event();
                            // A null message still reaches listeners as an event with a null item,
                            // a null string, 0, 0.0 and false.
                            if(rs232 != null){
                                // The item is mapped by ordinal, so SystemRS232Item must list its
                                // constants in the same order as the middleware's enum, or events
                                // arrive as the wrong item.
                                systemRS232Event.systemRS232Item = SystemRS232Item.values()[rs232.systemRS232Item.ordinal()];
                                systemRS232Event.StringPayload = rs232.stringPayload;
                                systemRS232Event.IntPayload = rs232.intPayload;
                                systemRS232Event.FloatPayload = rs232.floatPayload;
                                systemRS232Event.BooleanPayload = rs232.booleanPayload;
                            }
                            tmp.onRS232Event(systemRS232Event);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void nofitySystemPenChargingMessage(boolean isConnected) throws RemoteException {
            synchronized (mSystemNotifyListener)
            {
                if (mSystemNotifyListener != null &&
                        !mSystemNotifyListener.isEmpty())
                {
                    for (SystemNotifyListener tmp : new ArrayList<>(mSystemNotifyListener)) {
                        try
                        {
                            // The charging flag is passed through unchanged to every system
                            // listener.
                            tmp.onPenCharging(isConnected);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void notifySystemOPSUartMessage(byte[] originData, int size) throws RemoteException {
            synchronized (mSystemNotifyListener)
            {
                if (mSystemNotifyListener != null &&
                        !mSystemNotifyListener.isEmpty())
                {
                    for (SystemNotifyListener tmp : new ArrayList<>(mSystemNotifyListener)) {
                        try
                        {
                            // Every listener receives the same array object, not a copy, so
                            // changes made by one listener are seen by the listeners after it.
                            tmp.onOPSUartEvent(originData,size);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    };

    /**
     * Shared by the four system callbacks above; its monitor guards both registration and
     * dispatch.
     */
    private static List<SystemNotifyListener> mSystemNotifyListener= new ArrayList<>();
    public static void registerSystemListener(SystemNotifyListener listener){
        synchronized (mSystemNotifyListener)
        {
            // Same remove-then-add rule as the other lists: one entry per listener, and
            // re-registering moves it to the end.
            mSystemNotifyListener.remove(listener);
            mSystemNotifyListener.add(listener);
            Log.d(TAG, "ADD System Notify Listener[" + listener.toString() + "]");
        }
    }

    public static void unregisterSystemListener(SystemNotifyListener listener){
        synchronized (mSystemNotifyListener)
        {
            mSystemNotifyListener.remove(listener);
        }
    }

    // 中间件服务进程死亡时，安排重新启动本应用并退出当前进程
    private static IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {

        // Runs on a binder thread once the linked middleware binder has died.
        @Override
        public void binderDied() {
            Log.e(TAG, "enter Service binderDied ");

            // The relaunch target is this app's own launcher activity, wrapped in a one-shot
            // PendingIntent.
            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
            PendingIntent restartIntent =
                    PendingIntent.getActivity(mContext.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
            if(mgr != null) {
                // An RTC alarm fires at wall-clock time without waking the device; for example, if
                // the binder dies at time T, the launch is due at T plus 500 ms, after the exit
                // below.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, restartIntent);
            }
            // Exiting discards all static state, including apiObj and every listener list, so the
            // relaunched process starts fresh through onCreate and connects again.
            System.exit(0);
        }
    };
}
