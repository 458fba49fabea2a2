package com.talrarex.sdk.Source;

import xbh.platform.middleware.enums.EnumSourceItem;

/**
 * the interface define source plug in or plug out events
 */
public interface SourcePlugInOrOutListener {
	/**
	 * callback function of plug in
	 */
	public void sourcePlugin(EnumSourceItem enumSource);
	/**
	 * callback function of plug out
	 */
	public void sourcePlugout(EnumSourceItem enumSource);

}
