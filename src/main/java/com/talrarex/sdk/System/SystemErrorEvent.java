package com.talrarex.sdk.System;

/**
 *	系统错误事件
 */
public class SystemErrorEvent
{
	/**
	 * 错误代码
	 */
	public String errorCode;
	/**
	 * 错误说明
	 */
	public String errorDescription;
	/**
	 * 错误时间戳
	 */
	public String errorTimeStamp;
	/**
	 * 错误记录
	 */
	public String errorStackTrace;
}
