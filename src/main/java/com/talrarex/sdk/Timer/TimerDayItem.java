/*
 * Weekdays in alphabetical order; TimerHelper converts them to the middleware's days by ordinal.
 */
package com.talrarex.sdk.Timer;

/**
 * 分时管理器星期枚举管理
 */
public enum TimerDayItem
{
	FRIDAY,
	MONDAY,
	SATERDAY,
	SUNDAY,
	THURSDAY,
	TUESDAY,
	WEDNESDAY
}
