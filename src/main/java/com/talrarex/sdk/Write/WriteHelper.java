/*
 * Forwards writing-pad calls, such as create, destroy, lock, show a bitmap and redraw a region, to
 * the middleware's write API. The interface arrives through ApiApplication.getApi, either during
 * the constructor or later once the service binds, and until then every call does nothing. A
 * RemoteException is printed and swallowed, so callers get no sign that a call failed.
 */
package com.talrarex.sdk.Write;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.ServiceConnectListener;

import xbh.platform.middleware.IMiddleWareAidlInterface;

/**
 * 屏幕叠加写字板功能。
 */
public class WriteHelper
{
	/**
	 * Null until the connect callback fires, and not cleared anywhere in this class.
	 */
	private IMiddleWareAidlInterface mSDKManager;
	
	public WriteHelper(Context context)
	{
		// getApi either calls back at once when the interface is already known, or queues this
		// listener until ApiApplication's onServiceConnected runs.
		ApiApplication.getApi(new ServiceConnectListener() {
			@Override
			public void onConnected(IMiddleWareAidlInterface sdk) {
				mSDKManager = sdk;
			}
		});
	}

	/**
	 * 写字板初始化
	 * @param width 写字板宽度
	 * @param height 写字板高度
	 */
	public void onCreate(int width, int height)
	{
		try {
			// Calls made before the connection are dropped, not queued or retried later.
			if (mSDKManager != null) {
				mSDKManager.getWriteAPI().onCreate(width, height);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 写字板销毁释放资源
	 */
	public void onDestroy()
	{
		try {
			if (mSDKManager != null) {
				mSDKManager.getWriteAPI().onDestroy();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 悬浮层数据锁定
	 */
	public void lockScreen()
	{
		try {
			if (mSDKManager != null) {
				mSDKManager.getWriteAPI().lockScreen();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 悬浮层数据解锁
	 */
	public void unlockScreen()
	{
		try {
			if (mSDKManager != null) {
				mSDKManager.getWriteAPI().unlockScreen();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将图片显示在写字板上
	 * @param bitmap 图片
	 */
	public void setBitmap(final Bitmap bitmap)
	{
		try {
			if (mSDKManager != null) {
				mSDKManager.getWriteAPI().setBitmap(bitmap);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 只重绘写字板指定区域
	 * @param left 左
	 * @param top 上
	 * @param right 右
	 * @param bottom 下
	 */
	public void render(int left, int top, int right, int bottom)
	{
		try {
			if (mSDKManager != null) {
				// The rectangle from (left, top) to (right, bottom) is passed on as given, with no
				// bounds or ordering check here.
				mSDKManager.getWriteAPI().render(left, top, right, bottom);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
