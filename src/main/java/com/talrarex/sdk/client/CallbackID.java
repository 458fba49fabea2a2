package com.talrarex.sdk.client;

/**
 * API回调ID
 */

public class CallbackID {
    ///音频 参数消息
    /// 音频LineOut插入
    public static final int MSG_AUDIO_LINEOUT_DET_PLUGIN = 1;
    /// 音频LineOut拔出
    public static final int MSG_AUDIO_LINEOUT_DET_PLUGOUT = 2;
    /// 音频静音状态改变
    public static final int MSG_AUDIO_MUTESTATE_CHANGED = 3;
    /// 音量改变, 通知UI根据最新的音量值更新控件
    public static final int MSG_AUDIO_VOLUME_CHANGED = 4;
    ///通用设置 消息
    ///输入源
    /// 输入源信号切换前, 在系统切换信号状态之前触发, 以通知UI执行相关操作
    public static final int MSG_SOURCE_BEFORE_SWITCH = 11;
    /// 输入源信号切换后, 在系统切换信号状态之后触发, 以通知UI执行相关操作
    public static final int MSG_SOURCE_AFTER_SWITCH = 12;
    /// 当前输入源的信号状态改变时, 以通知UI执行相关操作
    public static final int MSG_SOURCE_SIGNAL_CHANGED = 13;
    /// 可用信号源状态改变, 通知UI更新控件
    public static final int MSG_SOURCE_AVAILABLE_SOURCE_CHANGED = 14;
}
