package com.talrarex.sdk.System;

/**
 * 图片编码格式
 */
public enum SystemScreenshotEncoding
{
	/**
	 * JPEG is lossy and PNG is lossless.
	 */
	JPEG,	// JPEG图片
	PNG		// PNG图片
}
