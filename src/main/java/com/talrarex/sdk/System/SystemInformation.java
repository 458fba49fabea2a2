package com.talrarex.sdk.System;

/**
 *	本类主要包括了控制系统信息界面时操作的接口。用户可以根据需要获取在OSD里显示需要的相关信息。
 */
public interface SystemInformation
{
	/**
	 * @return 设备序列号
	 */
	public String getSerialNumber();
	/**
	 * @return 产品版本号
	 */
	public String getProductVersion();
	/**
	 * @return 面板版本号
	 */
	public String getPanelVersion();
	/**
	 * @return 安卓版本号
	 */
	public String getAndroidVersion();
	/**
	 * @return 主版本代码号
	 */
	public String getMainCodeVersion();
	/**
	 * @return MCU版本号
	 */
	public String getMcuVersion();
	/**
	 * @return 触摸版本号
	 */
	public String getTouchVersion();
	/**
	 * @return 缩放芯片版本号
	 */
	public String getScalerVersion();
	/**
	 * @return 叠加芯片版本号
	 */
	public String getOverlayChipVersion();
	/**
	 * @return 其他版本号
	 */
	public String getOtherItems();
	/**
	 * @return 应用程序版本号
	 */
	public String getSoftwareVersion();
	/**
	 * @return 系统版本号
	 */
	public String getSystemVersion();
	/**
	 * @return 固件版本号
	 */
	public String getFirmwareVersion();
}
