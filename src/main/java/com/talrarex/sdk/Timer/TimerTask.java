package com.talrarex.sdk.Timer;

import com.talrarex.sdk.Source.SourceItem;

import java.util.List;

/**
 * 分时管理器任务类
 */
public interface TimerTask
{
	/**
	 * 通过ID获得Timer项目
	 * @return 计时ID
	 */
	public int getID();

	/**
	 * 返回当前计时任务的分组ID
	 * 
	 * @return 分组ID
	 */
	public int getGroup();

	/**
	 * 获取开机动作的生效星期
	 * @return	星期允许列表
	 */
	public List<TimerDayItem> getStartupDays();

	/**
	 * 获取关机动作的生效星期
	 * @return	星期允许列表
	 */
	public List<TimerDayItem> getShutdownDays();

	/**
	 * 开机动作执行的时刻（小时）
	 * @return	开机动作执行的时刻
	 */
	public int startupHour();

	/**
	 * 开机动作执行的时刻（分钟）
	 * @return	开机动作执行的时刻
	 */
	public int startupMinute();

	/**
	 *  关机动作执行的时刻（小时）
	 * @return	关机动作执行的时刻
	 */
	public int shutdownHour();

	/**
	 * 关机动作执行的时刻（分钟）
	 * @return	关机动作执行的时刻
	 */
	public int shutdownMinute();

	/**
	* 当前计时任务是否有效（启用）
	 * @return 计时任务是否启用
	 */
	public boolean getEnabled();

	/**
	 * 弹出对话框的提示文本消息
	 * @return 提示消息
	 */
	public String setMessage();

	/**
	 *  执行指定的命令
	 * @return 指定的命令
	 */
	public String getCommand();

	/**
	 * 切换至指定的信号源通道
	 * @return 指定信号源
	 */
	public SourceItem getForceChannel();
}
