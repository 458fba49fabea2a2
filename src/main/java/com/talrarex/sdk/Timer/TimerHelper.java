package com.talrarex.sdk.Timer;

import android.content.Context;
import android.os.RemoteException;

import com.talrarex.sdk.Source.SourceItem;
import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.ServiceConnectListener;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.entity.EntityTimerTask;
import xbh.platform.middleware.enums.EnumSourceItem;
import xbh.platform.middleware.enums.EnumTimerDayItem;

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
	public TimerHelper(Context context)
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
		boolean rel = false;
		try {
			if (mSDKManager != null) {
				rel = mSDKManager.getTimerAPI().addTask(toEntity(value));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return rel;
	}

	/**
	 * 更新计时任务
	 * @param value 计时任务
	 * @return	操作结果
	 */
	public boolean updateTask(TimerTask value)
	{
		boolean rel = false;
		try {
			if (mSDKManager != null) {
				rel = mSDKManager.getTimerAPI().updateTask(toEntity(value));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return rel;
	}

	/**
	 * 删除所有计时任务
	 * @return	操作结果
	 */
	public boolean deleteAllTasks()
	{
		boolean rel = false;
		try {
			if (mSDKManager != null) {
				rel = mSDKManager.getTimerAPI().deleteAllTasks();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return rel;
	}

	/**
	 * 根据任务ID删除计时任务
	 * @param value	计时ID
	 * @return	操作结果
	 */
	public boolean deleteTaskById(int value)
	{
		boolean rel = false;
		try {
			if (mSDKManager != null) {
				rel = mSDKManager.getTimerAPI().deleteTaskById(value);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return rel;
	}

	/**
	 * 根据任务ID获取任务对象
	 * @param value	任务ID
	 * @return	计时任务
	 */
	public TimerTask getTaskById(int value)
	{
		TimerTask rel = null;
		try {
			if (mSDKManager != null) {
				rel = toTask(mSDKManager.getTimerAPI().getTaskById(value));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return rel;
	}

	/**
	 * 根据任务分组ID获取计时任务的列表
	 * @param value 分组ID
	 * @return	计时任务列表
	 */
	public List<TimerTask> getTasksByGroupId(int value)
	{
		List<TimerTask> rel = null;
		try {
			if (mSDKManager != null) {
				rel = toTasks(mSDKManager.getTimerAPI().getTasksByGroupId(value));
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return rel;
	}

	/**
	 * 获取所有定时任务
	 * @return List<TimerTask> 定时任务列表
	 */
	public List<TimerTask> getAllTinmerTasks()
	{
		List<TimerTask> rel = null;
		try {
			if (mSDKManager != null) {
				rel = toTasks(mSDKManager.getTimerAPI().getAllTinmerTasks());
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return rel;
	}

	/**
	 * The caller's task as the middleware's entity. Days and the channel map by ordinal, so each
	 * SDK enum lists its constants in the order of its middleware twin.
	 */
	private static EntityTimerTask toEntity(TimerTask value)
	{
		EntityTimerTask entity = new EntityTimerTask();
		entity.id = value.getID();
		entity.group = value.getGroup();
		entity.startupDays = days(value.getStartupDays(), EnumTimerDayItem.values());
		entity.shutdownDays = days(value.getShutdownDays(), EnumTimerDayItem.values());
		entity.startupHour = value.startupHour();
		entity.startupMinute = value.startupMinute();
		entity.shutdownHour = value.shutdownHour();
		entity.shutdownMinute = value.shutdownMinute();
		entity.enabled = value.getEnabled();
		entity.message = value.setMessage();
		entity.command = value.getCommand();
		if (value.getForceChannel() != null) {
			entity.forceChannel = EnumSourceItem.values()[value.getForceChannel().ordinal()];
		}
		return entity;
	}

	/**
	 * The middleware's entity as a task, by the same ordinal mapping; null stays null.
	 */
	private static TimerTask toTask(EntityTimerTask entity)
	{
		if (entity == null) {
			return null;
		}
		TimerTaskObj task = new TimerTaskObj();
		task.mID = entity.id;
		task.mGroup = entity.group;
		task.mStartupDays = days(entity.startupDays, TimerDayItem.values());
		task.mShutdownDays = days(entity.shutdownDays, TimerDayItem.values());
		task.mStartupHour = entity.startupHour;
		task.mStartupMinute = entity.startupMinute;
		task.mShutdownHour = entity.shutdownHour;
		task.mShutdownMinute = entity.shutdownMinute;
		task.mEnabled = entity.enabled;
		task.mMessage = entity.message;
		task.mCommand = entity.command;
		if (entity.forceChannel != null) {
			task.mForceChannel = SourceItem.values()[entity.forceChannel.ordinal()];
		}
		return task;
	}

	/**
	 * Days by ordinal, in the given order; no list gives an empty one.
	 */
	private static <T> List<T> days(List<? extends Enum<?>> from, T[] to)
	{
		List<T> list = new ArrayList<>();
		if (from != null) {
			for (Enum<?> day : from) {
				list.add(to[day.ordinal()]);
			}
		}
		return list;
	}

	/**
	 * The middleware's tasks as tasks; no list stays null.
	 */
	private static List<TimerTask> toTasks(List<EntityTimerTask> entities)
	{
		if (entities == null) {
			return null;
		}
		List<TimerTask> list = new ArrayList<>();
		for (EntityTimerTask entity : entities) {
			list.add(toTask(entity));
		}
		return list;
	}
}
