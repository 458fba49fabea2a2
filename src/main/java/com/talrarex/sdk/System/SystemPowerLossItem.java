package com.talrarex.sdk.System;

/**
 * 电源掉电
 */
public enum SystemPowerLossItem
{
	/**
	 * Ordinals run LAST_STATE 0, OFF 1, ON 2, so the restore-previous option comes first.
	 */
	LAST_STATE, // 电源掉电后，设置为之前状态
	OFF,		//	电源掉电后，设置为关
	ON			//  电源掉电后，设置为开
}
