package com.talrarex.sdk.System;

/**
 * WOL开机唤醒模式
 */
public enum SystemWOLItem
{
	/**
	 * The two modes differ in what is woken, not in the wake trigger.
	 */
	FULL_POWER_ON,		// WOL开机唤醒模式：全功能设备唤醒
	PC_ONLY				// WOL开机唤醒模式：仅电脑唤醒
}
