package xbh.platform.middleware;

import xbh.platform.middleware.entity.EntitySystemErrorEvent;
import xbh.platform.middleware.entity.EntitySystemRS232Event;

/**
 * Notifications from the middleware. Message ids are listed in com.talrarex.sdk.client.CallbackID.
 */
interface IMiddlewareListener {
    void notifyMessage(int MessageID, int MessageParam1, String MessageParam2);

    void notifySystemErrorMessage(in EntitySystemErrorEvent error);

    void notifySystemRS232Message(in EntitySystemRS232Event rs232);

    void nofitySystemPenChargingMessage(boolean isConnected);

    void notifySystemOPSUartMessage(in byte[] originData, int size);
}
