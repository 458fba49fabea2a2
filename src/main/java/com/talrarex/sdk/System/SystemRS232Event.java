package com.talrarex.sdk.System;

/**
 *	系统RS232事件
 */
public class SystemRS232Event
{
	/**
	 * RS232事件ID
	 */
	public SystemRS232Item systemRS232Item;
	/**
	 * String参数
	 */
	public String StringPayload;
	/**
	 * Integer参数
	 */
	public int IntPayload;
	/**
	 * 浮点型参数
	 */
	public float FloatPayload;
	/**
	 * 布尔型参数
	 */
	public boolean BooleanPayload;
}
