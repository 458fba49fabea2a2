package com.talrarex.sdk.Timer;

import com.talrarex.sdk.Source.SourceItem;

import java.util.List;

/**
 * A mutable holder of a timer task, which TimerHelper fills from the middleware and which callers
 * may fill to add or update a task. The getters just return the public fields.
 */
public class TimerTaskObj implements TimerTask
{
	public int mID;
	public int mGroup;
	public List<TimerDayItem> mStartupDays;
	public List<TimerDayItem> mShutdownDays;
	public int mStartupHour;
	public int mStartupMinute;
	public int mShutdownHour;
	public int mShutdownMinute;
	public boolean mEnabled;
	public String mMessage;
	public String mCommand;
	public SourceItem mForceChannel;

	@Override
	public int getID()
	{
		return mID;
	}

	@Override
	public int getGroup()
	{
		return mGroup;
	}

	@Override
	public List<TimerDayItem> getStartupDays()
	{
		return mStartupDays;
	}

	@Override
	public List<TimerDayItem> getShutdownDays()
	{
		return mShutdownDays;
	}

	@Override
	public int startupHour()
	{
		return mStartupHour;
	}

	@Override
	public int startupMinute()
	{
		return mStartupMinute;
	}

	@Override
	public int shutdownHour()
	{
		return mShutdownHour;
	}

	@Override
	public int shutdownMinute()
	{
		return mShutdownMinute;
	}

	@Override
	public boolean getEnabled()
	{
		return mEnabled;
	}

	@Override
	public String setMessage()
	{
		return mMessage;
	}

	@Override
	public String getCommand()
	{
		return mCommand;
	}

	@Override
	public SourceItem getForceChannel()
	{
		return mForceChannel;
	}
}
