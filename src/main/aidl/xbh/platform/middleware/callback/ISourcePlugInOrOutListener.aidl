package xbh.platform.middleware.callback;

import xbh.platform.middleware.enums.EnumSourceItem;

/**
 * The binder form of com.talrarex.sdk.Source.SourcePlugInOrOutListener: a source's cable plugged
 * in or out.
 */
interface ISourcePlugInOrOutListener {
    void sourcePlugin(in EnumSourceItem enumSource);

    void sourcePlugout(in EnumSourceItem enumSource);
}
