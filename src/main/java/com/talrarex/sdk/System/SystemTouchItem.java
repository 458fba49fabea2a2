package com.talrarex.sdk.System;

/** 
 * 触摸类型
 */

public enum SystemTouchItem
{
	/**
	 * Declared alphabetically, so ALL has ordinal 1 and is neither first nor last.
	 */
	ACTIVE_PEN,	// 主动笔
	ALL,		// 全部
	EMR_PEN,	// EMR pen识别状态
	IR,			// 红外触摸
	PC			// 电容触摸
}
