package com.talrarex.sdk.client;

import xbh.platform.middleware.IMiddleWareAidlInterface;

/**
 * 服务链接事件接口
 */
public interface ServiceConnectListener {
    /**
     * 服务已连接
     * @param iMiddleWareAidlInterface AIDL接口类
     */
    void onConnected(IMiddleWareAidlInterface iMiddleWareAidlInterface);
}
