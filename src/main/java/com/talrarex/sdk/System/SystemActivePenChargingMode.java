package com.talrarex.sdk.System;

/**
 * 主动笔充电模式
 */
public enum SystemActivePenChargingMode
{
	/**
	 * Both modes charge the pen the same way until it is full; they differ only in what happens
	 * after that.
	 */
	ON,		// 笔充满电后，继续对笔充电
	STANDBY	// 笔充满电后，停止对笔充电（进入待机模式）
}
