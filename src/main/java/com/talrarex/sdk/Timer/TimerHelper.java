package com.talrarex.sdk.Timer;

import android.content.Context;

import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.ServiceConnectListener;

import java.util.List;

import xbh.platform.middleware.IMiddleWareAidlInterface;

/**
 * 分时管理器，循环定时，利用星期和时间间隔来循环定时执行任务。
 */
public class TimerHelper
{
	/**
	 * Stays null until the middleware interface is delivered.
	 */
	private IMiddleWareAidlInterface mSDKManager;
	
	/**
	 * The callback runs inside this constructor when the interface is already cached. Otherwise it
	 * runs later from onServiceConnected on the main thread, so mSDKManager may still be null
	 * right after construction.
	 */
	public TimerHelper(Context obj)
	{
		ApiApplication.getApi(new ServiceConnectListener() {
			@Override
			public void onConnected(IMiddleWareAidlInterface sdk) {
				mSDKManager = sdk;
			}
		});
	}

	/**
	 * 添加计时任务
	 * @param value 计时任务
	 * @return	操作结果
	 */
	public boolean addTask(TimerTask value)
	{
		return false;
	}

	/**
	 * 更新计时任务
	 * @param value 计时任务
	 * @return	操作结果
	 */
	public boolean updateTask(TimerTask value)
	{
		return false;
	}

	/**
	 * 删除所有计时任务
	 * @return	操作结果
	 */
	public boolean deleteAllTasks()
	{
		return false;
	}

	/**
	 * 根据任务ID删除计时任务
	 * @param value	计时ID
	 * @return	操作结果
	 */
	public boolean deleteTaskById(int value)
	{
		return false;
	}

	/**
	 * 根据任务ID获取任务对象
	 * @param value	任务ID
	 * @return	计时任务
	 */
	public TimerTask getTaskById(int value)
	{
		return null;
	}

	/**
	 * 根据任务分组ID获取计时任务的列表
	 * @param value 分组ID
	 * @return	计时任务列表
	 */
	public List<TimerTask> getTasksByGroupId(int value)
	{
		return null;
	}

	/**
	 * 获取所有定时任务
	 * @return List<TimerTask> 定时任务列表
	 */
	public List<TimerTask> getAllTinmerTasks(){return null;};
}
