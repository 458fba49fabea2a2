package com.talrarex.sdk.System;

import android.content.Context;

import java.util.List;

/**
 *	调试辅助功能类，比如获取当前CPU占用率、内存使用情况、存储空间容量、
 *  顶部运行的应用程序列表、SurfaceFlinger信息、ADB调试功能开关。
 */
public class SystemDebugHelper
{
	/**
	 * Every method here returns a fixed value (0, 0.0F, null or false) whatever the device state,
	 * so callers must handle the null list and null string.
	 */
	public SystemDebugHelper(Context obj)
	{

	}

	/**
	 * 获取CPU使用情况
	 * @return 使用情况，百分比
	 */
	public int getCPUUsage()
	{
		return 0;
	}

	/**
	 * 获取内存使用情况
	 * @return 已使用内存百分比
	 */
	public float getMemoryUsage()
	{
		return 0.0F;
	}

	/**
	 * 获取顶部展示的应用程序列表
	 * @return 当前正在运行显示在前面的应用
	 */
	public List<String> getTopTasks()
	{
		return null;
	}

	/**
	 * 获取可用flash容量
	 * @return 可用flash容量
	 */
	public float getFreeStorageCapacity()
	{
		return 0.0F;
	}

	/**
	 * 获取SurfaceFlinger服务信息
	 * @return SurfaceFlinger信息
	 */
	public String getSurfaceFlinger()
	{
		return null;
	}

	/**
	 * 控制ADB服务
	 * @param state 是否启用TCP/IP模式
	 * @return 操作结果
	 */
	public boolean enableADB(boolean state)
	{
		return false;
	}
}
