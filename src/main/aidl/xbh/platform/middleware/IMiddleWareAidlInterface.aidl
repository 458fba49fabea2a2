package xbh.platform.middleware;

import xbh.platform.middleware.IAudioAPI;
import xbh.platform.middleware.IDisplayAPI;
import xbh.platform.middleware.IMiddlewareListener;
import xbh.platform.middleware.INetworkAPI;
import xbh.platform.middleware.ISourceAPI;
import xbh.platform.middleware.ITimerAPI;
import xbh.platform.middleware.IWriteAPI;

/**
 * The panel middleware's entry point: one sub-API per area, and the registration of the listener
 * that receives its notifications.
 */
interface IMiddleWareAidlInterface {
    IAudioAPI getAudioAPI();

    IDisplayAPI getDisplayAPI();

    ISourceAPI getSourceAPI();

    INetworkAPI getNetworkAPI();

    ITimerAPI getTimerAPI();

    IWriteAPI getWriteAPI();

    void registerMiddlewareListener(IMiddlewareListener listener);

    void unregisterMiddlewareListener(IMiddlewareListener listener);
}
