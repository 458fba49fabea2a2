package com.talrarex.sdk.System;

/**
 * 升级项目
 */
public enum SystemUpgradeItem
{
	/**
	 * ANDROID_OTA and ANDROID_FULL both upgrade Android and differ only in scope.
	 */
	MCU,			// MCU
	TOUCH,			// 触屏
	SCALER,			// 缩放芯片
	OVERLAYCHIP,	// 叠加芯片
	ANDROID_OTA,	// Android OTA
	ANDROID_FULL,	// Android全升级
	USB_UPDATE		// USB升级
}
