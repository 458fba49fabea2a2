package com.talrarex.sdk.client;

/**
 * API消息接收类
 *
 * @see NotifyListener#onNotify(int, int, String)
 */

public abstract class NotifyListener 
{
    /**
     * 消息通知回调
     * @param what 消息ID
     * @param nValue 数字参数, 没有则不使用
     * @param strValue 字符串参数, 没有则不使用
     * @see CallbackID
     */
    public abstract void onNotify
    (int what, int nValue, String strValue);

    /**
     * Each instance registers itself here, before any subclass constructor body runs.
     */
    public NotifyListener() {
        ApiApplication.registerNotifyListener(this);
    }
 
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Removal happens only when the garbage collector finalizes this object.
        ApiApplication.unregisterNotifyListener(this);
    }
}
