package com.talrarex.sdk.System;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemProperties;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 *	调试辅助功能类，比如获取当前CPU占用率、内存使用情况、存储空间容量、
 *  顶部运行的应用程序列表、SurfaceFlinger信息、ADB调试功能开关。
 */
public class SystemDebugHelper
{
	/**
	 * How long getCPUUsage waits between its two reads of /proc/stat.
	 */
	private static final long CPU_SAMPLE_MS = 100;

	private final Context mContext;

	/**
	 * Reads what Android itself knows through the given Context; no middleware is needed. When a
	 * reading fails, its method returns 0, 0.0F, null or false.
	 */
	public SystemDebugHelper(Context context)
	{
		mContext = context;
	}

	/**
	 * 获取CPU使用情况
	 * @return 使用情况，百分比
	 */
	public int getCPUUsage()
	{
		try {
			long[] first = readCpuTimes();
			Thread.sleep(CPU_SAMPLE_MS);
			long[] second = readCpuTimes();
			long total = second[0] - first[0];
			if (total > 0) {
				return (int) (100 * (total - (second[1] - first[1])) / total);
			}
		} catch (IOException | InterruptedException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * The first line of /proc/stat: the time of all CPUs (user to steal), and of it the idle time
	 * (idle and iowait), in clock ticks.
	 */
	private static long[] readCpuTimes() throws IOException
	{
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
			String[] fields = reader.readLine().trim().split("\\s+");
			long total = 0;
			for (int i = 1; i < Math.min(fields.length, 9); i++) {
				total += Long.parseLong(fields[i]);
			}
			return new long[] {total, Long.parseLong(fields[4]) + Long.parseLong(fields[5])};
		}
	}

	/**
	 * 获取内存使用情况
	 * @return 已使用内存百分比
	 */
	public float getMemoryUsage()
	{
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
		if (info.totalMem > 0) {
			return 100.0F * (info.totalMem - info.availMem) / info.totalMem;
		}
		return 0.0F;
	}

	/**
	 * 获取顶部展示的应用程序列表
	 * @return 当前正在运行显示在前面的应用，每个任务顶部Activity的包名，最上面的在前
	 */
	public List<String> getTopTasks()
	{
		List<String> list = new ArrayList<>();
		ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningTaskInfo task : manager.getRunningTasks(Integer.MAX_VALUE)) {
			if (task.topActivity != null) {
				list.add(task.topActivity.getPackageName());
			}
		}
		return list;
	}

	/**
	 * 获取可用flash容量
	 * @return 数据分区的可用flash容量，单位GB（1024³字节）
	 */
	public float getFreeStorageCapacity()
	{
		try {
			StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
			return stat.getAvailableBytes() / (1024.0F * 1024 * 1024);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return 0.0F;
	}

	/**
	 * 获取SurfaceFlinger服务信息
	 * @return SurfaceFlinger信息，即dumpsys SurfaceFlinger的输出
	 */
	public String getSurfaceFlinger()
	{
		try {
			Process process = Runtime.getRuntime().exec(new String[] {"dumpsys", "SurfaceFlinger"});
			StringBuilder report = new StringBuilder();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				for (String line; (line = reader.readLine()) != null; ) {
					report.append(line).append('\n');
				}
			}
			process.waitFor();
			return report.toString();
		} catch (IOException | InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 控制ADB服务
	 * @param state 是否启用TCP/IP模式
	 * @return 操作结果
	 */
	public boolean enableADB(boolean state)
	{
		try {
			SystemProperties.set("service.adb.tcp.port", state ? "5555" : "0");
			SystemProperties.set("ctl.restart", "adbd");
			return true;
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return false;
	}
}
