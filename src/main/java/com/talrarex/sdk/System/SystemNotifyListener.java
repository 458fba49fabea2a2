package com.talrarex.sdk.System;

/**
 *	系统通知接口，主要有系统报错、RS232、笔充电、OPS串口数据
 */
public interface SystemNotifyListener
{
	/**
	 * 系统错误事件处理方法
	 * @param systemErrorEvent	具体事件参数
	 */
	public void onErrorEvent(SystemErrorEvent systemErrorEvent);
	
	/**
	 * RS232消息处理方法
	 * @param systemRS232Event	具体事件参数
	 */
	public void onRS232Event(SystemRS232Event systemRS232Event);
	
	/**	
	 * 笔充电状态通知方法
	 * @param isConnected	笔是否处于充电状态
     */
	void onPenCharging(boolean isConnected);

	/**
	 * 接收并处理OPS串口数据
     * @param data          接收到的数据
     * @param size          数据长度
     */
	public void onOPSUartEvent(byte[] data, int size);
}
